package com.talmero.mAccountsFT.Txn;

import android.view.View;

class FocusSelectListener2 implements View.OnFocusChangeListener
{
    final PUSA_INV owner;

    FocusSelectListener2(PUSA_INV pusa_inv)
    {
        super();
        owner = pusa_inv;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        // Opens the date picker as soon as the field gains focus.
        if(flag)
            owner.showDatePicker(view);
    }
}
