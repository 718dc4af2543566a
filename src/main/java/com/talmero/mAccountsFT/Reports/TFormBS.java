/*
 * Shows a balance sheet as two lists, asset groups and liability groups, each row a group name and
 * its balance, with totals, an opening difference row and a date range filter. On the first
 * resume, loadReport cancels any running BalanceSheetLoadTask and starts a new one. populateLists
 * binds the asset and liability cursors to adapters, sums them in computeTotals and writes the
 * totals in updateTotalsView. Amounts are divided by the division setting read in onCreate. Clicks
 * drive printing and PDF or CSV export through BalanceSheetExportTask, date picking and
 * validation, and drill-down from a row into another report screen.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.OverLay.DateOverlay;
import com.talmero.mAccountsFT.Services.ActivitySwipeDetector;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class TFormBS extends TalmeroActivity implements
		View.OnClickListener , AdapterView.OnItemClickListener, NoticeDialogHost{
	Activity activity; // For swipe detector
    Context context;
	SimpleCursorAdapter assetAdapter, liabilityAdapter;
	Cursor assetCursor, liabilityCursor;
	TextView assetLabel, liabilityLabel;
	M_Accounts accounts;
	M_OPBalance openingBalanceDb;
	ImageButton closeButton, printButton, exportButton;
	ListView assetList, liabilityList;
	Txn_Details txnDetails;
	/**
	 * Opening difference from M_OPBalance, refreshed on each computeTotals call; its sign picks
	 * the debit or credit column in updateTotalsView.
	 */
	Double openingBalance;
	DecimalFormat amountFormat;
	AutoCompleteTextView searchBox;
	String fromDate, toDate, inventoryBased, balanceExpression = "SUM_DEBIT - SUM_CREDIT";
	String[] adapterFrom = { "group_name",  "Balance" };
	int[] adapterTo = { R.id.tb_groupname_key, R.id.tb_balance_ledger_key };
	double balanceTotal = 0.00, adjustedTotal = 0.00, unadjustedTotal = 0.00;
	int companyId = 0, yearId = 0, primaryId = 0;
	TextView groupNameView, balanceView;
	TableRow dateRowFirst, dateRowSecond, dateRowMain;
	boolean storageAvailable;
	BigDecimal totalDecimalA = new BigDecimal(0.0);
	BigDecimal totalDecimalB = new BigDecimal(0.0);
	BigDecimal totalDecimalC = new BigDecimal(0.0);
	/**
	 * reportType "BS" is passed to the sub-group screen on drill-down; fromDateText and toDateText
	 * hold the range last entered in the date fields.
	 */
	String fromDateText, toDateText, reportType = "BS", fileName;
	/**
	 * Denominator for shown amounts, read from the division settings in onCreate; 1 leaves amounts
	 * unchanged.
	 */
	int division = 1;
	/**
	 * divisor is the BigDecimal form of division, built once in onCreate and used by both row
	 * formatting methods.
	 */
	BigDecimal totalDecimalD = new BigDecimal(0.0), divisor;
	ProgressBar progressBar;
	Dialog progressDialog;
	TalmeroTextView progressTitle, progressMessage;
	
	//For Swipe Date
	EditText fromDateEdit ;
	EditText toDateEdit ;
	ImageButton goButton ;
	//End
	
	boolean firstResume = true; 
	double assetTotal = 0.0, liabilityTotal = 0.0;
	
	String emailBody, emailSubject, zipName;
	NoticeDialogFragment exportDialog;
	/**
	 * Set by the print button and cleared by the export button; sendReport only hands a file on
	 * when it is false.
	 */
	boolean printMode = false;
	String companyName ;
	
	BalanceSheetLoadTask reportTask;
	/**
	 * Returns valueString unchanged unless the view is the balance column and the current
	 * assetCursor row has a nonzero balance, so the caller must position the cursor first. A
	 * negative balance is shown without sign, for example -1200.0 with division 1 gives
	 * "1,200.00".
	 */
	public String formatAssetBalance(TextView assetView, String valueString){
		BigDecimal updatedAmountBD = new BigDecimal("0");
		Double mValue = 0.00;
		switch(assetView.getId()){
			case R.id.tb_balance_ledger_key:
				mValue = assetCursor.getDouble(assetCursor.getColumnIndex("Balance"));
				BigDecimal tempobjectBD = BigDecimal.valueOf(mValue);
				if(mValue > 0.00){
					mValue = Double.valueOf(tempobjectBD.doubleValue());
					// BigDecimal.divide without a scale needs an exact quotient, for example
					// 1234.5 / 1000 gives 1.2345, which the two-decimal format shows as "1.23".
					updatedAmountBD = tempobjectBD.divide(divisor);
					valueString = amountFormat.format(updatedAmountBD);
				}else if(mValue < 0.00){
					mValue = Double.valueOf(tempobjectBD.doubleValue());
					updatedAmountBD = tempobjectBD.divide(divisor);
					valueString = amountFormat.format(updatedAmountBD.abs());
				}
				break;
		}
		return valueString;
	}
