/*
 * Keeps the gesture with the touched inner scroll view. On each move while billScroll sits at its
 * very top or bottom, it nudges dialogScroll five pixels the same way until that view also reaches
 * its end.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class TxnJVScrollSyncTouchListener implements View.OnTouchListener {
	final TxnJV txn;

	TxnJVScrollSyncTouchListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getParent().requestDisallowInterceptTouchEvent(true);

		// while the bill list sits at its top or bottom, nudge the other list along
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			Log.v("TxnJV", " scroll" + txn.dialogScroll.getScrollY() + " bill "
					+ txn.billScroll.getScrollY());
			// Maximum scroll is the child's height minus the viewport's; for example 900 minus 400
			// gives 500.
			int maxBill = txn.billScroll.getChildAt(0).getMeasuredHeight()
					- txn.billScroll.getMeasuredHeight();
			int maxOther = txn.dialogScroll.getChildAt(0).getMeasuredHeight()
					- txn.dialogScroll.getMeasuredHeight();

			if (txn.billScroll.getScrollY() == 0
					&& txn.dialogScroll.getScrollY() != 0) {
				Log.v("TxnJV", "for Upper scroll");
				int firstScroll = txn.dialogScroll.getScrollY();
				txn.dialogScroll.smoothScrollTo(0, firstScroll - 5);

			} else if (txn.billScroll.getScrollY() == maxBill
					&& txn.dialogScroll.getScrollY() != maxOther) {
				Log.v("TxnJV", "for down scroll");
				int firstScroll = txn.dialogScroll.getScrollY();
				txn.dialogScroll.smoothScrollTo(0, firstScroll + 5);
			}
		}

		return false;
	}
}
