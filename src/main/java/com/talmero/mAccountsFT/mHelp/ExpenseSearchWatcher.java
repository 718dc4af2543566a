package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of ExpenseMaster_List: every edit filters the list through the adapter's query provider.
 */
class ExpenseSearchWatcher extends ListSearchWatcher {
	final ExpenseMaster_List list;

	ExpenseSearchWatcher(ExpenseMaster_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.adapter;
	}
}
