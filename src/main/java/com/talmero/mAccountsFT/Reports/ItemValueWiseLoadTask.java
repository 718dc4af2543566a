/*
 * Loads the value-wise item report in the background and feeds its rows to the owner's list.
 * onPreExecute shows the progress dialog. doInBackground clears the owner's scroll views and rows,
 * queries the stock summary into owner.cursor and walks it, publishing one ItemSummaryRow per
 * cursor row when newLayoutFlag is "N". Each published row reaches addRow on the UI thread, which
 * appends it to rowList and redraws itemList. onPostExecute dismisses the dialog and calls
 * owner.refreshList. Running totals and per-row values live in owner fields that the list adapter
 * also writes.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class ItemValueWiseLoadTask extends AsyncTask<String, ItemSummaryRow, String>
{
    String logTag=getClass().getSimpleName();
    final ItemValueWiseList owner;

    public ItemValueWiseLoadTask(ItemValueWiseList owner)
    {
        this.owner=owner;
    }

    @Override
    protected String doInBackground(String... params) {
        return queryItems(params);
    }
    /**
     * params is not read; the dates, item group and other query arguments come from owner fields.
     */
    protected String queryItems(String... params) {

        owner.scrollViews.clear();
        owner.rowList.clear();

        owner.cursor=owner.itemTable.queryItemStockSummary(owner.reportFromDate,owner.reportToDate,
                0L, "", owner.itemGroupId,true,"VALUE");

        loadRows();
        return null;
    }


    public void loadRows() {

        Bundle rowBundle = new Bundle();

        owner.openingTotal=0;
        owner.purchaseTotal=0;
        owner.saleTotal=0;
        owner.closingTotal=0;

        int i=0;

        Log.v(logTag,"cursor count "+owner.cursor.getCount());

        // moveToPosition(i) returns false once i passes the last row, which ends the loop; an
        // empty cursor therefore leaves all four totals at zero.
        owner.cursor.moveToFirst();

        while (owner.cursor.moveToPosition(i)) {

            Log.v(logTag,"cursor count i "+ i +"  cursor count "+ owner.cursor.getCount());

            owner.openingValue=0;
            owner.closingValue=0;
            owner.purchaseValue=0;
            owner.salesValue=0;

            owner.openingValue=owner.cursor.getDouble(owner.cursor.getColumnIndex("op_value"));
            owner.purchaseValue=owner.cursor.getDouble(owner.cursor.getColumnIndex("purchase_value"));
            owner.salesValue=owner.cursor.getDouble(owner.cursor.getColumnIndex("sales_value"));

            // The stored opening value is negated before use: an op_value of -100 becomes 100, and
            // with purchase 50 and sales 30 the closing value is 120.
            owner.openingValue=owner.openingValue*-1;

            owner.openingTotal +=  owner.openingValue;
            owner.purchaseTotal+= owner.purchaseValue;
            owner.saleTotal+=  owner.salesValue;

            owner.closingValue=(owner.openingValue+ owner.purchaseValue)- owner.salesValue;

            if (owner.newLayoutFlag.equals("N")) {
                rowBundle.putString("it_desc", owner.cursor.getString(owner.cursor.getColumnIndex("it_desc")));
                rowBundle.putString("itg_name", "");

                rowBundle.putDouble("op_value",owner.openingValue);
                rowBundle.putDouble("purchase_value",owner.purchaseValue);
                rowBundle.putDouble("sales_value",owner.salesValue);
                rowBundle.putDouble("op_closing _value", owner.closingValue);

                publishProgress(new ItemSummaryRow[]{new ItemSummaryRow(rowBundle)});
            }
            i++;
        }
        // Built from the summed parts, which equals the sum of the per-row closing values: opening
        // + purchase - sales, added up row by row.
        owner.closingTotal = (owner.openingTotal + owner.purchaseTotal) -owner.saleTotal;
    }

    @Override
    protected void onPostExecute(String results) {

        onLoadFinished(results);
    }
    protected void onLoadFinished(String results) {
        Log.v(logTag, "on post exe ");
        ProgressDialogHelper.dismissProgress();
        owner.refreshList();
    }

    @Override
    protected void onPreExecute()
    {
        ProgressDialogHelper.showProgress(owner.activityContext);
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(ItemSummaryRow... progress) {

        addRow(progress);
    }

    protected void addRow(ItemSummaryRow... progress) {

        final ItemSummaryRow newRows[] = progress;

        // Only the first element is added; loadRows publishes exactly one row per call.
        owner.rowList.add(newRows[0]);
        Log.v(logTag, "publish progress  " + owner.rowList.size());
        owner.itemList.invalidateViews();
        super.onProgressUpdate(progress);
    }


}
