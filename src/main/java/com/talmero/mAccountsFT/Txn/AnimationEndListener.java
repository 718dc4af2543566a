/*
 * Stores the animated list position as the parent's long-click position when built, and shows the
 * parent's confirm dialog once the animation ends.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener {
	final PUSA parent;

	public AnimationEndListener(PUSA parent, int position) {
		this.parent = parent;

	    Log.v("TxnDE", "Animation position is " + position);
	    
	    parent.longClickPosition = position;
	}
	public void onAnimationEnd(Animation animation) {
	    
	    parent.showConfirmDialog();
	    
	}
	public void onAnimationRepeat(Animation animation) {
	    
	}
	public void onAnimationStart(Animation animation) {
	    
	}
}
