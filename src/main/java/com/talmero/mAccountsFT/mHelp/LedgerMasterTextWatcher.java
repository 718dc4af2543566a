package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of Ledger_Master_List: every edit filters the list through the adapter's query provider.
 */
class LedgerMasterTextWatcher implements TextWatcher {
	final Ledger_Master_List list;

	LedgerMasterTextWatcher(Ledger_Master_List list) {
		this.list = list;
	}

	@Override
	public void afterTextChanged(Editable textEntered) {
		// The query provider is set again on every change, before filtering starts.
		list.adapter.setFilterQueryProvider(list.filterProvider);
		// The cursor shown now goes to the listener, which closes it once the new results are in.
		Cursor old = list.adapter.getCursor();
		list.adapter.getFilter().filter(textEntered, new LedgerMasterFilterListener(this, old));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
