/*
 * Receives a second picked date for RecPayable and builds zero-padded day and month text as local
 * values only; payable keeps no new state.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class RecPayableSecondDateListener implements DatePickerDialog.OnDateSetListener {
   final RecPayable payable;

   public RecPayableSecondDateListener(RecPayable payable) {
      this.payable = payable;
   }

   // Pads day and month to two digits but does not store the result.
   public void onDateSet(DatePicker picker, int year, int monthOfYear, int dayOfMonth) {
      int month = monthOfYear + 1;
      String.valueOf(dayOfMonth);
      String.valueOf(month);
      // Only values below 10 gain a "0": day 4 becomes "04", while day 14 stays "14".
      if(dayOfMonth < 10) {
         new StringBuilder(String.valueOf('0')).append(String.valueOf(dayOfMonth)).toString();
      }

      if(month < 10) {
         new StringBuilder(String.valueOf('0')).append(String.valueOf(month)).toString();
      }

   }
}
