/*
 * Waits for a transaction row's slide animation to finish, then asks the owning list to show its
 * confirmation dialog. The other callbacks are empty.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class TxnAnimationListener implements Animation.AnimationListener {
    final Txn_List owner;

    public TxnAnimationListener(final Txn_List list, final int position) {
        this.owner = list;
        // position is only logged and is not kept.
        Log.v("Txn_List", "Animation position is " + position);
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        owner.showConfirmDialog();
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
