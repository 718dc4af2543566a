/*
 * Opens M_LedgerDE with FROM_TXN set to Y and request code 1, so the ledger screen's result
 * returns to TxnDE under that code; NEWNAME is added only while glCode is zero.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.M_LedgerDE;

class TxnDENewLedgerClickListener implements View.OnClickListener {
	
	final TxnDE txnDE;
	
	TxnDENewLedgerClickListener(TxnDE txnDE) {
		this.txnDE=txnDE;
	 }

	@Override
	public void onClick(View v) {
		Intent goToAccounts = new Intent();
		goToAccounts.setClass(TxnDE.appContext, M_LedgerDE.class);
		goToAccounts.putExtra("FROM_TXN", "Y");
		// Prefill the typed name when no account has been chosen
		if (txnDE.glCode == 0)
			goToAccounts.putExtra("NEWNAME", txnDE.partyAutoField.getText().toString());
		txnDE.startActivityForResult(goToAccounts, 1);
	}

}
