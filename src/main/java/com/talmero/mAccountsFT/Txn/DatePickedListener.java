/*
 * Formats a picked date as dd/MM/yyyy and writes it to the shared txnDateField only when
 * AppUtils.checkDateRange returns one or more; otherwise the field keeps its old date.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

public class DatePickedListener implements DatePickerDialog.OnDateSetListener
{
    final PUSA_INV owner;

    public DatePickedListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int year, int monthOfYear, int dayOfMonth)
    {
        // The picker's month is zero-based, so one is added and both parts are padded to two
        // digits, e.g. day 5 with month index 2 becomes "05/03/".
        String m = String.valueOf(monthOfYear + 1);
        String d = String.valueOf(dayOfMonth);
        if(dayOfMonth < 10)
            d = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(dayOfMonth)).toString();
        if(monthOfYear + 1 < 10)
            m = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(monthOfYear + 1)).toString();
        if(AppUtils.checkDateRange((new StringBuilder(String.valueOf(d))).append("/").append(m).append("/").append(year).toString()) >= 1)
            PUSA_INV.txnDateField.setText((new StringBuilder(String.valueOf(d))).append("/").append(m).append("/").append(year).toString());
    }
}
