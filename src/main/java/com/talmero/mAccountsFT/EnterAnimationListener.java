package com.talmero.mAccountsFT;

import android.view.animation.Animation;

/**
 * Once the password box has slid in, the password field takes the focus.
 */
class EnterAnimationListener implements Animation.AnimationListener {

	final Personal_DetailsTrial activity;

	public void onAnimationEnd(Animation animation) {
		if (activity.passwordField != null) {
			activity.passwordField.requestFocus();
		}
	}

	public void onAnimationRepeat(Animation animation) {

	}

	public void onAnimationStart(Animation animation) {

	}

	EnterAnimationListener(Personal_DetailsTrial personal_detailstrial)
	{
		super();
		activity = personal_detailstrial;
	}
}
