package com.talmero.mAccountsFT.Txn;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final OrderDetail_List parent;
	private final Dialog orderDialog;

	DialogCancelListener(OrderDetail_List orderdetail_list, Dialog dialog) {

		parent = orderdetail_list;
		orderDialog = dialog;
		
		
	}
	/**
	 * Closes the order dialog without saving anything.
	 */
	public void onClick(View view) {
	    
	    orderDialog.dismiss();
	}
}
