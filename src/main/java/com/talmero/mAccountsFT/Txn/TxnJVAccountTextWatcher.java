/*
 * Checks the ledger name typed in the journal dialog against the suggestion adapter's current
 * cursor, and keeps the chosen ledger code and the field's error mark in step with it.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class TxnJVAccountTextWatcher implements TextWatcher {
	final TxnJV txn;
	private final LedgerNameCursorAdapter source;

	TxnJVAccountTextWatcher(TxnJV instance,
			LedgerNameCursorAdapter adapter) {
		txn = instance;
		source = adapter;
	}

	@Override
	public void afterTextChanged(Editable e) {

	}

	@Override
	public void beforeTextChanged(CharSequence e, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence chars, int IGNORE1, int IGNORE2,
			int IGNORE3) {
		Cursor c;
		c = source.getCursor();
		// With no cursor yet and some text typed, nothing changes and glCode keeps its value.
		if (c == null && chars.length() > 0) {
			return;
		}
		// An empty name or a cursor with no rows marks the field and clears the chosen ledger
		// code.
		if (c != null && c.getCount() < 1 || chars.length() <= 0) {
			txn.dialogLedgerName.setError("A/c. not found");
			txn.glCode = 0l;
		} else if (c.getCount() == 1000000 && txn.glCode == 0l) {
			c.moveToPosition(0);
			txn.dialogLedgerName.removeTextChangedListener(txn.ledgerNameWatcher);
			txn.dialogLedgerName.performClick();
			txn.dialogLedgerName.addTextChangedListener(txn.ledgerNameWatcher);
		} else if (c.getCount() > 1) {
			// Several matching rows mean no single ledger is chosen, so the code goes back to 0
			// without an error mark.
			txn.glCode = 0l;
			txn.dialogLedgerName.setError(null);
		} else {
			txn.dialogLedgerName.setError(null);
		}
	}
}
