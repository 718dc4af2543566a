/*
 * At the end of its animation, pauses one second and then starts fadeInAnim on the trial
 * activity's form layout. Exceptions are printed and logged rather than rethrown.
 */
package com.talmero.mAccountsFT;

import android.os.SystemClock;
import android.util.Log;
import android.view.animation.Animation;

class PersonalDetailsTrialSleepAnimListener implements Animation.AnimationListener {

	final Personal_DetailsTrial activity;

	public void onAnimationEnd(Animation animation) {

		try{
			// The 1000 ms sleep holds the calling thread, so the fade-in cannot start before the
			// sleep returns.
			SystemClock.sleep(1000);
			activity.formLayout.startAnimation(activity.fadeInAnim);
		}catch(Exception e){
			e.printStackTrace();

			Log.d("abcd", " "+e);
		}


	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {


	}
	
	
	PersonalDetailsTrialSleepAnimListener(Personal_DetailsTrial personal_detailstrial)
	{
		super();
		activity = personal_detailstrial;
	}

}
