package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class PLReportLoadTask extends AsyncTask<String, Object, String> {
    String tag = this.getClass().getSimpleName();
    final TFormPL activity;  //Ref to parent activity
    public PLReportLoadTask(TFormPL aContext)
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
        super.onPostExecute(result);
        // setupLists runs on the UI thread, after the cursors and totals are ready.
        activity.setupLists();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Inventory is prepared only when inventoryBased is "Y". This happens before the group
        // balances for the same range are queried.
        if(activity.inventoryBased.equals("Y"))
        {
            activity.txnDetails.saveStockValues(activity.reportFromDate,activity.reportToDate);
        }
        activity.debitCursor = activity.txnDetails.getBalanceSheetGroups("DR","PL",activity.reportFromDate,activity.reportToDate);
        activity.creditCursor = activity.txnDetails.getBalanceSheetGroups("CR","PL",activity.reportFromDate,activity.reportToDate);
        // Totals are computed only after both cursors have been assigned.
        activity.computeTotals();
        return null;
    }
}
