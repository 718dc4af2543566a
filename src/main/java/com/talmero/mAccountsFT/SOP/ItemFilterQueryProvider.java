/*
 * Answers each stock-list filter request by running the item master's stock search on the typed
 * text.
 */
package com.talmero.mAccountsFT.SOP;

import android.database.Cursor;
import android.widget.FilterQueryProvider;

class ItemFilterQueryProvider implements FilterQueryProvider
{
    final SOP sop;

    ItemFilterQueryProvider(SOP sop) { this.sop = sop; }
    public Cursor runQuery(CharSequence constraint)
    {
        return sop.itemMaster.searchStock(constraint.toString());
    }
}
