/*
 * Fetches party ledger balances for RecPayable off the UI thread behind a progress dialog and
 * stores the cursor in payable.cursor. It has the screen compute its totals, then builds the list
 * adapter on the UI thread.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class RecPayableLoadTask extends AsyncTask<String, Void, String> {
   final RecPayable payable;
   String logTag = this.getClass().getSimpleName();

   public RecPayableLoadTask(RecPayable payable) {
      this.payable = payable;
   }

   protected String loadLedger(String... params) {
      Log.v(this.logTag, "from " + this.payable.startDate + " to " + this.payable.toDate);
      // The payable type queries "CR" ledgers and every other type queries "DR", both with "TB"
      // and the screen's fromDate and toDate.
      if(this.payable.ledgerType.equals(AllLedgerOS.payableType)) {
         this.payable.cursor = this.payable.txnDetails.getPartyLedgers("CR", "TB", this.payable.fromDate, this.payable.toDate);
      } else {
         this.payable.cursor = this.payable.txnDetails.getPartyLedgers("DR", "TB", this.payable.fromDate, this.payable.toDate);
      }

      // Totals are calculated after the cursor is assigned, and both happen in the background
      // before setupListAdapter runs.
      this.payable.calculateTotals();
      return null;
   }

   protected void finishLoad(String result) {
      ProgressDialogHelper.dismissProgress();
      this.payable.setupListAdapter();
      super.onPostExecute(result);
   }

   protected String doInBackground(String... params) {
      return this.loadLedger(params);
   }

   protected void onPostExecute(String result) {
      this.finishLoad(result);
   }

   protected void onPreExecute() {
      ProgressDialogHelper.showProgress(this.payable.context);
      super.onPreExecute();
   }
}
