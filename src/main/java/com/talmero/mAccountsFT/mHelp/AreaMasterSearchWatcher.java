package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of AreaMaster_List: every edit filters the list through the adapter's query provider.
 */
class AreaMasterSearchWatcher extends ListSearchWatcher {
	final AreaMaster_List list;

	AreaMasterSearchWatcher(AreaMaster_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.listAdapter;
	}
}
