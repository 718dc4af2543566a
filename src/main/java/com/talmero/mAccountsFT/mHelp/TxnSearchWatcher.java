package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of Txn_List: every edit filters the list through the adapter's query provider.
 */
class TxnSearchWatcher extends ListSearchWatcher {
	final Txn_List list;

	TxnSearchWatcher(Txn_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.listAdapter;
	}
}
