/*
 * When the amount field gains focus, turns off TxnDE's bill message flag and parses the field,
 * with empty or unparsable text counting as zero so nothing gets selected.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class AmountFocusListener implements View.OnFocusChangeListener {
	final TxnDE txnDE;

	AmountFocusListener(TxnDE txnDE) {
		this.txnDE = txnDE;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {

		if (hasFocus) {

			txnDE.showBillMessage = false;

			int len = txnDE.amountInputField.getText().length();
			double amt = 0;

			try {

				amt = Double.parseDouble(txnDE.amountInputField.getText().toString()
						.trim());

			} catch (Exception e) {

				amt = 0;

			}

			// Select an existing non-zero amount so typing replaces it
			if (amt != 0) {
				txnDE.amountInputField.setSelection(0, len);
			}

		}

	}

}
