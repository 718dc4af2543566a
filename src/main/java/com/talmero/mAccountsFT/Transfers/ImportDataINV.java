/*
 * Drives the inventory transaction import. onCreate builds the table helpers, reads company and
 * year from the M_Accounts book bundle and opens a writable database. On a fresh creation only, it
 * also launches the XploreXml picker with request code 1. onActivityResult finishes the activity
 * on a cancelled pick. On OK it counts the txn_details rows for that company and year into
 * txnExists, then passes this activity, its context and the chosen file name to ImportDataINVTask.
 * resultBundle carries errors: getErrorBundle marks it and showErrorDialog reads its ERROR
 * message.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_CostCentre;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_TaxClassification;
import com.talmero.mAccountsFT.Tables.M_TaxObject;
import com.talmero.mAccountsFT.Tables.M_TxnCC;
import com.talmero.mAccountsFT.Tables.M_VoucherMaster;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Inventory transaction import screen. It clears the transaction staging tables, lets the user
 * pick an XML file and runs ImportDataINVTask on that file.
 */
public class ImportDataINV extends TalmeroActivity implements View.OnClickListener,
		View.OnTouchListener, NoticeDialogListener {

	String tag = "ImportDataINV";
	int counter = 0;
	Context context;
	Activity activity;
	/**
	 * onCreate sets credit, debit, runningAmount and diffAmount to zero; totalAmount gets no value
	 * in this class.
	 */
	BigDecimal credit, debit, runningAmount,
			totalAmount, diffAmount;
	/**
	 * Pattern #########.00 keeps two decimals and rounds the rest: 99.999 gives 100.00, and 0.25
	 * gives .25 because a zero integer part is dropped.
	 */
	DecimalFormat amountFormat;
	Txn_Details txnDetails;
	String errorText = "";
	boolean hasErrors;
	M_Accounts accounts;
	Bundle importArgs;
	String lastValue = "";
	/**
	 * companyId and yearId come from the COMPANY and YEAR entries of the book bundle, read in
	 * onCreate.
	 */
	int companyId, yearId, primaryId;
	int statusCode = 0;
	M_Item_Master itemMaster;
	com.talmero.mAccountsFT.Tables.UnitOfMeasure uomTable;
	com.talmero.mAccountsFT.Tables.OrderDetailTable orderDetails;
	M_TaxObject taxObjectTable;
	M_Group groupTable;
	M_Bills billTable;
	M_CostCentre costCentreTable;
	M_TxnCC txnCcTable;
	M_Ledger ledgerTable;
	M_VoucherMaster voucherTable;
	M_TaxClassification taxClassTable;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	ConfirmDialog confirmDialog;
	String textValue = "", stringValue = "";
	Dialog errorDialog, progressDialog;
	Button okButton;
	TalmeroTextView errorTitleView, errorMessageView;
	int intValue = 0;
	String xmlFileName, lastId, currentName;
	int rowCounter, pendingCount = 0, entryCount = 0;
	boolean isEnabled = true, isRunning = false;
	long primaryKey, txnId, lastTxnId, lastRowId = 0;
	/**
	 * Error result: getErrorBundle stamps ERROR_KEY -1 into it, and showErrorDialog shows its
	 * ERROR string.
	 */
	Bundle resultBundle;
	File importFile;
	String[] fieldParts;
	ProgressBar progressBar;
	double doubleValue = 0, baseAmount;
	String zeroText = "0.00";
	BigDecimal zeroValue;
	Boolean isReady = false;
	TalmeroTextView titleView, messageView;
	String lastParty, lastLedger, lastItem, lastUnit, importKey;
	String voucherKey, defaultQty = "1";
	Boolean isDuplicate = false;
	double lastAmount = 0;
	BigDecimal minusOne = new BigDecimal(-1);
	String ledgerName;
	String defaultAmount = "0.00", messageText;
	String pendingEntry = "", pendingName = "", pendingMsg = "";
	StringBuffer errorBuffer = null, logBuffer = null;
	boolean isAdvance = false, isSales = false, isDeemed = false,
			isRevenue = false;
	boolean isCleared = false, hasBill = false, hasItems = false, isCancelled = false;
	String billName = "", billType = "", billDate = "";
	String ledgerGroup = "", partyName = "", voucherType = "";
	String itemName, unitName, ledgerRef;
	/**
	 * onActivityResult sets txnExists before the task starts: it is true when txn_details already
	 * has at least one row for this company and year.
	 */
	boolean isFirstRun = true, txnExists = true;
	String taxName;
	String gstin = "", address = "", city = "", state = "", pincode = "";
	String phone = "", bank = "", account = "";
	String email = "";
	double rateValue = 0, taxValue = 0;
	long baseId = 0;
	boolean hasDiscount = false, isInterState = false, isFlagged = false;
	String drCrFlag = "N";
	// Voucher being read and written by ImportDataINVTask and TallyVoucherINVHandler.
	BigDecimal amount, difference, totalOne, totalTwo, totalCredit = new BigDecimal(0),
			totalDebit = new BigDecimal(0);
	String acAllocation, actualQty, altQty, altUom, amountText = "",
			assessableAmount, billAmountText, billCreditPeriod, billIsAdvance,
			billedAltQty, billedAltUom, billedQty, billedUom, category, classRate,
			costCentreAmountText, costCentreName, date, deemedPositive,
			docDate, docType = "", dutyLedgerName, glName, inventoryAmountText, isInventory,
			ledgerAmountText, masterName, methodType, narration, partyLedgerName,
			rateText, refNo, reference, stockItemName, subCategory, sysId, taxAmount, taxPercentText,
			taxRateText, taxType, voucherAction;
	Bundle resultData;
	StringBuffer xmlBuffer, textBuffer = new StringBuffer();
	String[] splitValues;
	boolean billMode, inAllInventoryEntries, inBankAllocations,
			inBatchAllocations, inBillAllocations, inCostCentreAllocations, inInventoryAllocations,
			inUserDescription, inUserDescriptionList, inVoucherNumber, isStockVoucher, needVoucherNo,
			replaceExisting, serialAdvanced, skipTaxUpdate, success = true, taxAllocated, taxObjectSaved,
			valid = true;
	double amountValue, billAmount, discAmt, discPerc, discountPercent, rateOfTax, taxRate;
	int billSrNo, docNo, itemCode, srNo, taxGlCode, taxId, taxPercent, uomId, voucherCount;
	long glCode, lastNumber, masterId;

	/**
	 * Returns the same resultBundle object after writing ERROR_KEY -1 and clearing isReady, so the
	 * cb_yes branch of onClick reassigns the field to itself.
	 */
	public Bundle getErrorBundle() {
		resultBundle.putLong("ERROR_KEY", -1);
		isReady = false;
		return resultBundle;
	}

	/**
	 * The loader cannot be cancelled by Back or an outside tap. Its title, text and progress bar
	 * views stay in fields after it is shown.
	 */
	public void showImportProgress() {
		progressDialog = new Dialog(this, R.style.Theme_MAccounts_Light_Dialog);
		progressDialog.setContentView(R.layout.import_loader);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		titleView = (TalmeroTextView) progressDialog
				.findViewById(R.id.import_message_title);
		messageView = (TalmeroTextView) progressDialog
				.findViewById(R.id.import_message_text);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progressbar1);
		titleView.setText("Import Transactions");
		messageView
				.setText("Importing Transactions...Will take around 2 minutes ... Please Wait!");
		progressDialog.show();
	}

	public void showErrorDialog() {

		// The typeface is created from the bundled asset each time the error dialog is built.
		Typeface typeFront = Typeface.createFromAsset(context.getAssets(),
				"fonts/TitilliumText25L003.otf");
		errorDialog = new Dialog(context, R.style.Theme_MAccounts_Light_Dialog);
		errorDialog.setContentView(R.layout.errordialog);
		errorDialog.setCanceledOnTouchOutside(false);
		// Get UI Elements
		okButton = (Button) errorDialog.findViewById(R.id.export_ok);
		errorTitleView = (TalmeroTextView) errorDialog
				.findViewById(R.id.errorTitle);
		errorMessageView = (TalmeroTextView) errorDialog
				.findViewById(R.id.errorMessage);
		errorTitleView.setText("Import Transactions");
		// A generic message is shown when resultBundle holds no ERROR entry.
		String errValue = resultBundle.getString("ERROR",
				"Error! Could not import file.");
		errorMessageView.setText(errValue);
		// Set Listeners
		okButton.setTypeface(typeFront);
		okButton.setText("OK");
		// OK clicks are handled by ImportDataINVCloseListener. Touches pass through onTouch first,
		// which recolours the button without consuming the event.
		okButton.setOnClickListener(new ImportDataINVCloseListener(this));
		okButton.setOnTouchListener(this);
		errorDialog.show();
	}

	/**
	 * Result of the XML picker started in onCreate. CANCELED finishes the activity, OK starts the
	 * import, and any other code is ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED) {
			finish();
		}
		if (resultCode == RESULT_OK) {
			// Get bundle data
			switch (requestCode) {
			// Request code 1 matches the startActivityForResult call in onCreate.
			case 1:
				xmlFileName = data.getStringExtra("XMLFILENAME");
				// Check whether this company and year already have transactions
				String rawSQL = " SELECT Count(*) row_count FROM txn_details WHERE tr_cocode='"
						+ companyId + "' AND tr_coyear='" + yearId + "' ";
				// The ids are concatenated into the query inside quotes. The row_count alias is
				// what getColumnIndex looks up.
				Cursor c = database.rawQuery(rawSQL, null);
				// For example, a count of 5 sets txnExists true, while a count of 0, or a cursor
				// with no row, sets it false.
				if (c.moveToFirst() && c.getLong(c.getColumnIndex("row_count")) > 0) {
					txnExists = true;
				} else {
					txnExists = false;
				}
				// The cursor is closed before the task is created.
				c.close();
				// Only the file name is handed over, together with this activity and its context.
				new ImportDataINVTask(this, context, xmlFileName).execute();
				break;
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The base-class handler runs first. Then cb_no just closes the confirm dialog, while
		// cb_yes marks the error bundle and closes it.
		super.onClick(view);
		switch (view.getId()) {

		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		case R.id.cb_yes:
			resultBundle = getErrorBundle();
			confirmDialog.dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activity = this;
		accounts = M_Accounts.getInstance();
		amountFormat = new DecimalFormat("#########.00");
		ledgerTable = new M_Ledger(context);
		voucherTable = new M_VoucherMaster(context);
		itemMaster = new M_Item_Master(context);
		uomTable = new com.talmero.mAccountsFT.Tables.UnitOfMeasure(context);
		taxClassTable = new M_TaxClassification(context);
		taxObjectTable = new M_TaxObject(context);
		groupTable = new M_Group(context);
		billTable = new M_Bills(context);
		costCentreTable = new M_CostCentre(context);
		txnCcTable = new M_TxnCC(context);

		// Init Decimal Numbers
		zeroValue = new BigDecimal(0.0);
		credit = new BigDecimal(0.0);
		debit = new BigDecimal(0.0);
		// The book bundle is taken from the M_Accounts singleton, and its COMPANY and YEAR values
		// fix the scope of the transaction check.
		Bundle bookBundle = accounts.toBundle();
		companyId = bookBundle.getInt("COMPANY");
		yearId = bookBundle.getInt("YEAR");
		// Init Transaction Details Helper
		txnDetails = new Txn_Details(ImportDataINV.this);
		runningAmount = new BigDecimal(0.0);
		diffAmount = new BigDecimal(0.0);
		// Init database
		dbHelper = MAccountsDbHelper.getInstance(this);
		// A writable database is needed for the staging-table deletes that follow.
		database = dbHelper.getWritableDatabase();
		// Clears staging rows left by any earlier import, not when the activity is recreated.
		if (savedInstanceState == null) {
			database.delete("tally_txn_details", null, null);
			database.delete("tally_order_detail", null, null);
			database.delete("tally_m_taxobject", null, null);
			database.delete("tally_m_bills", null, null);
			database.delete("tally_txn_cc", null, null);
		}
		// Set Title
		setTitle("Import Transactions");
		Intent importIntent = new Intent(this, XploreXml.class);
		importIntent.putExtra("FILETYPE", ".xml");
		// Besides the .xml file type, the picker gets an import_type label of Import Transactions.
		importIntent.putExtra("import_type", "Import Transactions");
		// Launched only on a fresh creation, so restoring the activity neither re-prompts for a
		// file nor repeats the deletes above.
		if (savedInstanceState == null)
			startActivityForResult(importIntent, 1);
		// Instantiate
		orderDetails = new com.talmero.mAccountsFT.Tables.OrderDetailTable(context);
		// The content view is set after the picker launch, at the end of onCreate.
		setContentView(R.layout.transaction_import);

	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Sets the touched view's background to the shared primary colour. Returning false lets
		// the click still reach its listener.
		int btnColor = TalmeroActivity.primaryColor;
		view.setBackgroundColor(btnColor);
		return false;
	}
}
