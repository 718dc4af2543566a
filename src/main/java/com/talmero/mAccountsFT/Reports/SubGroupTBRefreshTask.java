/*
 * Rebuilds the sub-group balance table off the UI thread for the form's group, report type and
 * date range, then loads the cursors from the rebuilt table. A shared progress spinner brackets
 * the work, and the adapters are bound on the UI thread afterwards.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class SubGroupTBRefreshTask extends AsyncTask<String, Void, String> {
	
	final TFormSubGroupTB form;
	String logTag = this.getClass().getSimpleName();
	public SubGroupTBRefreshTask(TFormSubGroupTB form) {
		this.form = form;
	}

	@Override
	protected String doInBackground(String... params) {
		form.transactionDetails.rebuildSubGroupTable(
			form.groupId, form.reportType, form.fromDate, form.toDate);
		
		form.loadCursors();
		return null;
	}
	
	
	
	protected void onPostExecute(String results) {
		ProgressDialogHelper.dismissProgress();
		form.bindAdapters();
		super.onPostExecute(results);
	}
	
	protected void onPreExecute() {
		ProgressDialogHelper.showProgress(form.context);
		super.onPreExecute();
	}

}
