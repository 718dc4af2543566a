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
				"on item select SP id " + txn.spinnerId + " pos " + sp_position
						+ " DRCR " + txn.drCr);
		// Selections made without a prior row touch, such as the one Android fires on first
		// layout, leave the row unchanged.
		if (txn.rowTouched) {
			Log.v("TxnJV",
					"on item select 1 col reset of " + txn.spinnerId);

			// These views are found by the ids the touch listener derived, so those ids must
			// belong to this row.
			txn.typeSpinner = (Spinner) txn.rowContainer
					.findViewById(txn.spinnerId);
			txn.clearInput = (EditText) txn.rowContainer
					.findViewById(txn.clearId);
			txn.ledgerAutoComplete = (TalmeroAutoCompleteTextView) txn.rowContainer
					.findViewById(txn.nameId);

			// Position 1 turns the name field into a ledger lookup with suggestions. Any other
			// position drops the suggestions, stops the name field from taking focus and empties
			// the clearing amount.
			if (sp_position == 1) {

				Log.v("TxnJV", "setting s ledger adapter");

				txn.ledgerAutoComplete
						.addTextChangedListener(txn.ledgerNameWatcher);
				txn.setLedgerAdapter(txn.ledgerAutoComplete, txn.drCr);

				txn.ledgerAutoComplete.setFocusable(true);
				txn.ledgerAutoComplete.setFocusableInTouchMode(true);
				txn.ledgerAutoComplete.requestFocus();
				txn.nextFocusView.setFocusable(true);
				txn.nextFocusView.setFocusableInTouchMode(true);
			} else if (sp_position != 1) {
				Log.v("TxnJV", "setting s ledger adapter null");
				txn.ledgerAutoComplete
						.removeTextChangedListener(txn.ledgerNameWatcher);
				txn.ledgerAutoComplete.setAdapter(null);

				txn.ledgerAutoComplete.setFocusable(false);
				txn.ledgerAutoComplete.setFocusableInTouchMode(false);
				txn.clearInput.setText("");
				txn.clearInput.requestFocus();
				// Position 2 also makes the clearing amount focusable by touch.
				if (sp_position == 2) {
					txn.clearInput.setFocusable(true);
					txn.clearInput.setFocusableInTouchMode(true);
					txn.clearInput.requestFocus();
				}
			}
			// Row totals are recomputed after either branch.
			txn.updateRowTotals();
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onNothingSelected(AdapterView arg0) {
	}
}
