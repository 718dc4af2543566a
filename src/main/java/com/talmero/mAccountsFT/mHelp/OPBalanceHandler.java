/*
 * Receives opening-balance list messages on the thread whose looper it was created on. A message
 * with what 2 slides the row view carried in obj; what 0 only logs.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class OPBalanceHandler extends Handler {

    private final OPBalance_List list;

    OPBalanceHandler(OPBalance_List list) {
        super();
        this.list = list;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Log.v("OPBalance_Master_List", "In handler");
                break;
            case 2:
                View rowView = (View) msg.obj;
                // arg2 0 moves the row by minus its width, and arg2 1 by twice its width. Example:
                // a 300 px row moves to -300 or 600, with arg1 passing the position on.
                rowView.startAnimation(list.createSlideAnimation(0, (msg.arg2 == 0) ? -rowView
                        .getWidth() : rowView.getWidth() * 2, msg.arg1));
                break;
        }
    }
}
