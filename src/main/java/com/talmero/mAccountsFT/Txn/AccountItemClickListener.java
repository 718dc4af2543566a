package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.LedgerFilterCursorAdapter;

class AccountItemClickListener implements AdapterView.OnItemClickListener {
	final PUSA parent;
	private final LedgerFilterCursorAdapter accountCursorSource;

	AccountItemClickListener(PUSA parent,
			LedgerFilterCursorAdapter accountCursorSource) {
		
		
		this.parent = parent;
		this.accountCursorSource = accountCursorSource;
		
	}
	/**
	 * The position indexes the adapter's current cursor, which must have glcode and slcode columns.
	 * The GL balance is then shown formatted, and focus moves to the amount.
	 */
	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
	    

	    double balance = 0.0D;

	    Cursor cursor = accountCursorSource.getCursor();
	    cursor.moveToPosition(position);
	    parent.glCode = cursor.getLong(cursor.getColumnIndex("glcode"));
	    parent.slCode = cursor.getLong(cursor.getColumnIndex("slcode"));
	    

	    // The balance is looked up by GL code alone; slCode plays no part.
	    balance = parent.txnDetails.getCurrentBalanceOf(parent.glCode);

	    parent.balanceText = parent.amountFormat.format(balance);
	    parent.balanceView.setText(parent.balanceText);

	    parent.amountField.requestFocus();

	    parent.accountField.setError(null);
	}
}
