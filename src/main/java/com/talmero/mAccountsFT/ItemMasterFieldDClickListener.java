/*
 * Stores the picked row id as salesTaxGlId; once this is non-zero, the rate focus listener no
 * longer looks up or creates an output tax ledger.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class ItemMasterFieldDClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterFieldDClickListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        itemMasterDE.salesTaxGlId = id;
    }
}
