/*
 * Requires an account name, then opens the bills panel for a fresh set of reference rows. It
 * resets any bills already shown, makes the panel visible, flags bills as fetched and not cleared,
 * and adds a new row.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class SaveClickListener implements View.OnClickListener
{
    final TxnDE txnDE;

    SaveClickListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

    @Override
    public void onClick(View v)
    {
        String accountName = txnDE.partyAutoField.getText().toString().trim();
        // A blank or whitespace-only name stops here with a toast and returns focus to the account
        // field.
        if (accountName.length() == 0)
        {
            ToastUtil.showToast(txnDE.activity, "Please select the Account", Toast.LENGTH_SHORT);
            txnDE.partyAutoField.requestFocus();
        }
        else
        {
            // On low-density screens the bills area height is set only before the first reference
            // row exists, when refCount is 0.
            if (txnDE.lowDensity && txnDE.refCount == 0)
                txnDE.setBillsHeight(true);
            // If bills were already shown, the total is hidden, the balance is reset to 0 and the
            // existing rows are removed before the new row is added.
            if (txnDE.billsFlag)
            {
                txnDE.billTotalView.setText("");
                txnDE.billTotalView.setVisibility(View.GONE);
                txnDE.balanceView.setText(txnDE.amountFormat.format(0.0));
                txnDE.clearRefRows(false);
            }
            txnDE.showBillsPanel();
            if (txnDE.billsPanel.getVisibility() == View.GONE)
                txnDE.billsPanel.setVisibility(View.VISIBLE);
            txnDE.billsFetched = true;
            txnDE.billsClr = false;
            txnDE.addRefRow(-1);
        }
    }
}
