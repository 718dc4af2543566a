/*
 * Opens TxnDE's date picker when the view gains focus; losing focus does nothing.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ViewFocusListener implements View.OnFocusChangeListener
{
    final TxnDE txnDE;

    ViewFocusListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		if (hasFocus)
			txnDE.showDatePicker(v);
	}
}
