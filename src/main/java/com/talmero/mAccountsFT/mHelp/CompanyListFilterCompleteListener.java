/*
 * Completion callback for the company search filter. When the filter finds no rows, it removes the
 * last typed character from the search box. It then closes the cursor the text watcher captured
 * before filtering.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.Filter;

class CompanyListFilterCompleteListener implements Filter.FilterListener {
    final CompanyListTextWatcher parent;
    private final Cursor cursor;

    CompanyListFilterCompleteListener(CompanyListTextWatcher companyListTextWatcher, Cursor cursor) {
        parent = companyListTextWatcher;
        this.cursor = cursor;

    }

    @Override
    public void onFilterComplete(int count) {
        // no match: drop the last typed character from the search box
        if (count < 1) {
            String searchString = parent.list.searchBox.getText().toString();
            // E.g. "acm" with zero matches becomes "ac" with the caret at 2; an empty box is left
            // alone.
            if (searchString.length() > 0) {
                String stringToReplace = searchString.substring(0, searchString.length() - 1);
                parent.list.searchBox.setText(stringToReplace);
                parent.list.searchBox.setSelection(stringToReplace.length());
            }
        }
        // CompanyListTextWatcher captured this cursor from the adapter before filtering. The null
        // and isClosed checks skip it if it is missing or already closed.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

    }
}
