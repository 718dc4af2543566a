/*
 * Records the target year picked in the second list. The row id becomes toYearId, and when
 * toCursor can move to that position, its co_start and co_end go into companyName and yearFormat.
 */
package com.talmero.mAccountsFT.mHelp;

import android.view.View;
import android.widget.AdapterView;

class TransferSecondSelectListener implements AdapterView.OnItemClickListener {
	
	final Coyear_TransferList list;
	
	TransferSecondSelectListener(Coyear_TransferList list) {
		this.list = list;
	}
	@Override
	public void onItemClick(AdapterView parent, View rowView, int position,
			long id) {
		list.toYearId = id;
		if(list.toCursor.moveToPosition(position)){
		list.companyName = list.toCursor.getString(list.toCursor.getColumnIndex("co_start"));
		list.yearFormat = list.toCursor.getString(list.toCursor.getColumnIndex("co_end"));
		}
	}
}
