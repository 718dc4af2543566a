/*
 * Logs the ids of the bill row last focused and saves the ledger's bills on the delete key. onKey
 * fires for key-down and key-up alike, so one press triggers two saves.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

class RefKeyListener implements View.OnKeyListener {
	final TxnJV txn;

	RefKeyListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		Log.v("TxnJV", "on setting finding ref namename SP " + txn.removeSpinnerId);
		Log.v("TxnJV", "on setting finding name " + txn.removeNameId);
		Log.v("TxnJV", "on setting finding tv os " + txn.removeAmountId);
		Log.v("TxnJV", "on setting finding et_clr " + txn.removeClearId);
		if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
			txn.saveBillsForLedger();
		}
		// Returning false lets the field still apply the delete itself.
		return false;
	}
}
