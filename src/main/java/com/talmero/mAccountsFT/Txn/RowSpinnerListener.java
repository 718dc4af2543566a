/*
 * Reacts to a choice in a bill row's type spinner in TxnDE's entry dialog. The ids of the touched
 * row, set by RowTouchListener, locate its spinner, name and clear-amount views; positions 0 and 2
 * lock the name field and empty the clear amount, position 1 opens the name field with a ledger
 * list, and each handled choice ends with resetRefRow.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;

class RowSpinnerListener implements AdapterView.OnItemSelectedListener {
	final TxnDE txnDE;

	RowSpinnerListener(TxnDE txnDE) {
		this.txnDE = txnDE;

	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {

		Log.v("TxnDE", "on item select SP id " + txnDE.spinnerId + " pos "
				+ position);

		// billsClr is set by RowTouchListener, so a selection fired before any row is touched
		// changes nothing.
		if (txnDE.billsClr) {
			Log.v("TxnDE", "on item select 1 col reset of " + txnDE.spinnerId);

			txnDE.billTypeSpinnerEdit = (Spinner) txnDE.entryDialog
					.findViewById(txnDE.spinnerId);
			txnDE.clearAmountEdit = (EditText) txnDE.entryDialog
					.findViewById(txnDE.clearId);
			txnDE.billNameEdit = (TalmeroAutoCompleteTextView) txnDE.entryDialog
					.findViewById(txnDE.nameId);

			if (position == 0) {
				Log.v("TxnDE", "setting s ledger adapter null");
				txnDE.billNameEdit
						.removeTextChangedListener(txnDE.billWatcher);
				txnDE.billNameEdit.setAdapter(null);
				txnDE.billNameEdit.setFocusable(false);
				txnDE.billNameEdit.setFocusableInTouchMode(false);
				txnDE.clearAmountEdit.setText("");
			} else if (position == 1) {
			
				Log.v("TxnDE", "setting s ledger adapter");
				txnDE.billNameEdit.addTextChangedListener(txnDE.billWatcher);
				
				// The ledger side for the name field is CR for BP documents and DR otherwise,
				// since BR and any other type keep the DR default.
				String naType = "DR";
				
				if (txnDE.docType.equals("BP")) {
					naType = "CR";
				} else	if (txnDE.docType.equals("BR")) {
					naType = "DR";
				} 
				txnDE.setupBillNameField(txnDE.billNameEdit, naType);

				txnDE.billNameEdit.setFocusable(true);
				txnDE.billNameEdit.setFocusableInTouchMode(true);
				txnDE.billNameEdit.requestFocus();

				txnDE.billClearField.setFocusable(true);
				txnDE.billClearField.setFocusableInTouchMode(true);
			} else if (position == 2) {
				Log.v("TxnDE", "setting s ledger adapter null");
				txnDE.billNameEdit
						.removeTextChangedListener(txnDE.billWatcher);
				txnDE.billNameEdit.setAdapter(null);
				txnDE.billNameEdit.setFocusable(false);
				txnDE.billNameEdit.setFocusableInTouchMode(false);
				
				txnDE.clearAmountEdit.setText("");
				// Unlike position 0, the clear amount field is made editable and focused here.
				txnDE.clearAmountEdit.setFocusable(true);
				txnDE.clearAmountEdit.setFocusableInTouchMode(true);
				txnDE.clearAmountEdit.requestFocus();
			}

			txnDE.resetRefRow();
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

}
