/*
 * Loads the trial balance in the background. onPreExecute shows the shared progress dialog.
 * doInBackground fills the form's debit and credit cursors for the range in fromDateText and
 * toDateText. onPostExecute then hides the dialog and has the form build its list adapters.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class TFormTBLoadTask extends AsyncTask<String, Integer, String> {

    String tag = getClass().getSimpleName();

    public TFormTBLoadTask(TFormTB form){
        this.form = form;
    }

    final TFormTB form;

    @Override
    protected String doInBackground(String... params) {
        Log.v(tag, "from " + form.fromDateText + " to " + form.toDateText);
        form.debitCursor = form.txnDetails.getTrialBalanceLedgers("DR", "TB", form.fromDateText, form.toDateText);
        form.creditCursor = form.txnDetails.getTrialBalanceLedgers("CR", "TB", form.fromDateText, form.toDateText);
        // Called only after both cursors are assigned, and still off the UI thread.
        form.computeTotals();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        ProgressDialogHelper.dismissProgress();
        super.onPostExecute(result);
        form.setupAdapters();
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogHelper.showProgress(form.context);
        super.onPreExecute();
    }

}
