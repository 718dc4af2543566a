package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ItemDropDownFocusListener implements View.OnFocusChangeListener
{
    final PUSA_INV owner;

    ItemDropDownFocusListener(PUSA_INV pusa_inv)
    {
        super();
        owner = pusa_inv;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // Gaining focus closes any open item name suggestion list.
        if(hasFocus)
            owner.ledgerNameField.dismissDropDown();
    }
}
