/*
 * On any focus change of a clear-amount field, records its id and derives the row's name, spinner
 * and amount ids from the clear column's offset, so later watchers address the same row. The ids
 * are updated on both gaining and losing focus, but logging happens only while pendingRow is 0.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class ClearAmountFocusListener implements View.OnFocusChangeListener
{
    final TxnDE txnDE;

    ClearAmountFocusListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
        txnDE.clearId=v.getId();
        txnDE.nameId = txnDE.nameBaseIdInit + (txnDE.clearId - txnDE.clearBaseIdInit);
        txnDE.spinnerId = txnDE.spinnerBaseIdInit + (txnDE.clearId - txnDE.clearBaseIdInit);
        txnDE.amountId = txnDE.amountBaseIdInit + (txnDE.clearId - txnDE.clearBaseIdInit);
        // Base plus (id minus base) gives back the same id, so clearId keeps the focused view's
        // id.
        txnDE.clearId = txnDE.clearBaseIdInit + (txnDE.clearId - txnDE.clearBaseIdInit);
        
		if(txnDE.pendingRow==0)
		{
			if (hasFocus == true)
			{
                Log.v("TxnDE", "CL focused SP at " + txnDE.spinnerId);
                Log.v("TxnDE", "CL focused bill name at " + txnDE.nameId);
                Log.v("TxnDE", "CL focused tv_os at " + txnDE.amountId);
                Log.v("TxnDE", "CL focused clr at " + txnDE.clearId);
			}
			else
			{
                Log.v("TxnDE", "getBillsTotal ET RefClr Amt remove focus");
			}
		}
	}
}
