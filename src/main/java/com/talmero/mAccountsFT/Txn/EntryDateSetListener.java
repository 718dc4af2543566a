/*
 * Formats the picked date as dd/MM/yyyy. When AppUtils.checkDateRange returns 1 or more, it writes
 * the date to both date fields and toggles the keyboard; lower results leave the fields unchanged.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

public class EntryDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final TxnDE txnDE;

    public EntryDateSetListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

	@Override
	public void onDateSet(DatePicker view, int year,
			int monthOfYear, int dayOfMonth)
	{
		String date_month;
		String date_day;
		// The picker counts months from 0, so January arrives as 0 and is shown as 01.
		monthOfYear = monthOfYear + 1;
		date_day = String.valueOf(dayOfMonth);
		date_month = String.valueOf(monthOfYear);
		char zero = '0';
		
	  	// Day and month are padded to two digits: day 5 with month index 2 gives "05/03/" before
	  	// the year.
	  	if(dayOfMonth<10)
    		date_day = zero+String.valueOf(dayOfMonth);
    	
    	if(monthOfYear<10)
    		date_month = zero+String.valueOf(monthOfYear);

		String dateValue = date_day + "/" + date_month + "/" + year;
		if (AppUtils.checkDateRange(dateValue) >= 1)
		{
            TxnDE.dateField.setText(date_day + "/" + date_month + "/" + year);
            txnDE.dateInputField.setText(date_day + "/" + date_month + "/" + year);
            AppUtils.toggleKeyboard(TxnDE.appContext);
		}
	}
}
