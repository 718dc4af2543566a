package com.talmero.mAccountsFT.Reports;

import android.widget.Filterable;

/**
 * Search box watcher of RecPayable: every edit filters the list through the adapter's query provider.
 */
class RecPayableTextWatcher extends ReportSearchWatcher {
	final RecPayable form;

	RecPayableTextWatcher(RecPayable form) {
		this.form = form;
	}

	@Override
	Filterable adapter() {
		return form.adapter;
	}
}
