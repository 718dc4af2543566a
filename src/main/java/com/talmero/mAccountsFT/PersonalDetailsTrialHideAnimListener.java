/*
 * Same flow as PersonalDetailsHideAnimListener, applied to Personal_DetailsTrial: only the end of
 * the animation acts, and the start and repeat callbacks do nothing.
 */
package com.talmero.mAccountsFT;

import android.util.Log;
import android.view.animation.Animation;

// Hides the form once the fade-out ends and repopulates it
class PersonalDetailsTrialHideAnimListener implements Animation.AnimationListener {

	final Personal_DetailsTrial activity;

	public void onAnimationEnd(Animation animation) {

		activity.formLayout.setVisibility(8);
		Log.v("Personal_DetailsTrial", "IN anim_out");

		// populateForm is called after the layout is hidden, so the refilled form stays out of
		// view until it is made visible again.
		activity.populateForm();

	}
	
	public void onAnimationRepeat(Animation animation) {
		
	}

	public void onAnimationStart(Animation animation) {
	}
	
	PersonalDetailsTrialHideAnimListener(Personal_DetailsTrial personal_detailstrial)
	{
		super();
		activity = personal_detailstrial;
	}
	

}
