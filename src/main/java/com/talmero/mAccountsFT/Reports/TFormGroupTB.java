/*
 * Shows a group-level trial balance as two side-by-side lists, one bound to debitCursor and one to
 * creditCursor, with a date range filter, a totals row and an opening balance difference row.
 * onCreate wires the views, builds amountFormat and reads the company, period and divisor
 * settings; the first onResume calls loadReport, which runs a TrialBalanceLoadTask. setupLists
 * expects both cursors to be assigned already, binds them to the lists and fills the totals.
 * Tapping a row opens TFormSubGroupTB for that group with the current date range. Print and export
 * run GroupTrialBalanceTask behind a progress dialog, and sendReport then hands the file to
 * FileServicesDialog.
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
import com.talmero.mAccountsFT.Services.NumberFormatter;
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

/**
 * Acts as the single click handler for the buttons, date fields and export choices, and as the
 * item click handler for both lists.
 */
public class TFormGroupTB extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener,NoticeDialogHost {
	
	M_Accounts accounts;
	Context context;
	Activity activity;
	EditText fromDateEdit;
	EditText toDateEdit;
	/**
	 * Set up in onCreate with two fixed decimals and negatives wrapped in parentheses, so -1234.5
	 * is shown as "(1,234.50)".
	 */
	DecimalFormat amountFormat;

	ImageButton goButton;
	ImageButton closeButton;
	ImageButton printButton;
	ImageButton exportButton;
	TableRow headerRow;
	TableRow dateFilterRow;
	TableRow totalsRow;
	ListView debitList;
	ListView creditList;
	SimpleCursorAdapter debitAdapter;
	SimpleCursorAdapter creditAdapter;
	/**
	 * Both cursors expose a "Balance" column; credit balances are expected to be stored as
	 * negative values, which updateTotals flips back.
	 */
	Cursor debitCursor;
	Cursor creditCursor;
	/**
	 * Kept so that loadReport can cancel a run still in progress before it starts a new one.
	 */
	TrialBalanceLoadTask reportTask;
	M_OPBalance openingBalance;
	
	Dialog progressDialog;
	TalmeroTextView progressTitle;
	TalmeroTextView progressMessage;
	ProgressBar progressBar;
	/**
	 * sendReport opens the file dialog only when this is true and printMode is false.
	 */
	boolean sdCardAvailable;
	
	NoticeDialogFragment exportDialog;

	Txn_Details txnDetails;

    String zipName;
	String fileName;
	String emailSubject ;
	String emailBody ;

	
    int companyId = 0;
    int year = 0;
    int primaryId = 0;
    /**
     * Set to true for the print button and false for export; sendReport skips the email dialog
     * while it is true.
     */
    boolean printMode = false;

    String minDate;
    String maxDate;
    String fromDateText;
    String toDateText;
    String companyName;
    String balanceExpression = "SUM_DEBIT - SUM_CREDIT";
    
    TextView groupNameView;
    TextView balanceView;
    
	AutoCompleteTextView companySearch;
	
    /**
     * Both adapters share this mapping, so every balance is bound to the DebitBalance view, and
     * the two format methods switch on that id.
     */
    String[] fromColumns = { "group_name","Balance"};
    int[] toViews = {R.id.gTBGroupName, R.id.DebitBalance};
    /**
     * Passed as the REPORT extra when drilling down into a group.
     */
    String reportType = "TB";
    /**
     * Taken from the division setting, and every displayed amount is divided by it; with 1000, a
     * balance of 2500000 shows as 2,500.00.
     */
    int divisor = 1;

    Double openingAmount = 0.0;
    Double debitTotal = 0.0;
    Double creditTotal = 0.0;
    Double debitSum = 0.0;
    Double creditSum = 0.0;
	
