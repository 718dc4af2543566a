/*
 * When the amount field gains focus, clears autoSetAmount and selects the text if it parses to a
 * nonzero number.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class TxnJVAmountFocusListener implements View.OnFocusChangeListener {
	final TxnJV txn;

	TxnJVAmountFocusListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			txn.autoSetAmount = false;
			int length = txn.dialogAmount.getText().length();
			double amt = 0D;
			// Blank or non-numeric text leaves amt at zero and nothing is selected; "1,200" also
			// fails to parse.
			try {
				amt = Double.parseDouble(
						txn.dialogAmount.getText().toString().trim());
			} catch (Exception e) {
			}
			// select the whole amount so typing replaces it
			if (amt != 0D) {
				txn.dialogAmount.setSelection(0, length);
			}

		}

	}
}
