/*
 * Loads item-wise detail data for ItemWise_DetailList off the UI thread behind a progress dialog.
 * It then rebinds the list's adapter only when the load step reported a change.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class ItemWiseDetailTask extends AsyncTask<String, Void, String> {
   String logTag;
   final ItemWise_DetailList detailList;
   boolean needsRefresh;

   public ItemWiseDetailTask(ItemWise_DetailList detailList) {
      this.logTag = this.getClass().getSimpleName();
      this.needsRefresh = false;
      this.detailList = detailList;
   }

   protected String loadDetails(String... params) {
      if(this.detailList.singleItemMode) {
         if(this.detailList.statementType.equals("stmt_both")) {
            // Short-circuit: queryStock runs only when loadOpeningStock returned 0, and averages
            // are computed only when both return 0.
            if(this.detailList.loadOpeningStock() == 0 && this.detailList.queryStock() == 0) {
               this.needsRefresh = this.detailList.computeAverages();
            }
         } else if(this.detailList.queryStock() == 0) {
            this.needsRefresh = this.detailList.computeAverages();
         }
      } else if(this.detailList.loadStockCursor()) {
         this.needsRefresh = this.detailList.computeTotals();
      }

      return null;
   }

   protected void finishLoad(String result) {
      ProgressDialogHelper.dismissProgress();
      // This log reads detailList.cursor, so the background step must leave a cursor there.
      Log.v(this.logTag, "success " + this.needsRefresh + " cursor count " + this.detailList.cursor.getCount());
      if(this.needsRefresh) {
         this.detailList.bindAdapter();
      }

   }

   protected String doInBackground(String... params) {
      return this.loadDetails(params);
   }

   protected void onPostExecute(String result) {
      this.finishLoad(result);
   }

   protected void onPreExecute() {
      ProgressDialogHelper.showProgress(this.detailList.context);
      super.onPreExecute();
   }
}
