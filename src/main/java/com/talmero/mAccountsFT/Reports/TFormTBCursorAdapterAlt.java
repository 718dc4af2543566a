/*
 * Lists trial balance rows. Each bound text is first passed, with its TextView, to
 * form.formatCreditBalance, and the returned string is what SimpleCursorAdapter shows.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class TFormTBCursorAdapterAlt extends SimpleCursorAdapter {

	final TFormTB form;
	TFormTBCursorAdapterAlt(TFormTB form, Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.form = form;
	}

	@Override
	public void setViewText(TextView v, String text) {
		text = form.formatCreditBalance(v, text);
		super.setViewText(v, text);
	}

}
