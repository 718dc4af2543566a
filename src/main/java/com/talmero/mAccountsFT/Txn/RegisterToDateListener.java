/*
 * Formats the register's to-date pick like the from-date listener: the zero-based month gains one,
 * day and month below 10 get a leading zero, and the result goes to toDateText unchecked.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class RegisterToDateListener implements DatePickerDialog.OnDateSetListener {
	
	final Transaction_Register register;
	
	public RegisterToDateListener(Transaction_Register register) {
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
		register.toDateText.setText(day_str + "/" + month_str + "/" + year);
		   
	}

}
