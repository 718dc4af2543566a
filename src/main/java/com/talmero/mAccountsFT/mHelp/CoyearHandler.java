/*
 * Handles swipe messages for Coyear_List: what 2 animates the row view in obj off screen with the
 * list's slideAnimation, what 0 only logs, and any other code is ignored.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class CoyearHandler extends Handler {
	final Coyear_List list;

	CoyearHandler(Coyear_List list) {
		this.list = list;		
	}

	@Override
	public void handleMessage(Message msg) {
        switch (msg.what) {
            
        	// Slide the swiped row out
        	case 2:
        		View theView = (View) msg.obj;
        		// arg2 of 0 marks a right-to-left swipe and ends at minus the width; otherwise the
        		// end is twice the width, e.g. a 400-pixel row ends at -400 or 800.
        		theView.startAnimation(list.slideAnimation(0, (msg.arg2 == 0 ?-theView.getWidth():theView.getWidth()*2), msg.arg1));
        		break;
        	case 0:
        		Log.v("Coyear_List", "In handler");
        		break;
                   
        }
    }
}
