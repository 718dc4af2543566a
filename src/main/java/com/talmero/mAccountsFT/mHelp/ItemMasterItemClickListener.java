/*
 * Handles taps on item rows. It reads the row's id and description, loads the full item record by
 * id, and copies its columns into fields on the list. It then returns the item to the caller,
 * opens the item editor, or opens the order-detail screen, depending on the list's sourceScreen. A
 * tap made during a swipe sends a slide-animation message to the list's handler instead. The item
 * cursor opened here is closed in each of these outcomes.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.M_ItemMasterDE;
import com.talmero.mAccountsFT.Services.SwipeDirection;
import com.talmero.mAccountsFT.Txn.M_OrderDetailDE;

/**
 * ItemClick listener for the item master list
 *
 */
class ItemMasterItemClickListener implements AdapterView.OnItemClickListener {

    private final Item_Master_List list;

    ItemMasterItemClickListener(Item_Master_List list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The position is kept so ItemMasterSelectRunnable can restore the selection after a
        // refresh.
        list.selectedPosition = position;
        Cursor c = (Cursor) parent.getItemAtPosition(position);

        list.itemId = c.getLong(c.getColumnIndex("_id"));
        list.code = c.getString(c.getColumnIndex("it_desc"));

        // The list row supplies only the id and description; the remaining columns come from this
        // second query by id.
        Cursor itemCursor = list.items.getItemById(list.itemId);
        // If no record is found, the fields keep the values from the previous tap. The barcode
        // extras below then become null because the cursor count is zero.
        if (itemCursor.moveToFirst()) {
            list.name = itemCursor.getString(itemCursor.getColumnIndex("it_alias"));
            list.unit = itemCursor.getString(itemCursor.getColumnIndex("it_rank"));
            list.groupId = itemCursor.getInt(itemCursor.getColumnIndex("it_group"));
            list.ledgerId = itemCursor.getInt(itemCursor.getColumnIndex("it_stock"));
            list.unitId = itemCursor.getLong(itemCursor.getColumnIndex("it_uom"));

            list.group = itemCursor.getString(itemCursor.getColumnIndex("it_thumb"));
            list.rate = itemCursor.getString(itemCursor.getColumnIndex("it_image"));
            list.description = itemCursor.getString(itemCursor.getColumnIndex("it_comment"));
            list.fromValue = itemCursor.getLong(itemCursor.getColumnIndex("it_salesgl"));
            list.toValue = itemCursor.getLong(itemCursor.getColumnIndex("it_salestaxgl"));
            list.openingId = itemCursor.getLong(itemCursor.getColumnIndex("it_purchasegl"));
            list.closingId = itemCursor.getLong(itemCursor.getColumnIndex("it_purchasetaxgl"));
            list.balance = itemCursor.getDouble(itemCursor.getColumnIndex("it_taxrate"));
            list.unitId = itemCursor.getLong(itemCursor.getColumnIndex("it_uom"));
            // The purchase rate is used as the amount, and a value of zero or less falls back to
            // the sales rate. Example: a purchase rate of 0 and a sales rate of 12.5 give an
            // amount of 12.5.
            list.amount = itemCursor.getDouble(itemCursor.getColumnIndex("it_purrate"));
            if (list.amount <= 0)
                list.amount = itemCursor.getDouble(itemCursor.getColumnIndex("it_salesrate"));
        }

        if (!list.touchListener.isSwiping()) {
            Intent in = new Intent();
            in.putExtra("_id", list.itemId);
            in.putExtra("it_desc", list.code);
            in.putExtra("it_purrate", list.amount);

            in.putExtra("it_stock", list.ledgerId);
            in.putExtra("it_group", list.groupId);
            in.putExtra("it_alias", list.name);
            in.putExtra("it_rank", list.unit);
            in.putExtra("it_comment", list.description);
            in.putExtra("it_thumb", list.group);
            in.putExtra("it_image", list.rate);
            in.putExtra("it_purrate", list.amount);
            in.putExtra("it_salesgl", list.fromValue);
            in.putExtra("it_salestaxgl", list.toValue);
            in.putExtra("it_purchasegl", list.openingId);
            in.putExtra("it_purchasetaxgl", list.closingId);
            in.putExtra("it_taxrate", list.balance);
            in.putExtra("it_uom", list.unitId);
            // The getCount check guards these reads. When a record exists, the cursor still sits
            // on the first row chosen by moveToFirst.
            in.putExtra("it_barcodeid", itemCursor.getCount() > 0 ? itemCursor.getString(itemCursor.getColumnIndex("it_barcodeid")) : null);
            in.putExtra("it_barcode_blob", itemCursor.getCount() > 0 ? itemCursor.getBlob(itemCursor.getColumnIndex("it_barcode_blob")) : null);
            in.putExtra("FROM", "ITEM_MASTER_LIST");

            // sourceScreen picks the outcome. ITEM_MASTER returns the item as the activity result
            // and finishes. MENU opens the item editor with FROM_LIST set. Any other value opens
            // the order-detail screen with FROM_TXN set and finishes this list before starting it.
            if (list.sourceScreen.equals("ITEM_MASTER")) {
                list.setResult(Activity.RESULT_OK, in);
                // Nothing reads the item cursor after the intent is built, so it is closed before
                // the list finishes.
                itemCursor.close();
                list.finish();
            } else {
                // The list's company code, year, document type and document number are added for
                // both editor screens, but not for the ITEM_MASTER result.
                in.putExtra("od_cocode", list.coCode);
                in.putExtra("od_coyear", list.coYear);
                in.putExtra("od_doctype", list.docType);
                in.putExtra("od_docno", list.docNo);

                if (list.sourceScreen.equals("MENU")) {
                    Log.v("Item_Master_List", "Doc No in Bundle is " + list.docNo);

                    in.setClass(list.context, M_ItemMasterDE.class);
                    in.putExtra("FROM_LIST", "Y");
                } else {
                    in.putExtra("FROM_TXN", "Y");

                    in.setClass(list.context, M_OrderDetailDE.class);
                    list.finish();
                }
                itemCursor.close();

                list.startActivity(in);
            }
        } else {
            itemCursor.close();
            // Uses the same message layout as the other list screens: what 2 requests a slide,
            // arg1 is the position, and arg2 is 1 for left-to-right and 0 for right-to-left. Other
            // swipe directions send nothing.
            Message msg = new Message();
            msg.arg1 = position;

            if ((list.touchListener.getDirection() == SwipeDirection.LR)
                    || (list.touchListener.getDirection() == SwipeDirection.RL)) {

                msg.what = 2;
                msg.arg2 = (list.touchListener.getDirection() == SwipeDirection.LR) ? 1 : 0;
                msg.obj = v;
                list.handler.sendMessage(msg);
                Log.v("Item_Master_List", "IN swipe Detection");
            }
        }
    }
}
