/*
 * When the animation ends, asks AllTxn_List to show its confirm dialog; the position passed in is
 * only logged, and start and repeat events do nothing.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class AllTxnAnimationListener implements Animation.AnimationListener {
	final AllTxn_List activity;

	public AllTxnAnimationListener(AllTxn_List activity, int pos) {
		this.activity = activity;
		Log.v("Txn_List", "Animation position is " + pos);

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.showConfirmDialog();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
