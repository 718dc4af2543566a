/*
 * Expense tree adapter that passes every text bound to a row view through the parent's amount
 * formatting before it is displayed.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Context;
import android.database.Cursor;
import android.widget.TextView;

class ExpenseTreeAdapter extends ChildTreeAdapter {
	final OrderDetail_List parent;


	ExpenseTreeAdapter(OrderDetail_List parent, Cursor cursor, Context context, int groupLayout, int childLayout, String groupFrom[],
                       int groupTo[], String childFrom[], int childTo[]) {
		
		
		super(parent, cursor, context, groupLayout, childLayout, groupFrom, groupTo, childFrom, childTo);
		this.parent = parent;
	}
	public void setViewText(TextView v, String text) {
	    
	    // Group and child rows are both bound through setViewText, so this one override covers
	    // every text column of the tree.
	    super.setViewText(v, parent.formatAmount(v, text));
	}
}
