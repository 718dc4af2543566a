/*
 * Runs the activity's barcode page rendering on a background thread, and builds a PrintConfig from
 * the activity's shared margin rectangle.
 */
package com.talmero.mAccountsFT.PrintingBarcode;

import android.os.AsyncTask;

class PrintTask extends AsyncTask<String, Void, String> {

	final PrintBarcodeActivity activity;
	PrintConfig config;

	PrintTask(PrintBarcodeActivity activity) {

		this.activity = activity;
		// Reads the static margin, so onCreate must assign it before creating this task.
		this.config = new PrintConfig(activity.context, PrintBarcodeActivity.margin);

	}

	@Override
	protected String doInBackground(String... params) {

		try {

			activity.printBarcodes();

		} catch (PrintError pe) {

			// A PrintError is only printed, and the task's result is null either way.
			pe.printStackTrace();
		}

		return null;
	}
}
