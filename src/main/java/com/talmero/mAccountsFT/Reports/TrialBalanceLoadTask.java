/*
 * Loads the debit and credit balance-sheet group cursors for the form's date range in the
 * background, then has the form build its lists. onPreExecute shows a shared progress dialog, and
 * doInBackground resolves the TB balance source before querying both cursors into form fields.
 * onPostExecute dismisses the dialog and calls form.setupLists, which runs only after both cursors
 * are assigned.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class TrialBalanceLoadTask extends AsyncTask<String, String, String> {

    final TFormGroupTB form;
    String tag;

    public TrialBalanceLoadTask(TFormGroupTB form) {
        super();
        this.tag = this.getClass().getSimpleName();
        this.form = form;
    }

    protected String loadData(String... val) {
        Log.v(tag,"Hello I am here");
        form.txnDetails.resolveBalanceSource("TB", form.fromDateText, form.toDateText, true);

        form.debitCursor=form.txnDetails.getBalanceSheetGroups("DR", "TB",form.fromDateText,form.toDateText);
        form.creditCursor=form.txnDetails.getBalanceSheetGroups("CR", "TB",form.fromDateText,form.toDateText);
        return(null);
    }

    protected void onDataLoaded(String result) {
        ProgressDialogHelper.dismissProgress();
        super.onPostExecute(result);
        form.setupLists();
    }

    @Override
    protected String doInBackground(String... val) {
        return loadData(val);
    }

    @Override
    protected void onPostExecute(String result) {
        onDataLoaded(result);
    }

    @Override
    protected void onPreExecute() {


        ProgressDialogHelper.showProgress(form.context);

        super.onPreExecute();
    }


}
