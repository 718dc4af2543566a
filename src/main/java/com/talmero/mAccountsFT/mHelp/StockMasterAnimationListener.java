/*
 * Waits for a stock row's slide animation to finish, then asks the owning stock list to show its
 * confirmation dialog. The start and repeat callbacks do nothing.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class StockMasterAnimationListener implements Animation.AnimationListener {
    final StockMaster_List owner;

    public StockMasterAnimationListener(final StockMaster_List list, final int position) {
        this.owner = list;
        // position is only logged and is not kept.
        Log.v("Stock_Master_List", "Animation position is " + position);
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
