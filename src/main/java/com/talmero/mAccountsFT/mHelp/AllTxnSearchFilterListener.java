/*
 * Runs when a search filter on the transaction list finishes. If nothing matched, it trims the
 * search text by one character. Either way, it then closes the cursor it was built with, unless
 * that cursor is null or already closed.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.Filter;

@SuppressWarnings("deprecation")
class AllTxnSearchFilterListener implements Filter.FilterListener {
	final AllTxnSearchHolder holder;
	private final Cursor cursor;
	
	AllTxnSearchFilterListener(AllTxnSearchHolder holder, Cursor cursor) {
		this.holder = holder;
		this.cursor = cursor;
	}
	
	@Override
	public void onFilterComplete(int count) {
		// no matches: drop the last typed character
		if(count < 1) {
			String originalText = holder.allTxnList.searchField.getText().toString();
			if(originalText.length() > 0) {
				originalText = originalText.substring(0, originalText.length()-1);
				holder.allTxnList.searchField.setText(originalText);
				// Puts the caret at the end of the shortened text, so "abc" becomes "ab" with the
				// caret at 2 and typing can continue from there.
				holder.allTxnList.searchField.setSelection(originalText.length());
			}
		}
		holder.allTxnList.listAdapter.getCursor();
        if(cursor != null && !cursor.isClosed())
         	cursor.close();
	}
}
