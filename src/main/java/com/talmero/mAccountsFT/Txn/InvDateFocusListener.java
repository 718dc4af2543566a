/*
 * Opens the owner's date picker when the view gains focus, so reaching the date field by focus
 * alone also shows the picker.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class InvDateFocusListener implements View.OnFocusChangeListener
{
    final PUSA_INV owner;

    InvDateFocusListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus)
            owner.showDatePicker(view);
    }
}
