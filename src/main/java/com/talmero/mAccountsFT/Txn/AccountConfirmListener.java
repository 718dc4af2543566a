/*
 * Click handler that hands the dialog entry for its mode to the parent and, when accepted, clears
 * the selected GL code and closes the dialog.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

import com.talmero.mAccountsFT.Services.AppUtils;

class AccountConfirmListener implements View.OnClickListener {
	final PUSA parent;
	private final String mode;

	AccountConfirmListener(PUSA parent, String mode) {

		this.parent = parent;
		this.mode = mode;
		
	}
	public void onClick(View view) {
	    
	    int result = parent.applyDialogEntry(mode);
	    
	    // Results below 1 leave the dialog open so the entry can be corrected.
	    if (result >= 1) {

	        parent.glCode = 0L;

	        AppUtils.hideKeyboard(parent.dialog);
	        parent.dialog.dismiss();
	    }
	}
}