    /**
     * Formats the Balance of creditCursor's current row, so it only gives the right value while
     * that cursor sits on the row being bound. A positive value is scaled, formatted and added to
     * debitTotal. A negative value is flipped before scaling, so -500 with divisor 1 shows
     * "500.00" rather than "(500.00)". Zero, or a view other than DebitBalance, returns val
     * unchanged.
     */
    public String formatCreditBalance(TextView view, String val ){
    	Double balance = 0.0;
    	switch (view.getId()) {
        	case R.id.DebitBalance:
        		balance = creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
        		if( balance > 0.0 ) {
        			balance = balance / divisor;
        			val = amountFormat.format(balance);	
        			debitTotal = debitTotal + balance  ;
        		} else if(balance < 0.0){
        			balance = (balance*-1) / divisor;
        			balance = new BigDecimal(balance).doubleValue();
        			val = amountFormat.format(balance); 
        		}
        		break;
    	}
    	return val;
    }
    
    /**
     * Formats the Balance of debitCursor's current row. A positive value goes through
     * amountFormat. A negative value is scaled, flipped and passed as a string to NumberFormatter
     * with "IN" and 2, so -750 with divisor 1 is sent as "750.0". Zero returns val unchanged.
     */
    public String formatDebitBalance(TextView view, String val ){
    	Double balance = 0.0;
    	switch (view.getId()) {
    	case R.id.DebitBalance:
    		balance = debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
    		if( balance > 0.0 ) {
    			balance = balance / divisor;
    			balance = new BigDecimal(balance).doubleValue();
    			val = amountFormat.format(balance);
    		} else if(balance < 0.0){
    			val = NumberFormatter.formatNumber( String.valueOf(((balance) / divisor) * -1), "IN", 2);
    		}
    		break;
    	}
    	return val;
    }
    
	/**
	 * Adds up Balance by walking each cursor forward with moveToNext from wherever it stands. A
	 * cursor that is already past its first row would leave rows out, and both cursors end after
	 * their last row. The opening difference is then added to one side, and both sums are scaled
	 * once at the end.
	 */
	public void updateTotals(){
        debitSum = 0.0;
        creditSum = 0.0;

        while( debitCursor.moveToNext() ){
        	debitSum= debitSum + debitCursor.getDouble(debitCursor.getColumnIndex("Balance") );
        }
        
        while( creditCursor.moveToNext() ){
        	creditSum = creditSum + creditCursor.getDouble(creditCursor.getColumnIndex("Balance")) ;
        }
        
        // Credit rows add up to a negative sum, and this turns it into the positive figure shown
        // in the credit total.
        if( creditSum < 0){
        	creditSum = creditSum * -1;
        }

        TextView debitSumView = (TextView) findViewById(R.id.TBTDDebit);
        TextView creditSumView = (TextView) findViewById(R.id.TBTDCredit);

        LinearLayout openingRow =(LinearLayout) findViewById(R.id.cNBalance);		
		TextView openingLabel = (TextView) findViewById(R.id.cNTextView01);
        
        TextView openingDebitSumView = (TextView) findViewById(R.id.groupTrialDebitAmount);
        TextView openingCreditSumView = (TextView) findViewById(R.id.groupTrialCreditAmount);

		// A negative difference goes to the debit side and a positive one to the credit side,
		// following the same sign rule as the rows. For example, -1200 with divisor 100 adds 1200
		// to debitSum and shows 12.00 in the opening debit cell.
		openingAmount = openingBalance.getOpeningDifference();
		
		if( openingAmount < 0){
        	debitSum = debitSum + (openingAmount * -1);
        	openingAmount = (openingAmount * -1);
        	openingAmount = (openingAmount )/divisor;
        	openingDebitSumView.setText(amountFormat.format(openingAmount));
		} else if (openingAmount > 0){
        	creditSum = creditSum + openingAmount;
        	openingAmount = (openingAmount )/divisor;
        	openingCreditSumView.setText(amountFormat.format(openingAmount));
        }
		
		// By this point openingAmount holds the scaled absolute value, so the opening row is shown
		// exactly when the difference was nonzero.
		if (openingAmount != 0) {
			openingLabel.setSelected(true);
			openingRow.setVisibility(View.VISIBLE);
		} else {
			openingLabel.setSelected(false);
			openingRow.setVisibility(View.GONE);
		}

		// The opening difference was added unscaled, so one division here scales rows and opening
		// together. Debit rows of 3000 plus an opening of -1000 with divisor 1000 give 4.00.
		debitSum = debitSum / divisor;
        creditSum = creditSum / divisor;
        String debitSumText = amountFormat.format( debitSum );
        String creditSumText = amountFormat.format( creditSum );
        debitSumView.setText(debitSumText);
        creditSumView.setText(creditSumText);
        debitSumView.setVisibility(View.GONE);
        creditSumView.setVisibility(View.GONE);
        debitSumView.setVisibility(View.VISIBLE);
        creditSumView.setVisibility(View.VISIBLE);
        
	}
	
