/*
 * Adapts a cursor to the party-balance rows and passes every text it binds, together with its
 * TextView, through the list's formatAmount before display.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class PartyBalanceCursorAdapter extends SimpleCursorAdapter {

    private final PartyBalance_List list;

    PartyBalanceCursorAdapter(PartyBalance_List list, Context context, int layout, Cursor c,
                              String[] from, int[] to) {
        super(context, layout, c, from, to);
        this.list = list;
    }

    @Override
    public void setViewText(TextView v, String text) {
        // The formatted string replaces the raw column text for every bound view.
        super.setViewText(v, list.formatAmount(v, text));
    }
}
