package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of Customer_Master_List: every edit filters the list through the adapter's query provider.
 */
class CustomerSearchWatcher extends ListSearchWatcher {
	final Customer_Master_List list;

	CustomerSearchWatcher(Customer_Master_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.listAdapter;
	}
}
