/*
 * Relays the end of a row's slide animation to the cost-centre list, which then shows its
 * confirmation dialog; start and repeat events do nothing.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class CCListAnimationListener implements Animation.AnimationListener {
    final CC_List list;

    /**
     * selectedRow is only logged here; it is not kept.
     */
    public CCListAnimationListener(CC_List ccList, int selectedRow) {
        list = ccList;
        Log.v("CC_List", "Animation position is " + selectedRow);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        list.showConfirmDialog();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

}
