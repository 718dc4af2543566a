package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Called when the "From Date" is set on the "Item Group Selection" dialog
 * before adding it to the date input parameters.
 */
public class ItemGroupSelectionFromDateListener implements DatePickerDialog.OnDateSetListener {

	/** The selection that handles the "From Date" input. */
	final ItemGroupSelection selection;
	
	/** Constructor that assigns the From Date input. */
	public ItemGroupSelectionFromDateListener(ItemGroupSelection selection) {
		this.selection = selection;
	}

	/**
	 * Formats month and day before adding them to the date input parameters and
	 * setting the selection from date input text.
	 */
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// DatePicker reports months from 0, so this shift makes January 1.
		monthOfYear = monthOfYear + 1;
		String month = String.valueOf(monthOfYear);
		String day = String.valueOf(dayOfMonth);

		char z = '0';
		// Padding keeps day and month at two digits. Day 7 with month index 8 gives "07/09/"
		// followed by the unpadded year.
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
