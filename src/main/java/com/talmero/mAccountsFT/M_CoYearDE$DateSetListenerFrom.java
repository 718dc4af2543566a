package com.talmero.mAccountsFT;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

// This class implements the OnDateSetListener interface.
public class M_CoYearDE$DateSetListenerFrom implements
		DatePickerDialog.OnDateSetListener {

	final M_CoYearDE activity;

	public M_CoYearDE$DateSetListenerFrom(M_CoYearDE activity) {
		this.activity = activity;
	}

	/**
	 * The month arrives zero-based, so 1 is added. Day and month are zero-padded, so 2013, 3, 1
	 * becomes "01/04/2013", the form that the save parser and the year substring need.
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
		activity.startDateField.setText(dateBuilder.toString());
	}
}
