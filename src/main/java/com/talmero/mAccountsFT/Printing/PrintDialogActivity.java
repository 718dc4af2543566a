package com.talmero.mAccountsFT.Printing;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;

import java.io.File;

@SuppressLint("SetJavaScriptEnabled")
public class PrintDialogActivity extends TalmeroActivity {
	TextView statusText;
	private WebView webView;
	int counter = 0;
	
	Intent launchIntent;
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only results for this request code with RESULT_OK are used. The scanned text is loaded
        // only when it is an https URL on the same host as the print dialog.
        if (requestCode == 65743){
        	if (resultCode == RESULT_OK){
                String contents = data.getStringExtra("SCAN_RESULT");
                if (isWebUrl(contents) && isDialogHost(contents)) {
                    webView.loadUrl(contents);
                }
            }
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url.trim()).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    private static boolean isDialogHost(String url) {
        Uri uri = Uri.parse(url.trim());
        String dialogHost = Uri.parse(PrintDialogWebClient.PRINT_DIALOG_URL).getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && dialogHost.equalsIgnoreCase(uri.getHost());
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_print_dialog);
		
		webView = (WebView) findViewById(R.id.webview);
		
		launchIntent = getIntent();
		
		statusText = (TextView) findViewById(R.id.print_dialog_status_text);

		
		/* This part sets up the web view.
		 * The settings are being set, the webclient is applied, and the javascript interface is built.
		 */

		webView.getSettings().setJavaScriptEnabled(true);	
		webView.setWebViewClient(new PrintDialogWebClient(this));
		// An interface added with addJavascriptInterface becomes visible to the page on the next
		// load. It is therefore registered before loadUrl, which lets the page reach it as
		// window.AndroidPrintDialog.
		webView.addJavascriptInterface(new PrintDialogBridge(this),
				"AndroidPrintDialog");
		webView.loadUrl("https://www.google.com/cloudprint/dialog.html");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		/*
		 * Deleting the file passed in the launch intent and destroying the web view
		 */
		try {
			// When the extra is missing, new File(null) throws a NullPointerException. The catch
			// below absorbs it, so the web view is still destroyed.
			String fileToDelete = launchIntent.getStringExtra("fileToDelete");
			Log.v("PrintDialogActivity", "File deleted ??? = "+new File(fileToDelete).delete());
			Log.v("PrintDialogActivity", "Currently deleted file = "+launchIntent.getData());
			
		} catch(Exception e) {
			Log.v("PrintDialogActivity", "Exception "+e.toString());
		}
		webView.destroy();
	}
	
	@Override
	public void onStop(){
		super.onStop();
	}
}
