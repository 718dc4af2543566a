/*
 * After each edit of a clear amount, finds the current row's views through the remove…Id fields,
 * reads the bill name and clear amount, and saves the ledger's bills. When the row's spinner sits
 * at position 1, a clear amount above the row's outstanding amount is refused with a toast and no
 * save.
 */
package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.ToastUtil;

class TxnJVClearAmountWatcher implements TextWatcher {
	final TxnJV txn;

	TxnJVClearAmountWatcher(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void afterTextChanged(Editable clr_amount) {
		String cma = "";
		Log.v("TxnJV",
				"after text ch in bill clr amt "
						+ clr_amount.toString());
		txn.billTypeSpinner2 = (Spinner) txn.billContainer
				.findViewById(txn.removeSpinnerId);
		txn.billClearInput = (EditText) txn.billContainer
				.findViewById(txn.removeClearId);
		txn.billNameEdit = (TalmeroAutoCompleteTextView) txn.billContainer
				.findViewById(txn.removeNameId);
		txn.billOutstandingInput = (TalmeroTextView) txn.billContainer
				.findViewById(txn.removeAmountId);

		txn.currentBillName = txn.billNameEdit.getText().toString().trim();

		// Blank or partial input such as "" or "." fails to parse and counts as 0.
		try {
			txn.currentBillAmount = Double.parseDouble(txn.billClearInput.getText()
					.toString().trim());
		} catch (Exception e) {
			txn.currentBillAmount = 0;
		}

		if (txn.billTypeSpinner2.getSelectedItemPosition() == 1) {
			Log.v("TxnJV",
					"after text ch in bill clr amt after parsing "
							+ txn.currentBillAmount
							+ " sp pos "
							+ txn.billTypeSpinner2.getSelectedItemPosition());
			// The outstanding label holds formatted text, so commas are stripped first; "1,250.00"
			// parses as 1250.0.
			cma = txn.billOutstandingInput.getText().toString().replace(",", "");

			double os_amount = 0D;
			try {
				os_amount = Double.parseDouble(cma);
			} catch (Exception e) {
				Log.v("TxnJV", "EXception in OS Amount Parsing "
						+ cma + " Error "
						+ e.toString());
				os_amount = 0;
			}
			// Equal amounts pass; 300 against an outstanding 250 is refused and the save below is
			// skipped.
			if (txn.currentBillAmount > os_amount) {
				ToastUtil
						.showToast(
								txn.activity,
								"Clearing amount cannot be more than outstanding amount",
								Toast.LENGTH_SHORT);
				return;
			}
		}
		txn.saveBillsForLedger();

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
