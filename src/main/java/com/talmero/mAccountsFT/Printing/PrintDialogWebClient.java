package com.talmero.mAccountsFT.Printing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the loading state of the print dialog page, hands the page the document through the
 * AndroidPrintDialog bridge once it has loaded, and sends the page's "scan printer code" link to
 * a barcode scanner app, whose result comes back to PrintDialogActivity.onActivityResult.
 */
final class PrintDialogWebClient extends WebViewClient {

	static final String PRINT_DIALOG_URL = "https://www.google.com/cloudprint/dialog.html";
	static final String ZXING_URL = "http://zxing.appspot.com";
	static final int ZXING_SCAN_REQUEST = 65743;

	final PrintDialogActivity activity;

	PrintDialogWebClient(PrintDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith(ZXING_URL)) {
			Intent intent = new Intent("com.google.zxing.client.android.SCAN");
			intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
			try {
				activity.startActivityForResult(intent, ZXING_SCAN_REQUEST);
			} catch (android.content.ActivityNotFoundException e) {
				view.loadUrl(url);
			}
			return true;
		}
		return false;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		activity.statusText.setVisibility(View.VISIBLE);
		activity.statusText.setText("Loading print dialog ...");
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.statusText.setVisibility(View.GONE);
		if (PRINT_DIALOG_URL.equals(url)) {
			view.loadUrl("javascript:printDialog.setPrintDocument(printDialog.createPrintDocument("
					+ "window.AndroidPrintDialog.getType(),window.AndroidPrintDialog.getTitle(),"
					+ "window.AndroidPrintDialog.getContent(),window.AndroidPrintDialog.getEncoding()))");
			view.loadUrl("javascript:window.addEventListener('message',"
					+ "function(evt){window.AndroidPrintDialog.onPostMessage(evt.data)}, false)");
		}
	}
}
