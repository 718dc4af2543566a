/*
 * Records the product tapped in the selection list by storing its _id and it_desc values on the
 * shared ItemSelection.
 */
package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class ItemSelectionClickListener implements AdapterView.OnItemClickListener {
    final ItemSelection selection;

    ItemSelectionClickListener(ItemSelection itemselection) {
        selection = itemselection;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // For a cursor-backed adapter, getItem returns the cursor already moved to the tapped
        // position.
        Cursor cursor = (Cursor) selection.productAdapter.getItem(position);
        selection.selectedProductId = cursor.getLong(cursor.getColumnIndex("_id"));
        selection.itemDescription = cursor.getString(cursor.getColumnIndex("it_desc"));
    }
}