/**
 * reportType here is the argument, not the "BS" field: 0 selects PDF and any other value CSV. With
 * storage present but printMode set nothing happens; without storage only a toast is shown.
 */
public void sendReport(final int reportType) {
	if(storageAvailable && !printMode) {
		emailBody = "Hello Sir / Madam, <br/><br/> " ;
		emailBody += "PFA the Balance Sheet of "+companyName +" exported from "+SendEmail.appFooter ;
		emailSubject = "mAccounts: Balance Sheet of "+companyName;
		zipName = "Balance Sheet_"+companyName;
		
		Bundle details = new Bundle();
		// fileName is sent as it currently stands on this activity; FileServicesDialog receives it
		// with the subject, body and zip name through the intent extras.
		details.putString("FILENAME", fileName);
		details.putString("SUBJECT", emailSubject);
		details.putString("BODY", emailBody);
		details.putString("ZIPNAME", zipName);
		details.putString("COMPANYNAME", companyName);
		details.putString("TO_CA", "");
		if(reportType == 0) {
			details.putString("DOC_TYPE", "PDF");
		}
		else {
			details.putString("DOC_TYPE", "CSV");
		}
		Intent i = new Intent(TFormBS.this, FileServicesDialog.class);
		i.putExtras(details);
		startActivity(i);
	}
	else if(!storageAvailable){
		Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
	}
	
}

/**
 * The filter rows are shown again first, since opening a date picker hides them.
 */
public void loadReport() {
		
	setFilterRowsVisible(true);
	
	// Cancelling the earlier task before starting a new one keeps two loads from overlapping when
	// Go is pressed repeatedly.
	if(reportTask != null) {
		reportTask.cancel(true);
	}
	reportTask = new BalanceSheetLoadTask(this);
	reportTask.execute();
}

/**
 * The field text is read as dd/MM/yyyy and split on "/" into day, month and year; an empty field
 * falls back to today's date.
 */
public void showFromDatePicker(View v){
		String date = ((TextView)v).getText().toString();
		SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		
		if(date.length() <= 0) {
			date = formatter.format(new Date(System.currentTimeMillis()));
		}
		
		Log.v("TFormBS", "Date is "+date);
		
		String[] dateParts = date.split("/");
		int year = Integer.valueOf(dateParts[2]);
		int month = Integer.valueOf(dateParts[1]);
		int day = Integer.valueOf(dateParts[0]);
		DatePickerDialog datePicker = new DatePickerDialog(context, 
				0, new TFormBSDateListener(this), 
				year, month - 1, day);
	      
	      // The picker is bounded by the range from the accounts bundle, not by the other date
	      // field. If either bound fails to parse, a toast is shown and that bound stays at the
	      // current time.
	      String minDate = fromDate;
			String maxDate = toDate;
			Log.v("TFormBS", "Arjun min date  "+minDate);
			Date minDateValue = new Date();
			try {
				minDateValue = formatter.parse(minDate);
			} catch (ParseException e) {
				e.printStackTrace();
				Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
			}
			Date maxDateValue = new Date();
			try {
				maxDateValue = formatter.parse(maxDate);
			} catch (ParseException e) {
				e.printStackTrace();
				Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
			}
		// Any exception from setting the bounds is swallowed, so the dialog still opens, only
		// without limits.
		try{
			datePicker.getDatePicker().setMinDate(minDateValue.getTime());
			datePicker.getDatePicker().setMaxDate(maxDateValue.getTime());
		}catch(Exception e){
			
		}
		
		datePicker.show();
}
public void setFilterRowsVisible(Boolean visible) {
	if(dateRowMain != null) {
		if(visible) {
			// The row is looked up again from the current layout. Nothing
			// happens while dateRowMain is null.
			dateRowMain = (TableRow) TFormBS.this.findViewById(R.id.date_holder_row);
			dateRowFirst.setVisibility(View.VISIBLE);
			dateRowMain.setVisibility(View.VISIBLE);
			dateRowSecond.setVisibility(View.VISIBLE);
		}
		else {
			dateRowFirst.setVisibility(View.GONE);
			dateRowMain.setVisibility(View.GONE);
			dateRowSecond.setVisibility(View.GONE);
		}
	}
	
}

