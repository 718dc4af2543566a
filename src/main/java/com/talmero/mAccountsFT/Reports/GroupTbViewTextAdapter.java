/*
 * Cursor adapter for a TFormGroupTB list. setViewText hands each bound string and its TextView to
 * form.formatDebitBalance.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/*
 * Formats the displayed text through the form before showing it
 */
class GroupTbViewTextAdapter extends SimpleCursorAdapter {

    final TFormGroupTB form;

    /**
     * Uses the SimpleCursorAdapter constructor without flags, hence the deprecation suppression.
     */
    @SuppressWarnings("deprecation")
	GroupTbViewTextAdapter(TFormGroupTB f, Context context, int layout, Cursor c, String[] from, int[] to) {
		super(context, layout, c, from, to);
        form = f;
	}

	@Override
	public void setViewText(TextView v, String text) {
		
		super.setViewText(v, form.formatDebitBalance(v,text));
	
	}// setViewtext

}
