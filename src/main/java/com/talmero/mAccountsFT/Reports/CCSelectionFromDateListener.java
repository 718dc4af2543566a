package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the selection's from-date field as day/month/year text.
 */
public class CCSelectionFromDateListener implements DatePickerDialog.OnDateSetListener {
	
	/** The selection that handles the "From Date" input. */
	final CCSelection selection;
	
	/** Constructor that assigns the From Date input. */
	public CCSelectionFromDateListener(CCSelection selection) {
		this.selection = selection;
	}

	/**
	 * Formats month and day before adding them to the date input parameters and
	 * setting the selection from date input text.
	 */
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// DatePicker months are zero-based, so month index 2 becomes 3 before padding.
		monthOfYear = monthOfYear + 1;
		String month = String.valueOf(monthOfYear);
		String day = String.valueOf(dayOfMonth);

		char z = '0';
		// Single digits get a leading zero. Day 5 with month index 2 gives "05/03/" followed by
		// the year.
		if (dayOfMonth < 10) {
			day = z + String.valueOf(dayOfMonth);
		}
		if (monthOfYear < 10) {
			month = z + String.valueOf(monthOfYear);
		}
		String dateSelected = day + "/" + month + "/" + year;
		selection.fromDateInput.setText(dateSelected);
	}
	
}
