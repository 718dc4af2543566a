/*
 * Stores the picked category's row id as itemMasterDE.groupId and has loadItemGroup load that
 * group. It then moves the group input's caret to the end of its text.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class ItemMasterCategoryClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterCategoryClickListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onItemClick(AdapterView adapterview, View v, int position, long id)
    {
        itemMasterDE.groupId = id;
        itemMasterDE.loadItemGroup(itemMasterDE.groupId);
        itemMasterDE.groupInput.setSelection(itemMasterDE.groupInput.length());
    }
}
