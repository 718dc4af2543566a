/*
 * Handles messages for the journal screen: what 2 starts a slide animation on the view in obj,
 * what 0 refreshes the shared line adapter, and other values are ignored.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class TxnJVAnimationHandler extends Handler
{
    final TxnJV txnJV;

    TxnJVAnimationHandler(TxnJV txnJV)
    {
        super();
        this.txnJV = txnJV;
    }

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{

			case 2:
				// msg.obj is the view to slide
				View target = (View) msg.obj;
				// An arg2 of 0 slides left by the view's width, and any other value slides right
				// by twice the width; arg1 is passed through unchanged.
				target.startAnimation(txnJV.createSlideAnimation(
						0.0F, msg.arg2 == 0 ? -target.getWidth() : (target.getWidth() * 2), msg.arg1));
				break;
			case 0:
				TxnJV.txnAdapter.notifyDataSetChanged();
				break;
			default:
				break;
		}
	}
}
