/*
 * Recomputes the balance sheet data off the UI thread and hands it back to the form for display. A
 * progress indicator is shown before the work and dismissed after it. In between, stock values may
 * be saved, the balance source is resolved, a net profit figure is chosen, and both trial-balance
 * group cursors are built with that figure. The cursors are stored in form.assetCursor and
 * form.liabilityCursor, which form.populateLists reads on the UI thread.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class BalanceSheetLoadTask extends AsyncTask<String, Void, String> {

    final TFormBS form;
    String tag = this.getClass().getSimpleName();

    public BalanceSheetLoadTask(TFormBS f) {
        form = f;
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogHelper.showProgress(form.context);
        super.onPreExecute();
    }

    protected String computeBalances(String... input) {
        double profit;

        // Runs only when inventoryBased is exactly "Y", and before any balance or profit is read.
        if (form.inventoryBased.equals("Y")) {
            form.txnDetails.saveStockValues(form.fromDateText, form.toDateText);
        }

        form.txnDetails.resolveBalanceSource("BS", form.fromDateText, form.toDateText, true);

        // For exactly the year's own fromDate..toDate range, profit comes from calculateProfit. Any
        // other range uses getNetOrGrossBalance.
        if (form.fromDateText.equals(form.fromDate) && form.toDateText.equals(form.toDate)) {
            Log.v(tag, "In the else part");

            profit = form.txnDetails.calculateProfit("BS", "NETT", form.fromDateText, form.toDateText, true, true);
        } else {
            profit = form.txnDetails.getNetOrGrossBalance("NETT", "BS", true, form.fromDateText, form.toDateText);        // Gets Gross/Net Profit balance
        }
        Log.v(tag, "Profit is " + String.valueOf(profit));

        // The same profit figure is passed to both queries.
        form.assetCursor = form.txnDetails.getTrialBalanceGroups("CR", "BS", form.fromDateText, form.toDateText, profit);

        form.liabilityCursor = form.txnDetails.getTrialBalanceGroups("DR","BS", form.fromDateText, form.toDateText, profit);

        return null;
    } //doInBackGround

    @Override
    protected String doInBackground(String... values) {
        String result = computeBalances(values);
        return result;
    }

    /**
     * populateLists runs after the dialog is dismissed, once both cursors are set.
     */
    protected void finishLoad(String result) {
        ProgressDialogHelper.dismissProgress();
        super.onPostExecute(result);

        form.populateLists();

    }

    @Override
    protected void onPostExecute(String result) {
        finishLoad(result);
    }
}
