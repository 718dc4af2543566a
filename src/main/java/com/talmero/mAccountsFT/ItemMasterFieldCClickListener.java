/*
 * Stores the picked row id as salesGlId; once this is non-zero, the rate focus listener no longer
 * looks up or creates a sales account ledger.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class ItemMasterFieldCClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterFieldCClickListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        itemMasterDE.salesGlId = id;
    }
}
