/*
 * Writes the date picked in a DatePickerDialog into selection.toDateInput as zero-padded
 * dd/MM/yyyy and selects the whole text.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class CCSelectionDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final CCSelection selection;
    public CCSelectionDateSetListener(CCSelection selection)
    {
        super();
        this.selection = selection;
    }
    public void onDateSet(DatePicker datePicker, int iyear, int imonth, int iday)
    {
        // Picker months start at 0, so day 7 with month index 0 becomes "07/01/" followed by the
        // year.
        imonth = imonth + 1;

        String strday = String.valueOf(iday);
        String strmonth = String.valueOf(imonth);
        char zero = '0';

        if (iday < 10) {
            strday = zero + String.valueOf(iday);
        }
        if (imonth < 10) {
            strmonth = zero + String.valueOf(imonth);
        }

        String date = strday + "/" + strmonth + "/" + iyear;
        selection.toDateInput.setText(date);
        // Selecting everything lets the next typed input replace the date.
        selection.toDateInput.setSelection(0, selection.toDateInput.length());
    }
}
