/*
 * Re-runs a ledger search on every edit of the party name and uses the match count to decide
 * whether the chosen party id is kept or cleared.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class AccountNameWatcher implements TextWatcher {
	final PUSA parent;


	AccountNameWatcher(PUSA parent) {
		this.parent = parent;
	}
	public void afterTextChanged(Editable editable) {
	    
	}
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	    
	}
	public synchronized void onTextChanged(CharSequence s, int i, int j, int k) {
	    
	    Cursor cursor = parent.ledger.searchLedgerHelpAll(s.toString());
	    
	    Log.v("TxnDE", "AC ID is " + parent.partyId);
	    
	    // With no match the field is flagged and both the shown code and the stored id go back to
	    // 0, so a stale party is not kept.
	    if (cursor != null && cursor.getCount() < 1) {

	        parent.partyField.setError("A/c. not found");
	        parent.partyCodeField.setText("0");
	        parent.partyId = 0L;
	    } else if (cursor.getCount() > 1) {

	        // Several matches are ambiguous, so the id is reset but any error already on the field
	        // is left as it is.
	        parent.partyCodeField.setText("0");
	        parent.partyId = 0L;
	    } else {
	        parent.partyField.setError(null);
	    }
		// The search cursor is only used for its row count, so it is closed here.
		cursor.close();

	}
}
