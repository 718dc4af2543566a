/*
 * Stores the picked row id as purchaseGlId; once this is non-zero, the rate focus listener no
 * longer looks up or creates a purchase account ledger.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class ItemMasterSelectClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterSelectClickListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onItemClick(AdapterView adapterview, View v, int position, long id)
    {
        itemMasterDE.purchaseGlId = id;
    }
}