/**
 * Works like formatAssetBalance on liabilityCursor's current row: a negative balance is negated
 * before dividing, so -750.0 with division 1 gives "750.00", and a zero balance leaves valueString
 * unchanged.
 */
public String formatLiabilityBalance(TextView liabilityView, String valueString){
	BigDecimal updatedAmountBD = new BigDecimal("0");
	Double mValue = 0.00;
	switch(liabilityView.getId()){
		case R.id.tb_balance_ledger_key:
			mValue = liabilityCursor.getDouble(liabilityCursor.getColumnIndex("Balance"));
			BigDecimal tempobjectBD = BigDecimal.valueOf(mValue);
			if(mValue > 0.00){
				updatedAmountBD = BigDecimal.valueOf(mValue).divide(divisor);
				valueString = amountFormat.format(updatedAmountBD);
			}else if(mValue < 0.00){
				mValue = Double.valueOf(tempobjectBD.doubleValue());
				mValue = Double.valueOf(mValue*-1.00);
				updatedAmountBD = BigDecimal.valueOf(mValue).divide(divisor);
				valueString = amountFormat.format(updatedAmountBD);
			}
			break;
	}
	return valueString;
}
/**
 * Both cursors are walked with moveToNext, so each must start before its first row or it adds
 * nothing. Every row balance is added as its absolute value.
 */
public void computeTotals(){
	assetTotal = 0.0;
	liabilityTotal = 0.0;
	Double mValue = 0.00;
	// A negative opening difference starts the liability total at its absolute value; a positive
	// one starts the asset total negated. For example, opening 100 with asset rows 500 and -200
	// gives -100 + 500 + 200 = 600.
	openingBalance = openingBalanceDb.getOpeningDifference();
	if(openingBalance < 0.00){
		liabilityTotal = openingBalance * -1.00;
	}else if (openingBalance > 0.00){
		assetTotal = openingBalance * -1.00;
	}
	while(assetCursor.moveToNext()){
		mValue = assetCursor.getDouble(assetCursor.getColumnIndex("Balance"));
		if(mValue < 0.00){
			mValue = mValue * -1.00;
		}
		assetTotal += mValue;
	}
	while(liabilityCursor.moveToNext()){
		mValue = liabilityCursor.getDouble(liabilityCursor.getColumnIndex("Balance"));
		if(mValue < 0.00){
			mValue = mValue * -1.00;
		}
		liabilityTotal += mValue;
	}
	
	// A total that is still negative after the sums is turned positive, so both totals are always
	// shown as positive figures.
	if(liabilityTotal < 0.00){
		liabilityTotal = liabilityTotal * -1.00;
	}
	if(assetTotal < 0.00){
		assetTotal = assetTotal * -1.00;
	}
}
/**
 * Same parsing and bounds as showFromDatePicker, but the chosen date goes to BsDateSetListener.
 */
public void showToDatePicker(View v){
	
	String date = ((TextView)v).getText().toString();
	SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	
	// An empty field falls back to today's date in dd/MM/yyyy, split as
	// day/month/year.
	if(date.length() <= 0) {
		date = formatter.format(new Date());
	}
	
	String[] dateParts = date.split("/");
	int year = Integer.valueOf(dateParts[2]);
	int month = Integer.valueOf(dateParts[1]);
	int day = Integer.valueOf(dateParts[0]);
	
	DatePickerDialog datePicker = new DatePickerDialog(context, 
			0, new BsDateSetListener(this), 
			year, month - 1, day);
	
	
	String minDate = fromDate;
	String maxDate = toDate;
	// Bounds come from the accounts range, so the To picker can go no later than the range end.
	Log.v("TFormBS", "Arjun max date  "+maxDate);
	Date minDateValue = new Date();
	try {
		minDateValue = formatter.parse(minDate);
	} catch (ParseException e) {
		e.printStackTrace();
		Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
	}
	Date maxDateValue = new Date();
	try {
		maxDateValue = formatter.parse(maxDate);
	} catch (ParseException e) {
		e.printStackTrace();
		Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
	}
	try{
		datePicker.getDatePicker().setMinDate(minDateValue.getTime());
		datePicker.getDatePicker().setMaxDate(maxDateValue.getTime());		
	}catch(Exception e){
		
	}
	
	datePicker.show();
}

	@SuppressWarnings("deprecation")
	public void showProgressDialog() {
		// The dialog cannot be cancelled by back or by an outside touch, so it stays until code
		// elsewhere dismisses it.
		progressDialog = new Dialog(TFormBS.this, R.style.Theme_CustomDialog);
		progressDialog.setContentView(R.layout.dialog_progress_box);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.filename);
		progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.progress_msg);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progress);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}
	
