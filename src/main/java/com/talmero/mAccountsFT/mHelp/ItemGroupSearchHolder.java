package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box watcher of ItemGroup_List: every edit filters the list through the adapter's query provider.
 */
class ItemGroupSearchHolder implements TextWatcher {
	final ItemGroup_List itemGroupList;

	ItemGroupSearchHolder(ItemGroup_List itemGroupList) {
		this.itemGroupList = itemGroupList;
	}

	@Override
	public void afterTextChanged(Editable textEntered) {
		// The query provider is set again on every change, before filtering starts.
		itemGroupList.adapter.setFilterQueryProvider(itemGroupList.filterProvider);
		// The cursor shown now goes to the listener, which closes it once the new results are in.
		Cursor old = itemGroupList.adapter.getCursor();
		itemGroupList.adapter.getFilter().filter(textEntered, new ItemGroupSearchFilterListener(this, old));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
