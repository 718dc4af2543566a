/*
 * Shows and hides one shared, non-cancellable progress dialog through static fields.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.talmero.mAccountsFT.R;

public class ProgressDialogHelper {
	static Dialog dialog;
	static TalmeroTextView messageView;
	/**
	 * dialog starts null, so showProgress has to have run first; this closes only the most
	 * recently shown dialog.
	 */
	public static void dismissProgress() {
		dialog.dismiss();
	}

	public static void showProgress(Context context) {
		dialog = new Dialog(context, R.style.progress);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.progress_dialog);
		messageView = (TalmeroTextView)dialog.findViewById(R.id.progress_message);
		// The message line is hidden, so the dialog shows no message text.
		messageView.setVisibility(View.GONE);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

}
