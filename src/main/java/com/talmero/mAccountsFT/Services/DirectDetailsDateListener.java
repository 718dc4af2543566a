/*
 * Formats the date picked in a DatePickerDialog as zero-padded day/month/year text and writes it
 * into one of two input fields of the DirectDetails host, chosen by the host's chequeDateSelected
 * flag.
 */
package com.talmero.mAccountsFT.Services;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class DirectDetailsDateListener implements DatePickerDialog.OnDateSetListener {

	final DirectDetails host;
	
	public DirectDetailsDateListener(DirectDetails host){
		this.host = host;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months count from 0, so the month is shifted before padding: day 5 with month
		// index 2 becomes "05" and "03".
		month += 1;
		String fDay = String.valueOf(day);
		String fMonth = String.valueOf(month);
		if (day < 10) {
			fDay = String.valueOf('0') + String.valueOf(day);
		}
		if(month < 10){
			fMonth = String.valueOf('0') + String.valueOf(month);
		}

    	if(host.chequeDateSelected){
    		host.instrumentDateInput.setText(fDay + "/" + fMonth + "/" + year);
    	}else{
    		host.depositDateServerFormat = year + "/" + fMonth + "/" + fDay;
			host.depositDateInput.setText(fDay + "/" + fMonth + "/" + year);
    	}
		
	}

}
