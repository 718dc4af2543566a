/*
 * Reveals the bill section and dialog row. When billsReady is set, it first clears the prepared
 * bill rows and zeroes summaryLabel3, then sets billsShown and calls onBillsCleared. The
 * add-reference click mirrors this by checking billsShown and setting billsReady.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
	final TxnJV txn;

	ShowPanelClickListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onClick(View v) {
		if (txn.billsReady) {
			txn.summaryLabel1.setText("");
			txn.summaryLabel1.setVisibility(View.GONE);
			txn.summaryLabel3.setText(txn.numberFormat.format(0d));
			txn.resetBillRows(false);
		}
		if (txn.billsSection.getVisibility() == View.GONE) {
			txn.billsSection.setVisibility(View.VISIBLE);
		}
		if (txn.dialogRow.getVisibility() == View.GONE) {
			txn.dialogRow.setVisibility(View.VISIBLE);
		}

		txn.billsShown = true;
		txn.onBillsCleared();

	}

}
