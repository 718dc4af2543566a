/*
 * Starts a fresh entry for the current ledger: reapplies drCrIndex, clears bill rows, reloads bill
 * references in NEW mode and zeroes running amounts.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class NewEntryClick implements View.OnClickListener {
	final TxnJV txn;

	NewEntryClick(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onClick(View v) {
		txn.setDrCr(txn.drCrIndex);
		txn.resetBillRows(true);
		txn.loadBillRefs(txn.glCode, txn.maxSrNo, "NEW", false);
		txn.billClearTotal = 0D;
		txn.savedAmount = 0D;
		txn.lastBalance = 0D;
		txn.dialogAmount.setText("");
	}
}
