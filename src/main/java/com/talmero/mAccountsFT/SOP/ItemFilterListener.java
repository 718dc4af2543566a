/*
 * Runs when a stock search filter finishes. If nothing matched and the item search field is not
 * empty, it drops the last character typed and puts the cursor at the end, so the field keeps text
 * that still matches. It then closes the cursor captured before filtering, unless that cursor is
 * already closed.
 */
package com.talmero.mAccountsFT.SOP;

import android.database.Cursor;
import android.widget.Filter;

class ItemFilterListener implements Filter.FilterListener {
    final ItemSearchWatcher      owner;
    private final Cursor cursor;

    ItemFilterListener(ItemSearchWatcher owner, Cursor cursor){ this.owner = owner; this.cursor = cursor;}
    public void onFilterComplete(int count) {
        // No match: drop the last typed character
        if(count < 1)
        {
            String searchText = owner.sop.itemSearchField.getText().toString();
            // The length check keeps substring from running on an empty field.
            if (searchText.length() > 0) {
                String erasedText = searchText.substring(0, searchText.length() - 1);
                owner.sop.itemSearchField.setText(erasedText);
                owner.sop.itemSearchField.setSelection(erasedText.length());
            }
        }

        owner.sop.itemAdapter.getCursor();
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

    }
}
