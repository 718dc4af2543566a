/*
 * When the slide-out animation on an opening-balance row ends, it runs the list's dependency
 * check. It then posts a runnable to the list's handler that reloads the list and restores the
 * selected index.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

/**
 * Animation Listener to know when the remove animation is completed
 */
public class OPBalanceAnimationListener implements Animation.AnimationListener {

    final OPBalance_List list;

    public OPBalanceAnimationListener(OPBalance_List list, int position) {
        this.list = list;
        Log.v("OPBalance_Master_List", "Animation position is " + position);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // checkDependency runs at once inside the callback. The reload runs later, from the
        // handler's queue.
        list.checkDependency();
        list.handler.post(new OPBalancePostRunnable(this));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
