/*
 * When a bill-name field gains focus, records its view id on TxnDE and derives the ids of the same
 * row's spinner, amount and clear fields, so later listeners can find that row's views.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class BillNameFocusListener implements View.OnFocusChangeListener
{
    final TxnDE txnDE;

    BillNameFocusListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus == true)
		{
			txnDE.nameId = v.getId();
            // Each row's ids share one offset from their column base id: with nameBaseIdInit 100,
            // spinnerBaseIdInit 200 and focused id 103, spinnerId becomes 203.
            txnDE.spinnerId = txnDE.spinnerBaseIdInit + (txnDE.nameId - txnDE.nameBaseIdInit);
            txnDE.amountId = txnDE.amountBaseIdInit + (txnDE.nameId - txnDE.nameBaseIdInit);
            txnDE.clearId = txnDE.clearBaseIdInit + (txnDE.nameId - txnDE.nameBaseIdInit);
            Log.v("TxnDE", "BN focused SP at " + txnDE.spinnerId);
            Log.v("TxnDE", "BN focused bill name at " + txnDE.nameId);
            Log.v("TxnDE", "BN focused tv_os at " + txnDE.amountId);
            Log.v("TxnDE", "BN focused clr at " + txnDE.clearId);
		}
	}
}
