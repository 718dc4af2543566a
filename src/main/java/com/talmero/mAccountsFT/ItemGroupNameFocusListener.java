/*
 * Copies the name input into itemGroupDE.name on every focus change, whether focus is gained or
 * lost, and sets an error when focus leaves while the name is empty.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class ItemGroupNameFocusListener implements android.view.View.OnFocusChangeListener {

    final M_ItemGroupDE itemGroupDE;

    ItemGroupNameFocusListener(M_ItemGroupDE itemGroupDE)
    {
        this.itemGroupDE = itemGroupDE;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        itemGroupDE.name = itemGroupDE.nameInput.getText().toString();
        if(!hasFocus && (itemGroupDE.name == null || itemGroupDE.name.length() == 0))
            itemGroupDE.nameInput.setError("Enter the name!");
    }
}
