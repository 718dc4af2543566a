/*
 * Handles a tap on an area list row by returning that row's _id and am_name to the caller as an OK
 * result, then finishing the list activity.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/**
 * item click listener to handle click action on listview items
 */

class AreaMasterItemClickListener implements AdapterView.OnItemClickListener {
	final AreaMaster_List activity;

	AreaMasterItemClickListener(AreaMaster_List activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The adapter's item is a Cursor already moved to the tapped row, so the column reads
		// below refer to that row.
		Cursor c = (Cursor) parent.getItemAtPosition(position);
		activity.selectedRow = c.getInt(c.getColumnIndex("_id"));
		activity.searchFilter = c.getString(c.getColumnIndex("am_name"));

		Intent intent = new Intent();
		intent.putExtra("_id", activity.selectedRow);
		intent.putExtra("am_name", activity.searchFilter);
		activity.setResult(Activity.RESULT_OK, intent);

		activity.finish();

	}

}
