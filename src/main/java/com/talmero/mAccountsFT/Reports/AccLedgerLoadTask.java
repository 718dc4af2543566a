/*
 * Loads the ledger's data on a background thread while a shared progress dialog is shown. The
 * statement type picks the loader. The dialog is opened before the work and dismissed after it,
 * and then the ledger binds its current adapter on the main thread.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;

public class AccLedgerLoadTask extends AsyncTask <String, String, String>{
	String tag = this.getClass().getSimpleName();
	final AccLedger ledger;

	public AccLedgerLoadTask(AccLedger ledger) {
		super();
		this.ledger = ledger;
	}
		
		protected String loadLedger(String... args) {	
			// A null or empty type loads account totals, the same as stmt_account. Matching
			// ignores case, and any other type loads nothing.
			if (ledger.statementType != null && ledger.statementType.length() > 0) {
				if (ledger.statementType.equalsIgnoreCase("stmt_account")) {
					ledger.loadLedgerTotals();
				} else {
					if (ledger.statementType.equalsIgnoreCase("stmt_product")) {
						ledger.loadStatement(ledger.groupBundle);
					} else {
						if (ledger.statementType.equalsIgnoreCase("stmt_bill")) {
							ledger.loadBillRows();
						}
					}
				}
			} else {
				ledger.loadLedgerTotals();
			}
			
			return null;
     }

	@Override
	protected String doInBackground(String... args) {
		return loadLedger(args);
	}

	//Before Execution
	@Override
    protected void onPreExecute() {
		com.talmero.mAccountsFT.Services.ProgressDialogHelper.showProgress(this.ledger.activityContext);
	    super.onPreExecute();		
	}

		protected void finishLoading(String result) {		    
			//---Finish progress bar
			com.talmero.mAccountsFT.Services.ProgressDialogHelper.dismissProgress();
        	// Binding happens here, on the main thread, after the background load has filled the
        	// ledger's data.
        	this.ledger.bindCurrentAdapter();	
			super.onPostExecute(result);
	    }

	@Override
	protected void onPostExecute(String result) {
		finishLoading(result);
	}
	}
