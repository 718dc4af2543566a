/*
 * Opens the ledger entry screen from the day book, marked with FROM_TXN "Y" and started for a
 * result.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.M_LedgerDE;

class LedgerLaunchClickListener
  implements View.OnClickListener
{
  LedgerLaunchClickListener(DayBookDE dayBook)
  {
  this.dayBook = dayBook;
  }

  public void onClick(View view)
  {
  Intent intent = new Intent();
  intent.setClass(DayBookDE.context, M_LedgerDE.class);
  intent.putExtra("FROM_TXN", "Y");
  // Request code 1 tags the result this launch returns to the day book.
  this.dayBook.startActivityForResult(intent, 1);
  }
final DayBookDE dayBook;
}
