/*
 * Completes a ledger search. If the new text found no ledgers, the last character is removed from
 * the search box. The cursor the adapter held before filtering is then closed.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.Filter;

class LedgerMasterFilterListener implements Filter.FilterListener {

    final LedgerMasterTextWatcher owner;
    private final Cursor cursor;

    LedgerMasterFilterListener(LedgerMasterTextWatcher owner, Cursor cursor) {
        this.owner = owner;
        this.cursor = cursor;
    }

    @Override
    public void onFilterComplete(int count) {

        // Example: "Casx" with no match becomes "Cas" with the caret at 3. Setting the text
        // triggers another filter pass on the shorter string.
        if (count < 1) {
            String stripped = owner.list.searchBox.getText().toString();
            if (stripped.length() > 0) {
                stripped = stripped.substring(0, stripped.length() - 1);
                owner.list.searchBox.setText(stripped);
                owner.list.searchBox.setSelection(stripped.length());
            }
        }
        owner.list.adapter.getCursor();
        // The close is skipped for a null cursor or one that is already closed.
        if (cursor != null && (!cursor.isClosed())) {
            cursor.close();
        }
    }
}
