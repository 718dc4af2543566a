package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ItemSelection selection;

    public StartDateSetListener(ItemSelection itemselection) {
        selection = itemselection;
    }

    public void onDateSet(DatePicker datepicker, int i, int j, int k) {
        // The picker's month is zero-based, so one is added; month index 2 and day 5 become "03"
        // and "05", giving dd/MM/yyyy.
        String s = String.valueOf(j + 1);
        String s1 = String.valueOf(k);
        if (j + 1 < 10)
            s = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(j + 1)).toString();
        if (k < 10)
            s1 = (new StringBuilder(String.valueOf('0'))).append(String.valueOf(k)).toString();
        selection.fromDateField.setText((new StringBuilder(String.valueOf(s1))).append("/").append(s).append("/").append(i).toString());
    }
}
