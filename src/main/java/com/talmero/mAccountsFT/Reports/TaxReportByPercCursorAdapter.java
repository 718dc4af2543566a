/*
 * Binds tax report rows like a plain SimpleCursorAdapter, except that each cell's text first goes
 * to the report's formatCell along with its TextView. The string formatCell returns is what gets
 * shown.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class TaxReportByPercCursorAdapter extends SimpleCursorAdapter {

    TaxReportByPercCursorAdapter(TaxReportByPerc report, Context ctx, int layout, Cursor cursor, String[] from, int[] to) {
        super(ctx, layout, cursor, from, to);

        this.report=report;
    }

    final TaxReportByPerc report;

    @Override
    public void setViewText(TextView v, String text) {
        super.setViewText(v, report.formatCell(v, text));
    }

}
