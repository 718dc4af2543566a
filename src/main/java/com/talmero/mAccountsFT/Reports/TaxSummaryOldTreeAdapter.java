/*
 * Expandable list adapter whose groups come from the given cursor. Each group's children come from
 * reading that group's tax_month and asking the screen's groupTable for that month's primary tax
 * rows for the screen's docType.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.widget.SimpleCursorTreeAdapter;

public class TaxSummaryOldTreeAdapter extends SimpleCursorTreeAdapter {
    final TaxSummaryOld taxSummaryOld;
	public TaxSummaryOldTreeAdapter(TaxSummaryOld taxSummary, Cursor cursor, Context context, int groupRes, int childID,
			String[] groupFrom, int[] groupTo, String[] childFrom, int[] childRes) {
		super(context, cursor, groupRes, groupFrom, groupTo, childID, childFrom, childRes);
		this.taxSummaryOld = taxSummary;
	}

	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Given the group, we return a cursor for all the children within that 
		//group
		String column = "tax_month";
		// Only the first two characters are used, so a value starting 03 selects 03. A null or
		// one-character value throws here.
		String tax_month = groupCursor.getString(groupCursor.getColumnIndex(column)).substring(0, 2);
		
		Log.v("TAX Summary", tax_month);
		return taxSummaryOld.groupTable.getMonthlyPrimaryTax(taxSummaryOld.docType, tax_month);
	}

}
