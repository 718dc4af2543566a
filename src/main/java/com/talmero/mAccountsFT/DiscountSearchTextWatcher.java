/*
 * Re-queries discounts with the full typed text after each edit and reacts to the number of
 * matches, keeping the new cursor on discountDE where other code can read it.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class DiscountSearchTextWatcher implements TextWatcher {

    final Discount_MasterDE discountDE;

    DiscountSearchTextWatcher(Discount_MasterDE discountDE)
    {
        this.discountDE = discountDE;
    }

    public void beforeTextChanged(CharSequence charsequence, int start, int len, int after)
    {
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
    }

    public void afterTextChanged(Editable s)
    {
        // The old cursor is closed first because the field is overwritten on the next line and
        // nothing else would hold it.
        if(discountDE.cursor != null)
            discountDE.cursor.close();
        discountDE.cursor = discountDE.discountTable.searchDiscounts(s.toString());
        if(discountDE.cursor.getCount() < 1)
        {
            // Zero matches hide the clear button only when id is 0, while a single match clicks
            // the description field instead.
            if(discountDE.id == 0L)
                discountDE.clearLedgerButton.setVisibility(View.GONE);
        } else
        if(discountDE.cursor.getCount() > 1)
            discountDE.clearLedgerButton.setVisibility(View.GONE);
        else
        if(discountDE.cursor.getCount() == 1)
            discountDE.descriptionField.performClick();
    }
}
