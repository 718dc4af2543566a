/*
 * Saves the order through the parent when clicked, then closes the dialog; the save runs first, so
 * the dialog stays up until it returns.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Dialog;
import android.view.View;

class DialogOkListener implements View.OnClickListener {
	final OrderDetail_List parent;
	private final Dialog orderDialog;

	DialogOkListener(OrderDetail_List parent, Dialog dialog) {
		
		
		this.parent = parent;
		orderDialog = dialog;
		
	}
	public void onClick(View view) {
		parent.saveOrder();
	    
	    orderDialog.dismiss();
	    
	}
}
