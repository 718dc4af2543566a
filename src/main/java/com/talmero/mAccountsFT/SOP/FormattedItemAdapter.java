/*
 * Cursor adapter for the stock list that sends each bound text value through SOP.formatField
 * before showing it. The stock column therefore shows as a three-decimal amount, and other columns
 * keep their text.
 */
package com.talmero.mAccountsFT.SOP;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class FormattedItemAdapter extends SimpleCursorAdapter
{
    final SOP sop;

    FormattedItemAdapter(SOP sop, Context context, int layout, Cursor c, String[] from, int[] to)
    {
        super(context, layout, c, from, to);
        this.sop = sop;
    }

    @Override
    public void setViewText(TextView view, String value)
    {
        super.setViewText(view, sop.formatField(view, value));
    }
}
