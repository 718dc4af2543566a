package com.talmero.mAccountsFT.Reports;

import android.view.View;
import android.view.animation.Animation;

/**
 * Fade-in counterpart of LayoutAnimationListener: the date popup of the tapped row is shown as
 * soon as its fade-in starts.
 */
class AnimationStartListener implements Animation.AnimationListener {

    final BRS activity;

    AnimationStartListener(BRS brs) {
        activity = brs;
    }

    public void onAnimationStart(Animation animation) {
        activity.popupView.setVisibility(View.VISIBLE);
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
