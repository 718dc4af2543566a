/*
 * Copies ledger balances of one company year into the opening balances of another on a background
 * thread. onPreExecute shows the list's transfer dialog. doInBackground clears the target year's
 * M_OPBALANCE rows, then writes one row per non-zero ledger balance and one Profit & Loss row,
 * publishing progress in steps of ten. onPostExecute dismisses the dialog and finishes the
 * activity. The year ids, year names and company id are read from Coyear_TransferList, so they
 * must be set before execute.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.Txn_Details;

public class OpeningBalanceTask extends AsyncTask<Void, Integer, Void> {
	final Coyear_TransferList list;
	
	public OpeningBalanceTask(Coyear_TransferList list) {
		this.list = list;
	}

	@Override
	protected void onPreExecute() {
		
			super.onPreExecute();
			list.showTransferDialog();

		}

		@Override
		protected Void doInBackground(Void... params) {
			return insertInBackground(params);
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			reportProgress(progress);
		}

		@Override
		protected void onPostExecute(Void result) {
			finishTask(result);
		}

	protected Void insertInBackground(Void... params) {
	insertOpeningBalances();	
				
	return null;
	}
	
	/**
	 * onProgressUpdate runs on the UI thread, which is why the progress bar can be updated here.
	 */
	protected void reportProgress(Integer... progress) {
		list.progressBar.setProgress(progress[0]);
		super.onProgressUpdate(progress);
		
	}
	
	protected void finishTask(Void result){
		super.onPostExecute(result);
		list.progressDialog.dismiss();
		list.finish();
	}
	
	/**
	 * Runs on the background thread; the delete and every insert go through list.database.
	 */
	public void insertOpeningBalances() {
		Txn_Details txnDetails = new Txn_Details(list.context);
		Cursor opBalanceCursor = txnDetails.getBalanceTransferLedgers(
				list.fromYearId);
		int rowNo = 0;
		int percentLevel = 10;
		// The target year's existing opening balances are removed first, so running the transfer
		// again replaces the rows instead of adding duplicates.
		String deleteOpBalance = " DELETE FROM M_OPBALANCE WHERE op_cocode =" + list.companyId
				+ " AND op_coyear =" + list.toYearId;
		list.database.execSQL(deleteOpBalance);
		Log.v("Coyear_List", "Delete SQL is " + deleteOpBalance);
		
		int totalCount = opBalanceCursor.getCount();
		opBalanceCursor.moveToFirst();
		// Copy each ledger balance into the opening balances of the target year
		while (opBalanceCursor.isAfterLast() == false) {
			double totalAmount;
			double debitTotal, creditTotal;
			String opDebit, opCredit;
			rowNo++;
			long ol_gl_code_fk = opBalanceCursor.getLong(opBalanceCursor
					.getColumnIndex("tr_glcode"));
			totalAmount = opBalanceCursor.getDouble(opBalanceCursor
					.getColumnIndex("Balance"));
			// A positive Balance becomes a debit. Zero or negative becomes a credit of its
			// absolute value, e.g. -250.5 gives op_credit formatted from 250.5 and an empty
			// op_debit.
			if(totalAmount > 0){
				debitTotal = totalAmount;
				opDebit = list.amountFormat.format(debitTotal);
				creditTotal = 0.00;
				opCredit = "";
			} else {
				debitTotal = 0.00;
				opDebit = "";
				creditTotal = totalAmount * -1;
				opCredit = list.amountFormat.format(creditTotal);
				totalAmount = 0;
			}
			// Rows are written only for non-zero balances: a Balance of 0 leaves totalAmount 0 and
			// creditTotal -0.0, which equals 0, so nothing is inserted.
			if(totalAmount != 0 || creditTotal != 0){
			ContentValues cv = new ContentValues();
			cv.put("op_cocode", list.companyId);
			cv.put("op_coyear", list.toYearId);
			cv.put("op_glcode", ol_gl_code_fk);
			cv.put("op_slcode", 0);
			cv.put("is_openingstock", "N");
			cv.put("op_debit", opDebit);
			cv.put("op_credit", opCredit);
			list.database.insert("m_opbalance", null, cv);
			}
			opBalanceCursor.moveToNext();
			// Progress fires when rowNo reaches the next tenth of the count; with 50 rows, 10
			// fires at row 5 and 20 at row 10. With fewer than 10 rows the first threshold is 0,
			// and rowNo never equals it.
			if(rowNo == (totalCount * percentLevel / 100)){
		
				publishProgress(percentLevel);
				percentLevel = percentLevel + 10;
			}
		}
		opBalanceCursor.close();
//		Calculate net profit/loss
		M_Ledger ledger = new M_Ledger(list.context);
		// The Profit & Loss ledger is looked up by name and created when absent, so the profit row
		// always has a ledger id.
		Cursor pandlCursor = ledger.searchLedgers("Profit & Loss A/c");
		long profitLossId = 0;
		
		if(pandlCursor.moveToFirst()){
			profitLossId = pandlCursor.getLong(pandlCursor.getColumnIndex(
					"_id"));
		}else{
			profitLossId = ledger.createProfitLoss();
		}
		double pandLBalance = txnDetails.calculateProfit("BS", "NETT", list.fromYearName, list.toYearName, true, true);
		String op_debit, op_credit;
		// calculateProfit gives a profit as a negative number: it is written to op_credit as a
		// positive amount. A loss, or zero, is written to op_debit.
		if(pandLBalance < 0){
			op_credit = list.amountFormat.format(pandLBalance * -1);
			op_debit = "";
		}else{
			op_debit = list.amountFormat.format(pandLBalance);
			op_credit = "";
		}
		
			// Unlike the ledger rows, this row is inserted even when the result is zero, with
			// op_debit holding the formatted zero.
			ContentValues cv = new ContentValues();
			cv.put("op_cocode", list.companyId);
			cv.put("op_coyear", list.toYearId);
			cv.put("op_glcode", profitLossId);
			cv.put("op_slcode", 0);
			cv.put("is_openingstock", "N");
			cv.put("op_debit", op_debit);
			cv.put("op_credit", op_credit);
			list.database.insert("m_opbalance", null, cv);
			Log.v("Coyear_List", "Debit is " + op_debit +" And Credit is " + op_credit
					+ " ANd Profit is " + pandLBalance);
			pandlCursor.close();
		}
}
