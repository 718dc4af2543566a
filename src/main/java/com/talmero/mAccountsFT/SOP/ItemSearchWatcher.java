package com.talmero.mAccountsFT.SOP;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refilters the item list on every edit of the item search box. The provider is attached here, and
 * the pre-filter cursor is passed along to be closed.
 */
class ItemSearchWatcher implements TextWatcher {
    final SOP sop;
    ItemSearchWatcher(SOP sop){ this.sop = sop; }
    public void beforeTextChanged(CharSequence s, int start, int count, int after){}
    public void onTextChanged(CharSequence s, int start, int before, int count){}
    public void afterTextChanged(Editable s)
    {
        sop.itemAdapter.setFilterQueryProvider(sop.itemFilter);
        Cursor tempCursor = sop.itemAdapter.getCursor();
        sop.itemAdapter.getFilter().filter(s, new ItemFilterListener(this, tempCursor));
    }
}
