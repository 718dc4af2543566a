/*
 * Handles slide messages for the item master list on the handler's thread. Message 0 only logs,
 * and message 2 slides the row view held in obj sideways. The item master list builds that
 * animation using arg1 as the row position, and any other what value is ignored.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

class ItemMasterListHandler extends Handler {
	final Item_Master_List itemMasterList;
	
	ItemMasterListHandler(Item_Master_List itemMasterList) {
		this.itemMasterList = itemMasterList;
	}

	@Override
	public void handleMessage(Message aMessage) {
		switch(aMessage.what) {
		case 0: Log.v("Item_Master_List", "In handler"); break;
		case 2: View tView = (View) aMessage.obj;
		// arg2 == 0 slides the row out to the left, otherwise to the right
		Animation slideAnimation = null;
		// For a 300-pixel row, the second argument is -300 when arg2 is 0 and 600 otherwise.
		if(aMessage.arg2 == 0)
			slideAnimation = itemMasterList.createSlideAnimation(0,-tView.getWidth(), aMessage.arg1);
		else
			slideAnimation = itemMasterList.createSlideAnimation(0,2*(tView.getWidth()), aMessage.arg1);
		tView.startAnimation(slideAnimation);
		break;
		}
	}
}
