package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of StockMaster_List: every edit filters the list through the adapter's query provider.
 */
class StockMasterSearchWatcher extends ListSearchWatcher {
	final StockMaster_List list;

	StockMasterSearchWatcher(StockMaster_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.listAdapter;
	}
}
