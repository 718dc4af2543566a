/*
 * Handles the close button of an ImportDataINV error dialog by dismissing that dialog and then
 * finishing the activity.
 */
package com.talmero.mAccountsFT.Transfers;

import android.view.View;

class ImportDataINVCloseListener implements View.OnClickListener {
	
	final ImportDataINV activity;
	
	ImportDataINVCloseListener(ImportDataINV activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		
		activity.errorDialog.dismiss();
		activity.finish();
	}
}
