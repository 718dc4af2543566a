/*
 * Turns the picked date into zero-padded "dd/MM/yyyy" text and writes it to the shared transaction
 * date field only when the app's range check returns 1 or more; otherwise nothing changes.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

public class TxnDateSetListener implements DatePickerDialog.OnDateSetListener {
	final PUSA parent;


	public TxnDateSetListener(PUSA parent) {
		
		this.parent = parent;
		
	}
	public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
	    
	    // The picker's month is zero-based, so index 0 becomes 1 and is then padded to "01".
	    int month = monthOfYear + 1;
	    String dayText = String.valueOf(dayOfMonth);
	    String monthText = String.valueOf(month);

	    if (dayOfMonth < 10)
	        dayText = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(dayOfMonth)).toString();
	    
	    if (month < 10)
	        monthText = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(month)).toString();

	    
	    // The same text is rebuilt for the field below, so what is checked is exactly what is
	    // shown; day 9 with month index 10 gives "09/11/" plus the year.
	    int rangeResult = AppUtils.checkDateRange((new StringBuilder(String.valueOf(dayText))).append("/").append(monthText).append("/").append(year).toString());
	    
	    if (rangeResult >= 1) {
	    	
	    	PUSA.dateField.setText((new StringBuilder(String.valueOf(dayText))).append("/").append(monthText).append("/").append(year).toString());
	    	
	    	}

	}
}
