/*
 * Stores the picked row id as purchaseTaxGlId; once this is non-zero, the rate focus listener no
 * longer looks up or creates an input tax ledger.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class ItemMasterFieldBClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterFieldBClickListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onItemClick(AdapterView adapterview, View v, int position, long id)
    {
        itemMasterDE.purchaseTaxGlId = id;
    }
}
