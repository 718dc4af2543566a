/*
 * Opens the owner's date picker on every click, passing the clicked view through to
 * showDatePicker.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class InvDateClickListener implements View.OnClickListener
{
    final PUSA_INV owner;

    InvDateClickListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.showDatePicker(view);
    }
}
