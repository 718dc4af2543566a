/*
 * Copies a picked tax classification into the ledger form. Name, tax type, sub-type and rate are
 * read from the adapter's cursor at the clicked position; the tax type goes to selectTaxType, and
 * the sub-type and rate fill their inputs.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.TaxClassificationCursorAdapter;

class LedgerTaxClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_LedgerDE ledgerDE;
    private final TaxClassificationCursorAdapter adapter;

    LedgerTaxClickListener(M_LedgerDE ledgerDE, TaxClassificationCursorAdapter adapter)
    {
        this.ledgerDE = ledgerDE;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        Cursor cursor = adapter.getCursor();
        cursor.moveToPosition(position);
        ledgerDE.taxClassId = id;
        ledgerDE.taxClassName = cursor.getString(cursor.getColumnIndex("tc_name"));
        ledgerDE.taxType = cursor.getString(cursor.getColumnIndex("tc_taxtype"));
        ledgerDE.taxSubType = cursor.getString(cursor.getColumnIndex("tc_subtaxtype"));
        ledgerDE.taxRate = cursor.getDouble(cursor.getColumnIndex("tc_rateofvat"));
        ledgerDE.selectTaxType(ledgerDE.taxType);
        ledgerDE.taxSubTypeEdit.setText(ledgerDE.taxSubType);
        // The rate is shown with String.valueOf, so a stored 5 reads as 5.0.
        ledgerDE.vatRateEdit.setText(String.valueOf(ledgerDE.taxRate));
    }
}
