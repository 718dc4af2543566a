/*
 * Formats the picked date as dd/MM/yyyy and checks it with AppUtils.checkDateRange. A result of 1
 * or more writes the date to the shared date field and sets autoSave to true. A lower result sets
 * autoSave to false and leaves the field unchanged.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

import java.util.Calendar;

public class TxnDEDateSetListener implements DatePickerDialog.OnDateSetListener
{

    final TxnDE txnDE;

    public TxnDEDateSetListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
            int monthOfYear, int dayOfMonth)
    {
        String date_month;
        String date_day;
        // The picker counts months from 0, so month index 11 is shown as 12.
        monthOfYear = monthOfYear + 1;
        date_day = String.valueOf(dayOfMonth);
        date_month = String.valueOf(monthOfYear);
        Calendar cal = Calendar.getInstance();
        char zero = '0';

        if (dayOfMonth < 10)
            date_day = zero + String.valueOf(dayOfMonth);

        if (monthOfYear < 10)
            date_month = zero + String.valueOf(monthOfYear);

        String dateValue = date_day + "/" + date_month + "/" + year;
        // autoSave follows the range check on every pick, so an out-of-range pick turns it off
        // even after an earlier valid one.
        if (AppUtils.checkDateRange(dateValue) < 1)
            txnDE.autoSave = false;
        else
        {
            TxnDE.dateField.setText(date_day + "/" + date_month + "/" + year);
            txnDE.autoSave = true;
        }
    }
}
