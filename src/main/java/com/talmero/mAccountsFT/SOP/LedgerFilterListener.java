/*
 * Runs when a customer search filter finishes. If nothing matched and the ledger search field is
 * not empty, it drops the last typed character and moves the cursor to the end. It then closes the
 * cursor captured before filtering, unless already closed.
 */
package com.talmero.mAccountsFT.SOP;

import android.database.Cursor;
import android.widget.Filter;

class LedgerFilterListener implements Filter.FilterListener{
    final LedgerSearchWatcher      owner;
    private final Cursor cursor;

    LedgerFilterListener(LedgerSearchWatcher owner, Cursor cursor){ this.owner = owner; this.cursor = cursor;}
    public void onFilterComplete(int count) {
        // No match: drop the last typed character
        if(count < 1)
        {
            String searchText = owner.sop.ledgerSearchField.getText().toString();
            if (searchText.length() > 0) {
                String erasedText = searchText.substring(0, searchText.length() - 1);
                // setText fires LedgerSearchWatcher again, so a new filter pass runs on the
                // shortened text.
                owner.sop.ledgerSearchField.setText(erasedText);
                owner.sop.ledgerSearchField.setSelection(erasedText.length());
            }
        }

        owner.sop.ledgerAdapter.getCursor();
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }

    }
}
