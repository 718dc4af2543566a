/*
 * When the tax-rate field loses focus, it resolves a tax ledger for the typed rate. A positive
 * rate with no taxLedgerCode yet builds a name from docType, then reuses the ledger of that name
 * or has one found or created, and taxAccountField shows the name. A zero, negative or unparsable
 * rate clears the tax ledger and marks the field "Tax Free".
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

class TaxRateFocusListener implements View.OnFocusChangeListener
{
    final PUSA_INV owner;

    TaxRateFocusListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus)
    {
        if(!hasFocus)
        {
            double perc = 0D;
            try
            {
                // Empty or non-numeric text leaves perc at 0 and takes the tax-free branch.
                perc = Double.valueOf(owner.taxPercField.getText().toString()).doubleValue();
            }
            catch(Exception _ex) { }
            if(perc > 0D)
            {
                // A tax ledger that is already chosen is kept as it is; only its name is written
                // back to the field.
                if(owner.taxLedgerCode == 0L)
                {
                    // E.g. "SA" at 18 gives "OUTPUT TAX @ 18.0%" and "PU" gives "INPUT TAX @
                    // 18.0%"; any other docType keeps the previous taxLedgerName.
                    if(owner.docType.equals("SA"))
                        owner.taxLedgerName = (new StringBuilder("OUTPUT TAX @ ")).append(perc).append("%").toString();
                    else
                    if(owner.docType.equals("PU"))
                        owner.taxLedgerName = (new StringBuilder("INPUT TAX @ ")).append(perc).append("%").toString();
                    Cursor show = owner.ledgerLookup.getLedgerByName(owner.taxLedgerName);
                    Log.v("PUSA_INV", (new StringBuilder("Account to search ")).append(owner.taxLedgerName).append(" AND ").append(show.getCount()).toString());
                    // An exact-name match supplies both the code and the stored name.
                    if(show.moveToFirst())
                    {
                        owner.taxLedgerCode = show.getLong(show.getColumnIndex("_id"));
                        owner.taxLedgerName = show.getString(show.getColumnIndex("led_name"));
                    } else
                    {
                        // No ledger for this rate yet: create it under Duties & Taxes
                        owner.taxLedgerCode = owner.ledgerLookup.findOrCreateLedger(owner.taxLedgerName, "Duties & Taxes", owner.docType, Double.valueOf(perc));
                        owner.taxLedgerName = owner.taxLedgerName;
                    }
                    if(show != null)
                        show.close();
                }
                owner.taxAccountField.setText(owner.taxLedgerName);
            } else
            {
                owner.taxLedgerName = "";
                owner.taxLedgerCode = 0L;
                owner.taxAccountField.setText(owner.taxLedgerName);
                owner.taxAccountField.setHint("Tax Free");
            }
        }
    }
}
