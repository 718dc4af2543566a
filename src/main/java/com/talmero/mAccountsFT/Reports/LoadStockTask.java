/*
 * Loads the stock summary for an item group detail list in the background. A progress indicator is
 * shown first, then the list's cursor is filled from queryItemGroupSummary using the report dates,
 * 0L, the type code and "STOCK", and the totals are computed.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class LoadStockTask extends AsyncTask<String, Void, String> {
    boolean loaded = false;
    final ItemGroupWise_DetailList detailList;
    String tag = getClass().getSimpleName();

    public LoadStockTask(ItemGroupWise_DetailList group) {
        detailList = group;
    }

    protected String doInBackground(String params[]) {
        return loadStock(params);
    }

    protected void onPostExecute(String result) {
        finishLoad(result);
    }

    protected void onPreExecute() {
        ProgressDialogHelper.showProgress(detailList.activityContext);
        super.onPreExecute();
    }

    protected String loadStock(String args[]) {
        detailList.cursor = detailList.dbHelper.queryItemGroupSummary(detailList.reportFromDate, detailList.reportToDate, 0L, detailList.typeCode, "STOCK");
        loaded = detailList.computeTotals();
        return null;
    }

    protected void finishLoad(String result) {
        ProgressDialogHelper.dismissProgress();
        // The adapter is bound only when computeTotals reported success; otherwise the list stays
        // unbound after the progress indicator closes.
        if (loaded)
            detailList.bindAdapter();
    }
}
