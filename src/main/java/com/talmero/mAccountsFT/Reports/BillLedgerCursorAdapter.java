/*
 * Cursor adapter for the bill ledger list. Every text value it binds goes first through
 * ledger.formatColumn, and the returned string is what SimpleCursorAdapter places in the TextView.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class BillLedgerCursorAdapter extends SimpleCursorAdapter {

    final BillLedger ledger;

    BillLedgerCursorAdapter(BillLedger ledger, Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.ledger = ledger;
    }

    @Override
    public void setViewText(TextView v, String text) {
        String colVal;

        colVal = ledger.formatColumn(v, text);

        super.setViewText(v, colVal);
    }

}
