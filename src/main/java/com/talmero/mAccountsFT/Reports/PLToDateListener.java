/*
 * Writes the picked date into the profit-and-loss to-date field as day/month/year with two-digit
 * day and month, copies it to reportToDate, then reloads the report.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;

public class PLToDateListener implements DatePickerDialog.OnDateSetListener
{
    final TFormPL activity;

    public PLToDateListener(TFormPL aContext)
    {
        activity = aContext;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        monthOfYear += 1;
        String dStr = String.valueOf(dayOfMonth);
        String mStr = String.valueOf(monthOfYear);
        if(dayOfMonth < 10) {
            dStr = '0'+String.valueOf(dayOfMonth);
        }
        if(monthOfYear < 10) {
            mStr = '0'+String.valueOf(monthOfYear);
        }
        activity.toDateEdit.setText(dStr + "/" + mStr + "/" + year);
        activity.reportToDate = activity.toDateEdit.getText().toString();

        // reportToDate is assigned first, so the reload is called after the new end date is
        // stored.
        activity.loadReport();

    }
}
