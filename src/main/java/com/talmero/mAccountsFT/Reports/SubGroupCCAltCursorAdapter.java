/*
 * Adapter that passes each bound text, together with its TextView, through
 * TFormSubGroupCC.formatCreditValue before the standard SimpleCursorAdapter display.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class SubGroupCCAltCursorAdapter extends SimpleCursorAdapter
{
    final TFormSubGroupCC activity;

    SubGroupCCAltCursorAdapter(TFormSubGroupCC aContext, Context context, int layout, Cursor c, String[] from, int[] to)
    {
        super(context,layout,c,from,to);
        activity = aContext;
    }

    @Override
    public void setViewText(TextView v, String text)
    {
        super.setViewText(v, activity.formatCreditValue(v, text));
    }

}
