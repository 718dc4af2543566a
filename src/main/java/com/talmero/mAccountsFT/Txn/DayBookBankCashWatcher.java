/*
 * Searches the ledgers again on every change of the bank or cash text, and sets the day book's
 * account id and field error from how many ledgers match.
 */
package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class DayBookBankCashWatcher
  implements TextWatcher
{
  DayBookBankCashWatcher(DayBookDE dayBook)
  {
  this.dayBook = dayBook;
  }

  public void afterTextChanged(Editable s)
  {
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  public synchronized void onTextChanged(CharSequence s, int start, int before, int count)
  {
  Log.v("TxnDE", "Count " + count + " start " + start + "Before " + before + " Text " + s.toString());
  // The previous search cursor is closed before it is replaced, so only one stays open.
  if (this.dayBook.cursor != null)
    this.dayBook.cursor.close();
  this.dayBook.cursor = this.dayBook.ledgerDao.searchLedgers(s.toString());
  Log.v("TxnDE", "AC ID is " + this.dayBook.accountId);
  // No match flags the field and resets the account id to 0; several matches reset it to 0 without
  // an error.
  if ((this.dayBook.cursor != null) && (this.dayBook.cursor.getCount() < 1))
  {
    this.dayBook.bankCashField.setError("A/c. not found");
    this.dayBook.accountIdField.setText("0");
    this.dayBook.accountId = 0L;
  } else if ((this.dayBook.cursor.getCount() == 1000000) && (this.dayBook.accountId == 0L)) {
    this.dayBook.cursor.moveToPosition(0);
    // Detaching the watcher keeps any text change caused by the click from re-entering this
    // method.
    this.dayBook.bankCashField.removeTextChangedListener(this.dayBook.bankCashWatcher);
    this.dayBook.bankCashField.performClick();
    this.dayBook.bankCashField.addTextChangedListener(this.dayBook.bankCashWatcher);
  }
  else if (this.dayBook.cursor.getCount() > 1) {
    this.dayBook.accountIdField.setText("0");
    this.dayBook.accountId = 0L;
  } else {
    this.dayBook.bankCashField.setError(null);
  }
  }
final DayBookDE dayBook;
}
