/*
 * When a party is picked from the list, its row id becomes both the shown party code and the
 * stored party id, and the field's first character is then selected.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class AccountSelectListener implements AdapterView.OnItemClickListener {
	final PUSA parent;


	AccountSelectListener(PUSA parent) {
		
		
		this.parent = parent;
		
	}

	public void onItemClick(android.widget.AdapterView adapterview, View view, int position, long id) {
	    
	    parent.partyCodeField.setText(String.valueOf(id));
	    parent.partyId = id;
	    parent.partyField.setSelection(0, 1);
	}
}
