/*
 * Records the source year picked in the first list: fromYearId takes the row id, and fromYearName
 * and toYearName take co_start and co_end. The same three values are then pushed to the
 * application object.
 */
package com.talmero.mAccountsFT.mHelp;

import android.view.View;
import android.widget.AdapterView;

class TransferSelectListener implements AdapterView.OnItemClickListener {
	
	final Coyear_TransferList list;
	
	TransferSelectListener(Coyear_TransferList list) {
		this.list = list;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View rowView, int position,
			long id) {
		list.fromYearId = id;
		// If the cursor cannot reach the position, the names keep their earlier values, and those
		// are what get passed to app below.
		if(list.fromCursor.moveToPosition(position)){
		list.fromYearName = list.fromCursor.getString(list.fromCursor.getColumnIndex("co_start"));
		list.toYearName = list.fromCursor.getString(list.fromCursor.getColumnIndex("co_end"));
		}
		list.app.setYear(list.fromYearId);
		list.app.setFromDate(list.fromYearName);
		list.app.setToDate(list.toYearName);
	}
}
