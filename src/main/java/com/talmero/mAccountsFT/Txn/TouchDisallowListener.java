/*
 * On every touch, stops the bills scroll view's parent from intercepting the gesture, and returns
 * false so the touched view still handles it.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.MotionEvent;
import android.view.View;

class TouchDisallowListener implements View.OnTouchListener
{
    final TxnDE txnDE;

    TouchDisallowListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		txnDE.scrollView.getParent().requestDisallowInterceptTouchEvent(true);
		return false;
	}
}
