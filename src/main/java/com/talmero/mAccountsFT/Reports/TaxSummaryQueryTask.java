/*
 * Queries the tax summary for the screen's fromDate to toDate in the background, stores the cursor
 * on the screen and has it compute totals. It then dismisses the shared progress dialog and binds
 * the list on the main thread.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.Log;

public class TaxSummaryQueryTask extends AsyncTask <String, String, String>{
	String tag = this.getClass().getSimpleName();
	final TaxSummary taxSummary;

	public TaxSummaryQueryTask(TaxSummary taxSummary) {
		super();
		this.taxSummary = taxSummary;
	}
		
		protected String runQuery(String... args) {
			// These logged times are the thread's CPU time, not wall-clock time.
			Log.v(tag, "Query Start Time "+SystemClock.currentThreadTimeMillis());

		taxSummary.cursor = taxSummary.dbTable.queryTaxSummary(taxSummary.fromDate, taxSummary.toDate);

		Log.v(tag, "Query End Time "+SystemClock.currentThreadTimeMillis());
		// Totals are computed after the cursor is assigned, still on the background thread.
		taxSummary.computeTotals();
		
			return null;
     }

	@Override
	protected String doInBackground(String... args) {
		return runQuery(args);
	}

	//Before Execution
	@Override
    protected void onPreExecute() {
		com.talmero.mAccountsFT.Services.ProgressDialogHelper.showProgress(this.taxSummary.context);
	    super.onPreExecute();		
	}

		protected void finishQuery(String result) {		    
			//---Finish progress bar
			com.talmero.mAccountsFT.Services.ProgressDialogHelper.dismissProgress();
			taxSummary.bindList();
			super.onPostExecute(result);
	    }

	@Override
	protected void onPostExecute(String result) {
		finishQuery(result);
	}
	}
