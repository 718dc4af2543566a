package com.talmero.mAccountsFT.Reports;

import android.widget.Filterable;

import com.talmero.mAccountsFT.mHelp.ListSearchWatcher;

/**
 * Search box watcher of TFormTB: every edit filters the list through the adapter's query provider.
 */
class TFormTBTextWatcher extends ListSearchWatcher {
	final TFormTB form;

	TFormTBTextWatcher(TFormTB form) {
		this.form = form;
	}

	@Override
	protected Filterable adapter() {
		return form.debitAdapter;
	}
}
