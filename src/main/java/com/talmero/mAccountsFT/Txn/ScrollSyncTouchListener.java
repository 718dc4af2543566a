/*
 * Lets the inner bills scroll view keep touches for itself while nudging the outer scroll view
 * whenever the bills list sits at either end. It returns false so the touched view's own scrolling
 * still runs.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class ScrollSyncTouchListener implements View.OnTouchListener
{
    final TxnDE txnDE;

    ScrollSyncTouchListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		// Asking the parent not to intercept stops the outer scroll view from taking over the
		// gesture.
		view.getParent().requestDisallowInterceptTouchEvent(true);
		int action = event.getAction();
		if (action == MotionEvent.ACTION_MOVE)
		{
            Log.v("TxnDE", " scroll" + txnDE.outerScrollView.getScrollY() + " bill " + txnDE.scrollView.getScrollY());
			// Maximum scroll is content height minus viewport height: a 900 px list in a 400 px
			// view ends at 500.
			int billsScrollMax = (txnDE.scrollView.getChildAt(0).getMeasuredHeight() - txnDE.scrollView.getMeasuredHeight());
			int mainScrollMax = (txnDE.outerScrollView.getChildAt(0).getMeasuredHeight() - txnDE.outerScrollView.getMeasuredHeight());
			// At the top of the bills list the outer view moves up 5 px per move event, and at the
			// bottom down 5 px, until it reaches its own end.
			if (txnDE.scrollView.getScrollY() == 0 && txnDE.outerScrollView.getScrollY() != 0)
			{
                Log.v("TxnDE", "for Upper scroll");
                int cury = txnDE.outerScrollView.getScrollY();
                txnDE.outerScrollView.smoothScrollTo(0, cury - 5);
			}
			else if (txnDE.scrollView.getScrollY() == billsScrollMax && txnDE.outerScrollView.getScrollY() != mainScrollMax)
			{
                Log.v("TxnDE", "for down scroll");
                int cury = txnDE.outerScrollView.getScrollY();
			    txnDE.outerScrollView.smoothScrollTo(0, cury + 5);
			}
		}
		return false;
	}
}
