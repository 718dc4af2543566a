/*
 * Writes the date picked in a date dialog into the selection's from-date field as a zero-padded
 * day/month/year string.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ItemSelection selection;

    public StartDateSetListener(ItemSelection itemselection) {
        selection = itemselection;
    }

    public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth) {
        String monthText = String.valueOf(monthOfYear + 1);
        String dayText = String.valueOf(dayOfMonth);
        // The picker's month is zero-based, hence the +1; for example, month 0 and day 9 become
        // the text 09/01 followed by a slash and the year.
        if (monthOfYear + 1 < 10)
            monthText = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(monthOfYear + 1)).toString();
        if (dayOfMonth < 10)
            dayText = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(dayOfMonth)).toString();
        selection.fromDateField.setText((new StringBuilder(String.valueOf(dayText))).append("/").append(monthText).append("/").append(year).toString());
    }
}
