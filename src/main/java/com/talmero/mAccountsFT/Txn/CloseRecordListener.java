/*
 * Closes the entry dialog on click, clearing the selected GL code first and then recalculating the
 * parent's total.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class CloseRecordListener implements View.OnClickListener {
	final PUSA parent;
	private final String mode;

	CloseRecordListener(PUSA parent, String mode) {
		
		
		this.parent = parent;
		this.mode = mode;
		
	}
	public void onClick(View view) {
	    
	    if (mode.equals("NEW"));
	    parent.glCode = 0L;
	    parent.dialog.dismiss();
	    parent.updateTotal();
	}
}
