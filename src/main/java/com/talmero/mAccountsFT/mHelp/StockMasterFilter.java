/*
 * Supplies the filter query for the stock list. The typed constraint is ignored, and the full
 * closing stock list is fetched each time.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class StockMasterFilter implements FilterQueryProvider {
    final StockMaster_List owner;

    StockMasterFilter(final StockMaster_List list) {
        this.owner = list;
    }

    @Override
    public Cursor runQuery(final CharSequence constraint) {
        return this.owner.stockTable.getClosingStockList();
    }
}
