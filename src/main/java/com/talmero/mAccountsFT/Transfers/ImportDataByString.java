/*
 * Runs a transaction import from an XML file the user picks. On a fresh creation, onCreate empties
 * five staging tables and opens the XploreXml picker with request code 1. When the picker returns
 * OK, onActivityResult counts the txn_details rows for the current company and year into
 * txnExists. It then starts XmlImportTask, passing this activity and a bundle that names the file.
 * A cancelled pick finishes the activity. showImportProgress and showErrorDialog build the loader
 * and error dialogs, and the error dialog takes its message from errorBundle.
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
import com.talmero.mAccountsFT.Tables.M_InMsgs;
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

public class ImportDataByString extends TalmeroActivity implements View.OnClickListener,
       View.OnTouchListener, NoticeDialogListener  {

	String tag = "ImportData";
	int counter = 0;
	Context context;
	Activity activity;
	/**
	 * onCreate sets credit, runningAmount and diffAmount to zero; the other two get no value in
	 * this class.
	 */
	BigDecimal credit, debit, runningAmount, totalAmount, diffAmount;
	/**
	 * Built in onCreate with pattern #########.00, which prints exactly two decimals and drops a
	 * zero integer part: 1234.5 gives 1234.50 and 0.5 gives .50.
	 */
	DecimalFormat amountFormat;
	Txn_Details txnDetails;
	String errorText = "";
	boolean hasErrors;
	M_Accounts accounts;
	Bundle importArgs;
	String lastValue = "";
	/**
	 * companyId and yearId are read from the COMPANY and YEAR entries of the M_Accounts book
	 * bundle in onCreate, and they scope the existing-transaction count in onActivityResult.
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
	M_InMsgs inMsgTable;
	M_Ledger ledgerTable;
	M_VoucherMaster voucherTable;
	M_TaxClassification taxClassTable;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	ConfirmDialog confirmDialog;
	String textValue = "", stringValue = "";
	/**
	 * progressDialog is built by showImportProgress and errorDialog by showErrorDialog; each call
	 * replaces the dialog held before.
	 */
	Dialog errorDialog, progressDialog;
	Button okButton;
	TalmeroTextView errorTitleView, errorMessageView;
	int intValue = 0;
	String xmlFileName, lastId, currentName;
	int rowCounter, pendingCount = 0, entryCount = 0;
	boolean isEnabled = true, isRunning = false;
	long primaryKey, txnId, entryId, lastRowId = 0;
	/**
	 * Carries the error result: getErrorBundle writes ERROR_KEY -1 into it and showErrorDialog
	 * reads its ERROR text.
	 */
	Bundle errorBundle;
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
	boolean  isAdvance = false, isSales = false, isDeemed = false;
	boolean isCleared = false, hasBill = false, hasItems = false, isPosted = false;
	String billName = "", billType = "", billDate = "", ledgerGroup= "", partyName = "", voucherType = "";
	String itemName, unitName;	
	/**
	 * onActivityResult recomputes txnExists before each import starts: it is true only when
	 * txn_details already has rows for this company and year.
	 */
	boolean isFirstRun = true, txnExists = true;
	String taxName, gstin = "";
	String address = "", city = "", state = "", pincode = "", email = "";
	String phone = "", bank = "", account = "";
	double rateValue = 0, taxValue = 0;
	long baseId = 0;
	boolean hasDiscount = false, isInterState = false;
	String drCrFlag = "N", narration="";
	// Voucher being read and written by XmlImportTask and TallyVoucherHandler.
	BigDecimal creditAmount, creditTemp, debitAmount, debitTemp, difference, lineAmount,
			totalCredit = new BigDecimal(0), totalDebit = new BigDecimal(0);
	Bundle resultBundle;
	File xmlFile;
	String acAllocation, accAllocation, action, actualQty, altQty, altUom, assessableAmount,
			billAmountText, billCreditPeriod, billIsAdvance, billedAltQty, billedAltUom, billedQty, category,
			classRate, costCentreAmount, costCentreName, date, deemedPositiveFlag, docDate, docType,
			formattedAmount, glName, isInventory, itemAmount, ledgerAmount, maccTaxText = "", methodType, party,
			rateText, reference, subCategory, sysId, taxAmount, taxLedgerName, taxRateText, taxType, unit,
			voucherTypeName;
	StringBuffer xmlBuffer, textBuffer = new StringBuffer();
	String[] splitResult;
	boolean allInventory, firstAllocation, hasTaxObjects, inBankAllocations, inBasicUserDescList,
			inBasicUserDescription, inBatchAllocations, inBillAllocations, inBillAmount,
			inCostCentreAllocations, inInventoryAllocations, isSalesOrPurchase, isSubCategory, needsDocNo,
			success = true, valid = true;
	double billAmount, discount, discountAmount, discountPerc, maccTax, parsedAmount, rateOfTax,
			taxRate;
	int billSrNo, docNo, itemId, lastSrNo, srNo, taxGl, taxId, txnCount, uom, uomId;
	long glCode, ledgerId, maccAccountId;
	/**
	 * Marks the bundle with ERROR_KEY -1 and clears isReady, then returns the same bundle object,
	 * so the cb_yes branch of onClick assigns errorBundle back to itself.
	 */
	public Bundle getErrorBundle() {
		errorBundle.putLong("ERROR_KEY", -1);
		isReady = false;
		return errorBundle;
	}
	
	/**
	 * Shows a modal loader that neither Back nor an outside tap can dismiss, and keeps its title,
	 * message and progress bar in fields so they stay reachable after it is shown.
	 */
	public void showImportProgress() {
		progressDialog = new Dialog(this, R.style.Theme_MAccounts_Light_Dialog);
		progressDialog.setContentView(R.layout.import_loader);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		titleView = (TalmeroTextView) progressDialog.findViewById(R.id.import_message_title);
		messageView = (TalmeroTextView) progressDialog.findViewById(R.id.import_message_text);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressbar1);
		titleView.setText("Import Transactions");
		messageView.setText("Importing Transactions...Will take around 2 minutes ... Please Wait!");
		progressDialog.show();			
	}
	
	public void showErrorDialog() {
		
		// The button font is loaded from the app assets on every call, before the dialog is built.
		Typeface typeFront = Typeface.createFromAsset(context.getAssets(), "fonts/TitilliumText25L003.otf");
		errorDialog = new Dialog(context, R.style.Theme_MAccounts_Light_Dialog);
		errorDialog.setContentView(R.layout.errordialog);		
		errorDialog.setCanceledOnTouchOutside(false);
		// Get UI Elements
		okButton = (Button) errorDialog.findViewById(R.id.export_ok);
		errorTitleView = (TalmeroTextView) errorDialog.findViewById(R.id.errorTitle);
		errorMessageView = (TalmeroTextView) errorDialog.findViewById(R.id.errorMessage);
		errorTitleView.setText("Import Transactions");
		// Falls back to a generic message when the bundle has no ERROR string.
		String errValue  = errorBundle.getString("ERROR", "Error! Could not import file.");
		errorMessageView.setText(errValue);
		// Set Listeners
		okButton.setTypeface(typeFront);		
		okButton.setText("OK");
		// Clicks go to ImportDataByStringCloseListener. Touches go to onTouch below, which
		// recolours the button and still lets the click through.
		okButton.setOnClickListener(new ImportDataByStringCloseListener(this));	
		okButton.setOnTouchListener(this);
		errorDialog.show();	
	}
	
	/**
	 * Receives the result of the picker started in onCreate. A cancelled pick ends the activity;
	 * result codes other than OK and CANCELED do nothing.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode== RESULT_CANCELED) {
			finish();
		}
		if (resultCode == RESULT_OK) {
			// Get bundle data
			switch(requestCode) {
			// Request code 1 is the one onCreate passes to startActivityForResult.
			case 1:
				xmlFileName = data.getStringExtra("XMLFILENAME");
				// Check whether this company and year already have transactions
				String rawSQL = " SELECT Count(*) row_count FROM txn_details WHERE tr_cocode='" + companyId + "' AND tr_coyear='" + yearId +
						"' ";
				// The company and year ids are spliced into the SQL as quoted text. The count is
				// aliased row_count so getColumnIndex can find it.
				Cursor c = database.rawQuery(rawSQL, null);
				// An empty cursor counts as no transactions: no row or a count of 0 sets txnExists
				// false, while a count of 3 sets it true.
				if(c.moveToFirst() && c.getLong(c.getColumnIndex("row_count")) > 0) {
					txnExists=true;
				} else {
					txnExists=false;
				}
				// The cursor is closed before the task starts, so it is not left open during the
				// import.
				c.close();
				// The task gets the chosen path under import_file, with import_from_sdcard set to
				// true, and receives this activity as its first argument.
				Bundle extras = new Bundle();
				extras.putString("import_file", xmlFileName);
				extras.putBoolean("import_from_sdcard", true);
				new XmlImportTask(this, context, extras).execute();
				break;
			}
		}		
	}
	
	
	@Override
	public void onClick(View view) {
		// The TalmeroActivity handler runs first. Then the No button only dismisses the confirm
		// dialog, while Yes marks the error bundle before dismissing.
		super.onClick(view);
		switch(view.getId()) {
		
		case R.id.cb_no:			
			confirmDialog.dismiss();
			break;
		case R.id.cb_yes:
			errorBundle = getErrorBundle();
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
		inMsgTable = new M_InMsgs(context);
		
		// Init Decimal Numbers
		zeroValue = new BigDecimal(0.0);		
		credit = new BigDecimal(0.0);
		// The book singleton's bundle supplies the company and year that the existing-transaction
		// check in onActivityResult uses.
		Bundle bookBundle = accounts.toBundle();
		companyId = bookBundle.getInt("COMPANY");
		yearId = bookBundle.getInt("YEAR");
		txnDetails = new Txn_Details(ImportDataByString.this);
		diffAmount = new BigDecimal(0.0);
		runningAmount = new BigDecimal(0.0);
		// Init database		
		dbHelper = MAccountsDbHelper.getInstance(this);
		// A writable handle is required because the staging tables are deleted from right below.
		database = dbHelper.getWritableDatabase();
		// The staging tables are cleared on a fresh creation, not on a recreated activity, so
		// rows from an earlier import never mix with this one.
		if (savedInstanceState == null) {
			database.delete("tally_txn_details", null, null);
			database.delete("tally_order_detail", null, null);
			database.delete("tally_m_taxobject", null, null);
			database.delete("tally_m_bills", null, null);
			database.delete("tally_txn_cc", null, null);
		}
		// Set Title
		setTitle("Import Transactions ");
		// Passes .xml as FILETYPE to the XploreXml picker.
		Intent importIntent = new Intent(this, XploreXml.class);
		importIntent.putExtra("FILETYPE", ".xml");
		// Like the deletes above, the picker opens only on a fresh creation, so a recreated
		// activity does not ask for a file again. Its result arrives in onActivityResult with code
		// 1.
		if (savedInstanceState == null) {
			startActivityForResult(importIntent, 1);
		}
		orderDetails = new com.talmero.mAccountsFT.Tables.OrderDetailTable(context);
		// The layout is set last, after the picker has already been launched.
		setContentView(R.layout.transaction_import);
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Paints the touched view in the shared primary colour. Returning false leaves the event
		// unconsumed, so the click listener still fires.
		int btnColor = TalmeroActivity.primaryColor;
		view.setBackgroundColor(btnColor);
		return false;
	}
}
