/*
 * Filters the group list through the groups table's search. The resulting cursor is also stored in
 * filteredCursor, so the group list holds the latest filtered rows.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class GroupFilterQueryProvider implements FilterQueryProvider {
	final GroupMaster_List groupList;
	
	GroupFilterQueryProvider(GroupMaster_List groupList) {
		this.groupList = groupList;
	}

	@Override
	public Cursor runQuery(CharSequence nameFilter) {
		groupList.filteredCursor = groupList.groups.searchGroups(nameFilter.toString());
		return groupList.filteredCursor;
	}
}
