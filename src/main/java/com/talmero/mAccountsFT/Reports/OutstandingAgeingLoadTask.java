/*
 * Loads ageing data off the UI thread. A progress dialog shows first and ageing.loadOutstanding
 * runs in the background. Then, on the UI thread, the dialog is dismissed and ageing.refreshList
 * redraws the list.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class OutstandingAgeingLoadTask extends AsyncTask<String, String, String> {
   final OutstandingAgeing ageing;
   String logTag = this.getClass().getSimpleName();


   public OutstandingAgeingLoadTask(OutstandingAgeing ageing) {
      this.ageing = ageing;
   }

   protected String loadAgeing(String... params) {
      this.ageing.loadOutstanding();
      return null;
   }

   /**
    * refreshList runs only after loadOutstanding has finished, since onPostExecute follows
    * doInBackground.
    */
   protected void finishLoad(String result) {
      ProgressDialogHelper.dismissProgress();
      this.ageing.refreshList();
      super.onPostExecute(result);
   }

   protected String doInBackground(String... params) {
      return this.loadAgeing(params);
   }

   protected void onPostExecute(String result) {
      this.finishLoad(result);
   }

   protected void onPreExecute() {
      ProgressDialogHelper.showProgress(this.ageing.context);
      super.onPreExecute();
   }
}
