/*
 * Expandable tree adapter whose child rows come from the parent's expense details for its current
 * document type and number.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorTreeAdapter;

public class ChildTreeAdapter extends SimpleCursorTreeAdapter {
	final OrderDetail_List parent;


	public ChildTreeAdapter(OrderDetail_List parent, Cursor cursor, Context context, int groupLayout, int childLayout, String groupFrom[],
                            int groupTo[], String childFrom[], int childTo[]) {
		
		super(context, cursor, groupLayout, groupFrom, groupTo, childLayout, childFrom, childTo);
		this.parent = parent;
		
	}

	/**
	 * The group cursor is ignored, so every expanded group gets the expense rows of the parent's
	 * current document, and the new cursor replaces the parent's previous reference.
	 */
	protected Cursor getChildrenCursor(Cursor cursor) {
	    
	    parent.expenseDetailCursor = parent.expenseTable.getExpenseDetails(parent.docType, parent.docNo);
	    return parent.expenseDetailCursor;
	}
}
