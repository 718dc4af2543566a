package com.talmero.mAccountsFT;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

// Writes the picked date into the end date field.
public class M_CoYearDE$DateSetListenerEnd implements
		DatePickerDialog.OnDateSetListener {

	final M_CoYearDE activity;

	public M_CoYearDE$DateSetListenerEnd(M_CoYearDE activity) {
		this.activity = activity;
	}

	/**
	 * The month arrives zero-based, so 1 is added. Day and month are zero-padded, so 2014, 2, 5
	 * becomes "05/03/2014", the form that the save parser and the year substring need.
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		String formattedMonth, formattedDay;
		// if month as single digit
		formattedDay = String.valueOf(day);
		formattedMonth = String.valueOf(month + 1);
		if (day < 10) {
			StringBuilder dayAsString = new StringBuilder(
					String.valueOf('0')).append(String.valueOf(day));
			formattedDay = dayAsString.toString();
		}
		if (month + 1 < 10) {
			StringBuilder monthAsString = new StringBuilder(String
					.valueOf('0')).append(String.valueOf(month + 1));
			formattedMonth = monthAsString.toString();
		}
		// update the field
		StringBuilder dateBuilder = new StringBuilder(formattedDay)
				.append("/").append(formattedMonth).append("/")
				.append(year);
		// we display the date only.
		activity.endDateField.setText(dateBuilder.toString());
	}
}
