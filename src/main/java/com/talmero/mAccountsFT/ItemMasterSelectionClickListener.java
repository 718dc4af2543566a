/*
 * Loads a picked item into the item master form. The row id becomes itemId and is shown in idView,
 * then the item is fetched again by that id and its stored values fill the inputs.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

class ItemMasterSelectionClickListener implements android.widget.AdapterView.OnItemClickListener {

    final M_ItemMasterDE itemMasterDE;

    ItemMasterSelectionClickListener(M_ItemMasterDE itemMasterDE)
    {
        this.itemMasterDE = itemMasterDE;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        itemMasterDE.itemId = id;
        itemMasterDE.idView.setText(String.valueOf(itemMasterDE.itemId));
        Cursor cursor = itemMasterDE.itemMaster.getItemById(itemMasterDE.itemId);
        // If no row comes back for the id, only itemId and idView change and the other inputs keep
        // their earlier contents; the cursor is still closed afterwards.
        if(cursor.moveToFirst())
        {
            String alias = cursor.getString(cursor.getColumnIndex("it_alias"));
            String rank = cursor.getString(cursor.getColumnIndex("it_rank"));
            double stock = cursor.getDouble(cursor.getColumnIndex("it_stock"));
            double discount = cursor.getDouble(cursor.getColumnIndex("it_discperc"));
            double purRate = cursor.getDouble(cursor.getColumnIndex("it_purrate"));
            itemMasterDE.groupId = cursor.getLong(cursor.getColumnIndex("it_group"));
            String comment = cursor.getString(cursor.getColumnIndex("it_comment"));
            itemMasterDE.thumbPath = cursor.getString(cursor.getColumnIndex("it_thumb"));
            itemMasterDE.aliasInput.setText(alias);
            itemMasterDE.discountInput.setText(String.valueOf(discount));
            itemMasterDE.rankInput.setText(rank);
            itemMasterDE.stockInput.setText(String.valueOf(stock));
            // Stock and purchase rate are selected in full, so typing replaces the loaded number
            // instead of adding to it.
            itemMasterDE.stockInput.setSelection(0, itemMasterDE.stockInput.length());
            itemMasterDE.purchaseRateInput.setText(String.valueOf(purRate));
            itemMasterDE.purchaseRateInput.setSelection(0, itemMasterDE.purchaseRateInput.length());
            itemMasterDE.commentInput.setText(comment);
            // loadItemGroup and showImage run only after groupId and thumbPath have been read from
            // the row, since they are passed those values.
            itemMasterDE.loadItemGroup(itemMasterDE.groupId);
            itemMasterDE.showImage(itemMasterDE.thumbPath);
            // Focus goes to the alias field with the caret at its end, and the pick button is
            // hidden once an item is loaded.
            itemMasterDE.aliasInput.requestFocus();
            itemMasterDE.aliasInput.setSelection(itemMasterDE.aliasInput.length());
            itemMasterDE.pickButton.setVisibility(View.GONE);
        }
        cursor.close();
    }
}
