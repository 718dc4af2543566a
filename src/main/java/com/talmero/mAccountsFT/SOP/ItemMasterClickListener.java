/*
 * Handles a tap on the stock list by looking the item up by its row id. The item's code,
 * description and sales rate are recorded on SOP, a new order line is appended and the quantity
 * dialog opens in NEW mode. When the lookup returns no row, only itemCode changes.
 */
package com.talmero.mAccountsFT.SOP;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class ItemMasterClickListener implements AdapterView.OnItemClickListener
{
    final SOP sop;

    ItemMasterClickListener(SOP sop){ this.sop = sop;}
    public void onItemClick(AdapterView<?> parent, View view,int position, long id)
    {
        Cursor clickedItem = sop.itemMaster.getItemById(id);
        sop.itemCode = id;
        if(clickedItem.moveToFirst())
        {
            sop.itemDesc = clickedItem.getString(clickedItem.getColumnIndex("it_desc"));
            sop.rate     = clickedItem.getDouble(clickedItem.getColumnIndex("it_salesrate"));
            sop.addOrderLine();
            sop.showEntryDialog("QTY","NEW");
        }
        // The lookup cursor is closed whether or not a row was found.
        clickedItem.close();
    }
}
