package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of UserMaster_List: every edit filters the list through the adapter's query provider.
 */
class UserSearchWatcher extends ListSearchWatcher {
	final UserMaster_List list;

	UserSearchWatcher(UserMaster_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.adapter;
	}
}
