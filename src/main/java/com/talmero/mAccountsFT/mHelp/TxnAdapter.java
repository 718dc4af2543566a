/*
 * A SimpleCursorAdapter that passes every bound text value through the owner's formatAmountColumn
 * before display. The owner therefore decides, per view, how each column's text appears.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

class TxnAdapter extends android.widget.SimpleCursorAdapter {
    final Txn_List owner;

    TxnAdapter(final Txn_List list, final Context context, final int layout, final Cursor cursor, final String[] from, final int[] to) {
        super(context, layout, cursor, from, to);
        this.owner = list;
    }

    @Override
    public void setViewText(final TextView view, final String value) {
        super.setViewText(view, this.owner.formatAmountColumn(view, value));
    }
}
