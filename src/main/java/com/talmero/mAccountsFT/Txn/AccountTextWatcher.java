/*
 * Checks the party account field as the user types, using the ledger-name adapter's match cursor
 * to flag text that matches no account and to clear TxnDE's chosen GL code when the text no longer
 * settles on one account; only onTextChanged does any work.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class AccountTextWatcher implements TextWatcher {
	
	final TxnDE txnDE;
	private final LedgerNameCursorAdapter accounts;
	
	AccountTextWatcher(TxnDE txnDE, LedgerNameCursorAdapter accounts) {
		this.txnDE=txnDE;
		this.accounts=accounts;
		
	}

	
	@Override
	public void afterTextChanged(Editable arg0) {
		
	}

	
	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
		
	}

	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
					Cursor cursor = accounts.getCursor();
					// With no cursor yet there is nothing to check typed text against, so the
					// field is left alone; empty text with no cursor falls through to the error
					// below.
					if (cursor == null && s.length() > 0) {
						return;
					}
					
					if ((cursor != null && cursor.getCount() < 1) || s.length() <= 0 ) {
						  
						txnDE.partyAutoField.setError("A/c. not found");
						txnDE.glCode = 0;
							
						} else if (cursor.getCount() == 1000000 && txnDE.glCode == 0) {
							
							 cursor.moveToPosition(0);
							 
							 txnDE.partyAutoField.removeTextChangedListener(txnDE.billAmountWatcher);
							
							txnDE.partyAutoField.performClick();
							
							txnDE.partyAutoField.addTextChangedListener(txnDE.billAmountWatcher);
						}
						
						else if (cursor.getCount() > 1) {	
						  
						  // Several matches leave the choice open, so the GL code is cleared
						  // without an error.
						  txnDE.glCode = 0;
						  txnDE.partyAutoField.setError(null);
						  
						  
						 } else {
						  
						  txnDE.partyAutoField.setError(null);
						 }

					 
	}


}
