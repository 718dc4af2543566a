package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of SalesRegister_List: every edit filters the list through the adapter's query provider.
 */
class SalesRegisterTextWatcher extends ListSearchWatcher {
	final SalesRegister_List list;

	SalesRegisterTextWatcher(SalesRegister_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.adapter;
	}
}
