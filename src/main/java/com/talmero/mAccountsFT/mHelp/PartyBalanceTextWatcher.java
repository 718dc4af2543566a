package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of PartyBalance_List: every edit filters the list through the adapter's query provider.
 */
class PartyBalanceTextWatcher extends ListSearchWatcher {
	final PartyBalance_List list;

	PartyBalanceTextWatcher(PartyBalance_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.adapter;
	}
}
