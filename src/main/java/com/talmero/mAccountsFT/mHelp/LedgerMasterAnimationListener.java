/*
 * Waits for the remove animation on a ledger row to end, then asks the ledger list to show its
 * confirmation dialog; the position is only logged.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

/**
 * Animation Listener to know when the remove animation is completed
 *
 */
public class LedgerMasterAnimationListener implements Animation.AnimationListener {

    final Ledger_Master_List list;

    public LedgerMasterAnimationListener(Ledger_Master_List list, int position) {
        this.list = list;
        Log.v("Ledger_Master_List", "Animation position is " + position);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Called only when the slide finishes, so the dialog follows the animation rather than
        // overlapping it.
        list.showConfirmDialog();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
