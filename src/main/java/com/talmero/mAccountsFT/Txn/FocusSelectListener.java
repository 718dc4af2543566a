/*
 * Opens the parent's date picker for a view as soon as it gains focus, so moving into the field
 * also brings up the picker.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class FocusSelectListener implements View.OnFocusChangeListener {
	final PUSA parent;


	FocusSelectListener(PUSA parent) {
		
		
		this.parent = parent;
		
	}
	public void onFocusChange(View view, boolean hasFocus) {
	    
	    if (hasFocus) parent.showDatePicker(view);
	}
}
