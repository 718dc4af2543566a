/*
 * Runs the interest calculation's transaction load on a background thread behind a progress
 * dialog. Back on the UI thread it dismisses the dialog, then refreshes the opening balance.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class IntCalculationTask
      extends AsyncTask<String, Void, String>
    {
      String tag = getClass().getSimpleName();

      /**
       * This runs on the worker thread and always returns null, so onPostExecute gets null.
       */
      protected String prepareData(String[] params) {

    this.calculation.loadTransactions();

        return null;
      }
      final IntCalculation calculation;
      public IntCalculationTask(IntCalculation calculation)
      {
      super();
      this.calculation = calculation;
      }
      /**
       * The progress dialog is dismissed before refreshOpeningBalance runs, which is after
       * loadTransactions has finished.
       */
      protected void finishTask(String result) {
        ProgressDialogHelper.dismissProgress();
        this.calculation.refreshOpeningBalance();
        super.onPostExecute(result);
      }

      /**
       * The progress dialog shows on the UI thread before the background load starts.
       */
      protected void onPreExecute() {
      ProgressDialogHelper.showProgress(this.calculation.context);
        super.onPreExecute();
      }

      @Override
      protected String doInBackground(String... objects) {
        return prepareData(objects);

      }

      @Override
      protected void onPostExecute(String result) {
        finishTask(result);

      }

    }
