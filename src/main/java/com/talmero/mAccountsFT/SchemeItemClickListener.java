/*
 * Records the item picked for a scheme and copies its it_purrate and it_discperc columns into
 * schemeRate and schemeQty. It then moves focus to the quantity input.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;

class SchemeItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_SchemeDE schemeDE;
    private final ItemMasterCursorAdapter adapter;

    SchemeItemClickListener(M_SchemeDE schemeDE, ItemMasterCursorAdapter adapter)
    {
        this.schemeDE = schemeDE;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        Cursor selCursor = adapter.getCursor();
        selCursor.moveToPosition(position);
        // The long row id is cast to int, which keeps only its low 32 bits, so an id of 2147483648
        // would be stored as -2147483648.
        schemeDE.selectedItemId = (int) id;
        schemeDE.schemeRate = selCursor.getDouble(selCursor.getColumnIndex("it_purrate"));
        schemeDE.schemeQty = selCursor.getDouble(selCursor.getColumnIndex("it_discperc"));
        schemeDE.schemeQtyInput.requestFocus();
    }
}
