/*
 * Closes the day book's entry dialog, refreshing the list adapter first whatever mode was passed.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class DayBookDismissClickListener implements View.OnClickListener {
   private final String mode;
   final DayBookDE dayBook;

   DayBookDismissClickListener(DayBookDE dayBook, String mode) {
     this.dayBook = dayBook;
     this.mode = mode;
   }

   public void onClick(View view) {
     this.mode.equals("NEW");
     // The list is refreshed before the dialog is dismissed.
     dayBook.refreshListAdapter();
     dayBook.entryDialog.dismiss();
   }
}
