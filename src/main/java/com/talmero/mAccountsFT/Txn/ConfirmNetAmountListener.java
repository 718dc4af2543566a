/*
 * Confirms an item edit only when the dialog's net amount is positive; otherwise it shows a toast
 * and marks the owner unsaved. A positive amount goes to applyItemEdit, and only a result above
 * zero closes the dialog and redraws the shared transaction list.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ToastUtil;

class ConfirmNetAmountListener implements View.OnClickListener
{
    final PUSA_INV owner;
    private final Dialog dialog;
    private final String mode;

    ConfirmNetAmountListener(PUSA_INV owner, Dialog dialog, String mode)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view)
    {
        // Strip sign and thousands separators before parsing
        String net = ((TextView)dialog.findViewById(R.id.tv_netValue)).getText().toString().replace("-", "").replace(",", "");
        // Text that cannot be parsed leaves 0 and is refused; e.g. "1,250.50" parses as 1250.5 and
        // is accepted, while "" or "abc" stays 0.
        double netAmount = 0D;
        try
        {
            netAmount = Double.valueOf(net).doubleValue();
        }
        catch(Exception _ex) { }
        if(netAmount <= 0D)
        {
            ToastUtil.showToast(owner.activity, "Net Amount must be greater than 0. For 100% discount use Add Discount option in Accounting Entry Section ", Toast.LENGTH_LONG);
            owner.saved = false;
        } else
        if(owner.applyItemEdit(mode) > 0L)
        {
            dialog.dismiss();
            PUSA_INV.txnListView.invalidateViews();
        }
    }
}
