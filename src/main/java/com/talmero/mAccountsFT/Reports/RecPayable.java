/*
 * Shows a receivable or payable list of ledger balances, picked by the osType extra, with each
 * row's signed "Balance" value split into a debit column (positive) or a credit column (negative).
 * onCreate wires the views, reads the company name, dates and amount division, and the first
 * onResume calls loadReport, which sets the title and starts a load task. calculateTotals,
 * setupListAdapter and getBalanceColumnText all read the shared cursor field, so it must hold the
 * report rows before buttons or rows are used. Print and export show a progress dialog and start
 * RecPayableExportTask with 0 for PDF or 1 for CSV, and emailReport hands the resulting file name
 * to FileServicesDialog. Tapping a row opens AccLedger for that ledger unless it has sub-ledgers.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.mHelp.OPBalance_List;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, list-item and dialog host so that button, export-option and row events
 * all arrive at the switch statements below.
 */
public class RecPayable extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost {

	Context context;
	SimpleCursorAdapter adapter;
	/**
	 * Report rows shared by the adapter, the totals and the row-click handler; onClick calls
	 * getCount on it directly.
	 */
	Cursor cursor;
	AutoCompleteTextView searchView;
	ListView listView;
	Txn_Details txnDetails;
	String startDate, endDate;
	/**
	 * Built in onCreate so negatives print in parentheses instead of with a minus sign.
	 */
	DecimalFormat amountFormat; 
	String ledgerName;

	LinearLayout buttonBar;
	ImageButton closeButton, printButton, exportButton;
	NoticeDialogFragment exportDialog;
	Dialog progressDialog;
	TalmeroTextView progressTitle, progressMessage;
	ProgressBar progressBar;
	
	String emailBody, fileName,  emailSubject, zipName;
	M_Accounts accounts;
	String fromDate, toDate;
	boolean storageReady;
	/**
	 * Built from division; getBalanceColumnText divides each row amount by it before formatting.
	 */
	BigDecimal divisor;
	
	String balanceQuery = "SUM_DEBIT - SUM_CREDIT";