	/**
	 * Starts the picker at the field's dd/MM/yyyy text, or at today when the field is empty. The
	 * month is reduced by one because DatePickerDialog months count from zero, so "15/04/2012"
	 * opens at year 2012, month 3, day 15. The chosen date goes to GroupTbFirstDateListener.
	 */
	public void showFromDatePicker(View view) {
		String existingDate = ((TextView) view).getText().toString();

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String date = null;
		if (existingDate.length() > 0) {
			date = existingDate;
		} else {
			Date today = new Date(System.currentTimeMillis());
			date = sdf.format(today);
		}
		Log.v("GroupTrialBalance","Date is "+date);
		String delims = "/";
		String[] tokens = date.split(delims);
		int year = Integer.valueOf(tokens[2]);
		int currentMonth = Integer.valueOf(tokens[1]);
		int day = Integer.valueOf(tokens[0]);
		DatePickerDialog dialog = new DatePickerDialog( context, 0, new GroupTbFirstDateListener(this),year, currentMonth - 1, day);
		
		//Get min,max dates passed to this activity
		String minDateText = minDate;
		// Together with the line above, copies the minDate and maxDate fields into strings before
		// the local Date variables of the same names hide those fields.
		String maxDateText = maxDate;
		Log.v("GroupTrialBalance","Alex min date  "+minDateText);

		//Parsing the Date
		Date minDate = new Date();
		// If parsing fails, the bound stays at the current time and a toast reports the error.
		try {			
			minDate = sdf.parse(minDateText);
		} catch (ParseException e) {			
			e.printStackTrace();
			Toast toast = Toast.makeText(context, "Date Parsing Error "	, Toast.LENGTH_SHORT);
			toast.show();
		}

		//Parsing the max date
		Date maxDate = new Date();
		try {
			maxDate = sdf.parse(maxDateText);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast toast = Toast.makeText(context, "Date Parsing Error "	, Toast.LENGTH_SHORT);
			toast.show();
		}
		// Any exception while setting the bounds is swallowed, and the dialog is still shown with
		// whatever bounds were applied.
		try {
			dialog.getDatePicker().setMinDate(minDate.getTime());
			dialog.getDatePicker().setMaxDate(maxDate.getTime());
		} catch (Exception excp) {
			//Do not set dates in the DatePickerDialog
		}
		dialog.show();
	}
	
	/**
	 * Works like showFromDatePicker, with the same period bounds and fallbacks, but sends the
	 * chosen date to GroupTbSecondDateListener.
	 */
	public void showToDatePicker(View view) {

		String existingDate = ((TextView) view).getText().toString();
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		
		String date = null;
		if (existingDate.length() > 0) {
			date = existingDate;
		} else {
			date = sdf.format(new Date());
		}

		String delims = "/";
		String[] tokens = date.split(delims);
		int year = Integer.valueOf(tokens[2]);
		int currentMonth = Integer.valueOf(tokens[1]);
		int day = Integer.valueOf(tokens[0]);
		DatePickerDialog dialog = new DatePickerDialog( context, 0, new GroupTbSecondDateListener(this),year, currentMonth - 1, day);

		//Get min,max dates passed to this activity
		String minDateText = minDate;
		String maxDateText = maxDate;
		Log.v("GroupTrialBalance","Alex max date  "+maxDateText);
		
		//Parsing the Date
		Date minDate = new Date();
		try {			
			minDate = sdf.parse(minDateText);
		} catch (ParseException e) {			
			e.printStackTrace();
			Toast toast = Toast.makeText(context, "Date Parsing Error "	, Toast.LENGTH_SHORT);
			toast.show();
		}

		//Parsing the max date
		Date maxDate = new Date();
		try {
			maxDate = sdf.parse(maxDateText);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast toast = Toast.makeText(context, "Date Parsing Error "	, Toast.LENGTH_SHORT);
			toast.show();
		}
		try {
			dialog.getDatePicker().setMinDate(minDate.getTime());
			dialog.getDatePicker().setMaxDate(maxDate.getTime());
		} catch (Exception excp) {
			//Do not set dates in the DatePickerDialog
		}
		dialog.show();
	}
	
