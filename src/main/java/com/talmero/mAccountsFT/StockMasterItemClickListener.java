/*
 * On a ledger pick, stores the row id as glCode, lets fillLedgerName show that ledger, moves focus
 * to the amount field and clears any earlier ledger error.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class StockMasterItemClickListener implements AdapterView.OnItemClickListener {
    final M_StockMasterDE activity;

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.glCode = id;
        activity.fillLedgerName(activity.glCode);
        activity.amountField.requestFocus();
        activity.ledgerAutoComplete.setError(null);
    }

    StockMasterItemClickListener(M_StockMasterDE activity)
    {
    	super();
        this.activity = activity;
    }
}
