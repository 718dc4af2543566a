package com.talmero.mAccountsFT.Services;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * The counterpart of FinishAnimationListener: the root layout of Trial_Over is shown as its enter
 * animation starts. End and repeat are ignored.
 */
class ShowAnimationListener implements AnimationListener{
    final Trial_Over activity;
    ShowAnimationListener(Trial_Over activity)
    {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        activity.rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
