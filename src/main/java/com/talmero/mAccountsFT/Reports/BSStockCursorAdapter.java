/*
 * Cursor adapter for the stock list that passes every bound text value through stock.formatCell
 * before the default SimpleCursorAdapter display, so the owning BSStock decides how each cell
 * reads.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class BSStockCursorAdapter extends SimpleCursorAdapter {

    final BSStock stock;

    BSStockCursorAdapter(BSStock stock, Context context, int layout, Cursor c, String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.stock = stock;
    }

    @Override
    public void setViewText(TextView v, String text) {
        String colVal;

        colVal = stock.formatCell(v, text);

        super.setViewText(v, colVal);

    }

}
