/*
 * Chains two animations on Personal_DetailsDe. When the animation this listener is attached to
 * ends, the form layout starts the activity's fadeInAnim; the start callback only logs a message.
 */
package com.talmero.mAccountsFT;

import android.util.Log;
import android.view.animation.Animation;

class PersonalDetailsLayoutAnimListener implements Animation.AnimationListener {
	final Personal_DetailsDe activity;

	public void onAnimationEnd(Animation animation) {
		activity.formLayout.startAnimation(activity.fadeInAnim);
	}
	
	public void onAnimationRepeat(Animation animation) {
		
	}

	public void onAnimationStart(Animation animation) {
		Log.v("Personal_Details", "In layout animtion");
	}
	
	
	PersonalDetailsLayoutAnimListener(Personal_DetailsDe personal_detailsde)
	{
		super();
		activity = personal_detailsde;
	}

}
