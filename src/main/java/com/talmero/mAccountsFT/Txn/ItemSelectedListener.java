/*
 * Loads a picked item's rate, stock and tax settings into the owner and fills the rate, cost,
 * sales-account and tax fields. docType "SA" reads the sales-side columns and any other value
 * reads the purchase-side ones. Ledgers are looked up by their stored codes; a missing tax ledger
 * with a positive rate goes to setTaxAccount, and a missing sales or purchase ledger is replaced
 * by one found or created by name from the rate.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.ItemMasterFilterCursorAdapter;

class ItemSelectedListener
    implements AdapterView.OnItemClickListener
{

    final PUSA_INV owner;
    private final ItemMasterFilterCursorAdapter itemAdapter;

    ItemSelectedListener(PUSA_INV owner, ItemMasterFilterCursorAdapter itemAdapter)
    {
        super();
        this.owner = owner;
        this.itemAdapter = itemAdapter;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // Clears salesLedgerCode and ledgerName first, so values from a previously picked item
        // never carry over.
        owner.itemCode = id;
        owner.salesLedgerCode = 0L;
        owner.ledgerName = "";
        // The adapter row at this position supplies the rate and stock columns read here.
        Cursor det = (Cursor)itemAdapter.getItem(position);
        if(owner.docType.equals("SA"))
            owner.itemRate = det.getDouble(det.getColumnIndex("it_salesrate"));
        else
            owner.itemRate = det.getDouble(det.getColumnIndex("it_purrate"));
        owner.itemCostValue = det.getDouble(det.getColumnIndex("stock"));
        // A positive rate is filled in with the caret at its end; a zero rate leaves the field as
        // it is for typing.
        if(owner.itemRate > 0.0D)
        {
            owner.rateField.setText(String.valueOf(owner.itemRate));
            owner.rateField.requestFocus();
            owner.rateField.setSelection(owner.rateField.length());
        } else
        {
            owner.rateField.requestFocus();
        }
        owner.costView.setText(String.valueOf(owner.itemCostValue));
        // Every step below needs the item's master row; if getItemById finds none, no ledgers or
        // tax fields are touched.
        Cursor item = owner.itemMasterTable.getItemById(owner.itemCode);
        if(item.moveToFirst())
        {
            owner.taxPerc = item.getDouble(item.getColumnIndex("it_taxrate"));
            Cursor para;
            if(owner.docType.equals("SA"))
            {
                owner.taxLedgerCode = item.getLong(item.getColumnIndex("it_salestaxgl"));
                owner.salesLedgerCode = item.getLong(item.getColumnIndex("it_salesgl"));
                // An unknown tax code with a positive taxPerc falls back to setTaxAccount; with a
                // zero rate, taxLedgerName keeps its previous value.
                para = owner.ledgerLookup.getLedgerHelpByGlcode(owner.taxLedgerCode, 0L);
                if(para.moveToFirst())
                    owner.taxLedgerName = para.getString(para.getColumnIndex("name"));
                else
                if(owner.taxPerc > 0.0D)
                    owner.setTaxAccount(owner.docType, owner.taxPerc);
                // An unknown sales code is set to zero so the default-ledger step below supplies
                // one.
                para = owner.ledgerLookup.getLedgerHelpByGlcode(owner.salesLedgerCode, 0L);
                if(para.moveToFirst())
                    owner.ledgerName = para.getString(para.getColumnIndex("name"));
                else
                    owner.salesLedgerCode = 0L;
            } else
            {
                // Same lookups as the "SA" branch, run on the purchase-side item columns.
                owner.taxLedgerCode = item.getLong(item.getColumnIndex("it_purchasetaxgl"));
                owner.salesLedgerCode = item.getLong(item.getColumnIndex("it_purchasegl"));
                para = owner.ledgerLookup.getLedgerHelpByGlcode(owner.taxLedgerCode, 0L);
                if(para.moveToFirst())
                    owner.taxLedgerName = para.getString(para.getColumnIndex("name"));
                else
                if(owner.taxPerc > 0.0D)
                    owner.setTaxAccount(owner.docType, owner.taxPerc);
                para = owner.ledgerLookup.getLedgerHelpByGlcode(owner.salesLedgerCode, 0L);
                if(para.moveToFirst())
                    owner.ledgerName = para.getString(para.getColumnIndex("name"));
                else
                    owner.salesLedgerCode = 0L;
            }
            // The item and ledger cursors are closed before the default-ledger lookup opens its
            // own.
            if(para != null)
                para.close();
            if(item != null)
                item.close();
            // No sales/purchase ledger on the item: use or create the default one for this rate
            if(owner.salesLedgerCode == 0L)
            {
                // The name is built from docType and rate: "SA" at 12.5 gives "Sales @ 12.5%",
                // "SA" at 0 gives "Sales Account", and other docTypes use the Purchase forms; a
                // rate of 5 prints as "5.0".
                String led;
                if(owner.docType.equals("SA"))
                {
                    if(owner.taxPerc > 0.0D)
                        led = (new StringBuilder("Sales @ ")).append(owner.taxPerc).append("%").toString();
                    else
                        led = "Sales Account";
                } else
                if(owner.taxPerc > 0.0D)
                    led = (new StringBuilder("Purchase @ ")).append(owner.taxPerc).append("%").toString();
                else
                    led = "Purchase Account";
                led = led.trim();
                // An existing ledger with exactly this name is reused; otherwise the code comes
                // from findOrCreateLedger, called with the name, "PUSA", docType and the rate.
                Cursor ledShow = owner.ledgerLookup.getLedgerByName(led);
                if(ledShow.moveToFirst())
                {
                    owner.ledgerName = ledShow.getString(ledShow.getColumnIndex("led_name"));
                    owner.salesLedgerCode = ledShow.getLong(ledShow.getColumnIndex("_id"));
                } else
                {
                    owner.salesLedgerCode = owner.ledgerLookup.findOrCreateLedger(led, "PUSA", owner.docType, Double.valueOf(owner.taxPerc));
                }
                // ledgerName is set to the built name on both paths, replacing the led_name read
                // just above.
                owner.ledgerName = led;
            }
            Log.v("PUSA_INV", (new StringBuilder("TaxAccount After ")).append(owner.taxLedgerCode).append(" And Name ").append(owner.taxLedgerName).toString());
            owner.salesAccountField.setText(owner.ledgerName);
            // With a zero rate, the taxAccountField text stays as it was and only its hint becomes
            // "Tax Free".
            if(owner.taxPerc > 0.0D)
            {
                owner.taxAccountField.setText(owner.taxLedgerName);
                owner.taxPercField.setText(String.valueOf(owner.taxPerc));
            } else
            {
                owner.taxAccountField.setHint("Tax Free");
            }
        }
    }
}
