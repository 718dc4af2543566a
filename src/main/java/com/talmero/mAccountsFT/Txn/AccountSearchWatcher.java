/*
 * Reacts to edits in the account field using the row count of the filter adapter's current cursor:
 * no rows flag the field and clear the GL code, several rows clear the GL code, and one row clears
 * the error.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.adapters.LedgerFilterCursorAdapter;

class AccountSearchWatcher implements TextWatcher {
	final PUSA parent;
	private final LedgerFilterCursorAdapter accountCursorSource;

	AccountSearchWatcher(PUSA parent,
			LedgerFilterCursorAdapter ledgerFilterAdapter) {
		
		
		this.parent = parent;
		accountCursorSource = ledgerFilterAdapter;
		
	}
	public void afterTextChanged(Editable editable) {
	    
	}
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	    
	}
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	    

	    Cursor cursor = accountCursorSource.getCursor();
	    // Nothing is done until the adapter has a cursor.
	    if (cursor == null) {
	        return;
	    }
	    
	    if (cursor != null && cursor.getCount() < 1) {

	        parent.accountField.setError("A/c. not found");
	        parent.glCode = 0L;
	    } else
	    if (cursor.getCount() == 1000000 && parent.glCode == 0L) {


	        cursor.moveToPosition(0);

	        // The parent's account watcher is detached around performClick so text changes made
	        // during the click do not trigger it, then attached again.
	        parent.accountField.removeTextChangedListener(parent.accountWatcher);
	        parent.accountField.performClick();
	        parent.accountField.addTextChangedListener(parent.accountWatcher);
	    } else if (cursor.getCount() > 1) {

	        // With several rows no single account is chosen, so the GL code is reset to 0.
	        parent.glCode = 0L;
	    } else {
	    	parent.accountField.setError(null);
	    }

	}
}
