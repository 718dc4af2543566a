/*
 * Saves the ledger row for mode; a result of one or more resets glCode, clears the fields and
 * returns focus to ledgerAcField, and a lower result changes nothing.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ConfirmClearListener implements View.OnClickListener
{
    final PUSA_INV owner;
    private final String mode;

    ConfirmClearListener(PUSA_INV owner, String mode)
    {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view)
    {
        if(owner.saveLedgerRow(mode) >= 1)
        {
            owner.glCode = 0L;
            owner.clearLedgerFields();
            owner.ledgerAcField.requestFocus();
        }
    }
}
