/*
 * Turns typed text into owner.discountValue and derives amountField from it: a positive value
 * fills amountField with calcDiscount(itemsTotal, value) and locks the field, while anything else
 * resets it to "0" and makes it editable again.
 */
package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

class AmountWatcher implements TextWatcher
{
    final PUSA_INV owner;

    AmountWatcher(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        try
        {
            // Any text that fails to parse, including empty text, counts as a zero discount and
            // takes the reset branch.
            owner.discountValue = Double.valueOf(editable.toString()).doubleValue();
        }
        catch(Exception _ex)
        {
            owner.discountValue = 0.0D;
        }
        if(owner.discountValue > 0.0D)
        {
            String tax = owner.calcDiscount(owner.itemsTotal, owner.discountValue);
            // Clearing both focus flags keeps the computed value from being typed over while a
            // discount applies.
            owner.amountField.setFocusable(false);
            owner.amountField.setFocusableInTouchMode(false);
            owner.amountField.setText(tax);
        } else
        {
            owner.amountField.setText("0");
            owner.amountField.setFocusable(true);
            owner.amountField.setFocusableInTouchMode(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public synchronized void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
