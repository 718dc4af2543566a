/*
 * Accepts a picked parent for an item group unless its row id equals the group's own id.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class ItemGroupParentItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_ItemGroupDE itemGroupDE;

    ItemGroupParentItemClickListener(M_ItemGroupDE itemGroupDE)
    {
        this.itemGroupDE = itemGroupDE;
    }

    public void onItemClick(AdapterView adapterview, View viw, int position, long id)
    {
        // On a self-pick, parentId keeps its earlier value, the text is cleared and the drop-down
        // reopens so another parent can be chosen.
        if(itemGroupDE.groupId == id)
        {
            ToastUtil.showToast(itemGroupDE.activity, "Parent Group cannot be same ", Toast.LENGTH_SHORT);
            itemGroupDE.parentInput.setText("");
            itemGroupDE.parentInput.showDropDown();
        } else
        {
            itemGroupDE.parentId = id;
        }
    }
}
