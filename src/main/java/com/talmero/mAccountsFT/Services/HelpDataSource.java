package com.talmero.mAccountsFT.Services;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Listener of the help page's enter animation; the page needs nothing done on its events.
 */
class HelpDataSource implements AnimationListener{
    final TalmeroHelpPage page;
    HelpDataSource(TalmeroHelpPage page)
    {
        this.page = page;
    }
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
