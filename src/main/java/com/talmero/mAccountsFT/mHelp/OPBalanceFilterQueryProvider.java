/*
 * Filters opening balances by ledger-name prefix using the typed text. It also stores the cursor
 * in the list's cursor field, so the list refers to the cursor the adapter receives.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class OPBalanceFilterQueryProvider implements FilterQueryProvider {

    private final OPBalance_List list;

    OPBalanceFilterQueryProvider(OPBalance_List list) {
        this.list = list;
    }

    @Override
    public Cursor runQuery(CharSequence filterstr) {

        // The prefix query result is assigned before it is returned, so both hold the same cursor.
        list.cursor = list.opBalance.getLedgersByNamePrefix(filterstr.toString());
        return list.cursor;
    }
}
