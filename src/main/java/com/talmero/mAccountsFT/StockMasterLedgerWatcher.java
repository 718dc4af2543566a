/*
 * Searches ledgers with the ledger field's text after each edit, keeping the result in the
 * activity's shared cursor and closing the previous one first.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.Tables.M_Ledger;

class StockMasterLedgerWatcher implements TextWatcher {
    final M_StockMasterDE activity;
    private final M_Ledger ledger;

    public void afterTextChanged(Editable editable)
    {
        if(activity.cursor != null)
        {
            activity.cursor.close();
        }
        activity.cursor = ledger.searchLedgers(editable.toString());
        // With no match, the field shows an error and glCode drops to 0; when rows match, the
        // error and glCode are left untouched.
        if(activity.cursor.getCount() < 1)
        {
            activity.ledgerAutoComplete.setError("A/c not found");
            activity.glCode = 0L;
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    StockMasterLedgerWatcher(M_StockMasterDE activity, M_Ledger ledger)
    {
    	super();
    	this.activity = activity;
        this.ledger = ledger;
    }
}
