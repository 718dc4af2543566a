/*
 * Sets longPressRow on TxnDE to the given position as soon as it is constructed and calls
 * showConfirm when the animation ends. As a result, longPressRow already holds this row before
 * showConfirm runs.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.animation.Animation;

public class TxnAnimationListener implements Animation.AnimationListener
{
    final TxnDE txnDE;

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }

    public TxnAnimationListener(TxnDE txnDE, int position)
    {
        this.txnDE = txnDE;
        Log.v("TxnDE", "Animation position is " + position);
        txnDE.longPressRow = position;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        txnDE.showConfirm();
    }
}
