package com.talmero.mAccountsFT;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Writes the picked date into the validity-from field as dd/MM/yyyy, the form pickFromDate parses
 * back.
 */
public class M_SchemeDE$DateSetListenerFrom
  implements DatePickerDialog.OnDateSetListener
{
  final M_SchemeDE activity;

  public M_SchemeDE$DateSetListenerFrom(M_SchemeDE activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onDateSet(DatePicker picker, int year, int month, int day)
  {
    // The picker's month counts from 0. Month 2 becomes "03" and day 7 becomes "07".
    int monthNumber = month + 1;
    String dayString = String.valueOf(day);
    String monthString = String.valueOf(monthNumber);
    if (day < 10) {
      dayString = '0' + String.valueOf(day);
    }
    if (monthNumber < 10) {
      monthString = '0' + String.valueOf(monthNumber);
    }
    this.activity.validFromInput.setText(dayString + "/" + monthString + "/" + year);
  }
}
