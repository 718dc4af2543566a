package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Subclass of {@link SimpleCursorAdapter} that handles the formatting of 
 * the balances to the relevant column.
 */
class TFormTBCursorAdapter extends SimpleCursorAdapter {

	final TFormTB form;
	TFormTBCursorAdapter(TFormTB form, Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
		this.form = form;
	}

	/**
	 * Every mapped column's text, not only the balance columns, passes through
	 * form.formatDebitBalance before display.
	 */
	@Override
	public void setViewText(TextView v, String text) {
		
		text = form.formatDebitBalance(v, text);
		super.setViewText(v, text);
	}
	
}
