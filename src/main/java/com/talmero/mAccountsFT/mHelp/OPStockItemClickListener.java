/*
 * Handles taps on opening-stock rows. It reads the id, item id, item group and stock from the row
 * cursor into the list's fields. A plain tap then opens the opening-stock editor with those
 * values; a tap made during a swipe sends a slide message to the list's handler instead.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.M_OPStockDE;
import com.talmero.mAccountsFT.Services.SwipeDirection;

/**
 * ItemClick listener for the opening stock list
 */
class OPStockItemClickListener implements AdapterView.OnItemClickListener {

    private final OPStock_List list;

    OPStockItemClickListener(OPStock_List list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        // The index is kept so OPStockSelectRunnable can restore the selection after a refresh.
        list.selectedIndex = position;
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);

        // The values are stored in the list fields as named: stockValue takes op_itemid,
        // filterText takes op_itgroup, and quantity takes op_stock. The two numeric columns are
        // read as long.
        list.stockId = cursor.getLong(cursor.getColumnIndex("_id"));
        list.stockValue = cursor.getLong(cursor
                .getColumnIndex("op_itemid"));
        list.filterText = cursor.getString(cursor
                .getColumnIndex("op_itgroup"));
        list.quantity = cursor.getLong(cursor
                .getColumnIndex("op_stock"));

        if (!list.touchListener.isSwiping()) {
            Intent in = new Intent(list.context, M_OPStockDE.class);
            in.putExtra("_id", list.stockId);

            in.putExtra("op_itemid", list.stockValue);
            in.putExtra("op_itgroup", list.filterText);
            in.putExtra("op_stock", list.quantity);

            in.putExtra("FROM_LIST", "Y");

            list.startActivity(in);
        } else {
            // Uses the same message layout as the other lists: what 2 requests a slide, arg1 is
            // the position, and arg2 is 1 for left-to-right and 0 for right-to-left. Other
            // directions send nothing.
            Message msg = new Message();
            msg.arg1 = position;

            if ((list.touchListener.getDirection() == SwipeDirection.LR)
                    || (list.touchListener.getDirection() == SwipeDirection.RL)) {

                msg.what = 2;
                msg.arg2 = (list.touchListener.getDirection() == SwipeDirection.LR) ? 1
                        : 0;
                msg.obj = v;
                list.handler.sendMessage(msg);
            }
        }
    }
}
