/*
 * When its animation ends, hides the animated layout, starts LandingPage using the activity's
 * context23, and finishes Personal_DetailsTrial, so that screen is removed from the back stack.
 */
package com.talmero.mAccountsFT;

import android.content.Intent;
import android.view.animation.Animation;

class PersonalDetailsTrialEndAnimListener implements Animation.AnimationListener {

	final Personal_DetailsTrial activity;

	public void onAnimationEnd(Animation animation) {
		
		activity.animatedLayout.setVisibility(8);
		
		Intent mainmenu = new Intent(activity.context23, LandingPage.class);
		
		activity.startActivity(mainmenu);

	
		activity.finish();
	}

	public void onAnimationRepeat(Animation animation) {
		
		
	}

	public void onAnimationStart(Animation animation) {
		
		
	}

	PersonalDetailsTrialEndAnimListener(Personal_DetailsTrial personal_detailstrial)
	{
		super();
		activity = personal_detailstrial;
	}
	
}
