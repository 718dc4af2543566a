/*
 * Stores the row id of the picked entry as itemMasterDE.ownerId; nothing else on the form is
 * updated here.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class ItemMasterOwnerClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterOwnerClickListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onItemClick(AdapterView adapterview, View v, int position, long id)
    {
        itemMasterDE.ownerId = id;
    }
}
