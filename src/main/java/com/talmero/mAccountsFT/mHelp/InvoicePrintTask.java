/*
 * Generates invoices for the checked transactions on a background thread, then hands the resulting
 * file to the file services screen. onPreExecute builds a progress dialog, doInBackground collects
 * checked items and calls generateInvoice for each, progress values feed the dialog's bar, and
 * onPostExecute dismisses the dialog and either shows a message or starts FileServicesDialog. All
 * shared state lives in fields of the Txn_ListPUSA activity, which the task reads and overwrites.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;

public class InvoicePrintTask extends AsyncTask<Integer, Integer, Void>{
	int position = -1;
	String filePath = "", fileName;
	String refNo = "";
	final Txn_ListPUSA activity;

	public InvoicePrintTask(Txn_ListPUSA activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Runs on the worker thread. pageStart is reused as the count of checked items, which
	 * showResult and the NO_OF_INVOICE extra depend on. Each generateInvoice call replaces
	 * activity.extras, so afterwards it holds the bundle of the last checked item only.
	 */
	public void prepareInvoices()
	{
		activity.selectedItems.clear();
		activity.pageStart = 0;
		for (int k = 0; k < activity.txnItems.size(); k++) 
		{
			if (activity.txnItems.get(k).isSelected()) 
			{
				activity.pageStart = activity.pageStart + 1;	// count checked items
				activity.selectedItems.add(activity.txnItems.get(k));// add to selected items
			}
		}
		// progCount is the next percentage to publish; it is sent when i equals pageStart *
		// progCount / 100 in integer division. With 25 checked items, 10 is published at i = 2, 20
		// at i = 5 and 30 at i = 7.
		int progCount = 10;
		int totalSelected = activity.selectedItems.size();
		for(int i = 0; i < totalSelected; i++){
			String accountName = activity.selectedItems.get(i).getName();
			int docNo = activity.selectedItems.get(i).getDocNo();
			String docType = activity.selectedItems.get(i).getDocType();
			int rowId = activity.selectedItems.get(i).getRowNo();
			Log.v(activity.simpleClassName, "Docno is "+docNo);
			activity.extras = activity.progressHelper.generateInvoice(activity.companyCode,docType,rowId,docNo);
			Log.v(activity.simpleClassName, "Accounts  selected are "+accountName);
			if(i == (activity.pageStart * progCount / 100)) {
				publishProgress(progCount);
				progCount = progCount + 10;
			}
		}
	}

	/**
	 * Runs on the UI thread. The order of checks matters: an empty list reports no data, zero
	 * checked items asks for a selection, and only then is activity.extras read; a null extras
	 * gives the storage message.
	 */
	protected void showResult(Void result) {
		super.onPostExecute(result);
		activity.loadingDialog.dismiss();
		if(activity.txnItems.size() == 0)
		{
			ToastUtil.showToast(activity, "No Data for invoice printing", Toast.LENGTH_SHORT);
		}
		else if((activity.txnItems.size() > 0) && (activity.pageStart == 0))
		{
			ToastUtil.showToast(activity, "Please select atleast one invoice to generate", Toast.LENGTH_SHORT);
		}
		else{
			if(activity.extras != null){
				fileName = activity.extras.getString("FILENAME");
				filePath = activity.extras.getString("FILEPATH");
				activity.reportTitle =  activity.extras.getString("ACCOUNT");
				refNo = activity.extras.getString("REF_NO");
				activity.searchText = refNo+"_"+activity.reportTitle; // zip file name for email
				// sortColumn is reused here to hold the HTML email body, with <br/> line breaks,
				// and is sent below as BODY.
				activity.sortColumn = "Hello Sir / Madam,<br/><br/>PFA the invoice of "+activity.reportTitle+" raised by "+activity.partyName+
						". This invoice is generated from "+SendEmail.appFooter;
				activity.emailSubject = "mAccounts:"+activity.partyName+" - Invoice No. "+refNo;
				//Start email services activity
				Bundle emailBundle = new Bundle();
				emailBundle.putString("FILEPATH", filePath);
				emailBundle.putString("FILENAME", fileName);
				emailBundle.putString("SUBJECT", activity.emailSubject);
				emailBundle.putString("BODY", activity.sortColumn);
				emailBundle.putString("ZIPNAME", activity.searchText);
				emailBundle.putString("COMPANYNAME",activity.partyName);
				emailBundle.putString("TO_CA","");
				emailBundle.putString("DOC_TYPE","PDF");
				emailBundle.putBoolean("INVOICE_PRINTING", true);
				emailBundle.putInt("NO_OF_INVOICE", activity.pageStart);
				Intent in = new Intent(activity.context, FileServicesDialog.class);
				in.putExtras(emailBundle);
				activity.startActivity(in);
			}
			else
			{
				Toast.makeText(activity.context, "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
			}
			Log.v(activity.simpleClassName, "in post execute");
		}
	}

	/**
	 * Runs on the UI thread; activity.progressBar must already be set by showProgressDialog, which
	 * onPreExecute ensures.
	 */
	protected void updateProgress(Integer... values) {
		activity.progressBar.setProgress(values[0]);
		super.onProgressUpdate(values);
	}

	/**
	 * Brackets invoice generation with fixed values 10 and 100; the steps in between come from
	 * prepareInvoices.
	 */
	protected Void runInBackground(Integer... params) {
		publishProgress(10);
		prepareInvoices();
		publishProgress(100);
		return null;
	}

	/**
	 * Creates the dialog on the activity and stores its title, message and progress bar views
	 * there so updateProgress and showResult can reach them; back and outside touches cannot
	 * dismiss it.
	 */
	public void showProgressDialog() {
		activity.loadingDialog = new Dialog(this.activity,R.style.talmeroDialogStyle);
		activity.loadingDialog.setContentView(R.layout.popup_progress);
		activity.loadingDialog.setCancelable(false);
		activity.loadingDialog.setCanceledOnTouchOutside(false);
		activity.titleView = (TalmeroTextView)activity.loadingDialog.findViewById(R.id.textTitle);
		activity.totalView = (TalmeroTextView)activity.loadingDialog.findViewById(R.id.textView1);
		activity.progressBar = (ProgressBar)activity.loadingDialog.findViewById(R.id.progressBar1);
		activity.titleView.setText("File Progress");
		activity.totalView.setText("File is processing...");
		activity.loadingDialog.show();
	}

	@Override
	protected void onPreExecute() {
		showProgressDialog();
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Integer... params) {
		return runInBackground(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}
}
