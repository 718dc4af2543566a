/*
 * Binds TFormBS cursor rows to list views. Each text value passes through form.formatAssetBalance,
 * together with its target view, before the default binding sets it.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class TFormBSCursorAdapter extends SimpleCursorAdapter {
   final TFormBS form;

   TFormBSCursorAdapter(TFormBS form, Context context, int layout, Cursor cursor, String[] from, int[] to) {
      super(context, layout, cursor, from, to);
      this.form = form;
   }

   public void setViewText(TextView view, String text) {
      super.setViewText(view, this.form.formatAssetBalance(view, text));
   }
}
