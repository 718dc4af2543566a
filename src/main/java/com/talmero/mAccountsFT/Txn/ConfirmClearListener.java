package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ConfirmClearListener implements View.OnClickListener
{
    final PUSA_INV owner;
    private final String key;

    ConfirmClearListener(PUSA_INV pusa_inv, String s)
    {
        super();
        owner = pusa_inv;
        key = s;
    }

    @Override
    public void onClick(View view)
    {
        // After a successful save the dialog stays open with cleared fields, ready for the next
        // row.
        if(owner.saveLedgerRow(key) >= 1)
        {
            owner.glCode = 0L;
            owner.clearLedgerFields();
            owner.ledgerAcField.requestFocus();
        }
    }
}
