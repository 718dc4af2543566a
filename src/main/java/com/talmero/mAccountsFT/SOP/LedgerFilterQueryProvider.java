/*
 * Answers each customer-list filter request by running the ledger search on the typed text.
 */
package com.talmero.mAccountsFT.SOP;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class LedgerFilterQueryProvider implements FilterQueryProvider {
    final SOP sop;

    LedgerFilterQueryProvider(SOP sop) { this.sop = sop; }

    public Cursor runQuery(CharSequence constraint) {
        return sop.ledger.searchLedgers(constraint.toString());
    }
}
