/*
 * On any touch, stops billScroll's parent from intercepting the gesture so the bill list scrolls
 * itself; returning false leaves the event to the view.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.MotionEvent;
import android.view.View;

class ParentTouchListener implements View.OnTouchListener {
	final TxnJV txn;

	ParentTouchListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		txn.billScroll.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
