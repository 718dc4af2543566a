package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of DiscountMaster_List: every edit filters the list through the adapter's query provider.
 */
class DiscountSearchWatcher extends ListSearchWatcher {
	final DiscountMaster_List list;

	DiscountSearchWatcher(DiscountMaster_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.listAdapter;
	}
}
