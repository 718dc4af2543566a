/*
 * Takes the date picked in a date dialog and writes it as a zero-padded day/month/year string into
 * the from-date input of the ACSelection screen given to the constructor.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class ACSelectionFromDateListener 
implements DatePickerDialog.OnDateSetListener {
	final ACSelection acSelection;

	//This is the acSelection activity passed over
	public ACSelectionFromDateListener(ACSelection acSelection) {
		this.acSelection = acSelection;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picker counts months from 0, so adding 1 gives 1 to 12.
		int month = monthOfYear + 1;
		String dayDisplay = String.valueOf(dayOfMonth); 
		String monthDisplay = String.valueOf(month); 
		
		// Single digits get a leading zero, so 5 March 2024 becomes 05/03/2024; the year is
		// written unchanged.
		if (dayOfMonth < 10) 
		dayDisplay = String.valueOf('0')+String.valueOf(dayOfMonth);
		if (month < 10) 
		monthDisplay = String.valueOf('0')+String.valueOf(month);
		String newDate = new StringBuilder().append(dayDisplay).append("/").append(monthDisplay).append("/").append(year).toString();
		this.acSelection.fromDateInput.setText(newDate);
	}

}
