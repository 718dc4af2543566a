/*
 * Handles taps on ledger rows. It records the row id and position on the list and reads the
 * address fields and VAT number from the row's cursor. A plain tap opens the ledger editor with
 * these values as extras and FROM_LIST set. A tap made during a swipe sends a slide message to the
 * list's handler instead.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_LedgerDE;
import com.talmero.mAccountsFT.Services.SwipeDirection;

class LedgerMasterItemClickListener implements AdapterView.OnItemClickListener {

    private final Ledger_Master_List list;

    LedgerMasterItemClickListener(Ledger_Master_List list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long row) {
        // The row id is narrowed to int and becomes the _id extra for the editor.
        list.ledgerId = (int) row;
        // The position is kept so LedgerMasterSelectRunnable can restore the selection after a
        // refresh.
        list.selectedPosition = position;

        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        if (cursor == null) {
            Toast.makeText(list.context, "LEdger cursor is null",
                    Toast.LENGTH_SHORT).show();
        }

        // The address and VAT fields are read before branching, although only the editor path uses
        // them.
        String address, address1, address2, pincode, vatNo;
        address = cursor.getString(cursor
                .getColumnIndex("led_address"));

        address1 = cursor.getString(cursor
                .getColumnIndex("led_address1"));

        address2 = cursor.getString(cursor
                .getColumnIndex("led_address2"));

        pincode = cursor.getString(cursor
                .getColumnIndex("led_pincode"));
        vatNo = cursor
                .getString(cursor.getColumnIndex("led_vatno"));

        if (!list.touchListener.isSwiping()) {
            Intent in = new Intent(list.context, M_LedgerDE.class);

            in.putExtra("_id", list.ledgerId);
            in.putExtra("led_address", address);
            in.putExtra("led_address1", address1);
            in.putExtra("led_address2", address2);
            in.putExtra("led_pincode", pincode);
            in.putExtra("led_vatno", vatNo);
            in.putExtra("FROM_LIST", "Y");

            list.startActivity(in);

        } else {
            // what 2 is the slide request handled by LedgerMasterHandler. arg1 is the position,
            // and arg2 is 1 for left-to-right and 0 for right-to-left, which sets the slide
            // distance there. Other directions send nothing.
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
