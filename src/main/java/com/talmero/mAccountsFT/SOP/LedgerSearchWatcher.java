/*
 * Refilters the customer list after every edit of the ledger search field. It installs the ledger
 * query provider on the adapter, captures the adapter's current cursor and starts an asynchronous
 * filter. That filter's listener closes the captured cursor when it finishes.
 */
package com.talmero.mAccountsFT.SOP;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class LedgerSearchWatcher implements TextWatcher {
    final SOP sop;

    LedgerSearchWatcher(SOP sop){ this.sop = sop; }
    public void beforeTextChanged(CharSequence s, int start, int count, int after){}
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Log.v("TalmeroActivity", "In TextChanged");
    }

    public void afterTextChanged(Editable s)
    {
        sop.ledgerAdapter.setFilterQueryProvider(sop.ledgerFilter);
        Cursor tempCursor = sop.ledgerAdapter.getCursor();
        sop.ledgerAdapter.getFilter().filter(s, new LedgerFilterListener(this, tempCursor));
    }
}
