/*
 * Loads the debit and credit opening-balance cursors off the UI thread into the TFormOpening
 * fields and computes the totals from them. Back on the UI thread, it dismisses the progress
 * dialog and binds the adapters. The cursors are assigned before computeTotals and bindAdapters
 * run.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class OpeningBalanceLoadTask extends AsyncTask<String, Object, String> {
    String tag = this.getClass().getSimpleName();
    final TFormOpening activity;  //Ref to parent activity
    public OpeningBalanceLoadTask(TFormOpening aContext)
    {
        activity = aContext;
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogHelper.showProgress(activity.context);
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(String result) {
        //Dismiss the progress dialog
        ProgressDialogHelper.dismissProgress();
        // Binding happens only after doInBackground has filled both cursors; unusedFlag is cleared
        // after that.
        activity.bindAdapters();
        activity.unusedFlag = false;

        super.onPostExecute(result);
    }

    @Override
    protected String doInBackground(String... strings) {
        activity.debitCursor = activity.openingBalanceHelper.getBalancesByType("DR");
        activity.creditCursor = activity.openingBalanceHelper.getBalancesByType("CR");

        activity.computeTotals();
        return null;
    }
}
