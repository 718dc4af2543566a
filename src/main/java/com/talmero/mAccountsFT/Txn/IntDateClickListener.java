/*
 * When the date view is tapped, this opens a date picker preset to the view's date, or to today
 * when the view is empty. A chosen date is handed to IntDateSetListener.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Date;

class IntDateClickListener
     implements View.OnClickListener
   {
     IntDateClickListener(IntCalculation calculation)
     {
       this.calculation = calculation;
     }

     public void onClick(View v)
     {
       final TextView dateDisplay = (TextView)v;
       String date = dateDisplay.getText().toString();
       String result;
       // Empty text falls back to the current time, formatted with the calculation's dateFormat.
       if (date.length() <= 0)
       {
       long now = System.currentTimeMillis();
       result = this.calculation.dateFormat.format(new Date(now));
       }
       else {
        result = date;
       }
       // The text must be day/month/year. "05/03/2024" gives day 5, month 3, year 2024, and text
       // without two slashes throws here.
       String resultParts[] = result.split("/");
       int year = Integer.valueOf(resultParts[2]);
       int month = Integer.valueOf(resultParts[1]);
       int day = Integer.valueOf(resultParts[0]);
       // The month is shifted down by one because the picker counts months from zero.
       DatePickerDialog datePick = new DatePickerDialog(this.calculation.context, 0, new IntDateSetListener(this.calculation), year, month - 1, day);
       datePick.show();
     }
   final IntCalculation calculation;
   }
