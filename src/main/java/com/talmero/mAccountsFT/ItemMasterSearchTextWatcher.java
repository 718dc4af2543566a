/*
 * Re-runs the item search with type PU after each edit. The previous itemCursor is closed before
 * the new one replaces it, and the code then reacts to the number of matching items.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ItemMasterSearchTextWatcher implements TextWatcher {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterSearchTextWatcher(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void beforeTextChanged(CharSequence charsequence, int start, int len, int after)
    {
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        if(itemMasterDE.itemCursor != null)
            itemMasterDE.itemCursor.close();
        itemMasterDE.itemCursor = itemMasterDE.itemMaster.getItemsWithRate(s.toString(), "PU");
        // No match hides the pick button only while itemId is 0, several matches always hide it,
        // and a single match clicks the item name input.
        if(itemMasterDE.itemCursor.getCount() < 1)
        {
            if(itemMasterDE.itemId == 0L)
                itemMasterDE.pickButton.setVisibility(View.GONE);
        } else
        if(itemMasterDE.itemCursor.getCount() > 1)
            itemMasterDE.pickButton.setVisibility(View.GONE);
        else
        if(itemMasterDE.itemCursor.getCount() == 1)
            itemMasterDE.itemNameInput.performClick();
    }
}
