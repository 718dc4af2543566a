/*
 * Saves the ledger row for mode; when saveLedgerRow returns one or more it clears glCode, hides
 * the keyboard and closes the entry dialog, and a lower result keeps the dialog open.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

import com.talmero.mAccountsFT.Services.AppUtils;

class DeleteConfirmListener implements View.OnClickListener
{
    final PUSA_INV owner;
    private final String mode;

    DeleteConfirmListener(PUSA_INV owner, String mode)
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
            AppUtils.hideKeyboard(owner.entryDialog);
            owner.entryDialog.dismiss();
        }
    }
}
