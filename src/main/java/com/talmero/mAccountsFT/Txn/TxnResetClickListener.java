/*
 * Resets the bill area for a new entry: if bills were fetched it hides the saved count, zeroes the
 * balance and calls clearRefRows(false), then shows the bills panel and reference row, sets
 * billsFlag and calls onEmptyHook.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class TxnResetClickListener implements View.OnClickListener {
	final TxnDE txnDE;
	
	TxnResetClickListener(TxnDE txnDE) {
		this.txnDE=txnDE;
	 }

	@Override
	public void onClick(View arg0) {
		
			if (txnDE.billsFetched) {
			
				txnDE.savedCountView.setText("");
				txnDE.savedCountView.setVisibility(View.GONE);
				txnDE.balanceView.setText(txnDE.amountFormat.format(0.0));
				txnDE.clearRefRows(false);
			}
			if (txnDE.billsPanel.getVisibility() == View.GONE) {
				txnDE.billsPanel.setVisibility(View.VISIBLE);
			}
			if (txnDE.refRow.getVisibility() == View.GONE) {
				txnDE.refRow.setVisibility(View.VISIBLE);
			}
			txnDE.billsFlag=true;
			txnDE.onEmptyHook();
		
	}

}
