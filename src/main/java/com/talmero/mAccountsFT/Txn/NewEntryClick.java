package com.talmero.mAccountsFT.Txn;

import android.view.View;

class NewEntryClick implements View.OnClickListener {
	final TxnJV txn;

	NewEntryClick(TxnJV instance) {
		txn = instance;
	}

	/**
	 * Starts a fresh entry: bills reload for the current ledger and the debit, credit and selected
	 * totals restart at zero.
	 */
	@Override
	public void onClick(View v) {
		txn.resetRow(txn.pendingView);
		txn.setEditable(true);
		txn.loadBills(txn.ledgerCode, txn.billListView, "NEW", false);
		txn.debitTotal = 0D;
		txn.creditTotal = 0D;
		txn.selectedAmount = 0D;
		txn.amountInput.setText("");
	}
}
