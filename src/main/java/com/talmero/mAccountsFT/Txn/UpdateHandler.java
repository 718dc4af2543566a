/*
 * Handles messages for the transaction screen: what 2 starts a slide animation on the view carried
 * in obj, what 0 refreshes the list adapter, and other codes are ignored.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class UpdateHandler extends Handler {
	final PUSA parent;


	UpdateHandler(PUSA parent) {
		super();
		this.parent = parent;
	}
	public void handleMessage(Message msg) {
	    
	    switch (msg.what) {
	    default:
	        break;

	    case 2:
	        View view = (View) msg.obj;
	        int slideTo;
	        // An arg2 of 0 slides the view left by its width and other values slide it right by
	        // twice its width, so a 200 px view goes to -200 or 400; arg1 goes to the animation as
	        // its third argument.
	        if (msg.arg2 == 0)
	            slideTo = -view.getWidth();
	        else
	            slideTo = view.getWidth() * 2;
	        view.startAnimation(parent.createSlideAnimation(0.0F, slideTo, msg.arg1));
	        break;

	    case 0:
	        parent.listAdapter.notifyDataSetChanged();
	        break;
	    }
	}
}
