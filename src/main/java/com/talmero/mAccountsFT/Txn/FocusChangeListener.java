package com.talmero.mAccountsFT.Txn;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
  FocusChangeListener(DayBookDE dayBook)
  {
  this.dayBook = dayBook;
  }

  /**
   * hasFocus is checked, so the picker opens only when focus is gained.
   */
  public void onFocusChange(View v, boolean hasFocus)
  {
  if (hasFocus)
  this.dayBook.showDatePicker(v);
  }
final DayBookDE dayBook;
}
