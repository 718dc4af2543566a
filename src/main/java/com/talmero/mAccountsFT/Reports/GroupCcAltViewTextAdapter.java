/*
 * Cursor adapter for a TFormGroupCC list. It routes every bound string through
 * form.formatCreditBalance, which also receives the target TextView, and shows the returned text.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class GroupCcAltViewTextAdapter extends SimpleCursorAdapter {
	
	final TFormGroupCC form;

	/**
	 * Uses the SimpleCursorAdapter constructor without flags, hence the deprecation suppression.
	 */
	@SuppressWarnings("deprecation")
    GroupCcAltViewTextAdapter(TFormGroupCC f, Context context, int layout, Cursor c,
			String[] from, int[] to) {
		super(context, layout, c, from, to);
        form = f;
	}

	@Override
	public void setViewText(TextView v, String text) {
		
		super.setViewText(v, form.formatCreditBalance(v, text));
	
	}// setViewtext method

}
