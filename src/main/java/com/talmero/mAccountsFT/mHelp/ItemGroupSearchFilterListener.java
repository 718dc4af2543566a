/*
 * Runs when a search filter on the item group list finishes. If nothing matched, it trims the
 * search box text by one character. Either way, it then closes the cursor it was built with,
 * unless that cursor is null or already closed.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.Filter;

class ItemGroupSearchFilterListener implements Filter.FilterListener {
	final ItemGroupSearchHolder holder;
	private final Cursor cursor;
	
	ItemGroupSearchFilterListener(ItemGroupSearchHolder holder, Cursor cursor) {
		this.holder = holder;
		this.cursor = cursor;
	}
	
	@Override
	public void onFilterComplete(int count) {
		// no matches: drop the last typed character
		if(count < 1) {
			String originalText = holder.itemGroupList.searchBox.getText().toString();
			if(originalText.length() > 0) {
				originalText = originalText.substring(0, originalText.length()-1);
				holder.itemGroupList.searchBox.setText(originalText);
				// Puts the caret at the end of the shortened text, so "abc" becomes "ab" with the
				// caret at 2 and typing can continue from there.
				holder.itemGroupList.searchBox.setSelection(originalText.length());
			}
		}
		holder.itemGroupList.adapter.getCursor();
        if(cursor != null && !cursor.isClosed())
         	cursor.close();
	}
}
