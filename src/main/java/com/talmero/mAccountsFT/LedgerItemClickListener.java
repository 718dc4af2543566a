package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;

class LedgerItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_LedgerDE ledgerDE;

    LedgerItemClickListener(M_LedgerDE ledgerDE)
    {
        this.ledgerDE = ledgerDE;
    }

    /**
     * Loads the picked ledger, then moves focus to the group field with the cursor at its end.
     * Closing its drop-down needs the TalmeroAutoCompleteTextView cast.
     */
    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        ledgerDE.ledgerIntId = id;
        ledgerDE.idLabel.setText(String.valueOf(ledgerDE.ledgerIntId));
        ledgerDE.loadLedger(ledgerDE.ledgerIntId);
        ledgerDE.groupEdit.setSelection(ledgerDE.groupEdit.length());
        ledgerDE.groupEdit.requestFocus();
        ((TalmeroAutoCompleteTextView)ledgerDE.groupEdit).dismissDropDown();
    }
}
