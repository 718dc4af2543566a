package com.talmero.mAccountsFT.mHelp;

import android.widget.Filterable;

/**
 * Search box watcher of Coyear_List. The list has no query provider of its own, so filtering
 * keeps the year rows as they are; the box itself stays hidden.
 */
class YearSearchWatcher extends ListSearchWatcher {
	final Coyear_List list;

	YearSearchWatcher(Coyear_List list) {
		this.list = list;
	}

	@Override
	protected Filterable adapter() {
		return list.yearAdapter;
	}
}
