/*
 * Handles a tap on a user list row: copies the row's _id, um_code, um_name and um_password into
 * fields of UserMaster_List, returns them to the caller as an OK result and finishes the activity.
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

class UserMasterItemClickListener implements AdapterView.OnItemClickListener {
	final UserMaster_List activity;
	
	UserMasterItemClickListener (UserMaster_List activity) {
		this.activity = activity;
    }
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
        // The adapter item is a Cursor moved to the tapped row; getColumnIndex returns -1 for a
        // missing column, so the query behind the list must include all four columns.
        Cursor c = (Cursor) parent.getItemAtPosition(position);
        activity.selectedPosition = c.getInt(c.getColumnIndex("_id"));
        activity.codeFilter = c.getString(c.getColumnIndex("um_code"));
        activity.nameFilter = c.getString(c.getColumnIndex("um_name"));
        activity.searchText = c.getString(c.getColumnIndex("um_password"));
        
        Intent intent = new Intent();
        intent.putExtra("_id",activity.selectedPosition);
        intent.putExtra("um_code",activity.codeFilter);
        intent.putExtra("um_name", activity.nameFilter);
        intent.putExtra("um_password", activity.searchText);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
		
		
    }
	
	

}
