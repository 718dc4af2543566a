package com.talmero.mAccountsFT.Txn;

import android.view.View;

class FocusChangeListener implements View.OnFocusChangeListener {
  FocusChangeListener(DayBookDE dayBook)
  {
  this.dayBook = dayBook;
  }

  /**
   * hasFocus is not checked, so the picker opens both when focus is gained and when it is lost.
   */
  public void onFocusChange(View v, boolean hasFocus)
  {
  this.dayBook.showDatePicker(v);
  }
final DayBookDE dayBook;
}
