/*
 * Animates billScroll's scrollY property to 1000 pixels over two seconds, the same slide
 * OtherScrollRunnable applies to dialogScroll.
 */
package com.talmero.mAccountsFT.Txn;

import android.animation.ObjectAnimator;

class TxnJVBillScrollRunnable implements Runnable {
	final TxnJV txn;

	TxnJVBillScrollRunnable(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void run() {
		ObjectAnimator animation = ObjectAnimator.ofInt(txn.billScroll,
				"scrollY", 1000);
		animation.setDuration(2000);
		animation.start();

	}
}
