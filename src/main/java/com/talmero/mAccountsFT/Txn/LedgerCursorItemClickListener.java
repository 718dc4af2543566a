/*
 * When a ledger suggestion is clicked, reads that row's _id from the ledger adapter's cursor,
 * writes it to bcField and moves focus to the date field.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class LedgerCursorItemClickListener implements AdapterView.OnItemClickListener
{
    final TxnEntry txnEntry;

    LedgerCursorItemClickListener(TxnEntry txnEntry)
    {
        this.txnEntry = txnEntry;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id)
    {
        // The item comes from txnEntry.ledgerAdapter rather than the clicked AdapterView, so both
        // must hold the same rows for the position to match.
        Cursor cr=(Cursor) txnEntry.ledgerAdapter.getItem(position);      
        long num=cr.getLong(cr.getColumnIndex("_id"));
        txnEntry.bcField.setText(String.valueOf(num));
        txnEntry.dateFld.requestFocus();
    }
}
