/*
 * Loads the item stock summary for the activity's date range and filters off the main thread.
 * onPreExecute shows a progress dialog, the background step stores the query cursor on the
 * activity and calls calculateTotals, and onPostExecute dismisses the dialog and calls
 * populateList.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.util.Log;

import com.talmero.mAccountsFT.Services.ProgressDialogHelper;

public class ReportLoadTask extends AsyncTask<String, Integer, String>

{

	final ItemVolumeWiseList activity;
	String logTag = getClass().getSimpleName();
	
	public ReportLoadTask(ItemVolumeWiseList activity)
	{
		this.activity = activity;
		
	}
	
	protected String loadInBackground(String... params)
	{
		Log.v(logTag, "do in back ground");
		
		
        // calculateTotals runs only after the new cursor has been assigned, on the background
        // thread.
        activity.cursor = activity.dbHelper.queryItemStockSummary(activity.reportFromDate, activity.reportToDate, activity.itemId, activity.stockFilterCode,activity.itemGroupId, false, "STOCK");
        activity.calculateTotals();
        
      
        
		return null;
	}

	protected void onLoadFinished(String result)
	{
		ProgressDialogHelper.dismissProgress();
		activity.populateList();
		super.onPostExecute(result);
	}

	@Override
	protected String doInBackground(String... params) 
	{
		return loadInBackground(params);
	}
	
	@Override
    protected void onPostExecute(String result)
	{
		onLoadFinished(result);
	}
	
	@Override
    protected void onPreExecute() 
	{
		ProgressDialogHelper.showProgress(activity.activityContext);
		
		super.onPreExecute();
	}
	
	

	
}
