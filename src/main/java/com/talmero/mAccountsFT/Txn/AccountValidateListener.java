/*
 * Applies the dialog entry for its mode on click and, when accepted, clears the GL code and the
 * dialog fields and puts focus back on the account field, leaving the dialog open for the next
 * line.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class AccountValidateListener implements View.OnClickListener {
	final PUSA parent;
	private final String mode;

	AccountValidateListener(PUSA parent, String mode) {
		
		
		this.parent = parent;
		this.mode = mode;
		
	}
	public void onClick(View view) {
	    
	    int result = parent.applyDialogEntry(mode);
	    
	    if (result >= 1) {

	        parent.glCode = 0L;

	        parent.clearDialogFields();
	        parent.accountField.requestFocus();
	    }
	}
}
