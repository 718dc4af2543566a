/*
 * Opens the ledger master screen for a result under request code 1 and marks it with FROM_TXN;
 * while glCode is 0 the typed ledger name is passed as NEWNAME.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.M_LedgerDE;

class LedgerLaunchClick implements View.OnClickListener {
	final TxnJV txn;

	LedgerLaunchClick(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(TxnJV.context, M_LedgerDE.class);
		if (txn.glCode == 0L) {
			intent.putExtra("NEWNAME", txn.dialogLedgerName.getText().toString());
		}
		intent.putExtra("FROM_TXN", "Y");
		txn.startActivityForResult(intent, 1);
	}
}
