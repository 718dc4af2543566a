/*
 * Starts the Calci calculator from the day book for a result, so its result comes back to the day
 * book tagged with request code 200.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.Calculator.Calci;

class DayBookCalculatorListener
  implements View.OnClickListener
{
  DayBookCalculatorListener(DayBookDE dayBook)
  {
  this.dayBook = dayBook;
  }

  public void onClick(View view)
  {
  Intent currentIntent = new Intent(DayBookDE.context, Calci.class);
  this.dayBook.startActivityForResult(currentIntent, 200);
  }
final DayBookDE dayBook;
}