	/**
	 * "Balance" is bound to both amount views; getBalanceColumnText then blanks whichever side
	 * does not match the sign.
	 */
	String[] columnNames = new String[] {"name", "Balance", "Balance" };
	int[] viewIds = new int[] { R.id.mainText, R.id.debitAmount, R.id.creditAmount };
	int flagOne = 1, flagTwo = 1;
	/**
	 * Read from the division settings; 1 means amounts are shown unscaled and no denomination
	 * toast appears.
	 */
	int division = 1;
	/**
	 * Filled by calculateTotals and written to the screen by updateTotalsView.
	 */
	String debitTotalText = "", creditTotalText = "", balanceText = "";
	double balance = 0, debitSum = 0, creditSum = 0;
	BigDecimal totalDebit, totalCredit;
	TextView debitTotalView;
	TextView creditTotalView;
	/**
	 * Makes onResume load the report once, not on every return to this screen.
	 */
	boolean firstResume=true;
	/**
	 * Set by Print and cleared by Export; emailReport does nothing while it is true.
	 */
	boolean printMode = false;
	String companyName;
	String ledgerType = "", reportTitle="";
	String exportTitle = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_common_lv);
		
		accounts = M_Accounts.getInstance();
		context = this;
		
		Bundle extras = getIntent().getExtras();
		ledgerType =  extras.getString(AllLedgerOS.osTypeKey);
		
		listView = (ListView) findViewById(R.id.list);
		searchView = (AutoCompleteTextView) findViewById(R.id.search);
		searchView.addTextChangedListener(new RecPayableTextWatcher(this));
		buttonBar = (LinearLayout) findViewById(R.id.button_bar);
		closeButton = (ImageButton) findViewById(R.id.ListViewButton1);
		printButton = (ImageButton) findViewById(R.id.ListViewButton2);
		exportButton = (ImageButton) findViewById(R.id.ListViewButton3);
		
		closeButton.setOnClickListener(this);
		printButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);
		
		// DecimalFormat groups by the last interval in the pattern, which is three digits, so
		// 1234567.5 formats as "1,234,567.50".
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setMaximumFractionDigits(2);
		// With these settings -12.5 formats as "(12.50)".
		amountFormat.setNegativePrefix ("(");
		amountFormat.setNegativeSuffix (")");
		
		Bundle accountsBundle =  accounts.toBundle();
		companyName = accountsBundle.getString("NAME");
		startDate = accountsBundle.getString("FROM_DATE");
		endDate = accountsBundle.getString("TO_DATE");
		
		fromDate = startDate;
		toDate = endDate;
		
		debitTotalView = (TextView) findViewById(R.id.DebitBalanceAmount);
		creditTotalView = (TextView) findViewById(R.id.CreditBalanceAmount);
		
		
		Bundle bUnit = AppUtils.getDivisionSettings();
		division = bUnit.getInt("DIVISION");
		// Tells the user the amounts are scaled whenever the denomination is not units.
		if(division != 1) {
			ToastUtil.showToast(this, "Amount Denomination in " + bUnit.getString("DIVTEXT"), 0);
		}
		divisor = new BigDecimal(division);
		txnDetails = new Txn_Details(this);		
		
		listView.setOnItemClickListener(this);
		fromDate = startDate;
		toDate = endDate;
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Print, CSV and PDF all refuse to run on an empty cursor. Print and PDF both pass 0 to
		// the export task and differ only in printMode.
		switch (v.getId()) {
		case R.id.ListViewButton1 : 
			finish();
			break;
		case R.id.ListViewButton2 :
			if(cursor.getCount() <= 0) {
				ToastUtil.showToast(this, "No Data to Print ", 0);
				break;
			}
			printMode = true;
			showProgressDialog();
			new RecPayableExportTask(this).execute(0);
			break;
		case R.id.ListViewButton3:
			printMode = false;
			showExportOptions();
			break;	
		// cb_csv and cb_pdf come from the export options dialog, so each branch dismisses
		// exportDialog, including when there is no data.
		case R.id.cb_csv: 
			if(cursor.getCount() <= 0) {
				ToastUtil.showToast(this, "No Data to export ", 0);
				exportDialog.dismiss();
				break;
			}
			showProgressDialog();
			new RecPayableExportTask(this).execute(1);
			exportDialog.dismiss();
			break;
		case R.id.cb_pdf:
			if(cursor.getCount() <= 0) {
				ToastUtil.showToast(this, "No Data to Export", 0);
				exportDialog.dismiss();
				break;
			}
			showProgressDialog();
			new RecPayableExportTask(this).execute(0);
			exportDialog.dismiss();
			break;	
		// Request code 100 is what onActivityResult checks before reloading the report.
		case R.id.button_bar:
			Intent opBal_list = new Intent(getApplicationContext(), OPBalance_List.class);
			startActivityForResult(opBal_list, 100);
			break;	
		case R.id.PickDate1 :
			pickFromDate(v);
			break;
		case R.id.PickDate2:
			pickToDate(v);
			
			break;
			
		}
	}
	
	/**
	 * Builds a new non-cancelable dialog on each call and stores it in progressDialog, so only the
	 * latest one is reachable through the field.
	 */
	public void showProgressDialog() {
		progressDialog = new Dialog(this, R.style.MaterialDialogSheet);
		progressDialog.setContentView(R.layout.crs_progress_dialog);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		
		progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.progressTitle);
		progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.progressMessage);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);
		
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}
	
	/**
	 * Needs fileName to be set first; docType 0 marks the file as PDF and any other value as CSV.
	 * With storage not ready it only shows a toast; in print mode with storage ready it does
	 * nothing.
	 */
	public void emailReport(int docType) {
		if(storageReady && !printMode) {
			emailBody = "Hello Sir / Madam,<br/><br/>PFA the "+ reportTitle +" of " + 
					companyName + " exported from " + SendEmail.appFooter;
			emailSubject = "mAccounts: " + reportTitle + " of " + companyName;
			zipName = reportTitle  + "_" + companyName;
			
			Bundle bundle = new Bundle();
			bundle.putString("FILENAME", fileName);
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");
			if(docType == 0 ) {
				bundle.putString("DOC_TYPE", "PDF");
			}
			else {
				bundle.putString("DOC_TYPE", "CSV");
			}
			
			  
			Intent emailService = new Intent(this, FileServicesDialog.class);
			emailService.putExtras(bundle);
			startActivity(emailService);
		}
		else if(!storageReady) {
			Toast.makeText(getApplicationContext(), 
					"Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Places a blank entry between values under consecutive numbered keys. For prefix "c" and
	 * values {"A","B","C"} it yields c0=A, c1="", c2=B, c3="", c4=C; an empty array gives an empty
	 * object, and a null element is stored as the text "null".
	 */
	public JSONObject buildKeyedJson(String keyPrefix, String[] values) throws JSONException {
		JSONObject json = new JSONObject();
		int keyIndex = -1;
		for(int idx = 0; idx < values.length; idx++) {
			keyIndex++;
			json.put(keyPrefix + keyIndex, String.valueOf(values[idx]));
			// a blank entry separates consecutive values
			if(idx != values.length - 1) {
				keyIndex++;
				json.put(keyPrefix + keyIndex, "");
			}
		}
		return json;
	}
	
	public void onRestart() {
		super.onRestart();
	}
	
	/**
	 * The saved dates are read back only when fromDate is still null after onCreate, that is, when
	 * the company bundle had no FROM_DATE.
	 */
	public void onSaveInstanceState (Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("FROMDATE", fromDate);
		outState.putString("TODATE", toDate);
	}
	
	public void onRestoreInstanceState (Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		
		if(fromDate == null) {
			Log.v("RecPayable", "Restore Dates Restored ");
			fromDate = savedInstanceState.getString("FROMDATE");
			toDate = savedInstanceState.getString("TODATE");
			Log.v("RecPayable", "Restore Dates Restored " + fromDate);
		}
	}
	
	/**
	 * The firstResume flag makes the report load on the first resume only; later reloads come from
	 * onActivityResult.
	 */
	public void onResume () {
		super.onResume();
		Log.v("RecPayable", "In resume " + startDate);
		if(firstResume == true) {
			firstResume = false;
			loadReport();
		}		
	}
	
	/**
	 * Reads the cursor's current row, so the adapter must have positioned it first. A positive
	 * balance fills the debit view and a negative one fills the credit view negated; zero leaves
	 * both blank. With division 1000, a balance of 2500 shows "2.50" under debit. Other view ids
	 * return inputText unchanged.
	 */
	public String getBalanceColumnText(TextView tView, String inputText) {
		String amountText = inputText;
		BigDecimal amount = new BigDecimal(0.0);
		double iAmount = 0.0;
		
		switch (tView.getId()) {
		case R.id.debitAmount :
			iAmount = cursor.getDouble(cursor.getColumnIndex("Balance"));
			if(iAmount > 0) {
				amount = new BigDecimal(iAmount).divide(divisor);
				amountText = amountFormat.format(amount.doubleValue());
			}
			else {
				amountText = "";
			}
			break;
		case R.id.creditAmount:
			iAmount = cursor.getDouble(cursor.getColumnIndex("Balance"));
			if(iAmount < 0) {
				amount = new BigDecimal(iAmount * -1);
				amount = amount.divide(divisor);
				amountText = amountFormat.format(amount.doubleValue());
			}
			else {
				amountText = "";
			}
			break;
		}
		return amountText;
	}
	
	public void loadReport() {
		// The content view set in onCreate is kept on every load, including reloads after onActivityResult.
		
		if(ledgerType.equals(AllLedgerOS.payableType)) {
			reportTitle = "Payable";
		}
		else {
			reportTitle = "Receivable";
		}
		
		setTitle(reportTitle);
		
		RecPayableLoadTask lTask = new RecPayableLoadTask(this);
		lTask.execute();
		
	}
	
	/**
	 * Walks every row from the first and leaves the cursor after the last, so later readers must
	 * move it back. With balances 100, -40 and 0, totalDebit is 100, totalCredit is 40 and balance
	 * is 60, shown as "60.00".
	 */
	public void calculateTotals() {
		debitSum=0;
		creditSum=0;
		cursor.moveToFirst();
		totalDebit = new BigDecimal(0.0);
		totalCredit =  new BigDecimal(0.0); 
		while (cursor.isAfterLast() == false) {
			double balance = cursor.getDouble(cursor.getColumnIndex("Balance"));
			if(balance > 0) {
				BigDecimal aBD = BigDecimal.valueOf(balance);
				totalDebit = totalDebit.add(aBD);
			}
			else if(balance < 0){
				BigDecimal aBD = BigDecimal.valueOf(balance * -1);
				totalCredit = totalCredit.add(aBD);
			}
			cursor.moveToNext();
		}
		
		// Goes through the decimal string to turn the BigDecimal sums into doubles for formatting
		// and subtraction.
		double dT = Double.valueOf(String.valueOf(totalDebit));
		double cT = Double.valueOf(String.valueOf(totalCredit));
		balance = dT - cT;
		debitTotalText = amountFormat.format(dT);
		creditTotalText = amountFormat.format(cT); 
		balanceText = amountFormat.format(balance);
	}
	
	/**
	 * The filter provider lets typing in the search box requery the adapter; totals are written
	 * afterwards from the fields set by calculateTotals.
	 */
	public void setupListAdapter(){
		adapter = new RecPayableCursorAdapter(this, context, R.layout.m_common_lv_item_bc, cursor, columnNames, viewIds);
		listView.setAdapter(adapter);
		//This statement disabled the fading edge effect
		listView.setHorizontalFadingEdgeEnabled(false);
		adapter.setFilterQueryProvider(new RecPayableFilterProvider(this));
		updateTotalsView();
		listView.requestFocus();
	}
	
	public void updateTotalsView() {
		TextView debitTV = (TextView) findViewById(R.id.DebitTotalAmount);
		TextView creditTV = (TextView) findViewById(R.id.CreditTotalAmount);
		
		debitTV.setText(debitTotalText);
		creditTV.setText(creditTotalText);
		
		
			// A zero balance writes to neither balance view. The credit branch shows the amount
			// negated, so without parentheses.
			if(balance > 0) {
				debitTotalView.setText(balanceText);
			}
			else if(balance < 0){
				creditTotalView.setText(amountFormat.format(balance * -1));
			}
	}
	
	/**
	 * Option clicks from this dialog arrive in onClick as cb_csv or cb_pdf.
	 */
	public void showExportOptions() {
		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(), "csvpdfexport");
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only a successful return from the opening-balance list, request 100, reloads the report;
		// other results are ignored.
		if(resultCode == RESULT_OK && requestCode == 100) {
			loadReport();
		}
		
	}

	/**
	 * Expects the clicked view to hold dd/MM/yyyy text or to be empty, in which case today is
	 * used; text without three slash-separated parts cannot be split into day, month and year. The
	 * picker is limited to the company's start and end dates.
	 */
	public void pickFromDate(View v) {
		int year_x, month_x, day_x;
        
        TextView tv = (TextView) v;
        String inputDate = tv.getText().toString();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        
        if(inputDate.length() <= 0) {
        	inputDate = format.format(new Date(System.currentTimeMillis()));
        }
        
        Log.v("RecPayable", "Date is " + inputDate);
        
        String dateParts[] = inputDate.split("/");
        
        year_x = Integer.valueOf(dateParts[2]);
    	month_x = Integer.valueOf(dateParts[1])-1;//to handle JAN=1 of UI and JAN=0 of Java Calendar
    	day_x = Integer.valueOf(dateParts[0]);
    
    	DatePickerDialog.OnDateSetListener listener = new RecPayableDateListener(this);
    	
    	DatePickerDialog datePicker = new DatePickerDialog(context, 0, listener, 
    			year_x, month_x, day_x);
        
    	String minDateStr = startDate;
    	String maxDateStr = endDate;
    	
    	Log.v("RecPayable", "Imran min date  " + minDateStr);
    	
    	Date minDate = new Date();
    	Date maxDate = new Date();
    	
    	// If a bound fails to parse, a toast is shown and that bound stays at the current time
    	// from new Date().
    	try {
    		minDate = format.parse(minDateStr);
    	} catch(ParseException pe) {
    		pe.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",
					Toast.LENGTH_SHORT).show();
		}
    	
    	try {
    		maxDate = format.parse(maxDateStr);
    		
    	} catch(ParseException pe) { 
			
			pe.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",
					Toast.LENGTH_SHORT).show();
		} 
    	
    	datePicker.getDatePicker().setMinDate(minDate.getTime());
    	datePicker.getDatePicker().setMaxDate(maxDate.getTime());
    	datePicker.show();
	}
	
	/**
	 * Same steps as pickFromDate except that the chosen date goes to RecPayableSecondDateListener.
	 */
	public void pickToDate (View v) {
		int year_x, month_x, day_x;
        
        TextView tv = (TextView) v;
        String inputDate = tv.getText().toString();
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        if(inputDate.length() <= 0) {
        	inputDate = format.format(new Date());
        }
        
        String dateParts[] = inputDate.split("/");
        
    	year_x = Integer.valueOf(dateParts[2]);
    	month_x = Integer.valueOf(dateParts[1])-1;//to handle JAN=1 of UI and JAN=0 of Java Calendar
    	day_x = Integer.valueOf(dateParts[0]);
    
    	DatePickerDialog.OnDateSetListener listener = new RecPayableSecondDateListener(this);
    	
    	DatePickerDialog datePicker = new DatePickerDialog(context, 0, listener, 
    			year_x, month_x, day_x);
    	
    	String minDateStr = startDate;
    	String maxDateStr = endDate;
    	
    	Log.v("RecPayable", "Imran max date  " + maxDateStr);
    	
    	Date minDate = new Date();
    	Date maxDate = new Date();
    	
    	try {
    		minDate = (Date) format.parse(minDateStr);
    	} catch(ParseException pe) {
    		pe.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",
					Toast.LENGTH_SHORT).show();
		}
    	
    	try {
    		maxDate = (Date) format.parse(maxDateStr);
    	} catch(ParseException pe) { 
			
			pe.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ",
					Toast.LENGTH_SHORT).show();
		} 
    	
    	datePicker.getDatePicker().setMinDate(minDate.getTime());
    	datePicker.getDatePicker().setMaxDate(maxDate.getTime());
    	datePicker.show();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View row, int position, long id) {
		Log.v("RecPayable", "View is "+row.getId());
		switch(adapterView.getId()) {
		case R.id.list :
			// Moving the cursor to the tapped position is what makes the glcode read below belong
			// to that row.
			cursor.moveToPosition(position);
			long glCode;
			// If no ledger is found, these defaults keep subLedger as "N" so the ledger screen
			// still opens.
			String groupInternal = "N", subLedger = "N";
			glCode = cursor.getLong(cursor.getColumnIndex("tr_glcode"));
			M_Ledger m_Ledger = new M_Ledger(context);
			// This local cursor hides the report cursor field, so closing it below leaves the
			// report rows open.
			Cursor cursor = m_Ledger.getLedgerHelpByGlcode(glCode, 0L);
			Log.v("RecPayable", "Records are "+cursor.getCount());
			if(cursor.moveToFirst()){
				Log.v("RecPayable", "N");
				subLedger = cursor.getString(cursor.getColumnIndex("led_subledger"));
				ledgerName = cursor.getString(cursor.getColumnIndex("name"));
				groupInternal = cursor.getString(cursor.getColumnIndex("group_internal"));
			}
			cursor.close();
			
			// Ledgers marked "Y" for sub-ledgers open nothing; other ledgers open AccLedger with
			// slcode 0 and the report's current date range.
			if(!subLedger.equals("Y")) {
				Intent lIntent = new Intent(getApplicationContext(), AccLedger.class);
				lIntent.putExtra("tr_glcode", glCode);
				lIntent.putExtra("tr_slcode", 0);
				lIntent.putExtra("group_internal", groupInternal);
				lIntent.putExtra("FROM_DATE", fromDate);
				lIntent.putExtra("TO_DATE", toDate);
				startActivity(lIntent);
			}

		}
		
	}
}
