/*
 * Closes a Trial_Over screen once an exit animation finishes.
 */
package com.talmero.mAccountsFT.Services;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

class FinishAnimationListener implements AnimationListener{
    final Trial_Over activity;
    FinishAnimationListener(Trial_Over activity)
    {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Only the end of the animation acts; start and repeat are ignored, so a repeating
        // animation closes the screen after its final run.
        activity.rootLayout.setVisibility(View.GONE);
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
