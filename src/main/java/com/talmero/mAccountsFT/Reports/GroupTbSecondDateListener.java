/*
 * Handles the end date picked for the group trial balance. It stores padded day/month/year text in
 * form.toDateEdit and form.toDateText, then reloads the report with both dates.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class GroupTbSecondDateListener implements DatePickerDialog.OnDateSetListener {

    final TFormGroupTB form;

    public GroupTbSecondDateListener(TFormGroupTB tb) {
        form = tb;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        
        String dayOfMonthStr;
        String monthOfYearStr;
        // Picker months are zero-based: index 11 becomes 12 and needs no padding, while 8 becomes
        // "09".
        monthOfYear = monthOfYear+1;

        dayOfMonthStr = String.valueOf(dayOfMonth);
        monthOfYearStr = String.valueOf(monthOfYear);
        if (dayOfMonth<10)
        	dayOfMonthStr='0'+ String.valueOf(dayOfMonth);
        
        if (monthOfYear<10)
        	monthOfYearStr='0'+String.valueOf(monthOfYear);

        form.toDateEdit.setText(dayOfMonthStr + "/" + monthOfYearStr + "/" + year);
        // Set before loadReport so the reload uses the new end date.
        form.toDateText = form.toDateEdit.getText().toString();
        form.loadReport(); // Trial balance
    }
}
