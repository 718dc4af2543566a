/*
 * Waits for a tax row's slide animation to finish, then asks the owning tax list to show its
 * confirmation dialog. The start and repeat callbacks do nothing.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class TaxMasterAnimationListener implements Animation.AnimationListener {
    final TaxMaster_List owner;

    public TaxMasterAnimationListener(final TaxMaster_List list, final int position) {
        this.owner = list;
        // position is only logged and is not kept.
        Log.v("Area _Master_List", "Animation position is " + position);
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
