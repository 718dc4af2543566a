/*
 * Configures a bill row after its type spinner changes. The row's spinner, clear and name views
 * are found by the remove…Id fields; position 1 makes the name field a live suggestion box, other
 * positions disable it and move input to the clear amount. removeBillRow runs after either branch.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final TxnJV txn;

	SpinnerSelectListener(TxnJV instance) {
		txn = instance;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onItemSelected(AdapterView adapter, View view, int sp_position,
			long longId) {
		Log.v("TxnJV",
				"on item select SP id " + txn.removeSpinnerId + " pos " + sp_position
						+ " DRCR " + txn.drCr);
		// billLocked is set by the row touch listener and cleared by the add-reference click, so
		// selections reported without a row touch, such as a spinner's first layout, are skipped.
		if (txn.billLocked) {
			Log.v("TxnJV",
					"on item select 1 col reset of " + txn.removeSpinnerId);

			txn.billTypeSpinner2 = (Spinner) txn.billContainer
					.findViewById(txn.removeSpinnerId);
			txn.billClearInput = (EditText) txn.billContainer
					.findViewById(txn.removeClearId);
			txn.billNameEdit = (TalmeroAutoCompleteTextView) txn.billContainer
					.findViewById(txn.removeNameId);

			if (sp_position == 1) {

				Log.v("TxnJV", "setting s ledger adapter");

				txn.billNameEdit
						.addTextChangedListener(txn.billNameWatcher);
				txn.setupBillNameCursor(txn.billNameEdit, txn.drCr);

				txn.billNameEdit.setFocusable(true);
				txn.billNameEdit.setFocusableInTouchMode(true);
				txn.billNameEdit.requestFocus();
				txn.billAmountInput.setFocusable(true);
				txn.billAmountInput.setFocusableInTouchMode(true);
			} else if (sp_position != 1) {
				Log.v("TxnJV", "setting s ledger adapter null");
				txn.billNameEdit
						.removeTextChangedListener(txn.billNameWatcher);
				txn.billNameEdit.setAdapter(null);

				txn.billNameEdit.setFocusable(false);
				txn.billNameEdit.setFocusableInTouchMode(false);
				txn.billClearInput.setText("");
				txn.billClearInput.requestFocus();
				// Position 2 also makes the clear field focusable before focusing it again.
				if (sp_position == 2) {
					txn.billClearInput.setFocusable(true);
					txn.billClearInput.setFocusableInTouchMode(true);
					txn.billClearInput.requestFocus();
				}
			}
			txn.removeBillRow();
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onNothingSelected(AdapterView arg0) {
	}
}
