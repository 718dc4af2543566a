/*
 * Expandable tree adapter whose child rows are the parent's tax details for its current document
 * type and number, queried anew each time a group's children are needed.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleCursorTreeAdapter;

public class DetailTreeAdapter extends SimpleCursorTreeAdapter {
	final OrderDetail_List parent;



	public DetailTreeAdapter(OrderDetail_List parent, Cursor cursor, Context context, int groupLayout,
                             int childLayout, String groupFrom[], int groupTo[], String childFrom[], int childTo[]) {



		
		super(context, cursor, groupLayout, groupFrom, groupTo, childLayout, childFrom, childTo);
		this.parent = parent;
		
	}

	/**
	 * Child views come straight from the superclass; no extra binding is done here.
	 */
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
	    
	    View childView = null;
	    
	        childView = super.getChildView(groupPosition, childPosition, isLastChild, convertView, viewGroup);
	   
	    return childView;
	}

	protected Cursor getChildrenCursor(Cursor cursor) {
	    
	    // The group cursor is not used, so each group shows the same tax rows, and the parent's
	    // spare cursor field is overwritten by the newest query.
	    parent.spareCursor = parent.taxTable.getTaxDetails(parent.docType, parent.docNo);
	    return parent.spareCursor;
	}
}
