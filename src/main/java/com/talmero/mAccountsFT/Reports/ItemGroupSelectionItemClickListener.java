package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listens for an item selection event on the "Item Group Selection" dialog and
 * stores the selected group.
 */
class ItemGroupSelectionItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	/** The selection that handles the parameter selection. */
	final ItemGroupSelection selection;

	/** Constructor that assigns the host selection instance. */
	ItemGroupSelectionItemClickListener(ItemGroupSelection selection) {
		this.selection = selection;
	}

	/**
	 * Fired when the selection is made. Retrieves the item group id and item
	 * group name.
	 */
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// The adapter item at a position is a cursor moved to that row. It must expose "_id" and
		// "it_group" columns.
		Cursor groupCursor = (Cursor) selection.groupAdapter
				.getItem(position);
		// Both fields are overwritten on every click, so the last group tapped wins.
		selection.selectedItemId = groupCursor.getLong(groupCursor
				.getColumnIndex("_id"));
		selection.groupName = groupCursor.getString(groupCursor
				.getColumnIndex("it_group"));
	}
}
