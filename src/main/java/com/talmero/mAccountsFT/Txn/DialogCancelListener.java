/*
 * Closes the dialog it was given when clicked, without saving anything.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
	final OrderDetail_List parent;
	private final Dialog orderDialog;

	DialogCancelListener(OrderDetail_List parent, Dialog dialog) {

		this.parent = parent;
		orderDialog = dialog;
		
		
	}
	public void onClick(View view) {
	    
	    orderDialog.dismiss();
	}
}
