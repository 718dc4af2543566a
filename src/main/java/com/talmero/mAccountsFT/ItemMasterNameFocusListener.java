/*
 * Copies the item name input into itemMasterDE.itemName on every focus change, whether focus is
 * gained or lost, and sets an error when focus leaves while the name is empty.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class ItemMasterNameFocusListener implements android.view.View.OnFocusChangeListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterNameFocusListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        itemMasterDE.itemName = itemMasterDE.itemNameInput.getText().toString();
        if(!hasFocus && (itemMasterDE.itemName == null || itemMasterDE.itemName.length() == 0))
            itemMasterDE.itemNameInput.setError("Enter the Mandatory Value");
    }
}
