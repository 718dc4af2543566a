package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of CC_List: every edit filters the list through the adapter's query provider.
 */
class CCListTextWatcher implements TextWatcher {
	final CC_List list;

	CCListTextWatcher(CC_List list) {
		this.list = list;
	}

	@Override
	public void afterTextChanged(Editable textEntered) {
		// The query provider is set again on every change, before filtering starts.
		list.listAdapter.setFilterQueryProvider(list.filterProvider);
		// The cursor shown now goes to the listener, which closes it once the new results are in.
		Cursor old = list.listAdapter.getCursor();
		list.listAdapter.getFilter().filter(textEntered, new CCListFilterCompleteListener(this, old));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
