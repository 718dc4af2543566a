/*
 * Opens the day book's date picker for whichever view was tapped.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class DateViewClickListener
  implements View.OnClickListener
{
  DateViewClickListener(DayBookDE dayBook)
  {
  this.dayBook = dayBook;
  }

  public void onClick(View v)
  {
  this.dayBook.showDatePicker(v);
  }
final DayBookDE dayBook;
}
