/*
 * Cursor list adapter that passes every bound text value, together with its target TextView,
 * through TFormOpening.formatDebitBalance before the standard SimpleCursorAdapter display.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class OpeningViewAdapter extends SimpleCursorAdapter
{

    final TFormOpening opening;

    OpeningViewAdapter(TFormOpening opening, Context context, int entryLayout, Cursor entryCursor, String[] from, int[] to) {
        super(context, entryLayout, entryCursor, from, to);
        this.opening = opening;
    }


    @Override
    public void setViewText(TextView v, String text) {
        super.setViewText(v, opening.formatDebitBalance(v,text));
    }

}
