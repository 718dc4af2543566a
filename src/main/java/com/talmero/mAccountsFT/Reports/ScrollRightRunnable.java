/*
 * When run, animates the AllLedgerOS footer scroll view's horizontal offset to
 * AmountFormatter.scrollOffsetX over AmountFormatter.timeoutMs milliseconds.
 */
package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;

import com.talmero.mAccountsFT.Services.AmountFormatter;

class ScrollRightRunnable implements Runnable {
	final AllLedgerOS allLedgerOS;
	
	ScrollRightRunnable(AllLedgerOS allLedgerOS){
		this.allLedgerOS = allLedgerOS;
	}
	@Override
	public void run() {
	    //---Scroll the footer view
	    ObjectAnimator anim = ObjectAnimator.ofInt(this.allLedgerOS.footerScroll, "scrollX", AmountFormatter.scrollOffsetX);
	    anim.setDuration(AmountFormatter.timeoutMs);
	    anim.start();
	}
}
