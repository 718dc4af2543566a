package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the message under the amount field in step with the typed amount: it tells how far the
 * amount is from the total cleared against the bills.
 */
class TxnDEAmountWatcher implements TextWatcher {
	final TxnDE txnDE;

	TxnDEAmountWatcher(TxnDE txnDE) {
		this.txnDE = txnDE;
	}

	@Override
	public void afterTextChanged(Editable s) {
		txnDE.updateBillMessage();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
