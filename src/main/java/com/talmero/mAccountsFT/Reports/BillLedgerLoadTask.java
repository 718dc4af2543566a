/*
 * Loads bill rows and the ledger's display name off the UI thread, then fills the list.
 * doInBackground sets ledger.cursor from bills.getBillsByLedgerName and reads the name column of
 * the first ledger help row for glCode and slCode. It then closes that cursor and runs
 * ledger.computeTotals. onPostExecute dismisses the progress dialog and calls ledger.populateList.
 */
package com.talmero.mAccountsFT.Reports;

import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class BillLedgerLoadTask extends AsyncTask<String, String, String> {
    String tag = getClass().getSimpleName();

    final BillLedger ledger;

    public BillLedgerLoadTask(BillLedger ledger) {
        super();
        this.ledger = ledger;
    }

    @Override
    protected String doInBackground(String... none) {
        Cursor ledgerCursor;

        Log.v(tag, "do in background ");

        ledger.cursor = ledger.bills.getBillsByLedgerName(ledger.glCode, ledger.billName);

        ledgerCursor = ledger.ledger.getLedgerHelpByGlcode(ledger.glCode, ledger.slCode);

        // With no matching ledger row, ledger.ledgerName keeps its earlier value.
        if (ledgerCursor.moveToFirst()) {
            ledger.ledgerName = ledgerCursor.getString(ledgerCursor.getColumnIndex("name"));
            Log.v(tag, ledger.ledgerName);
        }

        ledgerCursor.close();

        // computeTotals runs here on the worker thread, after ledger.cursor has been assigned.
        ledger.computeTotals();
        Log.v(tag, "do in background end");

        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        Log.v(tag, "on post execute");
        ProgressDialogHelper.dismissProgress();

        ledger.populateList();

        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        Log.v(tag, "on pre execute");
        ProgressDialogHelper.showProgress(ledger.context);
        super.onPreExecute();
    }
}
