/*
 * Turns a date chosen in a picker into dd/MM/yyyy text and writes it to the BRS date field when
 * AppUtils.checkDateRange accepts it.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

import java.util.Calendar;

public class BrsDateSetListener implements DatePickerDialog.OnDateSetListener {

	final BRS brs;

	public BrsDateSetListener(BRS brsObj) {
		this.brs = brsObj;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

		// DatePicker months start at zero, so adding one gives the calendar month.
		monthOfYear = monthOfYear + 1;

		String stDayOfMonth = String.valueOf(dayOfMonth);
		String stmonthOfYear = String.valueOf(monthOfYear);

		Calendar.getInstance();
		// Day and month below ten get a leading zero, so day 5 and zero-based month 2 become "05"
		// and "03".
		if (dayOfMonth < 10) {
			char zero = '0';
			stDayOfMonth = zero + String.valueOf(dayOfMonth);
		}
		if (monthOfYear < 10) {
			char zero = '0';
			stmonthOfYear = zero + String.valueOf(monthOfYear);
		}

		String tempDate = stDayOfMonth + "/" + stmonthOfYear + "/" + year;
		int dateResult = AppUtils.checkDateRange(tempDate);
		// A result below 1 leaves the field and its focus unchanged.
		if (dateResult >= 1) {
			brs.dateEdit.setText(stDayOfMonth + "/" + stmonthOfYear + "/" + year);
			brs.dateEdit.clearFocus();
		}
	}

}
