/*
 * Runs swipe messages posted by the month list's child click on the UI thread: what 2 slides the
 * given row view, and what 0 only logs.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

// Handler implementation
class SwipeAnimationHandler extends Handler {
   
	final Txn_ListMonthly monthly;
	
    
	SwipeAnimationHandler(Txn_ListMonthly txn_ListMonthly) {
		this.monthly = txn_ListMonthly;
			
		}

	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
            	Log.v("Transactions Summary", "In handler");
            break;

            case 2:
                // When arg2 is 0 the slide ends at minus the width; any other value ends at twice
                // the width. For a 400-pixel row that is -400 or 800.
                View targetView = (View)msg.obj;
                // Slide the view left or right depending on the swipe direction
                targetView.startAnimation(monthly.slideAnimation(0.0F, msg.arg2 == 0  ? -targetView.getWidth() : 2 * targetView.getWidth(),msg.arg1));
            	break;
        }
    }
}
