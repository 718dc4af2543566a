package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the entry screen's date field as dd/MM/yyyy.
 */
class TxnEntryDateSetListener implements DatePickerDialog.OnDateSetListener {

	final TxnEntry txnEntry;

	TxnEntryDateSetListener(TxnEntry txnEntry) {
		this.txnEntry = txnEntry;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker counts months from 0.
		int m = month + 1;
		String dayStr = (day < 10 ? "0" : "") + day;
		String monthStr = (m < 10 ? "0" : "") + m;
		txnEntry.dateFld.setText(dayStr + "/" + monthStr + "/" + year);
	}
}
