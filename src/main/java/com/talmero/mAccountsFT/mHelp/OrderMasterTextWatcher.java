package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of OrderMaster_List: every edit filters the list through the adapter's query provider.
 */
class OrderMasterTextWatcher extends ListSearchWatcher {
	final OrderMaster_List list;

	OrderMasterTextWatcher(OrderMaster_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.adapter;
	}
}
