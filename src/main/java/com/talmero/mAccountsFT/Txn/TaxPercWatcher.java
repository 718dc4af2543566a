package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Recomputes the tax amount and the net total of the item dialog when the tax rate is typed.
 */
class TaxPercWatcher implements TextWatcher {
	final PUSA_INV parent;

	TaxPercWatcher(PUSA_INV parent) {
		this.parent = parent;
	}

	public void afterTextChanged(Editable editable) {
	    parent.taxAmount = parent.calcTaxAmount();
	    parent.itemRemarkExtra = parent.amountFormat.format(parent.taxAmount);
	    parent.taxAmountField.setText(String.valueOf(parent.itemRemarkExtra));
	    parent.refreshNetTotal();
	}
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}
