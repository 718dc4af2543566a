package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

/**
 * Loads outstanding data in the background behind a progress dialog, then refreshes the list on
 * the UI thread.
 */
public class OutstandingAgeingLoadTask extends AsyncTask {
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
    * Runs on the UI thread, so refreshList can touch views once the background load has finished.
    */
   protected void finishLoad(String result) {
      ProgressDialogHelper.dismissProgress();
      this.ageing.refreshList();
      super.onPostExecute(result);
   }

   protected Object doInBackground(Object... params) {
      return this.loadAgeing((String[])params);
   }

   protected void onPostExecute(Object result) {
      this.finishLoad((String)result);
   }

   protected void onPreExecute() {
      ProgressDialogHelper.showProgress(this.ageing.context);
      super.onPreExecute();
   }
}
