/*
 * Handles the start date picked for the group trial balance. It writes day/month/year text, with
 * day and month padded to two digits, into form.fromDateEdit and form.fromDateText. It does not
 * reload the report; GroupTbSecondDateListener reloads once the end date is chosen.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class GroupTbFirstDateListener implements DatePickerDialog.OnDateSetListener {

	final TFormGroupTB form;

	public GroupTbFirstDateListener(TFormGroupTB tb) {
		form = tb;
	}

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        
        String dayOfMonthStr;
        String monthOfYearStr;
        // Picker months are zero-based, so 0 becomes 1 and is padded to "01".
        monthOfYear = monthOfYear+1;

        dayOfMonthStr = String.valueOf(dayOfMonth);
        monthOfYearStr = String.valueOf(monthOfYear);
        if (dayOfMonth<10)
        	dayOfMonthStr='0'+ String.valueOf(dayOfMonth);
        
        if (monthOfYear<10)
        	monthOfYearStr='0'+String.valueOf(monthOfYear);

        form.fromDateEdit.setText(dayOfMonthStr + "/" + monthOfYearStr + "/" + year);
        // fromDateText is read back from the field, so it matches the text shown.
        form.fromDateText = form.fromDateEdit.getText().toString();
    }
}
