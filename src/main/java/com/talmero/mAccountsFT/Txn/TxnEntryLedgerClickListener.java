/*
 * Takes the clicked suggestion's row id as the ledger id, stores it in orderNumber, shows it in
 * codeField and moves focus to the amount field.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class TxnEntryLedgerClickListener implements AdapterView.OnItemClickListener
{
    final TxnEntry txnEntry;

    TxnEntryLedgerClickListener(TxnEntry txnEntry)
    {
        this.txnEntry = txnEntry;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
            int position, long id)
    {
        // The adapter's row id is used directly; with a cursor adapter this is the row's _id
        // column.
        txnEntry.orderNumber = id;
        txnEntry.codeField.setText(txnEntry.orderNumber+"");
        Log.v("TxnEntry", "Ledger id is "+txnEntry.orderNumber);
        Log.v("TxnEntry", "Ledger id in Text is "+txnEntry.codeField.getText().toString());
        txnEntry.amountField.requestFocus();
    }
}
