package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.util.Log;
import android.widget.FilterQueryProvider;

class RecPayableFilterProvider implements FilterQueryProvider {
   final RecPayable payable;

   RecPayableFilterProvider(RecPayable payable) {
      this.payable = payable;
   }

   /**
    * Called by the list filter with the typed text. The returned cursor becomes the list's new
    * data.
    */
   public Cursor runQuery(CharSequence constraint) {
      Log.v("RecPayable", "In TextChanged");
      // The list's taps read the screen's cursor, so it follows the filtered rows.
      this.payable.cursor = this.payable.txnDetails.searchCurrentBalance(constraint);
      return this.payable.cursor;
   }
}
