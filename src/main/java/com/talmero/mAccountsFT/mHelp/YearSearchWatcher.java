package com.talmero.mAccountsFT.mHelp;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of Coyear_List. The list has no query provider of its own, so filtering
 * keeps the year rows as they are; the box itself stays hidden.
 */
class YearSearchWatcher implements TextWatcher {
	final Coyear_List list;

	YearSearchWatcher(Coyear_List list) {
		this.list = list;
	}

	@Override
	public void afterTextChanged(Editable textEntered) {
		list.yearAdapter.getFilter().filter(textEntered);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
