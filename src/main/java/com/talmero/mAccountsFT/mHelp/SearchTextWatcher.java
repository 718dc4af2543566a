package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of Txn_ListAll: every edit filters the list through the adapter's query provider.
 */
class SearchTextWatcher extends ListSearchWatcher {
	final Txn_ListAll list;

	SearchTextWatcher(Txn_ListAll list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.searchAdapter;
	}
}
