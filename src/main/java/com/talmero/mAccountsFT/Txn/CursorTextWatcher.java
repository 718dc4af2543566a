/*
 * As the ledger text changes, this checks how many rows the adapter's cursor holds. It flags an
 * error when nothing matches, resets glCode when several match, and clears the error on a single
 * match. The method is synchronized, so overlapping text events handle the shared day-book state
 * one at a time.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class CursorTextWatcher
  implements TextWatcher
{
	private final LedgerNameCursorAdapter cursorSource;

	CursorTextWatcher(DayBookDE dayBook, LedgerNameCursorAdapter cursorAdapter)
	{
		this.dayBook = dayBook;
		this.cursorSource = cursorAdapter;
	}

	public void afterTextChanged(Editable s) {}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	public synchronized void onTextChanged(CharSequence s, int start, int before, int count)
	{
	// Before the adapter has a cursor there is nothing to check, so the change is ignored.
	Cursor cursor = this.cursorSource.getCursor();
	if (cursor == null) {
		return;
	}

	Log.v("TxnDE", "AC ID is " + this.dayBook.accountId);
	if ((cursor != null) && (cursor.getCount() < 1))
	{
		this.dayBook.ledgerField.setError("A/c. not found");
	} else if ((cursor.getCount() == 1000000) && (this.dayBook.glCode == 0L)) {
		// The watcher is detached around performClick so that text changes made while the click is
		// handled do not re-enter this method. It is then reattached.
		cursor.moveToPosition(0);
		this.dayBook.ledgerField.removeTextChangedListener(this.dayBook.ledgerWatcher);
		this.dayBook.ledgerField.performClick();
		this.dayBook.ledgerField.addTextChangedListener(this.dayBook.ledgerWatcher);
	}
	else if (cursor.getCount() > 1) {
		// With several matches, a previously chosen glCode is cleared so a stale pick is not kept.
		this.dayBook.glCode = 0L;
	} else {
		// This branch is reached with exactly one matching row.
		this.dayBook.ledgerField.setError(null);
	}
	}
final DayBookDE dayBook;
}
