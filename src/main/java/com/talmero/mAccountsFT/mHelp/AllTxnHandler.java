/*
 * Runs swipe messages for AllTxn_List on the Handler's thread. A what of 2 slides the row view
 * carried in obj out of sight, and a what of 0 only logs.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class AllTxnHandler extends Handler {
	final AllTxn_List list;

	AllTxnHandler(AllTxn_List list) {
		this.list = list;		
	}

	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
            
        	// Slide the swiped row out
        	case 2:
        		View theView = (View) msg.obj;
        		// When arg2 is 0 the view slides to minus its width, otherwise to twice its width,
        		// so a 300-pixel row ends at -300 or 600; arg1 is the row position.
        		theView.startAnimation(list.createSlideAnimation(0, (msg.arg2 == 0 ?-theView.getWidth():theView.getWidth()*2), msg.arg1));
        		break;
        	case 0:
        		Log.v("Txn_List", "In handler");
        		break;
                   
        }
    }
}
