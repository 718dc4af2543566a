/*
 * Animates the bills scroll view (txnDE.scrollView) to a vertical offset of 1000 pixels over 2000
 * ms each time it runs.
 */
package com.talmero.mAccountsFT.Txn;

import android.animation.ObjectAnimator;

class BillScrollRunnable implements Runnable
{
    final TxnDE txnDE;

    BillScrollRunnable(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public void run()
	{
		ObjectAnimator anim = ObjectAnimator.ofInt(txnDE.scrollView, "scrollY", 1000);
		anim.setDuration(2000);
		anim.start();
	}
}
