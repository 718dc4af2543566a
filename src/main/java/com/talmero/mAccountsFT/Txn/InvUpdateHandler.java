/*
 * Handles messages for the invoice screen: what 2 slides the view carried in obj, what 0 refreshes
 * the item list adapter, and other codes are ignored.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class InvUpdateHandler extends Handler {
	final PUSA_INV parent;


	InvUpdateHandler(PUSA_INV parent) {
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
	        // An arg2 of 0 slides left by the view's width; any other value slides right by twice
	        // the width, so a 300 px view goes to -300 or 600; arg1 is passed on to the animation.
	        if (msg.arg2 == 0)
	            slideTo = -view.getWidth();
	        else
	            slideTo = view.getWidth() * 2;
	        view.startAnimation(parent.slideAnimation(0.0F, slideTo, msg.arg1));
	        break;

	    case 0:
	        parent.itemAdapter.notifyDataSetChanged();
	        break;
	    }
	}
}
