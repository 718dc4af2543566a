/*
 * Opens the ledger entry screen from a transaction for a result with request code 1.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.M_LedgerDE;

class NewLedgerClickListener implements View.OnClickListener {
	final PUSA parent;


	NewLedgerClickListener(PUSA parent) {
		
		
		this.parent = parent;
		
	}
	public void onClick(View view) {
		android.content.Intent intent = new Intent();
			intent.setClass(PUSA.context, M_LedgerDE.class);
	    intent.putExtra("FROM_TXN", "Y");
	    
	    // With no account chosen yet (GL code 0), the typed account text is sent as the proposed
	    // new name.
	    if (parent.glCode == 0L)
	        intent.putExtra("NEWNAME", parent.accountField.getText().toString());
	    parent.startActivityForResult(intent, 1);
	}
}
