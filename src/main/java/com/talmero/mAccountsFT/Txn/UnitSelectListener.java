package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.FilteredUserNameCursorAdapter;

class UnitSelectListener implements AdapterView.OnItemClickListener {
	final PUSA_INV parent;
	private final FilteredUserNameCursorAdapter unitCursorSource;

	UnitSelectListener(PUSA_INV parent,
			FilteredUserNameCursorAdapter unitCursorSource) {
		
		
		this.parent = parent;
		this.unitCursorSource = unitCursorSource;
		
	}
	/**
	 * The row id becomes the unit code. The unit name is read from the adapter's current cursor at
	 * the clicked position, and focus then moves to the discount percent field.
	 */
	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
	    
	    parent.uomCode = id;

	    Cursor cursor = unitCursorSource.getCursor();
	    cursor.moveToPosition(position);
	    parent.uomName = cursor.getString(cursor.getColumnIndex("um_name"));
	    parent.discountPercField.requestFocus();

	}
}
