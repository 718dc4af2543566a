/*
 * When a sales ledger is picked, stores its row id as the sales ledger code and moves the cursor
 * to the end of the sales account field's text.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class TextEndSelectListener implements AdapterView.OnItemClickListener {
	final PUSA_INV parent;


	TextEndSelectListener(PUSA_INV parent) {
		
		
		this.parent = parent;
		
	}
	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
	    
	    parent.salesLedgerCode = id;
	    parent.salesAccountField.setSelection(parent.salesAccountField.getText().toString().length());
	}
}
