/*
 * Binds RecPayable's cursor rows to list items. Every text value passes through
 * payable.getBalanceColumnText, together with its target view, before the default binding sets it,
 * so the screen decides how each column reads.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class RecPayableCursorAdapter extends SimpleCursorAdapter {
   final RecPayable payable;

   RecPayableCursorAdapter(RecPayable payable, Context context, int layout, Cursor cursor, String[] from, int[] to) {
      super(context, layout, cursor, from, to);
      this.payable = payable;
   }

   public void setViewText(TextView view, String text) {
      super.setViewText(view, this.payable.getBalanceColumnText(view, text));
   }
}
