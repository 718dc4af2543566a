/*
 * Loads the closing-stock cursor off the UI thread and then shows it. onPreExecute shows a shared
 * progress dialog, and doInBackground stores txnDetails.getClosingStockItems in stock.stockCursor.
 * onPostExecute then dismisses the dialog, binds the list adapter and computes totals, in that
 * order. The String arguments are ignored.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class BSStockLoadTask extends AsyncTask<String, String, String> {

    final BSStock stock;

    String tag = getClass().getSimpleName();

    public BSStockLoadTask(BSStock stock) {
        super();
        this.stock = stock;
    }

    @Override
    protected String doInBackground(String... sesDate) {

        Log.v(tag, "do in back ground");

        stock.stockCursor = stock.txnDetails.getClosingStockItems();

        return null;
    }
    @Override
    protected void onPostExecute(String result) {

        ProgressDialogHelper.dismissProgress();

        stock.bindAdapter();

        stock.computeTotals();

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute()
    {
        ProgressDialogHelper.showProgress(stock.context);

        super.onPreExecute();
    }



}
