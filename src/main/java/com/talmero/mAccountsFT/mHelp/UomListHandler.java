/*
 * Handles messages for the UOM list on the thread of the handler's looper: what 2 slides the View
 * in obj out of sight, what 0 is only logged, and other codes are ignored.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

/**
 * Handler to handle animation messages within main UI thread.
 */

class UomListHandler extends Handler {
	final UOM_List list;
	
    UomListHandler(UOM_List list) {
		this.list = list;
	}

	@Override
    public void handleMessage(Message msg)
    {
        switch (msg.what) {
            case 2:
                // slide the view out to the left or right
                Log.v("UOM_LIST", "Remove animation");
                View view = (View)msg.obj;
                float toX;
                // arg2 of 0 slides left to minus the width; any other value slides right to twice
                // the width, so a width of 300 gives -300 or 600. arg1 is passed to
                // createSlideAnimation unchanged.
                if (msg.arg2 == 0) {
                    toX = -view.getWidth();
                } else {
                    toX = (float) view.getWidth() * 2;
                }
                
                Animation anim = list.createSlideAnimation(0, toX, msg.arg1);
                view.startAnimation(anim);
                break;
            case 0:
        		Log.v("UOM_LIST","In handler");
        		break;
            default:
        }
        
    }
    
    
}