public void showExportDialog() {
	// The dialog is kept in exportDialog so the cb_csv and cb_pdf branches of onClick can dismiss
	// it.
	exportDialog = new NoticeDialogFragment(context);
	exportDialog.show(getFragmentManager(), "csvpdfexport");
}
/**
 * Totals are computed after the adapters are built but before they are attached to the lists. The
 * adapters move the cursor to each row as they draw it, so the totals walk does not change which
 * rows appear.
 */
public void populateLists(){
	assetAdapter = new TFormBSCursorAdapter(this, context,
			R.layout.tb_twocolumn, assetCursor, adapterFrom, adapterTo);	
	
	liabilityAdapter = new TFormBSSecondCursorAdapter(this, context,
			R.layout.tb_twocolumn, liabilityCursor, adapterFrom, adapterTo);
	
	computeTotals();
	
	assetList.setAdapter(assetAdapter);	
	liabilityList.setAdapter(liabilityAdapter);
	
	updateTotalsView();
		
	assetList.requestFocus();
	// When checkDateGesture returns true for this screen's tag, DateOverlay is started over the
	// report.
	if(checkDateGesture("TFormBS")){
		Intent intent = new Intent(this,DateOverlay.class);
		startActivity(intent);
	}
	
}

/**
 * The opening balance and both totals are shown divided, and the stored values are kept. For example,
 * division 1000 turns 250000.0 into 250.0, shown as "250.00".
 */
public void updateTotalsView(){
	TextView openingDebit = (TextView) findViewById(R.id.opening_balance_debit);
	TextView openingCredit = (TextView) findViewById(R.id.opening_balance_credit);
	LinearLayout openingRow = (LinearLayout) findViewById(R.id.opening_balance_row);
	TextView openingLabel = (TextView) findViewById(R.id.tv_opDiff);
	TextView assetView = (TextView) findViewById(R.id.asset_totals);
	TextView liabilityView = (TextView) findViewById(R.id.liability_totals);
	
	// The opening row is shown only for a nonzero difference; a negative difference goes to the
	// credit column as a positive figure, a positive one to the debit column.
	if(openingBalance != 0.00){
		openingLabel.setSelected(true);
		openingRow.setVisibility(LinearLayout.VISIBLE);
	}else{
		openingLabel.setSelected(false);
		openingRow.setVisibility(LinearLayout.GONE);
	}
	if(openingBalance < 0.00){
		double shownOpening = openingBalance*-1.00;
		shownOpening = shownOpening / division;
		openingCredit.setText(amountFormat.format(shownOpening));
	}else if(openingBalance > 0.00){
		double shownOpening = openingBalance / division;
		openingDebit.setText(amountFormat.format(shownOpening));
	}	
	
	double shownAsset = assetTotal / division;
	double shownLiability = liabilityTotal / division;
	
	String assetTotalString = amountFormat.format(shownAsset);
	String liabilityTotalString = amountFormat.format(shownLiability);
	
	assetView.setText(assetTotalString);
	liabilityView.setText(liabilityTotalString);
	
	assetView.setVisibility(TextView.GONE);
	liabilityView.setVisibility(TextView.GONE);
	assetView.setVisibility(TextView.VISIBLE);
	liabilityView.setVisibility(TextView.VISIBLE);
}

