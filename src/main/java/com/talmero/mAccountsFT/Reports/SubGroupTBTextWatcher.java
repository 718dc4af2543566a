package com.talmero.mAccountsFT.Reports;

import android.widget.Filterable;

import com.talmero.mAccountsFT.mHelp.ListSearchWatcher;

/**
 * Search box watcher of TFormSubGroupTB: every edit filters the list through the adapter's query provider.
 */
class SubGroupTBTextWatcher extends ListSearchWatcher {
	final TFormSubGroupTB form;

	SubGroupTBTextWatcher(TFormSubGroupTB form) {
		this.form = form;
	}

	@Override
	protected Filterable adapter() {
		return form.debitAdapter;
	}
}
