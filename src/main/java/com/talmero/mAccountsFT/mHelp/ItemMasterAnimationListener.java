/*
 * Waits for the remove animation on an item row to end, then asks the item list to show its
 * confirmation dialog; the row position is only logged and is not kept.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

/**
 * Animation Listener to know when the remove animation is completed
 *
 */
public class ItemMasterAnimationListener implements Animation.AnimationListener {

    private final Item_Master_List list;

    public ItemMasterAnimationListener(Item_Master_List list, int position) {
        this.list = list;
        Log.v("Item_Master_List", "Animation position is " + position);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Called once the slide is over, so the dialog follows the animation and does not appear
        // during it.
        list.showConfirmDialog();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
