package com.talmero.mAccountsFT.Reports;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of TFormSubGroupTB: every edit filters the list through the adapter's query provider.
 */
class SubGroupTBTextWatcher implements TextWatcher {
	final TFormSubGroupTB form;

	SubGroupTBTextWatcher(TFormSubGroupTB form) {
		this.form = form;
	}

	@Override
	public void afterTextChanged(Editable textEntered) {
		form.debitAdapter.getFilter().filter(textEntered);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
