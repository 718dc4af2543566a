/*
 * On each change of the party text, closes the previous lookup cursor and runs a bank/cash ledger
 * search on the new text. The result cursor is stored on TxnDE, where AccountLookupClickListener
 * reads it. With no match, an error is shown and the account id is reset to 0. With several
 * matches, the id is reset to 0. A single match clears the error.
 */
package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class TxnDEBankCashWatcher implements TextWatcher{
    final TxnDE txnDE;
    TxnDEBankCashWatcher(TxnDE txnDE){
        this.txnDE = txnDE;
    }
    
    @Override
    public synchronized void onTextChanged(CharSequence s, int start, int before,
            int count)
    {
        Log.v("TxnDE", "Count "+count+ " start "+start+ "Before "+before+" Text "+s.toString());
        // Closing the old cursor before replacing it leaves only one open search cursor at a time.
        if(txnDE.cursor!=null && !txnDE.cursor.isClosed()){
            txnDE.cursor.close();
        }
        txnDE.cursor=txnDE.ledgerTable.searchBankCashLedgerHelp(s.toString());
        Log.v("TxnDE", "AC ID is "+txnDE.bankCashId);
     
        if(txnDE.cursor!=null && txnDE.cursor.getCount()<1){
            txnDE.partyField.setError("A/c. not found");
            txnDE.accountIdField.setText("0");
            txnDE.bankCashId=0;
        }
        else if(txnDE.cursor.getCount()==1000000 && txnDE.bankCashId==0){
            txnDE.cursor.moveToPosition(0);
            // The watcher is detached around performClick so any text the click sets does not
            // re-enter this search.
            txnDE.partyField.removeTextChangedListener(txnDE.partyWatcher);
            txnDE.partyField.performClick();
            txnDE.partyField.addTextChangedListener(txnDE.partyWatcher);
        }
        else if(txnDE.cursor.getCount()>1){
            txnDE.bankCashId=0;
            txnDE.accountIdField.setText("0");
        }
        else {       
            txnDE.partyField.setError(null);
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
