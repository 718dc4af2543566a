package com.talmero.mAccountsFT.mHelp;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of Txn_List: every edit filters the list through the adapter's query provider.
 */
class TxnSearchWatcher implements TextWatcher {
	final Txn_List list;

	TxnSearchWatcher(Txn_List list) {
		this.list = list;
	}

	@Override
	public void afterTextChanged(Editable textEntered) {
		list.listAdapter.getFilter().filter(textEntered);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
