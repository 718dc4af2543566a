/*
 * Loads the item group value report off the main thread and feeds it into the shared report list.
 * onPreExecute shows a progress dialog and empties the list's rows and scroll views.
 * doInBackground queries the database into the list's cursor and walks it, summing opening,
 * purchase and sales values. Each row is published only when sdkSupportsFlag is "N", and
 * onProgressUpdate appends it on the main thread. onPostExecute dismisses the dialog and calls
 * populateList.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class ItemGroupValueLoadTask extends AsyncTask<String, ItemSummaryRow, String> {

    final ItemGroupValueWiseList list;
    String logTag;

    public ItemGroupValueLoadTask(ItemGroupValueWiseList parmList) {
        super();
        list = parmList;
        logTag = this.getClass().getSimpleName();
    }

    /**
     * Replaces the cursor; the shared scroll view list and row list are cleared beforehand in
     * onPreExecute, so old entries are dropped.
     */
    protected String loadInBackground(String... params) {


        // The cursor is kept on the list, where the adapter reads it to bind rows.
        list.cursor = list.dbHelper.queryItemGroupSummary(list.fromDate, list.reportToDate, 0L, list.tempName, "VALUE");

        buildRows();

        return null;
    }

    public void buildRows() {

        Bundle summaryBundle = new Bundle();

        // Totals are reset first so a repeated run does not add onto the previous report.
        list.openingTotal = 0;
        list.purchaseTotal = 0;
        list.salesTotal = 0;
        list.closingTotal = 0;

        list.cursor.moveToFirst();

        // moveToPosition returns false past the last row, which ends the loop; an empty cursor
        // leaves every total at zero.
        for (int iScan = 0; list.cursor.moveToPosition(iScan); iScan++) {

            list.extraTotalA = 0;
            list.extraTotalD = 0;

            list.extraTotalB = 0;
            list.extraTotalC = 0;
            list.extraTotalA = list.cursor.getDouble(list.cursor.getColumnIndex("op_value"));
            list.extraTotalB = list.cursor.getDouble(list.cursor.getColumnIndex("purchase_value"));
            list.extraTotalC = list.cursor.getDouble(list.cursor.getColumnIndex("sales_value"));
            Log.v(logTag, "opvalue " + list.extraTotalA);

            list.openingTotal = list.openingTotal + list.extraTotalA;
            Log.v(logTag, "totopvalue " + list.openingTotal);

            list.purchaseTotal = list.purchaseTotal + list.extraTotalB;
            list.salesTotal = list.salesTotal + list.extraTotalC;


            // Per-row closing value, e.g. opening 100 + purchase 50 - sales 30 = 120.
            list.extraTotalD = (list.extraTotalA + list.extraTotalB) - list.extraTotalC;

            // Rows reach the list's rows only in this case; otherwise the scan just computes
            // totals.
            if (list.sdkSupportsFlag.equals("N")) {

                summaryBundle.putString("it_desc", "");
                summaryBundle.putString("itg_name", list.cursor.getString(list.cursor.getColumnIndex("itg_name")));
                summaryBundle.putDouble("op_value", list.extraTotalA);
                summaryBundle.putDouble("purchase_value", list.extraTotalB);
                summaryBundle.putDouble("sales_value", list.extraTotalC);
                summaryBundle.putDouble("op_closing _value", list.extraTotalD);
                publishProgress(new ItemSummaryRow[]{new ItemSummaryRow(summaryBundle)});
            }

        }


        // Same formula as the per-row closing value, applied to the sums.
        list.closingTotal = list.openingTotal + list.purchaseTotal - list.salesTotal;
    }


    protected void finishLoad(String empty) {
        ProgressDialogHelper.dismissProgress();
        list.populateList();
    }

    protected void addProgressRow(ItemSummaryRow... progressRow) {

        // Runs on the main thread, so the row list and the adapter can be touched here.
        list.rows.add(progressRow[0]);
        list.adapter.notifyDataSetChanged();
        Log.v(logTag,"publish progress");
        super.onProgressUpdate(progressRow);
    }

    @Override
    protected String doInBackground(String[] params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(String result) {
        finishLoad(result);
    }

    @Override
    protected void onPreExecute() {

        ProgressDialogHelper.showProgress(list.activityContext);
        list.scrollViews.clear();
        list.rows.clear();
        if (list.adapter != null) {
            list.adapter.notifyDataSetChanged();
        }
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(ItemSummaryRow[] values) {
        addProgressRow(values);
    }
}
