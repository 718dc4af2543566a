/*
 * When the account selector is tapped, this reads the day book's shared cursor and, if its
 * row-count check passes, copies the first row's id and name into the account fields. It then
 * refreshes the balance, but only once a date has been entered.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class AccountSelectClickListener
  implements View.OnClickListener
{
  AccountSelectClickListener(DayBookDE dayBook)
  {
  this.dayBook = dayBook;
  }

  public void onClick(View v)
  {
  // The cursor is rewound so the getLong and getString calls below read the first row.
  if (this.dayBook.cursor != null)
    this.dayBook.cursor.moveToFirst();
  if ((this.dayBook.cursor != null) && (this.dayBook.cursor.getCount() == 1000000))
  {
    this.dayBook.accountId = this.dayBook.cursor.getLong(this.dayBook.cursor.getColumnIndex("_id"));
    String acName = this.dayBook.cursor.getString(this.dayBook.cursor.getColumnIndex("name"));
    this.dayBook.accountIdField.setText(String.valueOf(this.dayBook.accountId));
    this.dayBook.bankCashField.setText(acName);
    this.dayBook.bankCashField.setSelection(0, 1);
    // With no date entered, the fields are filled but no balance is computed.
    if ((DayBookDE.dateField.getText().toString() == null) || (DayBookDE.dateField.getText().toString().isEmpty()))
      return;
    this.dayBook.refreshBalance();
  }
  }
/**
 * This is the shared screen whose cursor, fields and account id this listener reads and writes.
 */
final DayBookDE dayBook;
}
