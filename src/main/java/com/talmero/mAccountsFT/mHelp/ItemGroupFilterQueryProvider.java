/*
 * Filters the item group list by passing the constraint text to the item groups search and
 * returning that cursor as the filtered rows.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class ItemGroupFilterQueryProvider implements FilterQueryProvider {
	final ItemGroup_List itemGroupList;
	
	ItemGroupFilterQueryProvider(ItemGroup_List itemGroupList) {
		this.itemGroupList = itemGroupList;
	}

	@Override
	public Cursor runQuery(CharSequence nameFilter) {
		return itemGroupList.itemGroups.searchItemGroups(nameFilter.toString());
	}
}
