/*
 * Handles a tap on a stock row. The row's columns are first copied into fields of the owning list.
 * A swipe in progress is then turned into a slide message for the owner's handler. A plain tap
 * formats the amount and opens M_StockMasterDE with the row as extras.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.M_StockMasterDE;
import com.talmero.mAccountsFT.Services.NumberFormatter;
import com.talmero.mAccountsFT.Services.SwipeDirection;

import java.math.BigDecimal;

class StockMasterItemClick implements AdapterView.OnItemClickListener {
    final StockMaster_List owner;

    StockMasterItemClick(final StockMaster_List list) {
        this.owner = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The tapped position is stored so that StockMasterSelection can restore the list
        // selection after a refresh.
        this.owner.position = position;
        final Cursor data = (Cursor)parent.getItemAtPosition(position);
        this.owner.selectedId = data.getLong(data.getColumnIndex("_id"));
        this.owner.pendingId = data.getLong(data.getColumnIndex("st_glcode"));
        // st_debit is read twice: once as a long, which drops any fraction, and once as its raw
        // text.
        this.owner.stockAmount = data.getLong(data.getColumnIndex("st_debit"));
        this.owner.amountText = data.getString(data.getColumnIndex("st_debit"));
        this.owner.stockName = data.getString(data.getColumnIndex("name"));
        this.owner.stockDesc = data.getString(data.getColumnIndex("st_opening"));
        if (this.owner.touchListener.isSwiping()) {
            final Message msg = new Message();
            msg.arg1 = position;
            // Only horizontal swipes send a message. Any other direction leaves the tap with no
            // effect beyond the copied fields.
            if (this.owner.touchListener.getDirection() == SwipeDirection.LR || this.owner.touchListener.getDirection() == SwipeDirection.RL) {
                msg.what = 2;
                // LR gives arg2 of 1, which the handler turns into a rightward slide; RL gives 0,
                // a leftward one.
                msg.arg2 = ((this.owner.touchListener.getDirection() == SwipeDirection.LR) ? 1 : 0);
                msg.obj = view;
                this.owner.handler.sendMessage(msg);
            }
        }
        else {
            // The debit is read again as a double and passed through BigDecimal, so formatNumber
            // receives its decimal string. That string is formatted in the IN style to two places
            // and replaces the raw text.
            final BigDecimal dd = BigDecimal.valueOf(Double.valueOf(data.getDouble(data.getColumnIndex("st_debit"))));
            this.owner.amountText = NumberFormatter.formatNumber(String.valueOf(dd), "IN", 2);
            final Intent myIntent = new Intent(this.owner.context, M_StockMasterDE.class);
            myIntent.putExtra("_id", this.owner.selectedId);
            myIntent.putExtra("st_glcode", this.owner.pendingId);
            myIntent.putExtra("led_name", this.owner.stockName);
            myIntent.putExtra("st_debit", this.owner.amountText);
            myIntent.putExtra("st_credit", this.owner.amountText);
            myIntent.putExtra("st_opening", this.owner.stockDesc);
            myIntent.putExtra("FROM_LIST", "Y");
            this.owner.startActivity(myIntent);
        }
    }
}
