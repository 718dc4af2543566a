/*
 * Turns a date picked in the dialog into a dd/MM/yyyy string and applies it only if
 * AppUtils.checkDateRange accepts it. It then writes the date into the day book's shared date
 * field and reloads the entries.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.talmero.mAccountsFT.Services.AppUtils;

public class DayBookDateSetListener
  implements DatePickerDialog.OnDateSetListener
{
  public DayBookDateSetListener(DayBookDE dayBook)
  {
    this.dayBook = dayBook;
  }

  public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay)
  {
    // The picker's month is zero-based. Picking 5 March 2024 arrives as (2024, 2, 5) and becomes
    // "05/03/2024" after the shift and zero-padding.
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

    // A result below 1 leaves the field and the entries unchanged, with no message.
    if (AppUtils.checkDateRange(selectedDate) >= 1)
    {
      DayBookDE.dateField.setText(String.valueOf(day) + "/" + month + "/" + selectedYear);
      // Entries are reloaded only after the new date is in the field.
      this.dayBook.reloadEntries();
    }
  }
final DayBookDE dayBook;
}
