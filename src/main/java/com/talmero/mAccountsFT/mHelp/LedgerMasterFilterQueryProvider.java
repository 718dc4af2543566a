/*
 * Runs the ledger search for the adapter's filter with the typed text. It also stores the
 * resulting cursor in the list's filteredCursor, so the list keeps a reference to the cursor the
 * adapter receives.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class LedgerMasterFilterQueryProvider implements FilterQueryProvider {

    final Ledger_Master_List list;

    LedgerMasterFilterQueryProvider(Ledger_Master_List list) {

        this.list = list;
    }

    @Override
    public Cursor runQuery(CharSequence filterstr) {

        // The same cursor is stored on the list and returned to the adapter.
        list.filteredCursor = list.ledgers.searchLedgers(filterstr.toString());
        return list.filteredCursor;
    }
}
