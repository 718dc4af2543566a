/*
 * Lets the user pick which voucher types to export, starts an export task, and then offers to mail
 * the result. onCreate builds the table helpers and the amount format, then opens the options
 * dialog. Every checkbox change goes through onCheckedChanged, which keeps the 0/1 flag fields in
 * step with the boxes and keeps the select-all box consistent through setAllVoucherChecks. OK
 * turns the flags into a list of short type codes in startExport, shows the progress dialog and
 * starts TallyExportTask with this activity. The result dialog's Yes and No buttons reach onClick,
 * where Yes starts SendEmail with a subject, body and file name; No, Yes, Cancel and back all
 * finish the activity.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_TaxClassification;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Registered as the listener for every option checkbox, so all check changes, including those made
 * by setChecked in code, arrive in onCheckedChanged.
 */
public class TallyDataINV extends TalmeroActivity implements
		NoticeDialogListener, View.OnClickListener, View.OnTouchListener,
		CompoundButton.OnCheckedChangeListener {

	M_Group groupTable;
	Cursor txnCursor, billCursor;
	OrderDetailTable voucherTable;
	String dateFrom, dateTo;
	M_Item_Master itemMasterTable;
	M_Ledger ledgerTable;
	UnitOfMeasure companyTable;
	M_TaxClassification taxTable;
	String startDate, endDate, exportDate, fileStamp, fileName, zipName,
			exportFolder;
	String emailSubject;
	Dialog progressDialog, optionsDialog, confirmDialog;
	Document xmlDocument;
	CheckBox purchaseCheck, salesCheck, bankReceiptCheck, bankPaymentCheck,
			creditNoteCheck, journalCheck, selectAllCheck;
	Element envelope, body, tallyMessage, voucherElement;
	ProgressBar progressBar;
	TalmeroTextView titleView, messageView;
	Boolean isBusy = false;
	Button okButton, cancelButton;
	DecimalFormat amountFormat;
	String statusText = "";
	Double balanceTotal = (double) 0;
	Boolean isExporting = false;
	double debitTotal = 0, creditTotal = 0;
	String lastVoucherNo = "";
	String lastPartyName = "";
	int recordCount = 0;
	long startMillis = 0;
	long endMillis = 0;
	long lastTick = 0;
	long tickCount = 0;
	String xmlPath, attachmentFileName;
	String emailBody;
	boolean cancelRequested = false;
	String zeroValueFlag = "N";
	Boolean ignoreDuplicates = false;
	Cursor txnListCursor, groupCursor, voucherCursor, itemCursor, taxCursor,
			partyCursor;

	String voucherDate = "", partyNameText = "", narration = "", gstin = "",
			ledgerNameText = "", itemNameText = "";

	double subTotal = 0, taxTotal = 0, discountTotal = 0, roundOff = 0,
			grandTotal = 0, openingBalance = 0, openingTotal = 0;
	Cursor stockCursor;
	String amountText;
	boolean contraSelected;
	/**
	 * Each flag is 1 while its box is checked and 0 otherwise; startExport reads these flags, not
	 * the boxes themselves.
	 */
	int purchaseEnabled = 0, salesEnabled = 0, bankPaymentEnabled = 0,
			bankReceiptEnabled = 0, creditNoteEnabled = 0, journalEnabled = 0,
			selectAllEnabled = 0;

	boolean hasTransactions = false;
	boolean isLoaded = false, isFiltered = false;
	/**
	 * Set while onCheckedChanged unchecks select-all because one type box was cleared, so
	 * setAllVoucherChecks(false) leaves the other boxes checked.
	 */
	boolean selectAllToggled = false;
	boolean isOpened = false;
	File attachmentFile;
	/**
	 * Type codes chosen for the current export, rebuilt on each call to startExport.
	 */
	ArrayList<String> voucherTypes;
	String searchText = "", errorMessage = null, warningMessage = null;
	M_Accounts accounts;
	ConfirmDialog resultDialog;
	M_Bills billsTable;
	Txn_Details txnDetails;
	Activity parentActivity;
	Context context;
	String companyName, fileNameBase;
	ArrayList tempList;
	int sentCount, failedCount, skippedCount;

	// Shows the export progress dialog
	public void showProgressDialog() {

		// Back presses and outside touches cannot close this dialog, so it stays up until code
		// dismisses it; its title, message and progress bar views are kept in fields.
		progressDialog = new Dialog(TallyDataINV.this,
				R.style.reOrderDialogTheme);
		progressDialog.setContentView(R.layout.custom_progress);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		titleView = (TalmeroTextView) progressDialog
				.findViewById(R.id.titleView);
		messageView = (TalmeroTextView) progressDialog
				.findViewById(R.id.messageView);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progressBar);

		titleView.setText("Export Transactions");
		messageView.setText("Exporting Transactions...Please Wait!");

		progressDialog.show();

	}

	/**
	 * Each setChecked call that actually changes a box re-enters onCheckedChanged, which also
	 * swaps that box's drawable.
	 */
	public void setAllVoucherChecks(boolean isChecked) {

		if (isChecked) {

			// Check All Voucher Types
			purchaseCheck.setChecked(true);
			salesCheck.setChecked(true);
			bankPaymentCheck.setChecked(true);
			bankReceiptCheck.setChecked(true);
			creditNoteCheck.setChecked(true);
			journalCheck.setChecked(true);
			selectAllCheck.setChecked(true);

			// Set Values
			purchaseEnabled = 1;
			salesEnabled = 1;
			bankPaymentEnabled = 1;
			bankReceiptEnabled = 1;
			creditNoteEnabled = 1;
			journalEnabled = 1;
			selectAllEnabled = 1;

		} else {

			// True only when onCheckedChanged cleared select-all after a single type box was
			// unchecked.
			if (selectAllToggled) {

				// A single type was unchecked: keep the other checks as they are
				selectAllEnabled = 0;
				selectAllToggled = false;

			} else {

				// Uncheck Other Checks
				selectAllCheck.setChecked(false);
				purchaseCheck.setChecked(false);
				salesCheck.setChecked(false);
				bankPaymentCheck.setChecked(false);
				bankReceiptCheck.setChecked(false);
				creditNoteCheck.setChecked(false);
				journalCheck.setChecked(false);

				// Set Values
				purchaseEnabled = 0;
				salesEnabled = 0;
				bankPaymentEnabled = 0;
				bankReceiptEnabled = 0;
				creditNoteEnabled = 0;
				journalEnabled = 0;
				selectAllEnabled = 0;

			}

		}

	}

	public void showOptionsDialog() {

		// Uses context, so onCreate must set it first. The initial setChecked(false) calls run
		// before the listeners are attached, so those resets do not reach onCheckedChanged.
		optionsDialog = new Dialog(context, R.style.reOrderDialogTheme);
		optionsDialog.setContentView(R.layout.export_options);
		optionsDialog.setCanceledOnTouchOutside(false);
		optionsDialog.show();
		// A back press cancels the dialog and finishes the activity.
		optionsDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				isOpened = false;
				finish();
			}
		});

		purchaseCheck = (CheckBox) optionsDialog
				.findViewById(R.id.purchase_check);
		salesCheck = (CheckBox) optionsDialog.findViewById(R.id.sales_check);
		bankPaymentCheck = (CheckBox) optionsDialog
				.findViewById(R.id.payment_check);
		bankReceiptCheck = (CheckBox) optionsDialog
				.findViewById(R.id.receipt_check);
		creditNoteCheck = (CheckBox) optionsDialog
				.findViewById(R.id.credit_note_check);
		journalCheck = (CheckBox) optionsDialog
				.findViewById(R.id.journal_check);
		selectAllCheck = (CheckBox) optionsDialog
				.findViewById(R.id.selectall_check);

		okButton = (Button) optionsDialog.findViewById(R.id.okbutton);
		cancelButton = (Button) optionsDialog.findViewById(R.id.cancelbutton);

		purchaseCheck.setButtonDrawable(R.drawable.deselect);
		salesCheck.setButtonDrawable(R.drawable.deselect);
		bankPaymentCheck.setButtonDrawable(R.drawable.deselect);
		bankReceiptCheck.setButtonDrawable(R.drawable.deselect);
		creditNoteCheck.setButtonDrawable(R.drawable.deselect);
		journalCheck.setButtonDrawable(R.drawable.deselect);
		selectAllCheck.setButtonDrawable(R.drawable.deselect);

		purchaseCheck.setChecked(false);
		salesCheck.setChecked(false);
		bankPaymentCheck.setChecked(false);
		bankReceiptCheck.setChecked(false);
		creditNoteCheck.setChecked(false);
		journalCheck.setChecked(false);
		selectAllCheck.setChecked(false);

		Typeface typeFace = Typeface.createFromAsset(context.getAssets(),
				"fonts/TitilliumText25L003.otf");

		okButton.setTypeface(typeFace);
		cancelButton.setTypeface(typeFace);

		okButton.setText("OK");
		cancelButton.setText("Cancel");

		purchaseCheck.setOnCheckedChangeListener(this);
		salesCheck.setOnCheckedChangeListener(this);
		bankPaymentCheck.setOnCheckedChangeListener(this);
		bankReceiptCheck.setOnCheckedChangeListener(this);
		creditNoteCheck.setOnCheckedChangeListener(this);
		journalCheck.setOnCheckedChangeListener(this);
		selectAllCheck.setOnCheckedChangeListener(this);

		purchaseCheck.setTypeface(typeFace);
		salesCheck.setTypeface(typeFace);
		bankPaymentCheck.setTypeface(typeFace);
		bankReceiptCheck.setTypeface(typeFace);
		creditNoteCheck.setTypeface(typeFace);
		journalCheck.setTypeface(typeFace);
		selectAllCheck.setTypeface(typeFace);

		// Exports with whatever flags are set; with no box checked, voucherTypes is empty and the
		// task is still started.
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				optionsDialog.dismiss();
				startExport();

			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				optionsDialog.dismiss();
				finish();
			}
		});

	}

	public void startExport() {

		// Cleared first so that a repeated export does not keep codes from a previous run. For
		// example, purchase and journal checked gives [PU, JV].
		voucherTypes.clear();

		if (purchaseEnabled == 1) {
			voucherTypes.add("PU");
		}
		if (salesEnabled == 1) {
			voucherTypes.add("SA");
		}
		if (bankPaymentEnabled == 1) {
			voucherTypes.add("BP");
		}
		if (bankReceiptEnabled == 1) {
			voucherTypes.add("BR");
		}
		if (creditNoteEnabled == 1) {
			voucherTypes.add("CN");
		}
		if (journalEnabled == 1) {
			voucherTypes.add("JV");
		}

		// Start Export
		showProgressDialog();
		new TallyExportTask(TallyDataINV.this).execute();

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (buttonView.isChecked()) {

			buttonView.setButtonDrawable(R.drawable.select);

			if (buttonView.getId() == R.id.purchase_check) {
				purchaseEnabled = 1;
			}

			if (buttonView.getId() == R.id.sales_check) {
				salesEnabled = 1;
			}

			if (buttonView.getId() == R.id.payment_check) {
				bankPaymentEnabled = 1;
			}

			if (buttonView.getId() == R.id.receipt_check) {
				bankReceiptEnabled = 1;
			}

			if (buttonView.getId() == R.id.credit_note_check) {
				creditNoteEnabled = 1;
			}

			if (buttonView.getId() == R.id.journal_check) {
				journalEnabled = 1;
			}

			if (buttonView.getId() == R.id.selectall_check) {
				setAllVoucherChecks(true);
			}

		} else {

			// Runs before the box's own flag is zeroed, so the all-ones test still counts it and
			// matches only when every type and select-all were on. For example, with everything
			// checked the user clears sales: select-all is unchecked with selectAllToggled set,
			// setAllVoucherChecks(false) clears only selectAllEnabled, and then salesEnabled alone
			// drops to 0.
			if (buttonView.getId() != R.id.selectall_check) {
				if (purchaseEnabled == 1 && salesEnabled == 1
						&& bankPaymentEnabled == 1 && bankReceiptEnabled == 1
						&& creditNoteEnabled == 1 && journalEnabled == 1
						&& selectAllEnabled == 1) {
					selectAllToggled = true;
					selectAllCheck.setChecked(false);
					selectAllToggled = false;
				}
			}

			buttonView.setButtonDrawable(R.drawable.deselect);

			if (buttonView.getId() == R.id.purchase_check) {
				purchaseEnabled = 0;
			}

			if (buttonView.getId() == R.id.sales_check) {
				salesEnabled = 0;
			}

			if (buttonView.getId() == R.id.payment_check) {
				bankPaymentEnabled = 0;
			}

			if (buttonView.getId() == R.id.receipt_check) {
				bankReceiptEnabled = 0;
			}

			if (buttonView.getId() == R.id.credit_note_check) {
				creditNoteEnabled = 0;
			}

			if (buttonView.getId() == R.id.journal_check) {
				journalEnabled = 0;
			}

			// Clearing select-all directly, with selectAllToggled false, unchecks every type box
			// and zeroes all flags.
			if (buttonView.getId() == R.id.selectall_check) {
				setAllVoucherChecks(false);
			}
		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		Intent emailIntent;
		Bundle bundle;

		switch (v.getId()) {

		// OK and Cancel here act on confirmDialog, which must exist before these ids are clicked.
		case R.id.okbutton:
			confirmDialog.dismiss();
			startExport();
			break;

		case R.id.cancelbutton:
			confirmDialog.dismiss();
			TallyDataINV.this.finish();
			break;

		case R.id.cb_no:
			resultDialog.dismiss();
			TallyDataINV.this.finish();
			break;

		// Needs attachmentFile set beforehand, since its name is sent as FILENAME; TO_CA is passed
		// as an empty string.
		case R.id.cb_yes:

			// Mail Body
			emailBody = "Hello Sir / Madam,\n\n PFA the Transactions of "
					+ companyName + " exported in xml format from mAccounts.";

			attachmentFileName = "Transactions_" + companyName + ".xml";
			emailSubject = "mAccounts : Transactions file for " + companyName;
			zipName = "Transactions_" + companyName;

			// Call Email Intent
			bundle = new Bundle();
			bundle.putString("FILENAME", attachmentFile.getName());
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");
			emailIntent = new Intent(context, SendEmail.class);
			emailIntent.putExtras(bundle);
			startActivity(emailIntent);

			resultDialog.dismiss();
			TallyDataINV.this.finish();
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// context is assigned first because the table helpers and showOptionsDialog use it.
		super.onCreate(savedInstanceState);
		context = this;
		groupTable = new M_Group(context);
		voucherTable = new OrderDetailTable(context);
		voucherTypes = new ArrayList<String>();
		itemMasterTable = new M_Item_Master(context);
		companyTable = new UnitOfMeasure(context);
		taxTable = new M_TaxClassification(context);
		ledgerTable = new M_Ledger(context);
		billsTable = new M_Bills(context);

		setTitle("Export Transactions");

		// DecimalFormat uses only the last grouping size, so this groups by threes with exactly
		// two decimals: 1234567.5 gives 1,234,567.50, and 0.5 gives .50 because the pattern has no
		// required integer digit.
		amountFormat = new DecimalFormat("##,##,###.00");
		amountFormat.setMaximumFractionDigits(2);
		amountFormat.setMinimumFractionDigits(2);

		showOptionsDialog();

		tempList = new ArrayList<String>();

		parentActivity = TallyDataINV.this;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int backGroundColor = getResources().getColor(R.color.green);

		switch (v.getId()) {

		case R.id.okbutton:
			okButton.setBackgroundColor(backGroundColor);
			break;

		case R.id.cancelbutton:
			cancelButton.setBackgroundColor(backGroundColor);
			break;
		}

		// Returning false leaves the event unconsumed, so the button's click handling still runs
		// after the colour change.
		return false;
	}
}
