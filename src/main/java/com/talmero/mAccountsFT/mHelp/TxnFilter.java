package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.util.Log;
import android.widget.FilterQueryProvider;

/**
 * Filters transactions by the owner's company, year and voucherType together with the typed text.
 */
class TxnFilter implements FilterQueryProvider {
    final Txn_List owner;

    TxnFilter(final Txn_List list) {
        this.owner = list;
    }

    @Override
    public Cursor runQuery(final CharSequence constraint) {
        Log.v("Txn_List", "In TextChanged");
        // The constraint is passed as given, so a null reaches txnDetails.searchTransactions unchanged.
        return this.owner.txnDetails.searchTransactions(this.owner.companyId, this.owner.year, this.owner.voucherType, constraint);
    }
}
