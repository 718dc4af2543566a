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

  /**
   * The ledger screen is flagged FROM_TXN, and its result returns to the day book under request
   * code 1.
   */
  public void onClick(View view)
  {
  Intent i4 = new Intent();
  i4.setClass(DayBookDE.context, M_LedgerDE.class);
  i4.putExtra("FROM_TXN", "Y");
  this.dayBook.startActivityForResult(i4, 1);
  }
final DayBookDE dayBook;
}
