package com.talmero.mAccountsFT.mHelp;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of GroupMaster_List: every edit filters the list through the adapter's query provider.
 */
class GroupSearchWatcher implements TextWatcher {
	final GroupMaster_List list;

	GroupSearchWatcher(GroupMaster_List list) {
		this.list = list;
	}

	@Override
	public void afterTextChanged(Editable textEntered) {
		// The query provider is set again on every change, before filtering starts.
		list.adapter.setFilterQueryProvider(list.filterProvider);
		list.adapter.getFilter().filter(textEntered);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
