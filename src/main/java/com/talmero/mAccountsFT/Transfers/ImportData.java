/*
 * Runs the first step of importing transactions from an XML file. On first creation it empties the
 * tally_txn_details staging table and opens the XploreXml picker for .xml files; when the picker
 * returns a path, the import is handed to TallyImportTask. onCreate also prepares company, year,
 * the ledger, voucher and detail helpers, and the running totals. The progress and result dialogs
 * are built on demand. The result dialog reads its message from resultBundle, and the Yes button
 * of the confirm dialog marks that bundle with an error key.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.XploreXml;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_VoucherMaster;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ImportData extends TalmeroActivity implements View.OnClickListener,
		View.OnTouchListener, NoticeDialogListener {

	Context context;
	ProgressBar progressBar;
	Dialog progressDialog;
	Dialog resultDialog;
	ConfirmDialog optionsPopup;
	TalmeroTextView dialogTitleView;
	TalmeroTextView dialogMessageView;
	TalmeroTextView resultTitleView;
	TalmeroTextView errorMessageView;
	Activity activity;
	Button okButton;
	Bundle resultBundle;
	Bundle savedState;
	M_VoucherMaster voucherMaster;
	M_Accounts accounts;
	M_Ledger ledger;
	Txn_Details txnDetails;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	File importFile;
	String filePath;
	String voucherNo;
	String lastTitle;
	String taxName;
	String partyName;
	String itemName;
	String unitName;
	BigDecimal amount;
	BigDecimal debitTotal;
	BigDecimal creditTotal;
	BigDecimal grandTotal;
	BigDecimal runningTotal;
	BigDecimal openingBalance;
	DecimalFormat amountFormat;
	long lastId;
	long rowId;
	int counter = 0;
	int company;
	int year;
	int pendingCount;
	String message = "";
	String lastError = "";
	int voucherCount = 0;
	boolean canImport = true;
	Boolean cancelled = false;
	String primaryValue = "1";
	String TAG = "ImportData";
	BigDecimal invalidAmount = new BigDecimal(-1);
	String summaryText = "";
	String detailText = "";
	StringBuffer errorBuffer = null;
	StringBuffer logBuffer = null;
	int skipCount = 0;
	boolean hasErrors = false;
	boolean isImporting;
	boolean isDuplicate = false;
	boolean isCancelled = false;
	boolean isReady = false;

	/**
	 * Marks the shared resultBundle with ERROR_KEY -1 and resets cancelled; resultBundle must
	 * already be set when this runs.
	 */
	public Bundle buildErrorResult() {
		resultBundle.putLong("ERROR_KEY", -1);
		cancelled = false;
		return resultBundle;
	}

	public void showProgressDialog() {
		// Neither back nor an outside touch cancels it, so it stays until code dismisses it.
		progressDialog = new Dialog(this, R.style.DialogTheme);
		progressDialog.setContentView(R.layout.progress_activity);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		dialogTitleView = (TalmeroTextView) progressDialog
				.findViewById(R.id.dialog_title);
		dialogMessageView = (TalmeroTextView) progressDialog
				.findViewById(R.id.dialog_msg);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.prog_bar);

		dialogTitleView.setText("Import Transactions");
		dialogMessageView
				.setText("Importing Transactions...Will take around 2 minutes ... Please Wait!");

		progressDialog.show();
	}

	public void showResultDialog() {
		String errorMessage;
		Typeface type = Typeface.createFromAsset(context.getAssets(),
				"fonts/TitilliumText25L003.otf");
		resultDialog = new Dialog(context, R.style.DialogTheme);
		resultDialog.setContentView(R.layout.result_dialog);
		resultDialog.setCanceledOnTouchOutside(false);
		okButton = (Button) resultDialog.findViewById(R.id.ok_b);
		resultTitleView = (TalmeroTextView) resultDialog
				.findViewById(R.id.result_title);
		errorMessageView = (TalmeroTextView) resultDialog
				.findViewById(R.id.result_message);
		resultTitleView.setText("Import Transactions");
		errorMessage = "Error! Could not import file.";
		// Shows the ERROR text from resultBundle, or the generic failure message when that key is
		// absent.
		String result = resultBundle.getString("ERROR", errorMessage);
		errorMessageView.setText(result);
		okButton.setTypeface(type);
		okButton.setText("OK");
		okButton.setOnClickListener(new ImportDataDismissClickListener(this));
		okButton.setOnTouchListener(this);

		resultDialog.show();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Returning false leaves the touch unconsumed, so the OK button's click listener still
		// fires after the colour change.
		view.setBackgroundColor(primaryColor);
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick ends the activity; the two checks are independent, and only a
		// successful result for request 1 starts the import.
		if (resultCode == RESULT_CANCELED) {
			finish();
		}
		if (resultCode == RESULT_OK && requestCode == 1) {
			// data must be non-null here; the path chosen in the picker arrives under XMLFILENAME.
			filePath = data.getStringExtra("XMLFILENAME");
			new TallyImportTask(this, context, filePath).execute();
		}
	}

	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// The base class sees the click first; only the confirm dialog's Yes and No buttons are
		// handled here, and both close that dialog.
		super.onClick(view);
		switch (viewId) {
		case R.id.cb_no:
			optionsPopup.dismiss();
			break;
		case R.id.cb_yes:
			buildErrorResult();
			optionsPopup.dismiss();
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics tracking starts and stops in step with the activity's visible lifetime.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		activity = this;
		// Formats amounts with exactly two decimal places and no grouping separator.
		amountFormat = new DecimalFormat("#######.00");
		ledger = new M_Ledger(context);
		accounts = M_Accounts.getInstance();
		voucherMaster = new M_VoucherMaster(context);
		debitTotal = new BigDecimal(0.0);
		creditTotal = new BigDecimal(0.0);
		Bundle appBundle = accounts.toBundle();
		company = appBundle.getInt("COMPANY");
		year = appBundle.getInt("YEAR");
		txnDetails = new Txn_Details(this);
		runningTotal = new BigDecimal(0.0);
		grandTotal = new BigDecimal(0.0);
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		// Staging rows left from an earlier import are cleared when this activity is first
		// created, before a file is picked.
		if (savedInstanceState == null)
			database.delete("tally_txn_details", null, null);

		setTitle("Import Transactions ");
		setTitle("Import Transactions");

		// Let the user pick the XML file to import
		Intent intent = new Intent(context, XploreXml.class);
		// Restricts the picker to .xml files.
		intent.putExtra("FILETYPE", ".xml");
		intent.putExtra("import_type", "Import Transactions");

		if (savedInstanceState == null)
			startActivityForResult(intent, 1);

		// On recreation savedInstanceState is non-null, so the staging table is not cleared and
		// the picker is not reopened; only the layout is set again.
		setContentView(R.layout.errormsg);
	}

}
