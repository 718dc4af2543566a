package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;

import com.talmero.mAccountsFT.Services.AmountFormatter;

class FooterScrollRunnable implements Runnable {

	final ItemGroupValueWiseList list;
	
	/** Constructor that assigns the host instance. */
	FooterScrollRunnable(ItemGroupValueWiseList list) {
		this.list = list;
	}
		
	/** Animates the horizontal scroll position of the footer. */
	public void run() {
		// Animates the footer from its current scrollX to the same target the header and rows use.
		ObjectAnimator animator = ObjectAnimator.ofInt(list.footerScroll,
				"scrollX",
				AmountFormatter.loadingDelayMs);
		animator.setDuration(AmountFormatter.timeoutMs);
		animator.start();
	}

}
