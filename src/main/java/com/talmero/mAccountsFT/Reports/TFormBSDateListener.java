/*
 * Turns the date picked in a DatePickerDialog into day/month/year text in form.fromDateEdit, and
 * copies that text into form.fromDateText.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class TFormBSDateListener implements DatePickerDialog.OnDateSetListener {
   final TFormBS form;

   public TFormBSDateListener(TFormBS form) {
      this.form = form;
   }

   public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
      // Months arrive zero-based, so day 5 with month index 0 gives "05/01/" followed by the year.
      int month = monthOfYear + 1;
      String dayText = String.valueOf(dayOfMonth);
      String monthText = String.valueOf(month);
      String paddedDay;
      if(dayOfMonth < 10) {
         paddedDay = new StringBuilder(String.valueOf('0')).append(String.valueOf(dayOfMonth)).toString();
      } else {
         paddedDay = dayText;
      }

      if(month < 10) {
         monthText = new StringBuilder(String.valueOf('0')).append(String.valueOf(month)).toString();
      }

      this.form.fromDateEdit.setText(paddedDay + "/" + monthText + "/" + year);
      // fromDateText is read back from the field, so it matches what is shown.
      this.form.fromDateText = this.form.fromDateEdit.getText().toString();
   }
}
