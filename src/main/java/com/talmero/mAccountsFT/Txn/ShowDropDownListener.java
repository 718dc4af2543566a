/*
 * Shows the party field's suggestion drop-down on each click and logs the click under the TxnDE
 * tag.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class ShowDropDownListener implements View.OnClickListener {
	final PUSA parent;


	ShowDropDownListener(PUSA parent) {
		
		
		this.parent = parent;
		
	}
	public void onClick(View view) {
	    
	    parent.partyField.showDropDown();
	    Log.v("TxnDE", "On Click Listener");
	}
}
