/*
 * Turns the date picked in the dialog into day/month/year text, with day and month padded to two
 * digits, for the balance sheet's end date, then reloads the report.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class BsDateSetListener implements DatePickerDialog.OnDateSetListener {


    final TFormBS form;

    public BsDateSetListener(TFormBS f) {
        form = f;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        
        String dayOfMonthStr;
        String monthOfYearStr;
        // DatePicker months start at 0, so index 2 becomes 3 and is then padded to "03".
        monthOfYear = monthOfYear+1;

        dayOfMonthStr = String.valueOf(dayOfMonth);
        monthOfYearStr = String.valueOf(monthOfYear);
        if (dayOfMonth<10)
        	dayOfMonthStr='0'+ String.valueOf(dayOfMonth);
        
        if (monthOfYear<10)
        	monthOfYearStr='0'+String.valueOf(monthOfYear);

        form.toDateEdit.setText(dayOfMonthStr + "/" + monthOfYearStr + "/" + year);
        // Read back from the field before loadReport, so the reload runs with the new date.
        form.toDateText = form.toDateEdit.getText().toString();
        form.loadReport();  // Balance Sheet
    }
}
