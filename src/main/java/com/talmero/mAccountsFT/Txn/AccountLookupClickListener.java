/*
 * Fills the account fields from the shared lookup cursor held on TxnDE when a view is clicked, but
 * only when that cursor holds exactly one row; with zero or several rows the click changes
 * nothing.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class AccountLookupClickListener implements View.OnClickListener{
    final TxnDE txnDE;
    AccountLookupClickListener(TxnDE txnDE){
        this.txnDE = txnDE;
    }
    
    @Override
    public void onClick(View v)
    {
        // Rewinding first makes the later reads take the first row, wherever an earlier caller
        // left the cursor.
        if(txnDE.cursor!=null)
            txnDE.cursor.moveToFirst();
        if(txnDE.cursor!=null && txnDE.cursor.getCount()==1)
        {
            txnDE.bankCashId=txnDE.cursor.getLong(txnDE.cursor.getColumnIndex("_id"));
            String Name=txnDE.cursor.getString(txnDE.cursor.getColumnIndex("name"));
            txnDE.accountIdField.setText(String.valueOf(txnDE.bankCashId));
            txnDE.partyField.setText(Name);
            txnDE.partyField.setSelection(0, 1);
            TxnDE.dateField.requestFocus();

        }       
    }
}
