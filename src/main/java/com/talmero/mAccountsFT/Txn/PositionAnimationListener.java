/*
 * Records a list position on the day book as soon as it is built, and shows the confirm dialog
 * when the animation ends.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.animation.Animation;

public class PositionAnimationListener implements Animation.AnimationListener {
	public PositionAnimationListener(DayBookDE dayBook, int position)
	{
	this.dayBook = dayBook;
	Log.v("TxnDE", "Animation position is " + position);
	// The index is set at construction, before the animation runs, so it is already in place when
	// showConfirmDialog is called.
	this.dayBook.index = position;
	}

	public void onAnimationEnd(Animation animation) {
	this.dayBook.showConfirmDialog();
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation) {
	}
	final DayBookDE dayBook;
}
