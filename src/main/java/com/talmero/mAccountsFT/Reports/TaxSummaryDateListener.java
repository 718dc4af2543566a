/*
 * Writes the date picked in a date dialog to the TaxSummary screen's to-date field as a
 * zero-padded day/month/year string.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class TaxSummaryDateListener 
implements DatePickerDialog.OnDateSetListener {
	final TaxSummary taxSummary;

	//This is the TaxSummary activity passed over
	public TaxSummaryDateListener(TaxSummary taxSummary) {
		this.taxSummary = taxSummary;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// Picker months start at 0, so adding 1 gives 1 to 12; 7 June 2023 becomes 07/06/2023.
		int month = monthOfYear + 1;
		String dayDisplay = String.valueOf(dayOfMonth); 
		String monthDisplay = String.valueOf(month); 
		
		if (dayOfMonth < 10) 
		dayDisplay = String.valueOf('0')+String.valueOf(dayOfMonth);
		if (month < 10) 
		monthDisplay = String.valueOf('0')+String.valueOf(month);
		this.taxSummary.toDateField.setText(new StringBuilder().append(dayDisplay).append("/").append(monthDisplay).append("/").append(year).toString());

	}

}
