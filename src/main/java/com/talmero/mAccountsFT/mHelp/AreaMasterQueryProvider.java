package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

/**
 * {@link FilterQueryProvider} to query the database for a cursor containing
 * results matching the given constraint.
 */

class AreaMasterQueryProvider implements FilterQueryProvider {
	final AreaMaster_List activity;

	AreaMasterQueryProvider(AreaMaster_List activity) {
		this.activity = activity;
	}

	@Override
	public Cursor runQuery(CharSequence constraint) {
		Cursor cursor = activity.areaMaster
				.searchAreas(constraint.toString());
		return cursor;
	}

}
