/*
 * Turns swipe messages from the tax list into slide animations: what 2 animates the view carried
 * in msg.obj, and what 0 only logs.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class TaxMasterHandler extends Handler {
    final TaxMaster_List owner;

    TaxMasterHandler(final TaxMaster_List list) {
        this.owner = list;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0: {
                Log.v("Area _Master_List", "In handler");
                break;
            }
            case 2: {
                final View view = (View)msg.obj;
                // arg2 of 0 slides left by the view width; any other value slides right by twice
                // the width (200px gives -200 or 400). arg1 is the row position.
                view.startAnimation(this.owner.createSlideAnimation(0.0f, (msg.arg2 == 0) ? (-view.getWidth()) : (view.getWidth() * 2), msg.arg1));
                break;
            }
            default:
                break;
        }
    }
}
