/*
 * Waits for the remove animation on an opening-stock row to end, then asks the stock list to show
 * its confirmation dialog; the position is only logged.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

/**
 * Animation Listener to know when the remove animation is completed
 */
public class OPStockAnimationListener implements Animation.AnimationListener {

    final OPStock_List list;

    public OPStockAnimationListener(OPStock_List list, int position) {
        this.list = list;
        Log.v("OPStock_Master_List", "Animation position is " + position);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Called only after the slide has finished, so the dialog follows the animation.
        list.showConfirmDialog();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
