/*
 * Relays the end of a row animation to the transaction list so that it shows its confirm dialog.
 * The start position passed to the constructor is only logged, not kept.
 */
package com.talmero.mAccountsFT.mHelp;

import android.util.Log;
import android.view.animation.Animation;

public class AnimationEndListener implements Animation.AnimationListener
{
    final Txn_ListAll list;
    public AnimationEndListener(Txn_ListAll txn_listAll, int startPosition)
    {
        list = txn_listAll;
        Log.v("Txn_ListALL", "Animation position is " + startPosition);
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        list.showConfirmDialog();

    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {

    }

    @Override
    public void onAnimationStart(Animation animation)
    {

    }
}
