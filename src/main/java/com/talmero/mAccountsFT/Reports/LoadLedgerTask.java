/*
 * Loads the outstanding report off the UI thread and hands it to the list one row at a time.
 * doInBackground fetches the cursor, and buildRows turns each kept cursor row into an
 * OutstandingRow and publishes it. onProgressUpdate then appends that row to ledger.ledgerItems on
 * the UI thread. After the load, onPostExecute refreshes the totals, the list and the scroll sync.
 * Every working value and running total is a field of the shared AllLedgerOS instance.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class LoadLedgerTask extends AsyncTask<String, OutstandingRow, String> {
    final AllLedgerOS ledger;

    public LoadLedgerTask(AllLedgerOS allLedgerOS) {
        ledger = allLedgerOS;
    }

    @Override
    protected void onPreExecute() {
        ProgressDialogHelper.showProgress(ledger.appContext);
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        // ReportAdapter adds a row's scroll view to this list each time it inflates a new row.
        ledger.scrollViews.clear();
        Log.v(ledger.logTag, "loadiing data in back ground");

        ledger.ledgerCursor = ledger.billsTable.getOutstandingReport(0L, ledger.osType);
        buildRows();
        return null;
    }

    public void buildRows() {
        // Report totals are zeroed once per load and summed over the kept rows below.
        ledger.bucket0to30 = 0;
        ledger.bucket31to60 = 0;
        ledger.bucket61to90 = 0;
        ledger.bucket91Plus = 0;
        ledger.noRefAmount = 0;
        ledger.advanceAmount = 0;
        ledger.totalOs = 0;

        // An empty cursor skips the loop, which leaves every total at zero.
        ledger.ledgerCursor.moveToFirst();
        while (!ledger.ledgerCursor.isAfterLast()) {
            ledger.openingOs = 0.0;
            ledger.closingOs = 0.0;
            ledger.sumQ = 0.0;
            ledger.sumR = 0.0;
            ledger.debitTotal = 0.0;
            ledger.creditTotal = 0.0;
            ledger.glCode = ledger.ledgerCursor.getLong(ledger.ledgerCursor.getColumnIndex("led_id"));

            // Column mapping: openingOs gets the 0-30 day bucket, closingOs 31-60, sumQ 61-90,
            // sumR 91 and above, debitTotal os_noref, creditTotal total_os and sumC bl_advance.
            ledger.openingOs = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_0_to_30days"));
            ledger.closingOs = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_31_to_60days"));
            ledger.sumQ = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_61_to_90days"));
            ledger.sumR = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_91_and_above"));
            ledger.debitTotal = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_noref"));
            ledger.creditTotal = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("total_os"));
            ledger.sumC = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("bl_advance"));

            // Rows where total_os, os_noref and bl_advance sum to zero are skipped before any
            // total changes; e.g. total_os 50 with bl_advance -50 is skipped.
            if ((ledger.creditTotal + ledger.debitTotal + ledger.sumC) != 0) {
                //Calculate total Bucket amounts
                ledger.bucket0to30 = ledger.bucket0to30 + ledger.openingOs;
                ledger.bucket31to60 = ledger.bucket31to60 + ledger.closingOs;
                ledger.bucket61to90 = ledger.bucket61to90 + ledger.sumQ;
                ledger.bucket91Plus = ledger.bucket91Plus + ledger.sumR;
                // noRefAmount collects os_noref and advanceAmount collects bl_advance. Both count
                // equally toward totalOs.
                ledger.noRefAmount = ledger.noRefAmount + ledger.debitTotal;
                ledger.advanceAmount = ledger.advanceAmount + ledger.sumC;

                // The row total is recomputed from its six parts rather than kept from total_os;
                // e.g. 100, 50, 0, 0, 10 and -20 give 140.
                ledger.creditTotal = ledger.openingOs + ledger.closingOs + ledger.sumQ + ledger.sumR + ledger.debitTotal + ledger.sumC;
                ledger.totalOs = ledger.bucket0to30 + ledger.bucket31to60 + ledger.bucket61to90 + ledger.bucket91Plus + ledger.advanceAmount + ledger.noRefAmount;

                // Negation comes after the totals are added, so the totals keep the cursor's sign
                // while a receivable row is published with each value flipped.
                if (ledger.osType.equals(AllLedgerOS.receivableType)) {
                    ledger.openingOs = ledger.openingOs * -1;
                    ledger.closingOs = ledger.closingOs * -1;
                    ledger.sumQ = ledger.sumQ * -1;
                    ledger.sumR = ledger.sumR * -1;
                    ledger.debitTotal = ledger.debitTotal * -1;
                    ledger.creditTotal = ledger.creditTotal * -1;
                    ledger.sumC = ledger.sumC * -1;
                }
                // row values for the list
                Bundle dataBundle = new Bundle();
                // ReportAdapter.getView reads these same keys back from OutstandingRow.toBundle.
                dataBundle.putLong("bl_glcode", ledger.glCode);
                dataBundle.putString("led_name", ledger.ledgerCursor.getString(ledger.ledgerCursor.getColumnIndex("led_name")));
                dataBundle.putDouble("os_0_to_30days", ledger.openingOs);
                dataBundle.putDouble("os_31_to_60days", ledger.closingOs);
                dataBundle.putDouble("os_61_to_90days", ledger.sumQ);
                dataBundle.putDouble("os_91_and_above", ledger.sumR);
                dataBundle.putDouble("os_noref", ledger.debitTotal);
                dataBundle.putDouble("bl_advance", ledger.sumC);
                dataBundle.putDouble("total_os", ledger.creditTotal);

                OutstandingRow row = new OutstandingRow(dataBundle);
                publishProgress(row);
            }
            ledger.ledgerCursor.moveToNext();
        }
    }

    @Override
    protected void onProgressUpdate(OutstandingRow... row) {
        // Rows whose totalOutstanding is zero are not added, and notifyDataSetChanged runs once
        // for each added row.
        if (row[0].totalOutstanding != 0) {
            ledger.ledgerItems.add(row[0]);
            Log.v(ledger.logTag, "Values [] " + row[0].totalOutstanding + " And ledger " + row[0].ledgerName);
            ledger.ledgerAdapter.notifyDataSetChanged();
            super.onProgressUpdate(row);
        }
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        Log.v(ledger.logTag, "on post execute ");
        ProgressDialogHelper.dismissProgress();
        ledger.updateTotals();
        ledger.notifyListChanged();
        ledger.syncScrollLater();
    }
}
