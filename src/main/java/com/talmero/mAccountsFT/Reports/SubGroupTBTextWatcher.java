package com.talmero.mAccountsFT.Reports;

import android.widget.Filterable;

/**
 * Search box watcher of TFormSubGroupTB: every edit filters the list through the adapter's query provider.
 */
class SubGroupTBTextWatcher extends ReportSearchWatcher {
	final TFormSubGroupTB form;

	SubGroupTBTextWatcher(TFormSubGroupTB form) {
		this.form = form;
	}

	@Override
	Filterable adapter() {
		return form.debitAdapter;
	}
}
