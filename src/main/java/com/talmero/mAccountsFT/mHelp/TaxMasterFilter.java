/*
 * Supplies the filter query for the tax list by searching the owner's taxTable on tax description
 * with the typed text.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class TaxMasterFilter implements FilterQueryProvider {
    final TaxMaster_List owner;

    TaxMasterFilter(final TaxMaster_List list) {
        this.owner = list;
    }

    @Override
    public Cursor runQuery(final CharSequence textToSearch) {
        return this.owner.taxTable.searchByDesc(textToSearch.toString());
    }
}
