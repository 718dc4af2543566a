/*
 * Stores the picked ledger's row id as the day book's account id, in the id field and in
 * accountId, and selects the first character of the bank/cash field.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;
import android.widget.AdapterView;

class DayBookBankCashItemClickListener
  implements AdapterView.OnItemClickListener
{
  DayBookBankCashItemClickListener(DayBookDE dayBook)
  {
  this.dayBook = dayBook;
  }

  public void onItemClick(AdapterView parent, View v, int position, long id)
  {
  this.dayBook.accountIdField.setText(String.valueOf(id));
  this.dayBook.accountId = id;
  this.dayBook.bankCashField.setSelection(0, 1);
  }
  final DayBookDE dayBook;
}
