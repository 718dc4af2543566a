package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.widget.SimpleCursorTreeAdapter;

public class MonthCursorTreeAdapter extends SimpleCursorTreeAdapter {
	final Txn_ListMonthly monthly;
		// Constructor
    public MonthCursorTreeAdapter(Txn_ListMonthly ledgerActiveDays, Cursor cursor,
				Context context, int groupLayout, int childLayout,
				String[] groupFrom, int[] groupTo, String[] childrenFrom,
				int[] childrenTo) {
            super(context, cursor, groupLayout, groupFrom, groupTo, childLayout,
                    childrenFrom, childrenTo);
        	this.monthly = ledgerActiveDays;
        }
       
          // Called when the child Cursor for the given group needs to be created
        @Override
        protected Cursor getChildrenCursor(Cursor groupCursor) {

        	String fmt = groupCursor.getString(groupCursor
					.getColumnIndex("txn_month"));
        
        	// Only the first two characters are used as the month key; for "04-..." this gives
        	// "04". A value shorter than two characters throws here.
        	fmt = fmt.substring(0, 2); // Only Two digit getting
			Log.v("Transactions Summary", "Month is " + fmt);
			// Each group load replaces monthly.ledgerCursor, which formatCellValue reads while a
			// row is bound.
			monthly.ledgerCursor = monthly.txnDetails.getVoucherListByMonth(monthly.voucherType, fmt);
        	return monthly.ledgerCursor;

        }
    }
