/*
 * Applies a picked date to the interest calculation as a dd/MM/yyyy string when
 * AppUtils.checkDateRange accepts it. It sets both the date field and toDate, then moves focus to
 * the narration field.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

public class IntDateSetListener
   implements DatePickerDialog.OnDateSetListener
 {
   public IntDateSetListener(IntCalculation calculation)
   {
     this.calculation = calculation;
   }

   public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
   {
     // The picker's month is zero-based. Picking 9 January 2024 arrives as (2024, 0, 9) and
     // becomes "09/01/2024".
     selectedMonth += 1;
     String day = String.valueOf(selectedDay);
     String month = String.valueOf(selectedMonth);
     if (selectedDay < 10) {
       day = String.valueOf('0') + String.valueOf(selectedDay);
     }
     if (selectedMonth < 10) {
       month = String.valueOf('0') + String.valueOf(selectedMonth);
     }
     String selectedDate = String.valueOf(day) + "/" + month + "/" + selectedYear;

     // A result below 1 leaves the field, toDate and focus unchanged.
     if (AppUtils.checkDateRange(selectedDate) >= 1)
     {
       this.calculation.dateInput.setText(String.valueOf(day) + "/" + month + "/" + selectedYear);
       // toDate is read back from the field, so it matches exactly the text shown.
       this.calculation.toDate = this.calculation.dateInput.getText().toString();
       this.calculation.narrationInput.requestFocus();
     }
   }
 final IntCalculation calculation;
 }
