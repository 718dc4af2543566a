/*
 * Opens TxnDE's date picker for whichever view is clicked.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ViewClickListener implements View.OnClickListener
{
    final TxnDE txnDE;

    ViewClickListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public void onClick(View v)
	{
		txnDE.showDatePicker(v);
	}
}
