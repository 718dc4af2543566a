package com.talmero.mAccountsFT.Reports;

import android.widget.Filterable;

/**
 * Search box watcher of TFormTB: every edit filters the list through the adapter's query provider.
 */
class TFormTBTextWatcher extends ReportSearchWatcher {
	final TFormTB form;

	TFormTBTextWatcher(TFormTB form) {
		this.form = form;
	}

	@Override
	Filterable adapter() {
		return form.debitAdapter;
	}
}
