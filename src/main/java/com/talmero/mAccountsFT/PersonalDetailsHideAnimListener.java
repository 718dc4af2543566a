/*
 * Only the end of the animation does any work; the start and repeat callbacks are empty.
 */
package com.talmero.mAccountsFT;

import android.util.Log;
import android.view.animation.Animation;

// Hides the form once the fade-out ends and repopulates it
class PersonalDetailsHideAnimListener implements Animation.AnimationListener {

	final Personal_DetailsDe activity;

	public void onAnimationEnd(Animation animation) {

		activity.formLayout.setVisibility(8);
		Log.v("Personal_Details", "IN anim_out");

		// populateForm runs after the form is hidden, so the refill happens while the form is out
		// of view.
		activity.populateForm();

	}
	
	public void onAnimationRepeat(Animation animation) {
		
	}

	public void onAnimationStart(Animation animation) {
	}
	
	PersonalDetailsHideAnimListener(Personal_DetailsDe personal_detailsde)
	{
		super();
		activity = personal_detailsde;
	}
}
