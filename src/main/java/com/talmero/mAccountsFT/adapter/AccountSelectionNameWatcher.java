package com.talmero.mAccountsFT.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.Txn.AccountSelection;

/**
 * Writes the name typed into a row back to the AccountSelection the row shows (the field's tag),
 * so the list that is saved carries the names as typed.
 */
class AccountSelectionNameWatcher implements TextWatcher {
	final BundleRowAdapter adapter;
	private final RowHolder holder;

	AccountSelectionNameWatcher(BundleRowAdapter adapter, RowHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The tag is refreshed on every bind, so it is the item the row shows now.
		Object item = holder.amountInput.getTag();
		if (item instanceof AccountSelection) {
			((AccountSelection) item).setLedgerName(s.toString());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
