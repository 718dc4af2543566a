package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of OPStock_List: every edit filters the list through the adapter's query provider.
 */
class OPStockTextWatcher extends ListSearchWatcher {
	final OPStock_List list;

	OPStockTextWatcher(OPStock_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.adapter;
	}
}
