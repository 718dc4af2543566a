package com.talmero.mAccountsFT.Txn;

import android.view.View;

class InvDateFocusListener implements View.OnFocusChangeListener
{
    final PUSA_INV owner;

    InvDateFocusListener(PUSA_INV pusa_inv)
    {
        super();
        owner = pusa_inv;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        // Opens the date picker as soon as the field gains focus.
        if(hasFocus)
            owner.showDatePicker(view);
    }
}
