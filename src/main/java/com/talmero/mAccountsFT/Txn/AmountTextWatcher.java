package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the difference message of the journal line dialog in step with the typed amount.
 */
class AmountTextWatcher implements TextWatcher {
	final TxnJV txn;

	AmountTextWatcher(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void afterTextChanged(Editable e) {
		txn.updateDifferenceText();
	}

	@Override
	public void beforeTextChanged(CharSequence e, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence e, int start, int before, int count) {
	}
}
