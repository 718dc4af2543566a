package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;

import com.talmero.mAccountsFT.Services.AmountFormatter;

class HeaderScrollRunnable implements Runnable {

	final ItemGroupValueWiseList list;
	
	/** Constructor that assigns the host instance. */
	HeaderScrollRunnable(ItemGroupValueWiseList list) {
		this.list = list;
	}

	/** Animates the horizontal scroll position of the header. */
	public void run() {
		// A single ofInt value is the end point, so the header animates from its current scrollX
		// to it.
		ObjectAnimator animator = ObjectAnimator.ofInt(list.headerScroll,
				"scrollX",AmountFormatter.loadingDelayMs);
		animator.setDuration(AmountFormatter.timeoutMs);
		animator.start();
	}
}
