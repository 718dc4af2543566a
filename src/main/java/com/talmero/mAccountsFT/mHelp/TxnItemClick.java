/*
 * Handles a tap on a transaction row, which acts as a pick. The row's identifiers are copied into
 * the owning list. A horizontal swipe becomes a slide message for the owner's handler. A plain tap
 * returns the row to the calling activity and closes the list.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Services.SwipeDirection;

class TxnItemClick implements AdapterView.OnItemClickListener {
    final Txn_List owner;

    TxnItemClick(final Txn_List list) {
        this.owner = list;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final Cursor cursor = (Cursor)parent.getItemAtPosition(position);
        // selectedRowId takes the adapter's row id narrowed to int, not a value read from a cursor
        // column.
        this.owner.selectedRowId = (int)id;
        this.owner.docNo = cursor.getInt(cursor.getColumnIndex("tr_docno"));
        final String docType = cursor.getString(cursor.getColumnIndex("tr_doctype"));
        this.owner.pendingAction = cursor.getString(cursor.getColumnIndex("tr_sysid"));
        if (this.owner.touchListener.isSwiping()) {
            final Message msg = new Message();
            msg.arg1 = position;
            // Only LR or RL swipes post the message, with LR as arg2 of 1 and RL as 0.
            if (this.owner.touchListener.getDirection() == SwipeDirection.LR || this.owner.touchListener.getDirection() == SwipeDirection.RL) {
                msg.what = 2;
                msg.arg2 = ((this.owner.touchListener.getDirection() == SwipeDirection.LR) ? 1 : 0);
                msg.obj = view;
                this.owner.handler.sendMessage(msg);
                Log.v("Txn_List", "IN swipe Detection");
            }
        }
        else {
            final Intent returnIntent = new Intent();
            returnIntent.putExtra("_id", this.owner.selectedRowId);
            returnIntent.putExtra("tr_doctype", docType);
            returnIntent.putExtra("tr_docno", this.owner.docNo);
            // Document types map to VOUTYPE: BP and CP give PY, BR and CR give RP, and JV and CN
            // pass through unchanged. Any other type sends no VOUTYPE extra.
            if (docType.equals("BP") || docType.equals("CP")) {
                returnIntent.putExtra("VOUTYPE", "PY");
            }
            else if (docType.equals("BR") || docType.equals("CR")) {
                returnIntent.putExtra("VOUTYPE", "RP");
            }
            else if (docType.equals("JV")) {
                returnIntent.putExtra("VOUTYPE", "JV");
            }
            else if (docType.equals("CN")) {
                returnIntent.putExtra("VOUTYPE", "CN");
            }
            // RESULT_OK and the extras go to whichever activity started this list for a result,
            // and finish then closes the list.
            this.owner.setResult(Activity.RESULT_OK, returnIntent);
            this.owner.finish();
        }
    }
}
