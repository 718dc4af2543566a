/*
 * Supplies the opening-stock filter with the cursor from the list's queryOpeningStock, called with
 * the typed text each time the adapter filters.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class OPStockFilterQueryProvider implements FilterQueryProvider {

    final OPStock_List list;

    OPStockFilterQueryProvider(OPStock_List list) {
        this.list = list;
    }

    @Override
    public Cursor runQuery(CharSequence filterstr) {
        // The returned cursor becomes the adapter's new data.
        return list.queryOpeningStock(filterstr.toString());

    }
}
