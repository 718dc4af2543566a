/*
 * Re-filters the item list on each edit of the search box. After the text changes, it sets the
 * list's filter provider on the adapter and records the adapter's current cursor. It then starts a
 * filter whose listener closes that recorded cursor when filtering completes.
 */
package com.talmero.mAccountsFT.mHelp;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

/**
 * Filters the item list as the search text changes
 *
 */
class ItemMasterTextWatcher implements TextWatcher {

    final Item_Master_List list;

    ItemMasterTextWatcher(Item_Master_List list) {
        this.list = list;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Setting the provider just before filtering routes the query through the list's
        // filterProvider.
        list.adapter.setFilterQueryProvider(list.filterProvider);

        // The cursor is captured before filtering, because the adapter holds the new result cursor
        // once the filter completes.
        Cursor old = list.adapter.getCursor();
        list.adapter.getFilter().filter(editable, new ItemMasterFilterListener(this, old));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // Implementation not required
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.v("Item_Master_List", "In TextChanged");
    }
}
