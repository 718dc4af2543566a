/*
 * Animates the outer scroll view (txnDE.outerScrollView) to a vertical offset of 1000 pixels over
 * 2000 ms each time it runs.
 */
package com.talmero.mAccountsFT.Txn;

import android.animation.ObjectAnimator;

class SummaryScrollRunnable implements Runnable
{
    final TxnDE txnDE;

    SummaryScrollRunnable(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public void run()
	{
		ObjectAnimator anim = ObjectAnimator.ofInt(txnDE.outerScrollView, "scrollY", 1000);
		anim.setDuration(2000);
		anim.start();
	}
}
