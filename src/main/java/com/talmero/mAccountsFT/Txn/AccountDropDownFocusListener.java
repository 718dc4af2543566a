/*
 * Focus handler that closes the owner's taxAccountField suggestion list whenever the watched view
 * gains focus; losing focus does nothing at all.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class AccountDropDownFocusListener implements View.OnFocusChangeListener
{
    final PUSA_INV owner;

    AccountDropDownFocusListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(hasFocus)
            owner.taxAccountField.dismissDropDown();
    }
}
