/*
 * Hides the party field's suggestion drop-down whenever the view this is attached to gains focus;
 * losing focus does nothing.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class DismissDropDownFocusListener implements View.OnFocusChangeListener {
	final PUSA parent;


	DismissDropDownFocusListener(PUSA parent) {
		
		
		this.parent = parent;
		
	}
	public void onFocusChange(View view, boolean hasFocus) {
	    
	    if (hasFocus) parent.partyField.dismissDropDown();
	}
}
