package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;

import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.ToastUtil;

/**
 * Checks each edit of a row's clearing amount and saves the row unless the amount is refused.
 */
class ClearAmountWatcher2 implements TextWatcher {
	final TxnJV txn;

	ClearAmountWatcher2(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void afterTextChanged(Editable clr_amount) {
		String cma = "";
		Log.v("TxnJV",
				"after text ch in bill clr amt "
						+ clr_amount.toString());
		txn.typeSpinner = (Spinner) txn.rowContainer
				.findViewById(txn.spinnerId);
		txn.clearInput = (EditText) txn.rowContainer
				.findViewById(txn.clearId);
		txn.ledgerAutoComplete = (TalmeroAutoCompleteTextView) txn.rowContainer
				.findViewById(txn.nameId);
		txn.osAmountView = (TalmeroTextView) txn.rowContainer
				.findViewById(txn.osId);

		txn.ledgerName = txn.ledgerAutoComplete.getText().toString().trim();

		// An empty or non-numeric amount counts as 0.
		try {
			txn.clearAmount = Double.parseDouble(txn.clearInput.getText()
					.toString().trim());
		} catch (Exception e) {
			txn.clearAmount = 0;
		}

		// Only spinner position 1 is checked against the outstanding shown in the row. Commas are
		// stripped first, so "1,250.00" parses as 1250.0.
		if (txn.typeSpinner.getSelectedItemPosition() == 1) {
			Log.v("TxnJV",
					"after text ch in bill clr amt after parsing "
							+ txn.clearAmount
							+ " sp pos "
							+ txn.typeSpinner.getSelectedItemPosition());
			cma = txn.osAmountView.getText().toString().replace(",", "");

			double os_amount = 0D;
			try {
				os_amount = Double.parseDouble(cma);
			} catch (Exception e) {
				Log.v("TxnJV", "EXception in OS Amount Parsing "
						+ cma + " Error "
						+ e.toString());
				os_amount = 0;
			}
			// Above the outstanding, a toast shows and the row is not saved. An unreadable
			// outstanding counts as 0, so any positive amount is then refused.
			if (txn.clearAmount > os_amount) {
				ToastUtil
						.showToast(
								txn.screen,
								"Clearing amount cannot be more than outstanding amount",
								0);
				return;
			}
		}
		txn.saveRow();

	}

	@Override
	public void beforeTextChanged(CharSequence charseq, int start, int end,
			int count) {
	}

	@Override
	public void onTextChanged(CharSequence charseq, int start, int before,
			int count) {
	}
}
