package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

/**
 * Opens a date picker seeded from the field's dd/MM/yyyy text.
 */
class TxnDateClickListener implements View.OnClickListener {
	
	final TxnDE txnDE;
	
	TxnDateClickListener(TxnDE txnDE) {
		this.txnDE=txnDE;
	 }
	
	@Override
	public void onClick(View view) {
		
		int year;
		int month;
		int day;
		
		TextView dt = (TextView) view;
		
		String today;
		
		String dtText = dt.getText().toString();
		
		// Fall back to today's date when the field is empty
		if (dtText.length() <= 0) {
			today = DateFormat.format("dd/MM/yyyy", new Date()).toString();
		} else {
			today = dtText;
		}
		
		// Assumes day, month and year in that order, split by "/"; the empty-field fallback uses
		// the same dd/MM/yyyy format.
		String[] dateArray = today.split("/");
		String dd = dateArray[0];
		String mm = dateArray[1];
		String yyyy = dateArray[2];
		
		year = Integer.valueOf(yyyy);
		month = Integer.valueOf(mm);
		day = Integer.valueOf(dd);
		
		// month-1 converts back to the picker's zero-based month.
		DatePickerDialog dtPkDialog = new DatePickerDialog(TxnDE.appContext, 0, new EntryDateSetListener(txnDE),
						year, month-1, day);
		dtPkDialog.show();
		
	}

}
