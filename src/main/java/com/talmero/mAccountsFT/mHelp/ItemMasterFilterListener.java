/*
 * Runs when the item search filter finishes. If the new text matched no rows, it drops the last
 * typed character from the search box. In every case it closes the cursor the adapter held before
 * filtering began.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.Filter;

class ItemMasterFilterListener implements Filter.FilterListener {

    final ItemMasterTextWatcher listener;
    private final Cursor cursor;

    ItemMasterFilterListener(ItemMasterTextWatcher listener, Cursor old) {
        this.listener = listener;
        cursor = old;
    }

    @Override
    public void onFilterComplete(int count) {

        // Example: typing "abx" with no match resets the box to "ab" with the caret at 2. Setting
        // the text fires the watcher again, so a new filter runs on the shorter text.
        if (count < 1) {
            String stripped = listener.list.searchBox.getText().toString();
            if (stripped.length() > 0) {
                stripped = stripped.substring(0, stripped.length() - 1);
                listener.list.searchBox.setText(stripped);
                listener.list.searchBox.setSelection(stripped.length());
            }
        }
        listener.list.adapter.getCursor();
        // The cursor captured before filtering is closed here unless it is null or already closed.
        if (cursor != null && (!cursor.isClosed())) {
            cursor.close();
        }
    }
}
