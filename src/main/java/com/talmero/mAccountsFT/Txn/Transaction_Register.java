/*
 * Collects search criteria for a transaction register (a date range, document-type checkboxes, an
 * amount with a comparison operator, narration text and an account) and turns them into an SQL
 * WHERE fragment for a list screen. onCreate must run first: it binds the views, loads the period
 * bounds used as the default range and picker limits, and ticks every type. The integer flags
 * mirror the checkboxes and are kept in step by onCheckedChanged, setAllChecked,
 * setPurchaseSalesChecked and setInventoryMode, which can call one another through checkbox
 * events. runSearch reads the flags through buildDocTypeFilter, then starts Txn_ListAll or
 * Txn_ListPUSA depending on inventoryMode and closes itself.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.OverLay.DateOverlay;
import com.talmero.mAccountsFT.Services.ActivitySwipeDetector;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.adapter.LabelAdapter;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Txn_ListAll;
import com.talmero.mAccountsFT.mHelp.Txn_ListPUSA;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class Transaction_Register extends TalmeroActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	String tag = getClass().getSimpleName(); 
	/**
	 * Dates are held as dd/MM/yyyy text, the same layout the date fields and pickers use.
	 */
	String fromDate = "", toDate = "", narration = "", accountName = "";
	/**
	 * Added to the filter only when it is positive and the account text is non-empty.
	 */
	long glCode = 0L;
	// document type flags (1 = selected)
	int purchaseFlag = 0, salesFlag = 0, bankPaymentFlag = 0, bankReceiptFlag = 0, creditNoteFlag = 0, journalFlag = 0, allFlag = 0;
	// set when the "all" box is unchecked because a single type was unchecked
	boolean partialUncheck = false;
	CheckBox purchaseCheckBox, salesCheckBox, bankPaymentCheckBox, bankReceiptCheckBox, creditNoteCheckBox, journalCheckBox, allCheckBox;
	Spinner operatorSpinner;
	ImageButton closeButton, searchButton;
	M_Accounts ma;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	M_Ledger ledger;
	Typeface typeface;
	LedgerNameCursorAdapter accountAdapter;
	TalmeroAutoCompleteTextView accountText;
	EditText fromDateText, toDateText, amountText, narrationText, remarksText;
	double amount;
	Context context;
	Activity activity;
	/**
	 * Spinner positions follow this order; runSearch swaps position 1 for "!=" and passes the
	 * other symbols into the SQL as they are.
	 */
	String[] operators = new String[] { "=", "≠", ">", ">=", "<", "<=" };
	ArrayAdapter operatorAdapter;
	LinearLayout saleLayout, purchaseLayout, bankLayout, journalLayout, inventoryLayout;
	ImageView filterIcon;
	SimpleDateFormat dateFormat;
	/**
	 * Period bounds read from the options bundle in onCreate; they seed the date fields and limit
	 * both date pickers.
	 */
	String inventoryBased, minDate = "", maxDate = "";
	String whereClause = "", filterPart = "";
	/**
	 * "Y" narrows the form to sales and purchase and sends the search to Txn_ListPUSA; "N" covers
	 * every type and uses Txn_ListAll.
	 */
	String inventoryMode = "N";
	/**
	 * Argument for the next setInventoryMode call: 0 turns inventory mode on and stores 1, and 1
	 * turns it off and stores 0, so each click of filterIcon flips the mode.
	 */
	int toggleState = 0;
	/**
	 * Builds whereClause from the form fields, joining each part with AND, then hands it to the
	 * list screen as FILTER_SQL.
	 */
	public void runSearch() {
		whereClause = "";
		filterPart = "";
		fromDate = fromDateText.getText().toString().trim();
		toDate = toDateText.getText().toString().trim();
		// validate dates
		Calendar fromCal = new GregorianCalendar(Integer.parseInt(fromDate.substring(6, 10)), Integer.parseInt(fromDate.substring(3, 5)) - 1,
				Integer.parseInt(fromDate.substring(0, 2)));
		// Characters 0-1, 3-4 and 6-9 of dd/MM/yyyy are day, month and year; the month is reduced
		// by one because Calendar months start at 0. Text shorter than ten characters makes
		// substring throw.
		Calendar toCal = new GregorianCalendar(Integer.parseInt(toDate.substring(6, 10)), Integer.parseInt(toDate.substring(3, 5)) - 1,
				Integer.parseInt(toDate.substring(0, 2)));
		// after() is strict, so equal From and To dates pass.
		if (fromCal.after(toCal)) {
			Toast.makeText(context, "From date cannot be after To date", Toast.LENGTH_SHORT).show();
			return;
		}
		// dates as yyyy/MM/dd for the SQL range
		String sqlFromDate = fromDate.substring(6, 10) + "/" + fromDate.substring(3, 5) + "/" + fromDate.substring(0, 2);
		// yyyy/MM/dd text sorts in date order, so the BETWEEN comparison below can work on plain
		// strings.
		String sqlToDate = toDate.substring(6, 10) + "/" + toDate.substring(3, 5) + "/" + toDate.substring(0, 2);
		accountName = accountText.getText().toString().trim();
		try {
			// Blank or non-numeric input gives 0, which leaves out the amount filter.
			amount = Double.parseDouble(amountText.getText().toString().trim());
		} catch (Exception e) {
			amount = 0;
		}
		narration = narrationText.getText().toString();
		int selection = operatorSpinner.getSelectedItemPosition();
		String operator = operatorSpinner.getItemAtPosition(selection).toString();
		if (selection == 1)
			operator = "!=";
		// first build document type flag
		if (allFlag != 1)
			whereClause = buildDocTypeFilter();
		// if inventory based then call function
		if (inventoryMode.equals("Y")) {
			// In inventory mode the type list is built even when allFlag is 1; after
			// setInventoryMode(0) only salesFlag is set, giving tr_doctype in ('SA').
			whereClause = buildDocTypeFilter();
		}        
		// Amount
		if (amount > 0) {
			if (whereClause.length() > 0)
				whereClause = whereClause + " AND ";
			// A side that is zero is excluded so the test applies to the side carrying the amount.
			// For ">" and 500 this gives ((tr_debit >500.0 AND tr_debit != 0) OR (tr_credit >500.0
			// AND tr_credit != 0)).
			whereClause = whereClause + " ((tr_debit " + operator + String.valueOf(amount) + " AND tr_debit != 0)" + " OR "
					+ " (tr_credit " + operator + String.valueOf(amount) + " AND tr_credit != 0))";
		}
		// Remarks
		if (narration.length() > 0) {
			if (whereClause.length() > 0)
				whereClause = whereClause + " AND ";
			// Single quotes are doubled to keep the text inside the SQL literal; the % on both
			// sides makes this a substring match.
			whereClause = whereClause + " (tr_narration LIKE '%" + narration.replace("'", "''") + "%')";
		}
		// account / GL code
		if (glCode > 0 && accountName.length() > 0) {
			if (whereClause.length() > 0)
				whereClause = whereClause + " AND ";
			whereClause = whereClause + " tr_glcode = " + glCode + " ";
		}
		// Dates filter
		if (whereClause.length() > 0)
			whereClause = whereClause + " AND ";
			// The date range is always appended; only the joining AND depends on earlier parts.
			// SQLite substr is 1-based, so positions 7, 4 and 1 pick year, month and day from
			// dd/MM/yyyy text to match the yyyy/MM/dd bounds.
			whereClause = whereClause + " " + "(substr(tr_docdate,7,4))||'/'||substr(tr_docdate,4,2)||'/'||substr(tr_docdate,1,2) "
					+ " BETWEEN '" + sqlFromDate + "' AND '" + sqlToDate + "'";
		if (inventoryMode.equals("N")) {
			Bundle extras = new Bundle();
			Intent intent = new Intent(context, Txn_ListAll.class);
			extras.putString("FILTER_SQL", whereClause);
			extras.putString("VOUTYPE", "ALL");
			//pass this bundle object to the intent object
			intent.putExtras(extras);
			//Start the new activity with the given intent
			startActivity(intent);
			// The form closes, so going back from the list skips it.
			finish();
		}
		else {
			Bundle extras = new Bundle();
			Intent intent = new Intent(context, Txn_ListPUSA.class);
			extras.putString("FILTER_SQL", whereClause);
			extras.putString("VOUTYPE", "ALL");
			//pass this bundle object to the intent object
			intent.putExtras(extras);
			//Start the new activity with the given intent
			startActivity(intent);
			finish();
		}
	}
	/**
	 * Any value other than 0 restores the full set of types. Each setChecked that changes state
	 * fires onCheckedChanged, which can cascade into allCheckBox and setPurchaseSalesChecked. The
	 * flag assignments at the end of each branch fix the final state whatever the cascade did.
	 */
	public void setInventoryMode(int value) {
		if (value == 0) {
			// The mode is set before the checkboxes change so onCheckedChanged takes its inventory
			// branch during the calls below.
			inventoryMode = "Y";
			filterIcon.setBackgroundResource(R.drawable.ic_toggle_on);
			allCheckBox.setText("Both");
			saleLayout.setVisibility(View.GONE);
			purchaseLayout.setVisibility(View.GONE);
			bankLayout.setVisibility(View.GONE);
			journalLayout.setVisibility(View.GONE);
			purchaseCheckBox.setChecked(false);
			salesCheckBox.setChecked(true);
			allCheckBox.setChecked(false);
			bankPaymentCheckBox.setChecked(false);
			bankReceiptCheckBox.setChecked(false);
			creditNoteCheckBox.setChecked(false);
			journalCheckBox.setChecked(false);
			allCheckBox.setChecked(false);
			purchaseCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
			salesCheckBox.setButtonDrawable(R.drawable.checkbox_all);
			allCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
			//set integer flag
			purchaseFlag = 0;
			salesFlag = 1;
			bankPaymentFlag = 0;
			bankReceiptFlag = 0;
			creditNoteFlag = 0;
			journalFlag = 0;
			allFlag = 0;
			// Makes the next filterIcon click take the else branch.
			toggleState = 1;
		}
		else {
			inventoryMode = "N";
			filterIcon.setBackgroundResource(R.drawable.ic_toggle_off);
			allCheckBox.setText("All");
			saleLayout.setVisibility(View.VISIBLE);
			purchaseLayout.setVisibility(View.VISIBLE);
			bankLayout.setVisibility(View.VISIBLE);
			journalLayout.setVisibility(View.VISIBLE);
			purchaseCheckBox.setChecked(true);
			salesCheckBox.setChecked(true);
			bankPaymentCheckBox.setChecked(true);
			bankReceiptCheckBox.setChecked(true);
			creditNoteCheckBox.setChecked(true);
			journalCheckBox.setChecked(true);
			// Checked last, so its event runs setAllChecked(true) while the mode is already "N".
			allCheckBox.setChecked(true);
			purchaseCheckBox.setButtonDrawable(R.drawable.checkbox_all);
			salesCheckBox.setButtonDrawable(R.drawable.checkbox_all);
			bankPaymentCheckBox.setButtonDrawable(R.drawable.checkbox_all);
			bankReceiptCheckBox.setButtonDrawable(R.drawable.checkbox_all);
			creditNoteCheckBox.setButtonDrawable(R.drawable.checkbox_all);
			journalCheckBox.setButtonDrawable(R.drawable.checkbox_all);
			allCheckBox.setButtonDrawable(R.drawable.checkbox_all);
			//set integer flag
			purchaseFlag = 1;
			salesFlag = 1;
			bankPaymentFlag = 1;
			bankReceiptFlag = 1;
			creditNoteFlag = 1;
			journalFlag = 1;
			allFlag = 1;
			toggleState = 0;
		}
	} 
	/**
	 * Opens a date picker starting at the field's date, or today if the field is empty. The picker
	 * is limited to the period bounds, and the chosen date goes to RegisterFromDateListener with
	 * this activity.
	 */
	public void showFromDatePicker(View view) {
		String dateString = ((TextView) view).getText().toString();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		if (dateString.length() <= 0)
			dateString = sdf.format(new Date(System.currentTimeMillis()));
		Log.v(tag, "Date is " + dateString);
		// Needs three '/'-separated parts, or the index lookups throw.
		String[] dateParts = dateString.split("/");
		int year = Integer.valueOf(dateParts[2]);
		int month = Integer.valueOf(dateParts[1]);
		int date = Integer.valueOf(dateParts[0]);
		// DatePickerDialog takes a 0-based month, hence month - 1.
		DatePickerDialog picker = new DatePickerDialog(context, 0, new RegisterFromDateListener(this), year, month - 1, date);
		// limit the picker to the accounting period
		String minimumDate = minDate;
		String maximumDate = maxDate;
		Log.v(tag, "Alex min date  "+minimumDate);
		// If parsing fails, the bound stays at the current time and a toast is shown.
		Date minDate = new Date();
		try {
			minDate = sdf.parse(minimumDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context,"Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		Date maxDate = new Date();
		try {
			maxDate = sdf.parse(maximumDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context,"Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		// A failure here is only logged; the picker is still shown with whatever limits were
		// applied.
		try {
			picker.getDatePicker().setMinDate(minDate.getTime());
			picker.getDatePicker().setMaxDate(maxDate.getTime());
		} catch(Exception e) {
			Log.v(tag, "Exception in End Date "+ e.toString());
		}
		picker.show();		
	}
	/**
	 * Inventory-mode counterpart of setAllChecked that only touches purchase and sales. The
	 * partialUncheck branch runs when a single type was unchecked and cleared the "Both" box; it
	 * keeps the other box and only clears allFlag.
	 */
	public void setPurchaseSalesChecked(boolean allChecked) {
		if(allChecked){
			purchaseCheckBox.setChecked(true);
			salesCheckBox.setChecked(true);
			purchaseFlag = 1;
			salesFlag = 1;
		}
		else if(partialUncheck) {
			allFlag = 0;
			partialUncheck = false ;
		}
		else {
			purchaseCheckBox.setChecked(false);
			salesCheckBox.setChecked(false);
			purchaseFlag = 0;
			salesFlag = 0;
		}		
	}
	/**
	 * Returns a clause such as tr_doctype in ('SA' ,'JV') built from the set flags in the fixed
	 * order SA, PU, BR, BP, JV, CN.
	 */
	public String buildDocTypeFilter() {
		boolean filterApplied = false;
		ArrayList<String> tempList = new ArrayList<String>();
		if (salesFlag == 1) {
			tempList.add("SA");
			filterApplied = true;
		}
		if (purchaseFlag == 1) {
			tempList.add("PU");
			filterApplied = true;
		}
		if (bankReceiptFlag == 1) {
			tempList.add("BR");
			filterApplied = true;
		}
		if (bankPaymentFlag == 1) {
			tempList.add("BP");
			filterApplied = true;
		}
		if (journalFlag == 1) {
			tempList.add("JV");
			filterApplied = true;
		}
		if (creditNoteFlag == 1) {
			tempList.add("CN");
			filterApplied = true;
		}
		// check if filter string is empty, if so, apply for all voucher types
		if (!filterApplied) { // no doc type was selected
			tempList.add("SA");
			tempList.add("PU");
			tempList.add("BR");
			tempList.add("BP");
			tempList.add("CN");
			tempList.add("JV");
			allCheckBox.setChecked(true);
		}
		String docFilter = "tr_doctype in (";
		// The first item opens the list, middle items add " ,'X'", and the last adds " ,'X')". For
		// SA and JV: "tr_doctype in ('SA'", then " ,'JV')".
		for (int i = 0; i < tempList.size(); i++) {
			if (i == 0) {
				docFilter = docFilter + "" + "'" + tempList.get(i) + "'";
			} else if (i == tempList.size() - 1) {
				docFilter = docFilter + " " + ",'" + tempList.get(i) + "')";
			} else {
				docFilter = docFilter + " " + ",'" + tempList.get(i) + "'";
			}
			// With one item the last-item branch never runs, so the bracket is closed here.
			if (i == 0 && tempList.size() == 1)
				docFilter = docFilter + ")";
		}
		Log.v(tag, "Doc Filter " + docFilter);
		return docFilter;
	}
	/**
	 * Works like showFromDatePicker but for the To field, passing the date to
	 * RegisterToDateListener.
	 */
	public void showToDatePicker(View view) {
		String dateString = ((TextView) view).getText().toString();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		if (dateString.length() <= 0) {
			dateString = sdf.format(new Date());
		}
		String[] dateParts = dateString.split("/");
		int year = Integer.valueOf(dateParts[2]);
		int month = Integer.valueOf(dateParts[1]);
		int date = Integer.valueOf(dateParts[0]);
		DatePickerDialog picker = new DatePickerDialog(context, 0, new RegisterToDateListener(this), year, month - 1, date);
		// limit the picker to the accounting period
		String minimumDate = minDate;
		String maximumDate = maxDate;
		Log.v(tag, "Alex max date  "+maximumDate);
		Date minDate = new Date();
		try {
			minDate = sdf.parse(minimumDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context,"Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		Date maxDate = new Date();
		try {
			maxDate = sdf.parse(maximumDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context,"Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		try {
			picker.getDatePicker().setMinDate(minDate.getTime());
			picker.getDatePicker().setMaxDate(maxDate.getTime());
		} catch(Exception e) {
			Log.v(tag, "Exception in End Date "+ e.toString());
		}
		picker.show();
	}
	/**
	 * Non-inventory handling of the "All" box. true ticks every box and sets every flag. The
	 * partialUncheck branch only clears allFlag so the other boxes stay ticked. Otherwise every
	 * box and flag is cleared.
	 */
	public void setAllChecked(boolean allChecked) {
		if(allChecked){
			purchaseCheckBox.setChecked(true);
			salesCheckBox.setChecked(true);
			bankPaymentCheckBox.setChecked(true);
			bankReceiptCheckBox.setChecked(true);
			creditNoteCheckBox.setChecked(true);
			journalCheckBox.setChecked(true);
			allCheckBox.setChecked(true);
			purchaseFlag = 1;
			salesFlag = 1;
			bankPaymentFlag = 1;
			bankReceiptFlag = 1;
			creditNoteFlag = 1;
			journalFlag = 1;
			allFlag = 1;
			Log.v(tag,"all checked");
		}
		else if(partialUncheck) {
			allFlag = 0;
			partialUncheck = false ;
		}
		else {
			allCheckBox.setChecked(false);
			purchaseCheckBox.setChecked(false);
			salesCheckBox.setChecked(false);
			bankPaymentCheckBox.setChecked(false);
			bankReceiptCheckBox.setChecked(false);
			creditNoteCheckBox.setChecked(false);
			journalCheckBox.setChecked(false);
			purchaseFlag = 0;
			salesFlag = 0;
			bankPaymentFlag = 0;
			bankReceiptFlag = 0;
			creditNoteFlag = 0;
			journalFlag = 0;
			allFlag = 0;
			Log.v(tag,"all not  checked");
		}
	}
	/**
	 * A ticked box gets the checked drawable and sets its flag; the "All" box routes to
	 * setAllChecked or setPurchaseSalesChecked by mode. An unticked box clears its flag and, for
	 * "All", clears the group.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Log.v(tag,"Hi Hello "+buttonView.getId() + " checked "+isChecked);
		// To add
		if (buttonView.isChecked()) {
			buttonView.setButtonDrawable(R.drawable.checkbox_all);
			if(buttonView.getId() == R.id.purchasecheckbox)
				purchaseFlag = 1;
			if(buttonView.getId() == R.id.salescheckbox)
				salesFlag = 1;
			if(buttonView.getId() == R.id.bankpaymentcheckbox)
				bankPaymentFlag = 1;
			if(buttonView.getId() == R.id.bankreceiptcheckbox)
				bankReceiptFlag = 1;
			if(buttonView.getId() == R.id.creditnotecheckbox)
				creditNoteFlag = 1;
			if(buttonView.getId() == R.id.journalcheckbox)
				journalFlag = 1;
			if(buttonView.getId() == R.id.allcheckbox) {
				if (inventoryMode.equals("N"))
					setAllChecked(true);
				else 
					setPurchaseSalesChecked(true);
			}
			Log.v(tag,"In Checked ");
		}
		// to remove
		else {
			// For partial selection
			if (inventoryMode.equals("N")) {
				// If all six types and "All" are set, unticking one type marks partialUncheck
				// before unticking "All". The nested event for "All" then only clears allFlag.
				// Unticking journal from the full set leaves five types selected instead of none.
				if(buttonView.getId() != R.id.allcheckbox && purchaseFlag == 1 && salesFlag == 1 && bankPaymentFlag == 1 && bankReceiptFlag == 1 && creditNoteFlag == 1 && journalFlag == 1  && allFlag == 1 ) {
					partialUncheck = true ;
					allCheckBox.setChecked(false);
				}
			}
			else {
				// Same guard for inventory mode, where only purchase and sales are shown.
				if(buttonView.getId() != R.id.allcheckbox && purchaseFlag == 1 && salesFlag == 1) {
					partialUncheck = true ;
					allCheckBox.setChecked(false);
				}
			}
			// The flag for this box is cleared after the partial check above, which needs to see
			// every flag still at 1.
			buttonView.setButtonDrawable(R.drawable.checkbox_unchecked);
			if(buttonView.getId() == R.id.purchasecheckbox)
				purchaseFlag = 0;
			if(buttonView.getId() == R.id.salescheckbox)
				salesFlag = 0;
			if(buttonView.getId() == R.id.bankpaymentcheckbox)
				bankPaymentFlag = 0;
			if(buttonView.getId() == R.id.bankreceiptcheckbox)
				bankReceiptFlag = 0;
			if(buttonView.getId() == R.id.creditnotecheckbox)
				creditNoteFlag = 0;
			if(buttonView.getId() == R.id.journalcheckbox)
				journalFlag = 0;
			if(buttonView.getId() == R.id.allcheckbox) {
				if (inventoryMode.equals("N"))
					setAllChecked(false);
				else 
					setPurchaseSalesChecked(false);				
			}
			Log.v(tag,"In Unchecked ");
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.runbutton:
			runSearch();
			break;
		case R.id.closebutton:
			finish();
			break;
		case R.id.fromdatetext:
			showFromDatePicker(v);
			break;
		case R.id.todatetext:
			showToDatePicker(v);
			break;		
		case R.id.filterIcon:
			// toggleState picks the direction, and setInventoryMode stores the opposite value for
			// the next click.
			setInventoryMode(toggleState);
			break;	
		}
	}
	/**
	 * Binds the views and loads the period bounds. Listeners are attached before any box is
	 * ticked, so the initial setChecked(true) calls go through onCheckedChanged; the flags are
	 * then set explicitly as well.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.register);
		ma = M_Accounts.getInstance();
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		activity = this;
		typeface = Typeface.createFromAsset(context .getAssets(), "fonts/TitilliumText25L003.otf");
		ledger = new M_Ledger(context); 
		this.setTitle("Transaction Register");
		dateFormat = new SimpleDateFormat("dd/MM/yyyy");
		// FROM_DATE and TO_DATE become both the default range and the picker limits.
		Bundle options = ma.toBundle();
		minDate = options.getString("FROM_DATE");
		maxDate = options.getString("TO_DATE");
		inventoryBased = options.getString("inventory_based");
		// A missing value counts as "N", which hides the inventory toggle.
		if (inventoryBased == null)
			inventoryBased = "N";
		fromDate = minDate;
		toDate = maxDate;
		fromDateText = (EditText) findViewById(R.id.fromdatetext);
		toDateText = (EditText) findViewById(R.id.todatetext);
		saleLayout = (LinearLayout) findViewById(R.id.salessearch);
		purchaseLayout = (LinearLayout) findViewById(R.id.purchasessearch);
		bankLayout = (LinearLayout) findViewById(R.id.bankstransactions);
		journalLayout = (LinearLayout) findViewById(R.id.journalandnotes);
		inventoryLayout = (LinearLayout) findViewById(R.id.invbasedfilter);
		if (inventoryBased.equals("N"))
			inventoryLayout.setVisibility(View.GONE);
		filterIcon = (ImageView) findViewById(R.id.filterIcon);
		filterIcon.setOnClickListener(this);
		// checkbox
		purchaseCheckBox = (CheckBox)findViewById(R.id.purchasecheckbox);
		salesCheckBox = (CheckBox)findViewById(R.id.salescheckbox);
		bankPaymentCheckBox = (CheckBox)findViewById(R.id.bankpaymentcheckbox);
		bankReceiptCheckBox = (CheckBox)findViewById(R.id.bankreceiptcheckbox);
		creditNoteCheckBox = (CheckBox)findViewById(R.id.creditnotecheckbox);
		journalCheckBox = (CheckBox)findViewById(R.id.journalcheckbox);
		allCheckBox = (CheckBox)findViewById(R.id.allcheckbox);
		operatorSpinner = (Spinner) findViewById(R.id.operatorspinner);
		accountText = (TalmeroAutoCompleteTextView) findViewById(R.id.filteracctname);
		amountText = (EditText) findViewById(R.id.amountfiltertext);
		narrationText = (EditText) findViewById(R.id.remarksfiltertext);
		remarksText = (EditText) findViewById(R.id.tags_edit_text2);
		closeButton = (ImageButton) findViewById(R.id.closebutton);
		searchButton = (ImageButton) findViewById(R.id.runbutton);
		purchaseCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
		salesCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
		bankPaymentCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
		bankReceiptCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
		creditNoteCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
		journalCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
		allCheckBox.setButtonDrawable(R.drawable.checkbox_unchecked);
		//listeners
		fromDateText.setOnClickListener(this);
		toDateText.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// Attached before the setChecked calls below so their events update the flags.
		purchaseCheckBox.setOnCheckedChangeListener(this);
		salesCheckBox.setOnCheckedChangeListener(this);
		bankPaymentCheckBox.setOnCheckedChangeListener(this);
		bankReceiptCheckBox.setOnCheckedChangeListener(this);
		creditNoteCheckBox.setOnCheckedChangeListener(this);
		journalCheckBox.setOnCheckedChangeListener(this);
		allCheckBox.setOnCheckedChangeListener(this);
		// all document types selected initially
		purchaseCheckBox.setChecked(true);
		salesCheckBox.setChecked(true);
		bankPaymentCheckBox.setChecked(true);
		bankReceiptCheckBox.setChecked(true);
		creditNoteCheckBox.setChecked(true);
		journalCheckBox.setChecked(true);
		// Ticked last, so in the starting "N" mode its event runs setAllChecked(true).
		allCheckBox.setChecked(true);
		purchaseCheckBox.setButtonDrawable(R.drawable.checkbox_all);
		salesCheckBox.setButtonDrawable(R.drawable.checkbox_all);
		bankPaymentCheckBox.setButtonDrawable(R.drawable.checkbox_all);
		bankReceiptCheckBox.setButtonDrawable(R.drawable.checkbox_all);
		creditNoteCheckBox.setButtonDrawable(R.drawable.checkbox_all);
		journalCheckBox.setButtonDrawable(R.drawable.checkbox_all);
		allCheckBox.setButtonDrawable(R.drawable.checkbox_all);
		purchaseFlag = 1;
		salesFlag = 1;
		bankPaymentFlag = 1;
		bankReceiptFlag = 1;
		creditNoteFlag = 1;
		journalFlag = 1;
		allFlag = 1;
		// set date
		fromDateText.setText(fromDate);
		toDateText.setText(toDate);
		// LabelAdapter shows the operators in array order, and runSearch depends on that order for
		// position 1.
		operatorAdapter = new LabelAdapter(this, R.layout.custom_spinner, operators);
		operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		operatorSpinner.setAdapter(operatorAdapter);
		// set account adapter
		accountAdapter = new LedgerNameCursorAdapter(this, null);
		accountText.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.autocompletebox));		
		accountText.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);		
		accountText.setAdapter(accountAdapter);
		accountText.setOnItemClickListener(new RegisterItemClickListener(this));
		// Focus goes to the remarks field and the keyboard is hidden, so the form opens without
		// the keyboard.
		remarksText.requestFocus();
		AppUtils.hideKeyboard(this);
		//Date Swipe
		ActivitySwipeDetector fromDateSwipe = new ActivitySwipeDetector(activity, fromDateText);
		fromDateText.setOnTouchListener(fromDateSwipe);
		ActivitySwipeDetector toDateSwipe = new ActivitySwipeDetector(activity, toDateText);
		toDateText.setOnTouchListener(toDateSwipe);
    	// When checkDateGesture(tag) returns true, DateOverlay is started over this screen.
    	if(checkDateGesture(tag)) {
			Intent intent = new Intent(activity, DateOverlay.class);
     		startActivity(intent);
    	}
	}
	
}
