/*
 * Receives the result of a UOM search filter: when nothing matches, it removes the last character
 * from the search box and moves the caret to its end, then closes the cursor that was current
 * before filtering.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.Filter;

class UomFilterListener implements Filter.FilterListener {
    private final Cursor cursor;
	final UomSearchWatcher watcher;

    UomFilterListener(UomSearchWatcher watcher, Cursor cursor) {
        this.watcher = watcher;
    	this.cursor = cursor;
	}

	@Override
    public void onFilterComplete(int count) {
        if (count < 1) {
            String content = watcher.list.searchBox.getText().toString();
            if (content.length() > 0) {
                // One character is dropped per empty result, so a box holding abc with no match
                // becomes ab.
                content = content.substring(0, content.length()-1);

                // No match: remove the last typed character from the
                // search box.
                watcher.list.searchBox.setText(content);
                watcher.list.searchBox.setSelection(content.length());
            }
        }
        // Refresh the active cursor.
        watcher.list.adapter.getCursor();

        // The isClosed check keeps an already closed cursor from being closed again.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

}
