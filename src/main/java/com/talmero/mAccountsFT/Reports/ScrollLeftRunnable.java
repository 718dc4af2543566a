/*
 * When run, animates the AllLedgerOS header scroll view's horizontal offset to
 * AmountFormatter.scrollOffsetX over AmountFormatter.timeoutMs milliseconds.
 */
package com.talmero.mAccountsFT.Reports;

import android.animation.ObjectAnimator;

import com.talmero.mAccountsFT.Services.AmountFormatter;

class ScrollLeftRunnable implements Runnable {
	final AllLedgerOS allLedgerOS;
	
	ScrollLeftRunnable(AllLedgerOS allLedgerOS){
		this.allLedgerOS = allLedgerOS;
	}
	@Override
	public void run() {
	    //---Scroll the header view
	    ObjectAnimator anim = ObjectAnimator.ofInt(this.allLedgerOS.headerScroll, "scrollX", AmountFormatter.scrollOffsetX);
	    anim.setDuration(AmountFormatter.timeoutMs);
	    anim.start();
	}
}