@Override
@SuppressWarnings("deprecation")
public void onClick(View v) {
	// The superclass handles the click first; the cases below only handle this screen's own views.
	super.onClick(v);
	switch (v.getId()) {
	case R.id.close_button:
		finish();
		break;
	case R.id.print_button:
		// Print and both export choices need at least one row in either cursor, otherwise only a
		// toast is shown.
		if ((liabilityCursor.getCount() > 0) || (assetCursor.getCount() > 0)){
			printMode = true;
			showProgressDialog();
			// Print runs the export task with 0, the same argument the PDF choice uses, with
			// printMode set so sendReport does not mail the file.
			new BalanceSheetExportTask(this).execute(0);
	    }else{
	    	ToastUtil.showToast(TFormBS.this, "No Data to Print", Toast.LENGTH_SHORT);
	    }
		break;
	case R.id.export_button:
		printMode = false;
		showExportDialog();
		break;
	case R.id.cb_csv:
		if ((liabilityCursor.getCount() > 0) || (assetCursor.getCount() > 0)){
			showProgressDialog();
			new BalanceSheetExportTask(this).execute(1);
			// In both branches the export dialog is dismissed, whether or not a task was started.
			exportDialog.dismiss();
	    }else{
	    	ToastUtil.showToast(TFormBS.this, "No Data to Export", Toast.LENGTH_SHORT);
	    	exportDialog.dismiss();
	    }
		
		break;
	case R.id.cb_pdf:
		if ((liabilityCursor.getCount() > 0) || (assetCursor.getCount() > 0)){
			showProgressDialog();
			new BalanceSheetExportTask(this).execute(0);
			exportDialog.dismiss();
	    }else{
	    	ToastUtil.showToast(TFormBS.this, "No Data to Export", Toast.LENGTH_SHORT);
	    	exportDialog.dismiss();
	    }
		
		break;
		
	/*** Date Picker Dialog ***/
	case R.id.go_Button:
		// These fields are updated before validation, so a rejected range is still what drill-down
		// screens receive.
		fromDateText = fromDateEdit.getText().toString().trim();
		toDateText = toDateEdit.getText().toString().trim();
		/**
		 * Compare dates, warn if wrong,
		 * else load the report
		 */
		GregorianCalendar fromCal = new GregorianCalendar(
				Integer.parseInt(fromDateText.substring(6, 10)),
				Integer.parseInt(fromDateText.substring(3, 5)) - 1,
				Integer.parseInt(fromDateText.substring(0, 2)));
		GregorianCalendar toCal = new GregorianCalendar(
				Integer.parseInt(toDateText.substring(6, 10)),
				Integer.parseInt(toDateText.substring(3, 5)) - 1,
				Integer.parseInt(toDateText.substring(0, 2)));
		
		// after is strict, so equal From and To dates are accepted and load a one-day range.
		if(fromCal.after(toCal)){
			Toast.makeText(context, "From date cannot be after To date", Toast.LENGTH_SHORT).show();
			return;
		}
		loadReport();
		
		break;
		
	case R.id.fromDateEdit:
		// Filter rows are hidden while a picker is open and shown again by loadReport.
		setFilterRowsVisible(false);
		showFromDatePicker(v);
		break;
	case R.id.toDateEdit:
		setFilterRowsVisible(false);
		showToDatePicker(v);
		break;
		
		/*** Date Picker Dialog Ends***/
		
	}
}

