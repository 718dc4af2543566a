/*
 * Imports master data from an XML file the user picks. onCreate reads company, year and PRIMARY
 * from the M_Accounts book bundle and, on a fresh creation only, empties seven staging tables and
 * opens the XploreXml picker with request code 1. A confirmed pick hands this activity, its
 * context and the file name to ImportMastersTask; a cancelled one finishes the activity. The
 * one-line setters let code that holds this activity fill one master record field by field. Some
 * of them write a field with a different name. onStart and onStop pair the EasyTracker calls.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.XploreXml;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.text.NumberFormat;

public class ImportMasters extends TalmeroActivity implements View.OnClickListener,
		View.OnTouchListener {

	String tag = "ImportMasters";
	int counter = 0;
	Context context;
	Activity activity;
	M_Accounts accounts;
	M_Group groupTable;
	M_Ledger ledgerTable;
	com.talmero.mAccountsFT.Tables.UnitOfMeasure uomTable;
	M_OPBalance opBalanceTable;
	/**
	 * Created in onCreate with the device's default locale, which decides its grouping and decimal
	 * signs.
	 */
	NumberFormat numberFormat;
	Boolean isDone = false;
	String lastError = "";
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	String ledgerGroupName = "", voucherTypeName = "", unitSymbol = "",
			taxClassName = "", itemCategoryName = "", ledgerBranch = "";
	String lastMessage = "", costCentreName = "";
	boolean isRunning = false;
	int groupCount = 0, ledgerCount = 0, voucherCount = 0, stockCount = 0;
	StringBuffer logBuffer = null;
	String lastName = "";
	String itemLabel = "";
	StringBuffer errorBuffer = null;

	/**
	 * companyId, yearId and primaryId come from the COMPANY, YEAR and PRIMARY entries of the book
	 * bundle in onCreate.
	 */
	int companyId, yearId, primaryId;
	String primaryName, secondaryName;
	String groupName, parentName;
	String ledgerName;
	String voucherName, voucherClass;
	String stockName;
	String unitName, uomName, uomSymbol;
	String itemName, itemCategory;
	String itemUnit, itemRate;
	String taxName;
	TalmeroTextView titleText, bodyText, doneTitleText, doneMessageText;
	/**
	 * showImportProgress builds progressDialog; the OK branch of onClick dismisses doneDialog
	 * before finishing.
	 */
	Dialog progressDialog, doneDialog;
	ProgressBar progressBar;
	/**
	 * onTouch recolours this button when the touched view is msg_one_button_ok.
	 */
	Button okButton;
	double debitTotal, creditTotal;
	String workingName, groupParent, groupAlias, ledgerAlias, ledgerGroup,
			ledgerType, voucherAlias, itemAlias;

	/**
	 * These opening fields are filled by setOpeningValue, setOpeningRate, setOpeningAmount and
	 * setOpeningDate. No step shown here parses them.
	 */
	String openingValue, openingRate, openingAmount, openingDate;
	String openingText = "";
	long lastId;

	File importFile;
	String xmlFileName;

	/**
	 * Like every setter in this class, it stores the value as given, null included, and a later
	 * call overwrites the earlier value.
	 */
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public void setOpeningValue(String openingValue) {
		this.openingValue = openingValue;
	}

	public void setItemUnit(String itemUnit) {
		this.itemUnit = itemUnit;
	}

	public void setItemRate(String itemRate) {
		this.itemRate = itemRate;
	}

	/**
	 * Replaces the empty-string default that openingText starts with.
	 */
	public void setOpeningText(String openingText) {
		this.openingText = openingText;
	}

	public void setOpeningRate(String openingRate) {
		this.openingRate = openingRate;
	}

	public void setOpeningAmount(String openingAmount) {
		this.openingAmount = openingAmount;
	}

	public void setOpeningDate(String openingDate) {
		this.openingDate = openingDate;
	}
	// Master being read by TallyImportHandler and copied by ImportMastersTask.
	String additionalUnits, applicableFor, address, address1, address2, baseUnits, className, classRateText,
			conversion, decimalPlaces, errorMessage, incomeTaxNumber, isDeemedPositive, isRevenue,
			isSimpleUnit, ledgerParent, openingBalance, parentValue, pincode, reservedName, roundLimit, roundType,
			purchaseLedgerName, salesLedgerName, salesTaxNumber, sortPosition, stockGroupName, stockGroupParent, stockItemGroup,
			stockItemName, taxRate, voucherParent;
	StringBuffer textBuffer;
	boolean customGroup, importSuccess;
	double itemOpeningValue, totalOpeningValue;
	int addressLineCount;
	long groupSort;

	/**
	 * Builds a loader on the activity that Back and outside taps cannot close, then shows it.
	 * titleText, bodyText and progressBar stay in fields after it is shown.
	 */
	public void showImportProgress() {
		progressDialog = new Dialog(activity, R.style.Theme_MAccounts_Light_Dialog);
		progressDialog.setContentView(R.layout.import_loader);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		// Get UI elements
		titleText = (TalmeroTextView) progressDialog
				.findViewById(R.id.import_message_title);
		bodyText = (TalmeroTextView) progressDialog
				.findViewById(R.id.import_message_text);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progressbar1);
		// Set values
		titleText.setText("Import Masters");
		bodyText.setText("Importing Masters...Please Wait!");
		progressDialog.show();
	}

	/**
	 * Writes groupParent, a field separate from the parentName written by setParentName.
	 */
	public void setGroupParent(String groupParent) {
		this.groupParent = groupParent;
	}

	public void setGroupAlias(String groupAlias) {
		this.groupAlias = groupAlias;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public void setLedgerAlias(String ledgerAlias) {
		this.ledgerAlias = ledgerAlias;
	}

	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	public void setLedgerGroup(String ledgerGroup) {
		this.ledgerGroup = ledgerGroup;
	}

	public void setLedgerType(String ledgerType) {
		this.ledgerType = ledgerType;
	}

	/**
	 * primaryName and secondaryName have their own setters, and nothing else in this class reads
	 * or changes them.
	 */
	public void setPrimaryName(String primaryName) {
		this.primaryName = primaryName;
	}

	public void setSecondaryName(String secondaryName) {
		this.secondaryName = secondaryName;
	}

	public void setVoucherAlias(String voucherAlias) {
		this.voucherAlias = voucherAlias;
	}

	public void setItemCategoryName(String itemCategoryName) {
		this.itemCategoryName = itemCategoryName;
	}

	public void setLedgerBranch(String ledgerBranch) {
		this.ledgerBranch = ledgerBranch;
	}

	/**
	 * Result of the XML picker. CANCELED finishes the activity, OK with request code 1 starts the
	 * import, and any other code is ignored.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_CANCELED) {
			finish();
		}
		if (resultCode == RESULT_OK) {
			// Get bundle data
			switch (requestCode) {
			case 1:
				xmlFileName = data.getStringExtra("XMLFILENAME");
				// The task receives only the file name, plus this activity and its context.
				new ImportMastersTask(this, context, xmlFileName).execute();
				break;
			}
		}
	}

	/**
	 * After super.onClick, only the one-button OK is handled: it closes doneDialog and then ends
	 * the activity.
	 */
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.msg_one_button_ok:
			doneDialog.dismiss();
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activity = this;
		// Init Group Helper
		groupTable = new M_Group(context);
		// Init Ledger Helper
		ledgerTable = new M_Ledger(context);
		// Init Unit Of Measure Helper
		uomTable = new com.talmero.mAccountsFT.Tables.UnitOfMeasure(context);
		// Init Books Helper
		accounts = M_Accounts.getInstance();
		numberFormat = NumberFormat.getInstance();
		// The book bundle from the M_Accounts singleton supplies the ids read below.
		Bundle bookBundle = accounts.toBundle();
			// Get the Opening Balance Helper
		opBalanceTable = new M_OPBalance(context);		
		// Init ints
		companyId = bookBundle.getInt("COMPANY");
		yearId = bookBundle.getInt("YEAR");
		// PRIMARY is read in addition to company and year.
		primaryId = bookBundle.getInt("PRIMARY");
		// Init database
		dbHelper = MAccountsDbHelper.getInstance(this);
		// A writable handle is required for the staging deletes in the next block.
		database = dbHelper.getWritableDatabase();
		// Group, ledger, voucher, unit and item staging tables are emptied on a fresh creation, so
		// an import never sees rows from a previous run.
		if (savedInstanceState == null) {
			database.delete("tally_group", null, null);
			database.delete("tally_ledger", null, null);
			database.delete("tally_voucher", null, null);
			database.delete("tally_vd", null, null);
			database.delete("tally_uom", null, null);
			database.delete("tally_item_group", null, null);
			database.delete("tally_item_master", null, null);
		}
		// Set title
		setTitle("Import Masters");
		Intent importIntent = new Intent(this, XploreXml.class);
		importIntent.putExtra("FILETYPE", ".xml");
		// The picker also gets an import_type label of Import Masters.
		importIntent.putExtra("import_type", "Import Masters");
		// Skipped on recreation, like the deletes, so a restored activity does not ask for a file
		// again.
		if (savedInstanceState == null)
			startActivityForResult(importIntent, 1);
		// The layout is set after the picker has already been launched.
		setContentView(R.layout.transaction_import);
	}

	/**
	 * The activityStart call here and activityStop in onStop must stay paired across the two
	 * lifecycle methods.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// Report the activity start to Analytics
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Stop the analytics tracking
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		Resources res = getResources();
		// Looks up c_green on each touch. It paints okButton, not the touched view, and only for
		// msg_one_button_ok. Returning false lets the click reach onClick.
		int btnColor = res.getColor(R.color.c_green);
		switch (view.getId()) {
		case R.id.msg_one_button_ok:
			okButton.setBackgroundColor(btnColor);
			break;
		}
		return false;
	}

	/**
	 * Stores into lastMessage, replacing its empty-string default.
	 */
	public void setLastMessage(String message) {
		this.lastMessage = message;
	}

	public void setCostCentreName(String costCentreName) {
		this.costCentreName = costCentreName;
	}

	public void setVoucherClass(String voucherClass) {
		this.voucherClass = voucherClass;
	}

	public void setUomName(String uomName) {
		this.uomName = uomName;
	}

	public void setVoucherTypeName(String voucherTypeName) {
		this.voucherTypeName = voucherTypeName;
	}

	public void setUomSymbol(String uomSymbol) {
		this.uomSymbol = uomSymbol;
	}

	public void setItemAlias(String itemAlias) {
		this.itemAlias = itemAlias;
	}

	public void setItemLabel(String itemLabel) {
		this.itemLabel = itemLabel;
	}

	/**
	 * Writes groupName. The separate groupParent and parentName fields have their own setters.
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	public void setVoucherName(String voucherName) {
		this.voucherName = voucherName;
	}

	public void setApplicableFor(String value) {
		this.applicableFor = value;
	}

	/**
	 * Writes parentValue, not parentName, which setParentName sets. setLedgerParent and
	 * setVoucherParent likewise write their own fields.
	 */
	public void setParent(String value) {
		this.parentValue = value;
	}

	public void setLedgerParent(String value) {
		this.ledgerParent = value;
	}

	public void setVoucherParent(String value) {
		this.voucherParent = value;
	}

	public void setSortPosition(String value) {
		this.sortPosition = value;
	}

	/**
	 * Writes openingBalance, which is kept apart from openingAmount and openingValue.
	 */
	public void setOpeningBalance(String value) {
		this.openingBalance = value;
	}

	public void setIsDeemedPositive(String value) {
		this.isDeemedPositive = value;
	}

	public void setIsRevenue(String value) {
		this.isRevenue = value;
	}

	/**
	 * address, address1 and address2 are three separate fields, and each setter writes only its
	 * own.
	 */
	public void setAddress(String value) {
		this.address = value;
	}

	public void setAddress1(String value) {
		this.address1 = value;
	}

	public void setAddress2(String value) {
		this.address2 = value;
	}

	public void setPincode(String value) {
		this.pincode = value;
	}

	public void setIncomeTaxNumber(String value) {
		this.incomeTaxNumber = value;
	}

	public void setSalesTaxNumber(String value) {
		this.salesTaxNumber = value;
	}

	/**
	 * Writes ledgerName. There is no field named after inventory, so this replaces any ledger name
	 * already held.
	 */
	public void setInventoryLedgerName(String value) {
		this.ledgerName = value;
	}

	public void setSalesLedgerName(String value) {
		this.salesLedgerName = value;
	}

	public void setPurchaseLedgerName(String value) {
		this.purchaseLedgerName = value;
	}

	/**
	 * Writes unitSymbol. setUomSymbol does not change it, because that setter writes uomSymbol
	 * instead.
	 */
	public void setName(String value) {
		this.unitSymbol = value;
	}

	public void setBaseUnits(String value) {
		this.baseUnits = value;
	}

	public void setAdditionalUnits(String value) {
		this.additionalUnits = value;
	}

	public void setIsSimpleUnit(String value) {
		this.isSimpleUnit = value;
	}

	public void setConversion(String value) {
		this.conversion = value;
	}

	public void setDecimalPlaces(String value) {
		this.decimalPlaces = value;
	}

	public void setStockGroupParent(String value) {
		this.stockGroupParent = value;
	}

	public void setStockItemGroup(String value) {
		this.stockItemGroup = value;
	}

	/**
	 * Writes the taxRate text field. No number is parsed here.
	 */
	public void setRateOfVat(String value) {
		this.taxRate = value;
	}

	public void setClassName(String value) {
		this.className = value;
	}

	public void setRoundType(String value) {
		this.roundType = value;
	}

	/**
	 * Writes classRateText, the string form, not a parsed rate.
	 */
	public void setClassRate(String value) {
		this.classRateText = value;
	}

	/**
	 * Writes roundLimit. setRoundType sets roundType on its own, so either can change without the
	 * other.
	 */
	public void setRoundLimit(String value) {
		this.roundLimit = value;
	}
}
