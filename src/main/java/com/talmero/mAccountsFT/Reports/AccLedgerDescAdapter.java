/*
 * Binds cursor columns to views like SimpleCursorAdapter, except that every text goes through
 * AccLedger.formatCellText first, so the ledger screen controls the shown value.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class AccLedgerDescAdapter extends SimpleCursorAdapter {
final AccLedger accLedger;
	AccLedgerDescAdapter(AccLedger ledger, 
			Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.accLedger = ledger;
	}

	@Override
	public void setViewText(TextView v, String textToShow) {
		super.setViewText(v, accLedger.formatCellText(v, textToShow));
	}
}