@Override
@SuppressWarnings("deprecation")
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The layout must be set before any findViewById call below.
	setContentView(R.layout.twocolumn_list_layout);
	accounts = M_Accounts.getInstance();
	context = this;
	activity = this;
	openingBalanceDb = new M_OPBalance(context);
	
	//For date
	fromDateEdit = (EditText) TFormBS.this.findViewById(R.id.fromDateEdit);
	toDateEdit = (EditText) TFormBS.this.findViewById(R.id.toDateEdit);
	goButton = (ImageButton) TFormBS.this.findViewById(R.id.go_Button);
	//End
	
	//UI stuff
	
	dateRowMain = (TableRow) TFormBS.this.findViewById(R.id.date_holder_row);	
	dateRowSecond = (TableRow) TFormBS.this.findViewById(R.id.date_holder_row3);	
	dateRowFirst = (TableRow) TFormBS.this.findViewById(R.id.date_holder_row2);
	
	
	assetList = (ListView) findViewById(R.id.group_listview);
	liabilityList = (ListView) findViewById(R.id.customer_listview);
	searchBox = (AutoCompleteTextView) findViewById(R.id.search_box);
	closeButton = (ImageButton) findViewById(R.id.close_button);
	printButton = (ImageButton) findViewById(R.id.print_button);
	exportButton = (ImageButton) findViewById(R.id.export_button);
	assetLabel = (TextView) findViewById(R.id.asset_head_txt_label);
	liabilityLabel = (TextView) findViewById(R.id.liability_head_txt_label);
	assetLabel.setText("Asset");
	liabilityLabel.setText("Liability");
	closeButton.setOnClickListener(this);
	printButton.setOnClickListener(this);
	exportButton.setOnClickListener(this);
	
	//For Swipe Date
	goButton.setOnClickListener(this);
	fromDateEdit.setOnClickListener(this);
	toDateEdit.setOnClickListener(this);
	//End
	
	setTitle("Balance Sheet");
	
		// Amounts always show two decimals, and negatives are wrapped in parentheses instead of a
		// minus sign, for example -1234.5 gives "(1,234.50)".
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
	
	// Company, year, name and the report range all come from the M_Accounts bundle;
	// inventory_based falls back to "N" when absent.
	Bundle bundle = accounts.toBundle();
	companyId = bundle.getInt("COMPANY");
	yearId = bundle.getInt("YEAR");
	primaryId = bundle.getInt("PRIMARY");
	companyName = bundle.getString("NAME");

	fromDate = bundle.getString("FROM_DATE");
	toDate = bundle.getString("TO_DATE");
	
	inventoryBased = bundle.getString("inventory_based");
	txnDetails = new Txn_Details(this);
	if(inventoryBased == null) {
		inventoryBased = "N";
	}
	fromDateText = fromDate;
	toDateText = toDate;
	
	// A division other than 1 is announced with a toast so the scaled amounts are read correctly.
	Bundle divisionBundle = AppUtils.getDivisionSettings();
	division = divisionBundle.getInt("DIVISION");
	if(division != 1) {
		ToastUtil.showToast(TFormBS.this, "Amount Denomination in "+divisionBundle.getString("DIVTEXT"), Toast.LENGTH_SHORT);
	}
	divisor = new BigDecimal(division);
	assetList.setOnItemClickListener(this);
	liabilityList.setOnItemClickListener(this);
	// These lookups run on the list before any rows exist.
	groupNameView = (TextView) assetList.findViewById(R.id.tb_groupname_key);
	balanceView = (TextView) assetList.findViewById(R.id.tb_balance_ledger_key);
	
	fromDateEdit.setText(fromDateText);
	toDateEdit.setText(toDateText);
	
	// Swiping over the date fields changes the dates
ActivitySwipeDetector fromDateSwipe = new ActivitySwipeDetector(activity,fromDateEdit);
	fromDateEdit.setOnTouchListener(fromDateSwipe);
    
    
    ActivitySwipeDetector toDateSwipe = new ActivitySwipeDetector(activity,toDateEdit);
    toDateEdit.setOnTouchListener(toDateSwipe);
}

@Override
public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
	// Both lists route the same way by the row's group_default: "P" opens TFormPL with the date
	// range, any other value opens TFormSubGroupTB with the row id, range and "BS".
	switch(adapter.getId()) {
		case R.id.group_listview:
			// The cursor is moved to the tapped row so group_default is read from that row.
			assetCursor.moveToPosition(position);
		
			if(assetCursor.getString(assetCursor.getColumnIndex("group_default")).equals("P")) {
				Intent i = new Intent(getApplicationContext(),
						TFormPL.class);
				i.putExtra("FROMDATE", fromDateText);
				i.putExtra("TODATE", toDateText);
				startActivity(i);
			}
			else  {
				Intent i = new Intent(getApplicationContext(),
						TFormSubGroupTB.class);
				i.putExtra("_id", id);
				i.putExtra("FROMDATE", fromDateText);
				i.putExtra("TODATE", toDateText);
				i.putExtra("REPORT", reportType);
				startActivity(i);
			}
			
			break;
			
			
		case R.id.customer_listview:
			liabilityCursor.moveToPosition(position);
			if(liabilityCursor.getString(liabilityCursor.getColumnIndex("group_default")).equals("P")) {
				Intent i = new Intent(getApplicationContext(),
						TFormPL.class);
				i.putExtra("FROMDATE", fromDateText);
				i.putExtra("TODATE", toDateText);
				startActivity(i);
			}

			else  {
				Intent i = new Intent(getApplicationContext(),
						TFormSubGroupTB.class);
				i.putExtra("_id", id);
				i.putExtra("FROMDATE", fromDateText);
				i.putExtra("TODATE", toDateText);
				i.putExtra("REPORT", reportType);
				startActivity(i);
			}
			break;
	}
}

@Override
public void onResume(){
	super.onResume();
	// Later resumes do not requery; they redraw totals from the values already held, so a report
	// changed in another screen shows its new totals only after Go is pressed.
	if(firstResume) {
		loadReport();
		firstResume = false;
	}
	else {
		updateTotalsView();
	}
}

}
