/*
 * Fills the scheme-detail form from a clicked item. The adapter's cursor gives the item's purchase
 * rate and discount, a separate getTaxDetails query gives its tax, and getStockById gives the
 * value shown in the remark field. Focus then moves to the rate field with its text selected.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;

class SchemeDetailItemClickListener implements AdapterView.OnItemClickListener {
    final M_SchemeDetailDE activity;
    private final ItemMasterCursorAdapter cursorAdapter;

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        Cursor cursor = cursorAdapter.getCursor();
        // The adapter's cursor is moved to the clicked position so the it_purrate and it_discperc
        // reads below come from that row.
        cursor.moveToPosition(position);
        activity.itemId = (int)id;
        double taxperc = 0.0D;
        Cursor taxCursor = activity.itemMaster.getTaxDetails(activity.itemId);
        // With no tax row, the tax percentage and tax id fields keep their earlier values, and
        // taxDescText keeps its previous value, which is still written to taxAutoComplete below.
        if(taxCursor.moveToFirst())
        {
            taxperc = taxCursor.getDouble(taxCursor.getColumnIndex("tax_perc"));
            activity.taxDescText = taxCursor.getString(taxCursor.getColumnIndex("tax_desc"));
            activity.taxId = taxCursor.getInt(taxCursor.getColumnIndex("ID"));
            activity.taxPercField.setText(String.valueOf(taxperc));
            activity.taxIdView.setText(String.valueOf(activity.taxId));
        }
        // The tax cursor is closed here; the item cursor belongs to the adapter and stays open.
        taxCursor.close();

        activity.rate = cursor.getDouble(cursor.getColumnIndex("it_purrate"));
        activity.discountPerc = cursor.getDouble(cursor.getColumnIndex("it_discperc"));
        
        activity.discountPercField.setText(String.valueOf(activity.discountPerc));
        activity.taxAutoComplete.setText(activity.taxDescText);
        
        activity.itemIdField.setText(String.valueOf(activity.itemId));
        // The discount edit above recalculated activity.rate from the old rate text, so the row's
        // rate is read again here.
        activity.rateField.setText(String.valueOf(cursor.getDouble(cursor.getColumnIndex("it_purrate"))));
        // The whole text in the rate, quantity and discount fields is selected, so typing replaces
        // it.
        activity.rateField.setSelection(0, activity.rateField.length());
        activity.quantityField.setSelection(0, activity.quantityField.length());
        activity.discountPercField.setSelection(0, activity.discountPercField.length());
        activity.rateField.requestFocus();
        
        Double itemvalue = activity.itemMaster.getStockById(activity.itemId);
        activity.remarkField.setText(String.valueOf(itemvalue));
    }

    SchemeDetailItemClickListener(M_SchemeDetailDE activity, ItemMasterCursorAdapter cursorAdapter)
    {
    	super();
        this.activity = activity;
        this.cursorAdapter = cursorAdapter;
    }
}
