package com.talmero.mAccountsFT.mHelp;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

/**
 * Search box watcher shared by the list and report screens: every edit filters the host's adapter with the text typed.
 * The adapter is asked for at each edit, since a host may build it after the watcher.
 */
public abstract class ListSearchWatcher implements TextWatcher {

	/** The host's adapter to filter, as it stands now. */
	protected abstract Filterable adapter();

	@Override
	public void afterTextChanged(Editable textEntered) {
		adapter().getFilter().filter(textEntered);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
