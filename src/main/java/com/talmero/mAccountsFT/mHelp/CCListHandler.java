/*
 * Runs on the list's handler the swipe messages sent by the row click listener. A message with
 * what 2 starts the slide-out animation on the touched row, what 0 only logs, and any other value
 * is ignored.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class CCListHandler extends Handler {
    final CC_List list;

    CCListHandler(CC_List ccList) {
        list = ccList;
    }

    @Override
    public void handleMessage(Message msg) {
        View touchedLayout;
        switch (msg.what) {
            case 0:
                Log.v("CC_List", "In handler");
                break;

            case 2:
                Log.v("CC_List", "Remove animation");
                touchedLayout = (View) msg.obj;
                // arg2 == 0 slides the row out to the left, otherwise to the right
                int deltaX = 0;
                // E.g. a row 300 pixels wide gives deltaX -300 for arg2 0 and 600 otherwise.
                if (msg.arg2 == 0) {
                    deltaX = -touchedLayout.getWidth();
                } else {
                    deltaX = touchedLayout.getWidth() * 2;
                }
                // arg1 carries the clicked position into the animation factory on the list.
                touchedLayout.startAnimation(list.createSlideAnimation(0.0F, deltaX, msg.arg1));
                break;

        }

    }
}
