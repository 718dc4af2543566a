/*
 * Loads the tax-by-rate rows in the background. onPreExecute shows the shared progress dialog.
 * doInBackground queries by the report's date range, document type and tax percent into
 * report.cursor, then computes the totals. onPostExecute hides the dialog and fills the list.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class TaxReportByPercLoadTask extends AsyncTask<String, Integer, String> {

    String tag = getClass().getSimpleName();


    public TaxReportByPercLoadTask(TaxReportByPerc report){
        this.report = report;
    }

    final TaxReportByPerc report;

    @Override
    protected String doInBackground(String... params) {

        report.cursor = report.reportDatabase.queryTaxRateDetails(report.reportFromDate, report.reportToDate, report.docType, report.taxPercent);
        report.computeTotals();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        ProgressDialogHelper.dismissProgress();
        report.populateList();
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogHelper.showProgress(report.activityContext);
        super.onPreExecute();
    }

}
