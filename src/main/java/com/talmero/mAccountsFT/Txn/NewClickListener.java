/*
 * Ends the current bill dialog: resets glCode, dismisses the dialog, recomputes totals and then
 * marks the bills for currentSrNo as saved, in that order.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class NewClickListener implements View.OnClickListener
{
	private final String action;
    final TxnJV txnJV;

    NewClickListener(TxnJV txnJV, String action)
    {
        this.txnJV = txnJV;
        this.action = action;
    }

	@Override
	public void onClick(View view)
	{
		action.equals("NEW");
        txnJV.glCode = 0;
        txnJV.billDialog.dismiss();
        txnJV.updateTotals();
        txnJV.markBillsSaved(txnJV.currentSrNo);
	}
}