	/**
	 * The dialog cannot be cancelled by back or an outside touch, so it stays up until other code
	 * dismisses it. Each call replaces the stored reference.
	 */
	public void showProgressDialog(){
		progressDialog = new Dialog( this, R.style.ProgressDialogTheme);
		progressDialog.setContentView(R.layout.progress_dialog);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog.findViewById( R.id.progressTitle);
		progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.progressMessage);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar) ;
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}
	
	/**
	 * The cb_csv and cb_pdf cases in onClick act on the choice made here and dismiss this dialog.
	 */
	public void showExportDialog(){
		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(),"csvpdfexport");
	}
	
	/**
	 * updateTotals runs before the adapters are attached, while both cursors are still unread. The
	 * date gesture overlay opens only when checkDateGesture reports true for this screen.
	 */
	public void setupLists(){
    	debitAdapter = new GroupTbViewTextAdapter(this,context,R.layout.group_list,debitCursor,fromColumns,toViews);
    	creditAdapter = new GroupTbAltViewTextAdapter(this,context,R.layout.group_list,creditCursor,fromColumns,toViews);
    	updateTotals();
    	debitList.setAdapter(debitAdapter);
    	creditList.setAdapter(creditAdapter);
    	debitList.requestFocus();
    	if (checkDateGesture("GroupTrialBalance")){
			startActivity(new Intent(this, DateOverlay.class));
		}		
	}
	@Override
	public void onClick(View v) {
		// The TalmeroActivity handler runs first for every click, before the cases below.
		super.onClick(v);
		switch (v.getId()){
		case R.id.reportClose:
			finish();
			break;
		case R.id.reportExport:
			printMode = false;
			showExportDialog();
			break;
		case R.id.reportGo:
			// The dates are read by fixed offsets, so they must be exactly dd/MM/yyyy.
			// "05/03/2012" gives year 2012, month index 2 and day 5. Equal dates pass, because
			// after() is false for them.
			fromDateText = fromDateEdit.getText().toString().trim();
        	toDateText = toDateEdit.getText().toString().trim();
			GregorianCalendar fromDate = new GregorianCalendar(Integer.parseInt(fromDateText.substring(6,10)),Integer.parseInt(fromDateText.substring(3,5)) -1 ,Integer.parseInt(fromDateText.substring(0,2)));
			GregorianCalendar toDate = new GregorianCalendar(Integer.parseInt(toDateText.substring(6,10)),Integer.parseInt(toDateText.substring(3,5)) -1 ,Integer.parseInt(toDateText.substring(0,2)));
			if (fromDate.after(toDate)){
				Toast.makeText(context, "From date cannot be after To date", Toast.LENGTH_SHORT).show();
			}else{
				loadReport();
			}
			break;
		case R.id.gnFromDate:
			setFilterVisible(false);
			showFromDatePicker(v);
			break;
		case R.id.gnToDate:
			setFilterVisible(false);
			showToDatePicker(v);
			break;
		// Print and PDF both run the task with 0 and CSV with 1, matching sendReport, where 0
		// means PDF. Print sets printMode so that no email dialog follows.
		case R.id.reportPrint:
			if (creditCursor.getCount() <= 0  && debitCursor.getCount() <= 0) {
				ToastUtil.showToast(this,"No Data to Print", Toast.LENGTH_SHORT);
				break;
			}
			printMode = true;
			showProgressDialog();
			new GroupTrialBalanceTask(this).execute(0);
			break;
		case R.id.cb_csv:
			if (creditCursor.getCount() <= 0 && debitCursor.getCount() <= 0) {
				ToastUtil.showToast(this,"No Data to Export" , Toast.LENGTH_SHORT);
				exportDialog.dismiss();
				break;
			}
			showProgressDialog();
			new GroupTrialBalanceTask(this).execute(1);
			exportDialog.dismiss();
			break;
		case R.id.cb_pdf:
			if (creditCursor.getCount() <= 0 && debitCursor.getCount() <= 0) {
				ToastUtil.showToast(this,"No Data to Export" , Toast.LENGTH_SHORT);
				exportDialog.dismiss();
				break;
			}
			showProgressDialog();
			new GroupTrialBalanceTask(this).execute(0);
			exportDialog.dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.report);
        setTitle("Group Trial Balance");
        accounts = M_Accounts.getInstance();
        context = this;
        activity = this;
        openingBalance = new M_OPBalance(context);
        fromDateEdit = (EditText) findViewById(R.id.gnFromDate);
        toDateEdit = (EditText) findViewById(R.id.gnToDate);
        goButton = (ImageButton) findViewById(R.id.reportGo);
        dateFilterRow = (TableRow) findViewById(R.id.reportDateRow);
        totalsRow = (TableRow) findViewById(R.id.reportTotalRow);
        headerRow = (TableRow) findViewById(R.id.headerRow);
        debitList = (ListView) findViewById(R.id.repListView);
        creditList = (ListView) findViewById(R.id.repAltListView);
        companySearch = (AutoCompleteTextView) findViewById(R.id.repcompanyName);
        closeButton = (ImageButton) findViewById(R.id.reportClose);
        printButton = (ImageButton) findViewById(R.id.reportPrint);
        exportButton = (ImageButton) findViewById(R.id.reportExport);
        closeButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        goButton.setOnClickListener(this);
        fromDateEdit.setOnClickListener(this);
        toDateEdit.setOnClickListener(this);
    	amountFormat = new DecimalFormat("##,##,##,##,##0.00");
    	amountFormat.setMinimumFractionDigits(2);
    	amountFormat.setMaximumFractionDigits(2);
    	amountFormat.setNegativePrefix("(");
    	amountFormat.setNegativeSuffix(")");
        Bundle params = accounts.toBundle();
        // Company, year, primary id, name and the period bounds all come from the M_Accounts
        // bundle.
        companyId  = params.getInt("COMPANY");
        year = params.getInt("YEAR");
        primaryId = params.getInt("PRIMARY");
		companyName  = params.getString("NAME");
		minDate  = params.getString("FROM_DATE");
		maxDate  = params.getString("TO_DATE");
		txnDetails  = new Txn_Details( this );
		
		fromDateText = minDate;
		toDateText = maxDate;
		fromDateText = "01/11/2011";
		toDateText = "30/11/2011";
		debitList.setOnItemClickListener(this);
		creditList.setOnItemClickListener(this);
		groupNameView = (TextView) debitList.findViewById(R.id.gTBGroupName);
		balanceView = (TextView) debitList.findViewById(R.id.DebitBalance);
		// When the divisor is not 1, a toast names the denomination from DIVTEXT, so the user
		// knows the amounts are scaled.
		Bundle divide = AppUtils.getDivisionSettings();
		divisor = divide.getInt("DIVISION");
		if (divisor != 1){
			ToastUtil.showToast(this,"Amount Denomination in "+divide.getString("DIVTEXT"),Toast.LENGTH_SHORT);
		}
		// These last assignments decide the range shown in the date fields and sent on drill-down:
		// the period bounds read from the account parameters.
		fromDateText = minDate;
		toDateText = maxDate;
		fromDateEdit.setText(fromDateText);
        toDateEdit.setText(toDateText);
        // Each date field gets its own swipe detector bound to that field.
        ActivitySwipeDetector fromDateSwipeDetector = new ActivitySwipeDetector(activity, fromDateEdit);
        fromDateEdit.setOnTouchListener(fromDateSwipeDetector);
        
        //swipe behaviour for second date
        ActivitySwipeDetector toDateSwipeDetector = 	new ActivitySwipeDetector(activity, toDateEdit);
        toDateEdit.setOnTouchListener(toDateSwipeDetector);
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		switch (parent.getId()){
		case R.id.repListView:
    		debitCursor.moveToPosition(position);
    		Intent debitSubIntent = new Intent(getApplicationContext(),TFormSubGroupTB.class);
    		debitSubIntent.putExtra("_id", id);
    		debitSubIntent.putExtra("FROMDATE", fromDateText);
    		debitSubIntent.putExtra("TODATE", toDateText);
    		debitSubIntent.putExtra("REPORT", reportType);
    		startActivity(debitSubIntent);
    		break;
		case R.id.repAltListView:
    		creditCursor.moveToPosition(position);
    		Intent creditSubIntent = new Intent(getApplicationContext(),TFormSubGroupTB.class);
    		creditSubIntent.putExtra("_id", id);
    		creditSubIntent.putExtra("FROMDATE", fromDateText);
    		creditSubIntent.putExtra("TODATE", toDateText);
    		creditSubIntent.putExtra("REPORT", reportType);
    		startActivity(creditSubIntent);
    		break;
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		if (firstResume){
			firstResume = false;
			loadReport();
		}
	}
	
	/**
	 * Shows the filter rows again and cancels any earlier task with interruption allowed, so only
	 * the latest run carries on.
	 */
	public void loadReport(){
		setFilterVisible(true);
		if (reportTask != null){
			reportTask.cancel(true);
		}
		reportTask = new TrialBalanceLoadTask( this );
		reportTask.execute();
	}

	/**
	 * Cleared by onResume after the first automatic load.
	 */
	boolean firstResume = true;

	/**
	 * Shows or hides the header, date and totals rows together. The date field clicks hide them
	 * before opening a picker, and loadReport shows them again.
	 */
	public void setFilterVisible(Boolean visible) {
		if (visible){
			if (dateFilterRow!=null){
				headerRow.setVisibility(View.VISIBLE);
				dateFilterRow.setVisibility(View.VISIBLE);
				totalsRow.setVisibility(View.VISIBLE);
			}
		}else{
			if (dateFilterRow!=null){
				headerRow.setVisibility(View.GONE);
				dateFilterRow.setVisibility(View.GONE);
				totalsRow.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Sends the current fileName with a subject, body and zip name built from companyName, and
	 * tags it PDF for docType 0 and CSV for anything else. In print mode with storage available it
	 * does nothing, and without storage it shows a toast.
	 */
	public void sendReport(int docType) {
		if (sdCardAvailable && !printMode) {

			emailBody = "Hello Sir / Madam,<br/><br/>PFA the Group Trial Balance of "
					+ companyName + " exported from " + SendEmail.appFooter;
			emailSubject = "mAccounts: Group Trial Balance of " + companyName;
			zipName = "Group Trial Balance_" + companyName;

			Bundle emailParams = new Bundle();
			emailParams.putString("FILENAME", fileName);
			emailParams.putString("SUBJECT", emailSubject);
			emailParams.putString("BODY", emailBody);
			emailParams.putString("ZIPNAME", zipName);
			emailParams.putString("COMPANYNAME", companyName);
			emailParams.putString("TO_CA", "");
			if (docType == 0) {
				emailParams.putString("DOC_TYPE", "PDF");
			} else {
				emailParams.putString("DOC_TYPE", "CSV");
			}
			Intent sender = new Intent(this, FileServicesDialog.class);
			sender.putExtras(emailParams);
			startActivity(sender);
		}else if (!sdCardAvailable) {
			Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
		}
	}
}
