/*
 * When a ledger is picked from a cursor-backed list, this copies the row's glcode and slcode into
 * the day book. It derives the voucher document type from the row's group_internal value and shows
 * that ledger's current balance in the given view. Focus then moves to the amount field.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

class CursorItemClickListener
  implements AdapterView.OnItemClickListener
{
  CursorItemClickListener(DayBookDE dayBook, LedgerNameCursorAdapter cursorAdapter, TextView balanceView)
  {
  this.dayBook = dayBook;
  this.cursorSource = cursorAdapter;
  this.displayView = balanceView;
  }

  public void onItemClick(AdapterView parent, View v, int position, long id)
  {
  Cursor gCursor = this.cursorSource.getCursor();
  // The adapter's cursor is positioned on the tapped row before any column is read, so position
  // must index that cursor.
  gCursor.moveToPosition(position);
  this.dayBook.glCode = gCursor.getLong(gCursor.getColumnIndex("glcode"));
  this.dayBook.slCode = gCursor.getLong(gCursor.getColumnIndex("slcode"));
  this.dayBook.extraText = gCursor.getString(gCursor.getColumnIndex("group_internal"));
  // Group "C" or "B" gives "CN". Any other group gives "BR" in RECEIPTS mode and "BP" otherwise,
  // so group "X" in PAYMENTS mode yields "BP".
  if ((!this.dayBook.extraText.equals("C")) && (!this.dayBook.extraText.equals("B")))
  {
    if (this.dayBook.voucherMode.equals("RECEIPTS"))
      this.dayBook.docType = "BR";
    else {
      this.dayBook.docType = "BP";
    }
  }
  else this.dayBook.docType = "CN";
  // The balance is looked up by glCode alone, so slCode has no effect on the figure shown.
  double lastBal = this.dayBook.txnDAO.getCurrentBalanceOf(this.dayBook.glCode);
  // The formatted text is kept in lastBalanceText as well as being shown in displayView.
  this.dayBook.lastBalanceText = this.dayBook.amountFormat.format(lastBal);
  this.displayView.setText(this.dayBook.lastBalanceText);
  // Focus moves to the amount field so entry can continue straight after the pick.
  this.dayBook.dialogAmountField.requestFocus();
  }
  final DayBookDE dayBook;
private final LedgerNameCursorAdapter cursorSource;
private final TextView displayView;
}
