/*
 * Stores the tapped list position in selectedPosition at construction, before the animation runs,
 * and calls showConfirm once it ends; start and repeat events are ignored.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.animation.Animation;

public class TxnJVAnimationEndListener implements Animation.AnimationListener {

	final TxnJV txn;

	public TxnJVAnimationEndListener(TxnJV instance, int position) {
		txn = instance;
		Log.v("TxnJV", "Animation position is " + position);
		instance.selectedPosition = position;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		txn.showConfirm();

	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

}
