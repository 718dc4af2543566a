/*
 * Supplies the filter query for the party balance list: each typed constraint becomes a search on
 * the owner's opBalance, scoped to the owner's glCode.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class PartyBalanceFilter implements FilterQueryProvider {
    final PartyBalance_List owner;

    PartyBalanceFilter(final PartyBalance_List list) {
        this.owner = list;
    }

    @Override
    public Cursor runQuery(final CharSequence constraint) {
        return this.owner.opBalance.search(this.owner.glCode, constraint.toString());
    }
}
