/*
 * Handles taps on rows of the transaction list. A plain tap sends the row's id, document number,
 * document type and a derived voucher type back to the calling screen, then closes the list. A tap
 * made during a swipe becomes a slide-animation message for the list's uiHandler instead. The
 * selected id and document number are written into the list's fields before the code branches.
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

class AllTxnItemClickListener implements AdapterView.OnItemClickListener {

    final AllTxn_List list;

    AllTxnItemClickListener(AllTxn_List list) {

        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent resultIntent;
        Cursor cursor = (Cursor) parent.getItemAtPosition(position);
        // The adapter row id is narrowed to int and stored on the list, so the selection is
        // recorded even when the tap turns out to be a swipe.
        list.selectedId = (int) id;
        list.docNo = cursor.getInt(cursor.getColumnIndex("tr_docno"));
        String docType = cursor
                .getString(cursor.getColumnIndex("tr_doctype"));

        // The touch listener's swipe state decides whether this click is a selection or the end of
        // a swipe gesture.
        if (!list.touchListener.isSwiping()) {
            resultIntent = new Intent();
            resultIntent.putExtra("_id", list.selectedId);

            resultIntent.putExtra("tr_doctype", docType);
            resultIntent.putExtra("tr_docno", list.docNo);

            // Voucher type follows from document type: BP or CP give PY, BR or CR give RP, and JV
            // and CN pass through unchanged. Any other document type adds no VOUTYPE extra.
            if (docType.equals("BP") || docType.equals("CP"))

                resultIntent.putExtra("VOUTYPE", "PY");
            else if (docType.equals("BR") || docType.equals("CR"))
                resultIntent.putExtra("VOUTYPE", "RP");
            else if (docType.equals("JV"))
                resultIntent.putExtra("VOUTYPE", "JV");
            else if (docType.equals("CN"))
                resultIntent.putExtra("VOUTYPE", "CN");
            list.setResult(Activity.RESULT_OK, resultIntent);

            list.finish();
        } else {
            // Only left-to-right or right-to-left swipes send a message. what 2 asks for the
            // slide, arg1 carries the row position, and arg2 is 1 for left-to-right and 0 for
            // right-to-left.
            Message msg = new Message();
            msg.arg1 = position;

            if ((list.touchListener.getDirection() == SwipeDirection.LR)
                    || (list.touchListener.getDirection() == SwipeDirection.RL)) {

                msg.what = 2;
                msg.arg2 = (list.touchListener.getDirection() == SwipeDirection.LR) ? 1
                        : 0;
                msg.obj = view;
                list.uiHandler.sendMessage(msg);
                Log.v("Txn_List", "IN swipe Detection");
            }
        }
    }
}
