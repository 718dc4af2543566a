package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Every bound cell text goes through accLedger.formatCellText, which also receives the target
 * view.
 */
class AccLedgerRowAdapter extends SimpleCursorAdapter {
	final AccLedger accLedger;
	AccLedgerRowAdapter(AccLedger ledger, Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.accLedger = ledger;
	}

	@Override
	public void setViewText(TextView v, String textToShow) {
		super.setViewText(v, this.accLedger.formatCellText(v, textToShow));
    
	}
}
