package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Called when the "To Date" is set on the "Item Group Selection" dialog
 * before adding it to the date input parameters.
 */
public class ItemGroupSelectionToDateListener implements DatePickerDialog.OnDateSetListener  {
	
	/** The selection that handles the "To Date" input. */
	final ItemGroupSelection selection;
	
	/** Constructor that assigns the To Date input. */
	public ItemGroupSelectionToDateListener(ItemGroupSelection selection) {
		this.selection = selection;
	}
	
	/**
	 * Formats month and day before adding them to the date input parameters and
	 * setting the selection to date input text.
	 */
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// The month arrives zero-based from DatePicker. Adding 1 gives calendar months 1 to 12.
		monthOfYear = monthOfYear + 1;
		String month = String.valueOf(monthOfYear);
		String day = String.valueOf(dayOfMonth);

		char z = '0';
		// Days and months under 10 get a leading '0', so day 3 with month index 10 becomes
		// "03/11/" plus the year.
		if (dayOfMonth < 10) {
			day = z + String.valueOf(dayOfMonth);
		}
		if (monthOfYear < 10) {
			month = z + String.valueOf(monthOfYear);
		}
		String dateSelected = day + "/" + month + "/" + year;
		// Only the to-date field is written here.
		selection.toDateInput.setText(dateSelected);
	}

}
