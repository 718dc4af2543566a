/*
 * Waits for the slide animation to end and then opens Coyear_List's confirm dialog; the position
 * given to the constructor is only logged, and start and repeat events do nothing.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class CoyearAnimationListener implements Animation.AnimationListener {
	final Coyear_List list;
	
	public CoyearAnimationListener(Coyear_List list, int position){
		this.list = list;
		Log.v("Coyear_List", "Animation position is " + position);
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		list.showConfirmDialog();
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
