package com.talmero.mAccountsFT.Reports;

import android.widget.Filterable;

import com.talmero.mAccountsFT.mHelp.ListSearchWatcher;

/**
 * Search box watcher of RecPayable: every edit filters the list through the adapter's query provider.
 */
class RecPayableTextWatcher extends ListSearchWatcher {
	final RecPayable form;

	RecPayableTextWatcher(RecPayable form) {
		this.form = form;
	}

	@Override
	protected Filterable adapter() {
		return form.adapter;
	}
}
