/*
 * When the tax rate field loses focus, fills each of four ledger links still at 0 (output tax,
 * sales, input tax and purchase) with a ledger named after the rate. Each name is looked up first,
 * and findOrCreateLedger is called only when no ledger has that name. Each block checks its own
 * id, so an account the user already picked is left alone, and each block shows the resulting name
 * in its input.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.util.Log;
import android.view.View;

class ItemMasterRateFocusListener implements android.view.View.OnFocusChangeListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterRateFocusListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        if(!hasFocus)
        {
            // Empty or unparseable text is logged and leaves the rate at 0, which selects the
            // rate-free names below.
            double taxRate = 0.0D;
            try
            {
                taxRate = Double.valueOf(itemMasterDE.taxRateInput.getText().toString()).doubleValue();
            }
            catch(Exception e)
            {
                Log.v("M_ItemMasterDE", (new StringBuilder("Exception in Rate ")).append(e.toString()).toString());
            }
            // Output tax is set up only for a positive rate; a rate of 12.5 gives 'OUTPUT TAX  @
            // 12.5%', with the two spaces as written.
            if(taxRate > 0.0D && itemMasterDE.salesTaxGlId == 0L)
            {
                String outputTaxName = (new StringBuilder("OUTPUT TAX  @ ")).append(taxRate).append("%").toString();
                Cursor outputTaxCursor = itemMasterDE.ledTable.getLedgerByName(outputTaxName);
                if(outputTaxCursor.moveToFirst())
                {
                    itemMasterDE.salesTaxGlId = outputTaxCursor.getLong(outputTaxCursor.getColumnIndex("_id"));
                    itemMasterDE.salesTaxName = outputTaxCursor.getString(outputTaxCursor.getColumnIndex("led_name"));
                } else
                {
                    // No ledger has that name, so one is requested under Duties & Taxes with type
                    // SA and the rate, and the returned id is stored.
                    itemMasterDE.salesTaxGlId = itemMasterDE.ledTable.findOrCreateLedger(outputTaxName, "Duties & Taxes", "SA", Double.valueOf(taxRate));
                    itemMasterDE.salesTaxName = outputTaxName;
                }
                // The cursor is closed after its values are copied out, on both the found path and
                // the created path.
                if(outputTaxCursor != null)
                    outputTaxCursor.close();
                itemMasterDE.salesTaxInput.setText(itemMasterDE.salesTaxName);
            }
            if(itemMasterDE.salesGlId == 0L)
            {
                // A positive rate gives names such as 'Sales @ 5.0%', because appending a double
                // prints its decimal part; any other rate uses 'Sales Account'.
                String salesAccName = (taxRate > 0.0D ? (new StringBuilder("Sales @ ")).append(taxRate).append("%").toString() : "Sales Account").trim();
                Cursor salesAccCursor = itemMasterDE.ledTable.getLedgerByName(salesAccName);
                if(salesAccCursor.moveToFirst())
                {
                    itemMasterDE.salesName = salesAccCursor.getString(salesAccCursor.getColumnIndex("led_name"));
                    itemMasterDE.salesGlId = salesAccCursor.getLong(salesAccCursor.getColumnIndex("_id"));
                } else
                {
                    itemMasterDE.salesName = salesAccName;
                    itemMasterDE.salesGlId = itemMasterDE.ledTable.findOrCreateLedger(salesAccName, "PUSA", "SA", Double.valueOf(taxRate));
                }
                itemMasterDE.salesInput.setText(itemMasterDE.salesName);
            }
            if(itemMasterDE.purchaseTaxGlId == 0L)
            {
                String inputTaxName = taxRate <= 0.0D ? "" : (new StringBuilder("INPUT TAX @ ")).append(taxRate).append("%").toString();
                Cursor inputTaxCursor = itemMasterDE.ledTable.getLedgerByName(inputTaxName);
                inputTaxName.trim();
                if(inputTaxCursor.moveToFirst())
                {
                    itemMasterDE.purchaseTaxGlId = inputTaxCursor.getLong(inputTaxCursor.getColumnIndex("_id"));
                    itemMasterDE.purchaseTaxName = inputTaxCursor.getString(inputTaxCursor.getColumnIndex("led_name"));
                } else
                {
                    // Input tax ledgers are requested under Duties & Taxes like output tax, but
                    // with type PU instead of SA.
                    itemMasterDE.purchaseTaxGlId = itemMasterDE.ledTable.findOrCreateLedger(inputTaxName, "Duties & Taxes", "PU", Double.valueOf(taxRate));
                    itemMasterDE.purchaseTaxName = inputTaxName;
                }
                if(inputTaxCursor != null)
                    inputTaxCursor.close();
                itemMasterDE.purchaseTaxInput.setText(itemMasterDE.purchaseTaxName);
            }
            if(itemMasterDE.purchaseGlId == 0L)
            {
                // Purchase naming follows the sales pattern: 'Purchase @ 5.0%' for a positive
                // rate, otherwise 'Purchase Account', created under PUSA with type PU.
                String purchaseAccountName = taxRate <= 0.0D ? "Purchase Account" : (new StringBuilder("Purchase @ ")).append(taxRate).append("%").toString();
                Cursor purchaseAccountCursor = itemMasterDE.ledTable.getLedgerByName(purchaseAccountName);
                if(purchaseAccountCursor.moveToFirst())
                {
                    itemMasterDE.purchaseName = purchaseAccountCursor.getString(purchaseAccountCursor.getColumnIndex("led_name"));
                    itemMasterDE.purchaseGlId = purchaseAccountCursor.getLong(purchaseAccountCursor.getColumnIndex("_id"));
                } else
                {
                    itemMasterDE.purchaseName = purchaseAccountName;
                    itemMasterDE.purchaseGlId = itemMasterDE.ledTable.findOrCreateLedger(purchaseAccountName, "PUSA", "PU", Double.valueOf(taxRate));
                }
                purchaseAccountCursor.close();
                itemMasterDE.purchaseInput.setText(itemMasterDE.purchaseName);
            }
        }
    }
}
