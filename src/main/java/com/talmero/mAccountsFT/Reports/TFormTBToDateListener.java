/*
 * Writes the date picked in a DatePickerDialog into the form's to-date field as day/month/year
 * text, padding day and month to two digits.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class TFormTBToDateListener implements DatePickerDialog.OnDateSetListener {

    public TFormTBToDateListener(TFormTB form){
        this.form = form;
    }

    final TFormTB form;

    @Override
    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {

        int day = selectedDay;
        // The picker counts months from zero, so month index 11 with day 7 becomes the text
        // "07/12/" followed by the year.
        int month = selectedMonth + 1;
        int year = selectedYear;
        char zero='0';
        String dayStr = String.valueOf(day);
        String monthStr = String.valueOf(month);
        //check for single digit
        if(day<10){
            dayStr = String.valueOf(zero) + String.valueOf(day);
        }
        if(month < 10){
            monthStr = String.valueOf(zero) + String.valueOf(month);
        }

        form.toDateField.setText(dayStr + '/' + monthStr + '/' + year);
    }
}
