package com.talmero.mAccountsFT.Printing;

import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

// The class we use to bridge to our page; it is registered
// as a javascript interface of the web view.
final class PrintDialogBridge {
	/**
	 * Kept so bridge methods can reach the activity that registered this object as
	 * AndroidPrintDialog.
	 */
	final PrintDialogActivity activity;

	PrintDialogBridge(PrintDialogActivity activity) {
		this.activity = activity;
	}

	/** The MIME type of the file handed in, application/pdf or image/png. */
	@JavascriptInterface
	public String getType() {
		return activity.launchIntent.getType();
	}

	@JavascriptInterface
	public String getTitle() {
		return activity.launchIntent.getStringExtra("title");
	}

	/** The file handed in with the intent's data URI, Base64 encoded; empty when it cannot be read. */
	@JavascriptInterface
	public String getContent() {
		try {
			InputStream in = activity.getContentResolver().openInputStream(activity.launchIntent.getData());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			in.close();
			return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
		} catch (Exception e) {
			Log.v("PrintDialogActivity", "Cannot read " + activity.launchIntent.getData() + ": " + e);
		}
		return "";
	}

	@JavascriptInterface
	public String getEncoding() {
		return "base64";
	}

	/** The page posts cp-dialog-on-close when the user closes or finishes the dialog. */
	@JavascriptInterface
	public void onPostMessage(String message) {
		if (message.startsWith("cp-dialog-on-close")) {
			activity.finish();
		}
	}

}
