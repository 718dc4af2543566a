/*
 * Gives the item list's filter its cursor by running the list's searchStock query with the current
 * search text whenever the adapter filters.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class ItemMasterFilterQueryProvider implements FilterQueryProvider {

    private final Item_Master_List list;

    ItemMasterFilterQueryProvider(Item_Master_List list) {
        this.list = list;
    }

    @Override
    public Cursor runQuery(CharSequence filterstr) {
        // The returned cursor becomes the adapter's new data.
        return list.items.searchStock(filterstr.toString());
    }
}
