/*
 * Handles messages from the discount row click listener on the handler's thread. Message 0 only
 * logs, and message 2 slides the row view held in obj sideways. The discount list builds that
 * animation using arg1 as the row position, and any other what value is ignored.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class DiscountListHandler extends Handler {
	final DiscountMaster_List discountList;
	
	DiscountListHandler(DiscountMaster_List discountList) {
		this.discountList = discountList;
	}

	@Override
	public void handleMessage(Message aMessage) {
		switch(aMessage.what) {
		case 0: Log.v("Discount _Master_List", "In handler"); break;
		case 2: View tView = (View) aMessage.obj;
		// arg2 == 0 slides the row out to the left, otherwise to the right
		Animation slideAnimation = null;
		// For a 300-pixel row, the second argument is -300 when arg2 is 0 and 600 otherwise.
		if(aMessage.arg2 == 0)
			slideAnimation = discountList.slideAnimation(0,-tView.getWidth(), aMessage.arg1);
		else
			slideAnimation = discountList.slideAnimation(0,2*(tView.getWidth()), aMessage.arg1);
		tView.startAnimation(slideAnimation);
		break;
		}
	}
}
