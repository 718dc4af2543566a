/*
 * Animates dialogScroll's scrollY property to 1000 pixels over two seconds, sliding its content
 * down each time it is run.
 */
package com.talmero.mAccountsFT.Txn;

import android.animation.ObjectAnimator;

class OtherScrollRunnable implements Runnable {
	final TxnJV txn;

	OtherScrollRunnable(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void run() {
		ObjectAnimator animation = ObjectAnimator.ofInt(txn.dialogScroll,
				"scrollY", 1000);
		animation.setDuration(2000);
		animation.start();

	}
}
