/*
 * Handles a tap on a tax row. It copies the row's columns into the owning list's fields. A
 * horizontal swipe is then forwarded to the owner's handler as a slide message. A plain tap opens
 * Tax_MasterDE with the row as extras and FROM_LIST set to Y.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Services.SwipeDirection;
import com.talmero.mAccountsFT.Tax_MasterDE;

class TaxMasterItemClick implements AdapterView.OnItemClickListener {
    final TaxMaster_List owner;

    TaxMasterItemClick(final TaxMaster_List list) {
        this.owner = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        this.owner.position = position;
        final Cursor cursor = (Cursor)parent.getItemAtPosition(position);
        this.owner.selectedId = cursor.getLong(cursor.getColumnIndex("_id"));
        this.owner.taxDesc = cursor.getString(cursor.getColumnIndex("tax_desc"));
        // taxName is filled from the tax_perc column and is sent out again under that same key.
        this.owner.taxName = cursor.getString(cursor.getColumnIndex("tax_perc"));
        this.owner.pendingId = cursor.getLong(cursor.getColumnIndex("tax_account"));
        if (this.owner.touchListener.isSwiping()) {
            final Message msg = new Message();
            msg.arg1 = position;
            // Only LR or RL swipes post a message; other directions do nothing further.
            if (this.owner.touchListener.getDirection() == SwipeDirection.LR || this.owner.touchListener.getDirection() == SwipeDirection.RL) {
                msg.what = 2;
                // LR sets arg2 to 1, a rightward slide in the handler; RL sets it to 0, a leftward
                // one.
                msg.arg2 = ((this.owner.touchListener.getDirection() == SwipeDirection.LR) ? 1 : 0);
                msg.obj = view;
                this.owner.handler.sendMessage(msg);
            }
        }
        else {
            final Intent myIntent = new Intent(this.owner.context, Tax_MasterDE.class);
            myIntent.putExtra("_id", this.owner.selectedId);
            myIntent.putExtra("tax_desc", this.owner.taxDesc);
            myIntent.putExtra("tax_perc", this.owner.taxName);
            myIntent.putExtra("tax_account", this.owner.pendingId);
            myIntent.putExtra("FROM_LIST", "Y");
            this.owner.startActivity(myIntent);
        }
    }
}
