package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of TaxMaster_List: every edit filters the list through the adapter's query provider.
 */
class TaxMasterSearchWatcher extends ListSearchWatcher {
	final TaxMaster_List list;

	TaxMasterSearchWatcher(TaxMaster_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.listAdapter;
	}
}
