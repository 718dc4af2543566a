package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ItemSelection selection;

    public EndDateSetListener(ItemSelection itemselection) {
        selection = itemselection;
    }

    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // Same dd/MM/yyyy building as the start date: month index plus one, day and month
        // zero-padded below 10.
        String s = String.valueOf(j + 1);
        String s1 = String.valueOf(k);
        if (j + 1 < 10)
            s = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(j + 1)).toString();
        if (k < 10)
            s1 = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(k)).toString();
        selection.toDateField.setText((new StringBuilder(String.valueOf(s1))).append("/").append(s).append("/").append(i).toString());
    }
}
