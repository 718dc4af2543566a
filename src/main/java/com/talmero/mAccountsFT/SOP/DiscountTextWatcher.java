package com.talmero.mAccountsFT.SOP;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the selected order line when the discount percent field of the keypad dialog changes.
 */
class DiscountTextWatcher implements TextWatcher {
    final SOP sop;
    DiscountTextWatcher(SOP sop){ this.sop = sop; }
    public void beforeTextChanged(CharSequence s, int start, int count, int after){}
    public void onTextChanged(CharSequence s, int start, int before, int count){}
    public void afterTextChanged(Editable s)
    {
        sop.recalculateAmounts();
    }
}
