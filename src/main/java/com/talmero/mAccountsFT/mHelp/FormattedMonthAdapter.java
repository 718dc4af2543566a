/*
 * Month tree adapter that passes every cell's text, with its target view, through the monthly
 * screen's formatCellValue before the base adapter sets it; that formatter can read the ledger
 * cursor that getChildrenCursor last loaded.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

/**
 * description: Month tree adapter that formats each cell text before showing it.
 */
	class FormattedMonthAdapter extends MonthCursorTreeAdapter  {
	// Constructor
    FormattedMonthAdapter(Txn_ListMonthly txn_ListMonthly, Cursor cursor, Context context, int groupLayout,
				int childLayout, String[] groupFrom, int[] groupTo, String[] childrenFrom,
				int[] childrenTo) {
			 super(txn_ListMonthly, cursor, context, groupLayout, childLayout, groupFrom, groupTo, childrenFrom,
		        childrenTo);		
		monthlyList = txn_ListMonthly;
		}

	final Txn_ListMonthly monthlyList;

	@Override
	public void setViewText(TextView v, String text) {
		super.setViewText(v, monthlyList.formatCellValue(v, text));
	}


}
