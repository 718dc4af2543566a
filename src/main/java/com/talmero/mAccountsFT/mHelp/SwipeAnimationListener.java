/*
 * Animation callback for the swiped row that asks the monthly screen to show its confirmation
 * dialog when the slide ends; start and repeat do nothing, and the position is only logged.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class SwipeAnimationListener implements Animation.AnimationListener {
	final Txn_ListMonthly monthly;
	
    public SwipeAnimationListener(Txn_ListMonthly txn_ListMonthly, int position) {
        this.monthly = txn_ListMonthly;
    	Log.v("Transactions Summary", "Animation position is "+position);
    }
    
    @Override   
   public void onAnimationEnd(Animation animation) {
    	monthly.showConfirmDialog();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	
}
