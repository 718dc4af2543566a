/*
 * Binds debit-side sub-group rows to list views. Each text goes, with its target TextView, through
 * form.formatDebitRow, and the returned string is what SimpleCursorAdapter then sets.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class SubGroupTBCursorAdapter extends SimpleCursorAdapter {

	final TFormSubGroupTB form;
	SubGroupTBCursorAdapter(TFormSubGroupTB form, Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.form = form;
	}

	@Override
	public void setViewText(TextView v, String text) {

		text = form.formatDebitRow(v, text);
		super.setViewText(v, text);
	}

}
