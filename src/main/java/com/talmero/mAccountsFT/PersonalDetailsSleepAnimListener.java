/*
 * When its animation ends, waits one second and then starts the activity's fadeInAnim on the form
 * layout, printing and logging any exception thrown on the way.
 */
package com.talmero.mAccountsFT;

import android.os.SystemClock;
import android.util.Log;
import android.view.animation.Animation;

class PersonalDetailsSleepAnimListener implements Animation.AnimationListener {

	final Personal_DetailsDe activity;

	public void onAnimationEnd(Animation animation) {

		try{
			// SystemClock.sleep blocks the calling thread for the full 1000 milliseconds and
			// ignores interrupts.
			SystemClock.sleep(1000);
			activity.formLayout.startAnimation(activity.fadeInAnim);
		}catch(Exception e){
			e.printStackTrace();

			Log.d("DEVTAG", " "+e);
		}


	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {


	}
	
	PersonalDetailsSleepAnimListener(Personal_DetailsDe personal_detailsde)
	{
		super();
		activity = personal_detailsde;
	}

}
