/*
 * Closes the owner's ledgerNameField suggestion list whenever the watched view gains focus; losing
 * focus leaves the list alone.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ItemDropDownFocusListener implements View.OnFocusChangeListener
{
    final PUSA_INV owner;

    ItemDropDownFocusListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus)
            owner.ledgerNameField.dismissDropDown();
    }
}
