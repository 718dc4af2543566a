/*
 * Fills the ACSelection to-date field with the date picked in a DatePickerDialog, as
 * day/month/year with two-digit day and month, then selects all of the field's text.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;

public class ACSelectionDateListener implements DatePickerDialog.OnDateSetListener
{
    final ACSelection selection;

    public ACSelectionDateListener(ACSelection aContext)
    {
        selection = aContext;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // The picker's month counts from zero, so one is added: day 5 and picker month 2 become
        // "05/03/" followed by the year.
        monthOfYear += 1;
        String dStr = String.valueOf(dayOfMonth);
        String mStr = String.valueOf(monthOfYear);
        if(dayOfMonth < 10) {
            dStr = '0'+String.valueOf(dayOfMonth);
        }
        if(monthOfYear < 10) {
            mStr = '0'+String.valueOf(monthOfYear);
        }
        String dateStr = dStr + "/" + mStr + "/" + year;
        selection.toDateInput.setText(dateStr);
        selection.toDateInput.setSelection(0,selection.toDateInput.length());
    }
}
