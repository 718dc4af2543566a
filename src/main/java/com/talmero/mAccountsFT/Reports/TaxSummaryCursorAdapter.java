/*
 * Binds tax summary rows like a plain SimpleCursorAdapter, except that each cell's text first goes
 * to the summary's formatCell along with its TextView. The string formatCell returns is what gets
 * shown.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class TaxSummaryCursorAdapter extends SimpleCursorAdapter {

    TaxSummaryCursorAdapter(TaxSummary summary, Context ctx, int layout, Cursor cursor, String[] from, int[] to) {
        super(ctx, layout, cursor, from, to);

        this.summary =summary;
    }

    final TaxSummary summary;

    @Override
    public void setViewText(TextView v, String text) {
        super.setViewText(v, summary.formatCell(v, text));
    }

}
