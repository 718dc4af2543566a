/*
 * Background task started from the company list. onPreExecute shows a dialog that cannot be
 * cancelled. doInBackground calls the database helper's restoreBackup off the UI thread and stores
 * the result in list.usbConnected. onPostExecute shows a toast when that value is false, dismisses
 * the dialog and refreshes the list.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Dialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;

public class UsbCheckTask extends AsyncTask<String, Void, Boolean> {

	final Company_List list;

	public UsbCheckTask(Company_List companyList) {
		list = companyList;
	}

	protected Boolean checkUsbConnection(String... connectedFlag) {
		MAccountsDbHelper dbHelper = MAccountsDbHelper.getInstance(list.context);
		// The result is written to list.usbConnected as well as returned, and onPostExecute reads
		// the field rather than its parameter.
		list.usbConnected = dbHelper.restoreBackup();
		return list.usbConnected;
	}

	@Override
	protected void onPostExecute(Boolean result) {

		super.onPostExecute(result);
		Log.v("Company List", "boolean is " + list.usbConnected);
		if (!list.usbConnected) {
			ToastUtil.showToast(list, "Please ensure USB is NOT connected to Computer", Toast.LENGTH_SHORT);
		}

		// The dialog from onPreExecute is dismissed whatever the result, and the refresh follows.
		list.dialog.dismiss();
		list.refreshList();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return checkUsbConnection(params);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The dialog is stored on the list, so onPostExecute can dismiss the same instance.
		list.dialog = new Dialog(list.context, R.style.talmeroDialogStyle);
		list.dialog.setContentView(R.layout.dialog);
		list.dialog.setCancelable(false);
		list.dialog.setCanceledOnTouchOutside(false);
		list.dialog.show();
	}
}
