/*
 * Loads the stored opening stock of a picked item. itemId takes the row id and the error on the
 * name input is cleared; if a stock row exists, its quantity and id fill the inputs.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class OpStockClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_OPStockDE opStockDE;

    OpStockClickListener(M_OPStockDE opStockDE)
    {
        this.opStockDE = opStockDE;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        opStockDE.itemId = id;
        opStockDE.itemNameInput.setError(null);
        Cursor cursor = opStockDE.opStockTable.getOpeningStock(opStockDE.itemId);
        if(cursor.moveToFirst())
        {
            opStockDE.itemStock = cursor.getInt(cursor.getColumnIndex("op_stock"));
            opStockDE.stockId = cursor.getLong(cursor.getColumnIndex("_id"));
            opStockDE.stockInput.setText(String.valueOf(opStockDE.itemStock));
            opStockDE.idLabel.setText(String.valueOf(opStockDE.stockId));
        }
        // Focus moves to the stock input even when no row was found, and the input then keeps its
        // earlier text.
        opStockDE.stockInput.requestFocus();
        cursor.close();
    }
}
