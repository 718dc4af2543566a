package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

/**
 * {@link FilterQueryProvider} to query the database for a cursor containing
 * results matching the given constraint.
 */

class UserMasterQueryProvider implements FilterQueryProvider {
    final UserMaster_List activity;

    UserMasterQueryProvider(UserMaster_List activity) {
		this.activity = activity;
	}

	/**
	 * Runs once for each filter constraint, and the returned cursor becomes the adapter's data.
	 * The constraint must not be null, because toString is called on it directly.
	 */
	@Override
    public Cursor runQuery(CharSequence constraint) {
        Cursor cursor = activity.userTable.searchByName(constraint.toString());
        return cursor;
    }

}
