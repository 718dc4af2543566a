/*
 * Chains two animations on Personal_DetailsTrial. When this listener's animation ends, the form
 * layout starts the activity's fadeInAnim; the start callback only logs.
 */
package com.talmero.mAccountsFT;

import android.util.Log;
import android.view.animation.Animation;

class PersonalDetailsTrialLayoutAnimListener implements Animation.AnimationListener {

	final Personal_DetailsTrial activity;

	public void onAnimationEnd(Animation animation) {
		activity.formLayout.startAnimation(activity.fadeInAnim);
	}
	
	public void onAnimationRepeat(Animation animation) {
		
	}

	public void onAnimationStart(Animation animation) {
		Log.v("Personal_DetailsTrial", "In layout animtion");
	}
	
	
	PersonalDetailsTrialLayoutAnimListener(Personal_DetailsTrial personal_detailstrial)
	{
		super();
		activity = personal_detailstrial;
	}
	

}
