/*
 * Writes the date picked in the register's from-date dialog into fromDateText as dd/MM/yyyy,
 * adding one to the picker's zero-based month and padding day and month below 10 with a leading
 * zero; no range check is made.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class RegisterFromDateListener implements DatePickerDialog.OnDateSetListener {
	
	final Transaction_Register register;
	
	public RegisterFromDateListener(Transaction_Register register) {
		this.register=register;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month,
            int day) {
		int m = month + 1;
		
		String day_str = String.valueOf(day);
		String month_str = String.valueOf(m);
		
		if (day < 10) {
			day_str = '0' + String.valueOf(day);
		}
		if (m < 10) {
			month_str = '0' + String.valueOf(m);
		}
		register.fromDateText.setText(day_str + "/" + month_str + "/" + year);
		   
	}

}
