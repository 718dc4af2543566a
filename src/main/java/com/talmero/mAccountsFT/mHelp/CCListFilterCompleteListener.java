/*
 * Runs after each filter pass on the cost-centre list. When nothing matched, it trims the last
 * typed character from the search box. It then closes the cursor it was handed at construction.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.Filter;

class CCListFilterCompleteListener implements Filter.FilterListener {
    final CCListTextWatcher parent;
    private final Cursor cursor;

    CCListFilterCompleteListener(CCListTextWatcher ccListTextWatcher, Cursor cursor) {
        parent = ccListTextWatcher;
        this.cursor = cursor;
    }

    @Override
    public void onFilterComplete(int count) {
        // no match: drop the last typed character from the search box
        if (count < 1) {
            String searchString = parent.list.searchBox.getText().toString();
            // The length check keeps substring off an empty box; e.g. "abc" with no match becomes
            // "ab", and the caret goes to index 2, the end.
            if (searchString.length() > 0) {
                String stringToReplace = searchString.substring(0, searchString.length() - 1);
                parent.list.searchBox.setText(stringToReplace);
                parent.list.searchBox.setSelection(stringToReplace.length());
            }

        }

        parent.list.listAdapter.getCursor();
        // The cursor may be null or already closed by the time filtering finishes, so both cases
        // are skipped rather than closed twice.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }
}
