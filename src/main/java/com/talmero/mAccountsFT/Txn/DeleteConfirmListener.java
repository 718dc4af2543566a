package com.talmero.mAccountsFT.Txn;

import android.view.View;

import com.talmero.mAccountsFT.Services.AppUtils;

class DeleteConfirmListener implements View.OnClickListener
{
    final PUSA_INV owner;
    private final String key;

    DeleteConfirmListener(PUSA_INV pusa_inv, String s)
    {
        super();
        owner = pusa_inv;
        key = s;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog closes only after saveLedgerRow reports at least one row. glCode is then
        // reset for the next entry.
        if(owner.saveLedgerRow(key) >= 1)
        {
            owner.glCode = 0L;
            AppUtils.hideKeyboard(owner.entryDialog);
            owner.entryDialog.dismiss();
        }
    }
}
