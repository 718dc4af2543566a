/*
 * Receives messages from the ledger list's click listener on the thread whose looper it was
 * created on. A message with what 2 starts a slide animation on the row view carried in obj; what
 * 0 only logs.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class LedgerMasterHandler extends Handler {

    private final Ledger_Master_List list;

    LedgerMasterHandler(Ledger_Master_List list) {
        super();
        this.list = list;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Log.v("Ledger_Master_List", "In handler");
                break;
            case 2:
                Log.v("Ledger_Master_List", "Remove animation");
                View rowView = (View) msg.obj;
                // arg2 0 (right-to-left) slides the row by minus its width, and arg2 1 slides it
                // by twice its width. Example: a 400 px row moves to -400 or 800. arg1 passes the
                // row position on.
                rowView.startAnimation(list.createSlideAnimation(0, (msg.arg2 == 0) ? -rowView
                        .getWidth() : rowView.getWidth() * 2, msg.arg1));
                break;
        }
    }
}
