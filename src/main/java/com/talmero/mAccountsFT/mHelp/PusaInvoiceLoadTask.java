/*
 * Loads the voucher list for the screen's company, year, voucher type, date column and filter on a
 * background thread, turns each row into a Transaction, then installs the rows in a multi-choice
 * list on the UI thread. doInBackground writes straight into fields of the owning screen (cursor,
 * txnItems, selectedItems and the per-row fields), and onPostExecute reads txnItems back, so the
 * screen should not touch these until the task finishes.
 */
package com.talmero.mAccountsFT.mHelp;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Txn.Transaction;
import com.talmero.mAccountsFT.adapter.AccountLedgerAdapter;

import java.util.ArrayList;

// AsyncTask to load the transactions and fill the invoice list.
public class PusaInvoiceLoadTask extends AsyncTask<String, Float, String> {
	final Txn_ListPUSA pusa;
	
	public PusaInvoiceLoadTask(Txn_ListPUSA txn_ListPUSA) {
		super();
		this.pusa = txn_ListPUSA;
	}

    String tag = getClass().getSimpleName();

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
	 * Do the long running work in here.
	 */
    @Override
    protected String doInBackground(String... args) {
    	pusa.cursor = pusa.txnDetails.getVoucherList(pusa.companyCode, pusa.yearCode,
				pusa.intentVoucherType, pusa.dateColumn, pusa.filterSql);

        // Both lists are replaced on every run, so items and selections from an earlier load are
        // dropped, and selectedItems is left empty.
        pusa.txnItems = new ArrayList<>();
        pusa.selectedItems = new ArrayList<>();
        pusa.txnItems.clear();

        // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
        // skipped and onPostExecute shows the no-invoices toast.
        pusa.cursor.moveToFirst();
        while (!pusa.cursor.isAfterLast()) {

            pusa.reportTitle = pusa.cursor.getString(pusa.cursor
                    .getColumnIndex("name"));
            pusa.tagName = pusa.cursor.getString(pusa.cursor
                    .getColumnIndex("cross_leg"));
            pusa.sortOrder = pusa.cursor.getString(pusa.cursor
                    .getColumnIndex("tr_docdate"));
            // Each row overwrites intentVoucherType with its tr_doctype, so after the loop it
            // holds the last row's type, and a later run passes that type to getVoucherList.
            pusa.intentVoucherType = pusa.cursor.getString(pusa.cursor
                    .getColumnIndex("tr_doctype"));
            pusa.pendingTotal = pusa.cursor.getDouble(pusa.cursor
                    .getColumnIndex("tr_credit"));
            pusa.pendingBalance = pusa.cursor.getDouble(pusa.cursor
                    .getColumnIndex("tr_debit"));
            pusa.pageIndex = pusa.cursor.getInt(pusa.cursor
                    .getColumnIndex("srno"));
            pusa.pageSize = pusa.cursor.getInt(pusa.cursor
                    .getColumnIndex("tr_docno"));


            Log.v(tag, "acc "+pusa.tagName);
            // The same extras Bundle is refilled for every row before it is passed to Transaction.
            pusa.extras.putString("name", pusa.reportTitle);

            pusa.extras.putString("cross_leg", pusa.tagName);

            pusa.extras.putString("tr_docdate",
                    pusa.sortOrder);

            pusa.extras.putString("tr_doctype", pusa.intentVoucherType);

            pusa.extras.putDouble("tr_credit",
                    pusa.pendingTotal);

            pusa.extras.putDouble("tr_debit",
                    pusa.pendingBalance);
            pusa.extras.putInt("srno",
                    pusa.pageIndex);
            pusa.extras.putInt("tr_docno",
                    pusa.pageSize);

            Transaction itemRow = new Transaction(pusa.extras);


            pusa.txnItems.add(itemRow);
            pusa.cursor.moveToNext();
        }
        return null;
    }

    /**
     * After executing the code in the thread, fill the list with the loaded items.
     *
     * @param result unused
     */
    @Override
    protected void onPostExecute(String result) {
        if (pusa.txnItems.size() == 0)
            com.talmero.mAccountsFT.Services.ToastUtil.showToast(pusa, "No invoices found", Toast.LENGTH_SHORT);

        pusa.listAdapter = new AccountLedgerAdapter(pusa.context, R.layout.row_layout_bpm,
                pusa.txnItems);
        pusa.listView.setAdapter(pusa.listAdapter);
        // Multiple choice lets several invoices be checked at once, and item clicks go to the
        // screen itself.
        pusa.listView.setChoiceMode(android.widget.AbsListView.CHOICE_MODE_MULTIPLE);
        pusa.listView.setOnItemClickListener(pusa);
    }
	
}
