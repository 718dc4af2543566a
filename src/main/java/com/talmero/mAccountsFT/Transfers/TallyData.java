/*
 * Lets the user tick which voucher types to export, then runs TallyXmlExportTask. onCreate shows
 * an options dialog with six type checkboxes and a select-all box. onCheckedChanged and
 * setAllChecked keep the six 0/1 selection flags, selectAllFlag and the checkbox drawables in
 * step, and use selectAllPending so that clearing one type unticks only select-all. startExport
 * turns the flags into type codes in selectedTypes, shows a progress dialog the user cannot
 * dismiss and executes the task. onClick serves a Yes/No confirmation dialog and a success dialog
 * whose Yes passes the file, subject and body to SendEmail; onTouch highlights whichever buttons
 * okButton and cancelButton hold.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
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
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class TallyData extends TalmeroActivity implements OnClickListener,
		OnTouchListener, CompoundButton.OnCheckedChangeListener,
		NoticeDialogListener {
	/**
	 * 1 while select-all is in effect; setAllChecked sets and clears it, and onCheckedChanged
	 * reads it to decide whether unticking one type must also untick select-all.
	 */
	int selectAllFlag = 0;

	boolean skipEmpty = false;
	boolean includeCancelled = false;
	boolean exportAll = false;
	boolean exportFinished = false;

	String batchName, addressName, bankName, xmlFileName, emailBody,
			emailSubject, zipName;

	File xmlFile;
	Element summaryElement;
	String sysId, ledgerName, voucherType;
	/**
	 * Each of these six flags is 1 while its checkbox is ticked and 0 otherwise; startExport turns
	 * them into the codes in selectedTypes.
	 */
	int purchaseSelected = 0;
	int salesSelected = 0;
	int bankPaymentSelected = 0;
	int bankReceiptSelected = 0;
	int contraSelected = 0;
	int journalSelected = 0;

	ArrayList<String> selectedTypes;
	ArrayList txnList;
	Txn_Details txnDetails;
	Context context;
	Element voucherRoot, qualifiedName, ledgerRoot, itemRoot, taxRoot;
	Cursor cursor, itemCursor;
	M_Accounts accounts;
	int docNo, companyId, yearId;
	String companyName, docType, docDate, partyName,
			narration, tallyDate, typeName;

	/**
	 * True only while onCheckedChanged unticks select-all for its own reasons, telling
	 * setAllChecked to leave the six type boxes as they are.
	 */
	boolean selectAllPending = false;

	ProgressBar progressBar;

	Double totalAmount = 0d;

	Boolean exportDone = false;
	int recordCount = 0;
	Document xmlDocument;

	Button okButton, cancelButton;

	CheckBox purchaseCheck, salesCheck, bankPaymentCheck, bankReceiptCheck,
			contraCheck, journalCheck, selectAllCheck;

	Dialog optionsDialog, progressDialog, confirmDialog;

	TalmeroTextView titleText, messageText, confirmTitle, confirmMessage;

	Element envelopeElement, headerElement, bodyElement, requestElement,
			dataElement, companyElement, voucherElement, ledgerElement,
			itemElement, amountElement, dateElement, narrationElement,
			partyElement;
	Element stateElement, gstElement, taxElement, rateElement, unitElement,
			batchElement, addressElement;
	Element countryElement, pincodeElement, phoneElement, emailElement,
			contactElement, bankElement;
	Element ifscElement, accountElement, openingElement, closingElement,
			debitElement, creditElement, totalElement, discountElement,
			cessElement;
	Element roundElement, flagElement, orderElement, reasonElement,
			remarkElement, codeElement;
	Element typeElement, modeElement, noteElement, refElement, idElement,
			nameElement;

	ConfirmDialog successDialog;

	public void showProgressDialog() {
		progressDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
		progressDialog.setContentView(R.layout.progress);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		titleText = (TalmeroTextView) progressDialog
				.findViewById(R.id.textView5);
		messageText = (TalmeroTextView) progressDialog
				.findViewById(R.id.textView6);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progressBar1);

		titleText.setText("Export Transactions");
		messageText.setText("Exporting Transactions...Please Wait!");

		progressDialog.show();
	}

	public void setAllChecked(boolean isChecked) {

		// Ticking each box fires onCheckedChanged, which also sets its flag and drawable. The
		// flags are set here too because setChecked with an unchanged state raises no callback, so
		// a box that was already ticked would otherwise get no update.
		if (isChecked) {
			purchaseCheck.setChecked(true);
			salesCheck.setChecked(true);
			bankPaymentCheck.setChecked(true);
			bankReceiptCheck.setChecked(true);
			contraCheck.setChecked(true);
			journalCheck.setChecked(true);
			selectAllCheck.setChecked(true);

			purchaseSelected = 1;
			salesSelected = 1;
			bankPaymentSelected = 1;
			bankReceiptSelected = 1;
			contraSelected = 1;
			journalSelected = 1;
			selectAllFlag = 1;

		} else {
			// Reached when the user unticks select-all directly, so every type box is cleared. The
			// first box's callback still finds all flags and selectAllFlag at 1 and unticks
			// select-all again, which is already off and raises no callback.
			if (!selectAllPending) {
				selectAllCheck.setChecked(false);
				purchaseCheck.setChecked(false);
				salesCheck.setChecked(false);
				bankPaymentCheck.setChecked(false);
				bankReceiptCheck.setChecked(false);
				contraCheck.setChecked(false);
				journalCheck.setChecked(false);

				purchaseSelected = 0;
				salesSelected = 0;
				bankPaymentSelected = 0;
				bankReceiptSelected = 0;
				contraSelected = 0;
				journalSelected = 0;
				selectAllFlag = 0;
			} else {
				// A single type was unchecked: clear only the select-all box.
				selectAllPending = false;
				selectAllFlag = 0;
			}
		}
	}

	public void showOptionsDialog() {

		optionsDialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
		optionsDialog.setContentView(R.layout.export_transaction_option);
		optionsDialog.setCanceledOnTouchOutside(false);
		optionsDialog.show();

		// The back key cancels through TallyDataOptionsCancelListener, while outside touches are ignored.
		optionsDialog
				.setOnCancelListener(new TallyDataOptionsCancelListener(this));

		purchaseCheck = (CheckBox) optionsDialog
				.findViewById(R.id.tallyimport_purchase);
		salesCheck = (CheckBox) optionsDialog
				.findViewById(R.id.tallyimport_sales);
		bankPaymentCheck = (CheckBox) optionsDialog
				.findViewById(R.id.tallyimport_bank_payment);
		bankReceiptCheck = (CheckBox) optionsDialog
				.findViewById(R.id.tallyimport_bank_receipt);
		contraCheck = (CheckBox) optionsDialog
				.findViewById(R.id.tallyimport_contra);
		journalCheck = (CheckBox) optionsDialog
				.findViewById(R.id.tallyimport_journal);
		selectAllCheck = (CheckBox) optionsDialog
				.findViewById(R.id.tallyimport_selectall);

		okButton = (Button) optionsDialog.findViewById(R.id.button3);
		cancelButton = (Button) optionsDialog
				.findViewById(R.id.button2);

		purchaseCheck.setButtonDrawable(R.drawable.new_uncheckbox);
		salesCheck.setButtonDrawable(R.drawable.new_uncheckbox);
		bankPaymentCheck.setButtonDrawable(R.drawable.new_uncheckbox);
		bankReceiptCheck.setButtonDrawable(R.drawable.new_uncheckbox);
		contraCheck.setButtonDrawable(R.drawable.new_uncheckbox);
		journalCheck.setButtonDrawable(R.drawable.new_uncheckbox);
		selectAllCheck.setButtonDrawable(R.drawable.new_uncheckbox);

		// The boxes are reset before the listeners below are attached, so this reset raises no
		// onCheckedChanged and the flags keep their initial 0.
		purchaseCheck.setChecked(false);
		salesCheck.setChecked(false);
		bankPaymentCheck.setChecked(false);
		bankReceiptCheck.setChecked(false);
		contraCheck.setChecked(false);
		journalCheck.setChecked(false);
		selectAllCheck.setChecked(false);

		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				"fonts/TitilliumText25L003.otf");

		okButton.setTypeface(tf);
		cancelButton.setTypeface(tf);
		okButton.setText("OK");
		cancelButton.setText("Cancel");

		purchaseCheck.setOnCheckedChangeListener(this);
		salesCheck.setOnCheckedChangeListener(this);
		bankPaymentCheck.setOnCheckedChangeListener(this);
		bankReceiptCheck.setOnCheckedChangeListener(this);
		contraCheck.setOnCheckedChangeListener(this);
		journalCheck.setOnCheckedChangeListener(this);
		selectAllCheck.setOnCheckedChangeListener(this);

		purchaseCheck.setTypeface(tf);
		salesCheck.setTypeface(tf);
		bankPaymentCheck.setTypeface(tf);
		bankReceiptCheck.setTypeface(tf);
		contraCheck.setTypeface(tf);
		journalCheck.setTypeface(tf);
		selectAllCheck.setTypeface(tf);

		// This dialog's OK and Cancel use their own listener objects, not onClick, even though
		// they share the button3 and button2 ids with the confirmation dialog.
		okButton.setOnClickListener(new TallyDataOptionsOkListener(this));
		cancelButton.setOnClickListener(new TallyDataOptionsCloseListener(this));
	}

	public void showConfirmDialog() {
		Typeface tf = Typeface.createFromAsset(context.getAssets(),
				"fonts/TitilliumText25L003.otf");

		confirmDialog = new Dialog(context, R.style.Theme_AppCompat_Dialog);
		confirmDialog.setContentView(R.layout.confirmation_yes);
		confirmDialog.setCanceledOnTouchOutside(false);

		// These assignments replace the option dialog's buttons in okButton and cancelButton, so
		// from here on onTouch highlights the confirmation buttons.
		cancelButton = (Button) confirmDialog.findViewById(R.id.button2);
		okButton = (Button) confirmDialog.findViewById(R.id.button3);
		confirmTitle = (TalmeroTextView) confirmDialog
				.findViewById(R.id.titleLabel);
		confirmMessage = (TalmeroTextView) confirmDialog
				.findViewById(R.id.messageText);

		confirmTitle.setText("Export Confirmation");
		confirmMessage
				.setText("Importing Sales/Purchase to Tally, will overwrite Item Details. Do you want to proceed.");

		cancelButton.setTypeface(tf);
		okButton.setTypeface(tf);
		cancelButton.setText("No");
		okButton.setText("Yes");

		// Both buttons go to this activity: in onClick, button2 closes the activity and button3
		// starts the export.
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		cancelButton.setOnTouchListener(this);
		okButton.setOnTouchListener(this);

		confirmDialog.show();
	}

	public void startExport() {

		// Cleared first so a repeated export keeps no codes from an earlier run. Codes are added
		// in a fixed order; with only purchase and journal ticked the list is [PU, JV].
		selectedTypes.clear();

		if (purchaseSelected == 1)
			selectedTypes.add("PU");
		if (salesSelected == 1)
			selectedTypes.add("SA");
		if (bankPaymentSelected == 1)
			selectedTypes.add("BP");
		if (bankReceiptSelected == 1)
			selectedTypes.add("BR");
		if (contraSelected == 1)
			selectedTypes.add("CN");
		if (journalSelected == 1)
			selectedTypes.add("JV");

		// The progress dialog is shown before the task executes and cannot be cancelled by the
		// user.
		showProgressDialog();

		TallyXmlExportTask export = new TallyXmlExportTask(this);
		export.execute();

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		if (buttonView.isChecked()) {
			buttonView.setButtonDrawable(R.drawable.new_checkbox);

			if (buttonView.getId() == R.id.tallyimport_purchase)
				purchaseSelected = 1;
			if (buttonView.getId() == R.id.tallyimport_sales)
				salesSelected = 1;
			if (buttonView.getId() == R.id.tallyimport_bank_payment)
				bankPaymentSelected = 1;
			if (buttonView.getId() == R.id.tallyimport_bank_receipt)
				bankReceiptSelected = 1;
			if (buttonView.getId() == R.id.tallyimport_contra)
				contraSelected = 1;
			if (buttonView.getId() == R.id.tallyimport_journal)
				journalSelected = 1;

			// Ticking select-all goes through setAllChecked, which ticks each type box and so
			// re-enters this method once for each of them.
			if (buttonView.getId() == R.id.tallyimport_selectall)
				setAllChecked(true);
		} else {
			if (buttonView.getId() != R.id.tallyimport_selectall) {
				// This test runs before the unticked box's own flag is cleared below, because it
				// needs all six flags still at 1. Example: after select-all, unticking sales finds
				// every flag at 1, unticks only select-all, then sets salesSelected to 0, leaving
				// five types ticked.
				if (purchaseSelected == 1 && salesSelected == 1
						&& bankPaymentSelected == 1 && bankReceiptSelected == 1
						&& contraSelected == 1 && journalSelected == 1
						&& selectAllFlag == 1) {

					// While this is true, the nested select-all callback reaches
					// setAllChecked(false), which takes its else branch and clears only
					// selectAllFlag.
					selectAllPending = true;
					selectAllCheck.setChecked(false);
					selectAllPending = false;
				}
			}

			buttonView.setButtonDrawable(R.drawable.new_uncheckbox);

			if (buttonView.getId() == R.id.tallyimport_purchase)
				purchaseSelected = 0;
			if (buttonView.getId() == R.id.tallyimport_sales)
				salesSelected = 0;
			if (buttonView.getId() == R.id.tallyimport_bank_payment)
				bankPaymentSelected = 0;
			if (buttonView.getId() == R.id.tallyimport_bank_receipt)
				bankReceiptSelected = 0;
			if (buttonView.getId() == R.id.tallyimport_contra)
				contraSelected = 0;
			if (buttonView.getId() == R.id.tallyimport_journal)
				journalSelected = 0;

			if (buttonView.getId() == R.id.tallyimport_selectall)
				setAllChecked(false);

		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// button2 and button3 here are the confirmation dialog's No and Yes; cb_no and cb_yes
		// dismiss successDialog.
		switch (v.getId()) {
		case R.id.button2:
			confirmDialog.dismiss();
			finish();
			break;

		case R.id.button3:
			confirmDialog.dismiss();
			startExport();
			break;

		case R.id.cb_no:
			successDialog.dismiss();
			finish();
			break;

		case R.id.cb_yes:

			// The mail body, subject and zip name all embed companyName; for a company named ABC
			// the subject is "mAccounts : Transactions file for ABC" and the zip name is
			// Transactions_ABC.
			emailBody = "Hello Sir / Madam,\n\n" + " PFA the Transactions of "
					+ companyName + " exported in xml format from mAccounts.";

			xmlFileName = "Transactions_" + companyName + ".xml";
			emailSubject = "mAccounts : Transactions file for " + companyName;
			zipName = "Transactions_" + companyName;

			Bundle bundle = new Bundle();
			// SendEmail receives everything through these extras; FILENAME is taken from xmlFile,
			// so xmlFile must be set before this dialog is answered.
			bundle.putString("FILENAME", xmlFile.getName());
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");

			Intent sendEmail = new Intent(context, SendEmail.class);
			sendEmail.putExtras(bundle);
			// The mail activity is started before this one finishes, so the user lands in it once
			// the dialog closes.
			startActivity(sendEmail);

			successDialog.dismiss();
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		context = this;

		// Created before the options dialog is shown; startExport clears it without a null check.
		selectedTypes = new ArrayList();

		setTitle("Export Transactions");

		// The options dialog is built on every create, including a recreation with saved state.
		showOptionsDialog();
		txnList = new ArrayList();

	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so the touch is not consumed and the click still reaches onClick; the
		// colour goes to whatever buttons okButton and cancelButton hold at that moment.
		int colorYes = getResources().getColor(R.color.list_selector);

		switch (v.getId()) {

		case R.id.button2:
			cancelButton.setBackgroundColor(colorYes);
			break;

		case R.id.button3:
			okButton.setBackgroundColor(colorYes);
			break;
		}
		return false;
	}

}
