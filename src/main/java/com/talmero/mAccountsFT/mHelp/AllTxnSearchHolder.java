package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of AllTxn_List: every edit filters the list through the adapter's query provider.
 */
class AllTxnSearchHolder implements TextWatcher {
	final AllTxn_List allTxnList;

	AllTxnSearchHolder(AllTxn_List allTxnList) {
		this.allTxnList = allTxnList;
	}

	@Override
	public void afterTextChanged(Editable textEntered) {
		// The cursor shown now goes to the listener, which closes it once the new results are in.
		Cursor old = allTxnList.listAdapter.getCursor();
		allTxnList.listAdapter.getFilter().filter(textEntered, new AllTxnSearchFilterListener(this, old));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
