/*
 * Fills the bank-reconciliation date field from a date picker. The picked day and month are
 * zero-padded into dd/MM/yyyy and checked with AppUtils.checkDateRange. The text is written to
 * backup.brsDateField only when that check returns 1 or more.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

import java.util.Calendar;

public class BRSDateSetListener implements DatePickerDialog.OnDateSetListener
{
    final BRSBackup backup;

    public BRSDateSetListener(BRSBackup backup)
    {
        super();
        this.backup = backup;
    }
    public void onDateSet(DatePicker datePicker, int iYear, int iMonth, int iDay)
    {
        // DatePicker months start at 0, so month index 2 becomes 3. Day 5 with month index 2 then
        // pads to "05" and "03".
        iMonth = iMonth + 1;

        String day = String.valueOf(iDay);
        String month = String.valueOf(iMonth);
        String year = "";
        final Calendar brsCalendar = Calendar.getInstance();

        char zeroChar = '0';


        if (iDay < 10) {
            day = zeroChar + String.valueOf(iDay);
        }

        if (iMonth < 10) {
            month = zeroChar + String.valueOf(iMonth);
        }

        year = "" + iYear;

        String date = day + "/" + month + "/" + year;

        // A result below 1 leaves the field untouched. The fixed dd/MM/yyyy width matters because
        // BRSDocumentClickListener slices this field's text at positions 0-2, 3-5 and 6-10.
        if (AppUtils.checkDateRange(date) >= 1) {
                backup.brsDateField.setText(
                        new StringBuilder()
                                .append(day).append("/")
                                .append(month).append("/")
                                .append(iYear).toString());
        backup.brsDateField.clearFocus();
        }

    }
}
