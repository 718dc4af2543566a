/*
 * Opens the parent's date picker for the clicked view on each click.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ClickSelectListener implements View.OnClickListener {
	final PUSA parent;


	ClickSelectListener(PUSA parent) {
		
		
		this.parent = parent;
		
	}
	public void onClick(View view) {
	    
	    parent.showDatePicker(view);
	}
}
