/*
 * Shows the order-detail rows for one document type and tax percentage as a list with totals, lets
 * the user narrow the date range, opens the invoice behind a tapped row, and exports the report as
 * PDF or CSV. onCreate reads company data from the application bundle and the document type and
 * tax rate from the intent. onResume starts the first load, and the background load task fills the
 * shared cursor. populateList, formatCell, computeTotals and onItemClick all read and move that
 * one cursor. The needsReload flag keeps a report that was just reloaded by a filter or a
 * returning invoice screen from loading again on the following resume.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.OrderDetailTable;
import com.talmero.mAccountsFT.Txn.PUSA_INV;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Activity that also acts as the click listener for its own buttons and for the export dialog's
 * PDF and CSV choices, and as the row-tap listener for the report list.
 */
public class TaxReportByPerc extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost {
	
	 //Declaring Variables
	Context           activityContext;
	/**
	 * Report result set shared by the adapter, formatCell, computeTotals and onItemClick; each of
	 * them moves or reads its current row, so they all depend on its position.
	 */
	Cursor			  cursor;
	String 			  tag = this.getClass().getSimpleName();
	OrderDetailTable  reportDatabase;
	M_Accounts			  app;
    /**
     * Formats every amount shown on screen; configured in onCreate.
     */
    DecimalFormat 	  amountFormat;
    /**
     * emailRequested is set by the email and share buttons and decides whether sendReport builds a
     * share bundle.
     */
    boolean 		  emailRequested = false, storageAvailable = false;
	String 	  	 	  emailSubject, emailBody,zipName,attachmentName;
	
	int				  year, primaryId, companyId;
	Bundle 			  extras;
	String 			  filterFromDate, filterToDate;
	
	NoticeDialogFragment  exportDialog;
	Activity 		  activity;
	
	Dialog 			  progressDialog;
	ProgressBar 	  progressBar;
	TalmeroTextView 	  titleText, messageText;
	
	EditText 		  fromDateField, toDateField;
	ImageButton 	  closeButton, shareButton, emailButton, filterButton;
	ListView 		  reportList;
	TextView 		  totalValueView, totalTaxView;
	
    /**
     * taxPercent also appears in the title, so a rate of 5 shows as "Sale 5.0% Tax".
     */
    double taxPercent = 0, totalValue = 0, totalTax = 0;
    double rowValue = 0, rowTax = 0;
    
    int docNo = 0;
    
    /**
     * Parallel to viewIds by index: the document number, a dd/MM date, the item description, the
     * value and the tax amount. The date expression joins SQLite 1-based characters 1–2 and 4–5 of
     * tr_docdate, which gives dd/MM when the stored text is dd/MM/yyyy.
     */
    String columnNames[] = {"od_docno","substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)","it_desc","od_value","od_taxamt"};
    int viewIds[] = {R.id.billnocol,R.id.datecol,R.id.led_it_desc,R.id.amtcol,R.id.col_taxamt};
    
    String reportInventoryBased = "";
    String reportCompanyName = "";
    String reportFromDate = "";
    String reportToDate = "";
    
    String docType = "";
    String reportTitle = "";
	
	  
	/**
	 * Reads the cursor's current row, so it must be called while the cursor sits on the row being
	 * drawn. Only the amount and tax columns are reformatted from the raw double, and every other
	 * cell passes through unchanged.
	 */
	public String formatCell(TextView textView, String cellValue) { 	        	
	         double value = 0;	         
	         switch (textView.getId()){
	         	case R.id.amtcol:	value = cursor.getDouble(cursor.getColumnIndex("od_value"));
	        	 					cellValue=amountFormat.format(value);
	        	 					break;	        	 
	         
	         	case R.id.col_taxamt:value = cursor.getDouble(cursor.getColumnIndex("od_taxamt"));
	         						cellValue=amountFormat.format(value);
	         						break;
	         }	         
	         return cellValue;	         
     } 
 	
	/**
	 * Starts a fresh load task on each call; nothing here stops two loads from running together.
	 */
	public void loadReport(){
		new TaxReportByPercLoadTask(this).execute();
	}
	
	/**
	 * Runs only when storage is marked available and the email button did not start the export. If
	 * storage is available but emailRequested is true, it does nothing and shows no message.
	 */
	public void sendReport(int sentFrom) 
    {
        if(storageAvailable && !emailRequested)
        {
        	emailBody = "Hello Sir / Madam, \n\nPFA the "+reportTitle+" Statement of "+reportCompanyName+" exported from "+SendEmail.appFooter;
    		emailSubject = "mAccounts:"+reportTitle+" Statement of "+reportCompanyName;
    		zipName = reportTitle+" Statement"+"_"+reportCompanyName;
    		
    		Bundle bundle = new Bundle();
        	bundle.putString("FILENAME", attachmentName);
        	bundle.putString("SUBJECT", emailSubject);
        	bundle.putString("BODY", emailBody);
        	bundle.putString("ZIPNAME", zipName);
        	bundle.putString("COMPANYNAME", reportCompanyName);
        	bundle.putString("TO_CA", "");
        	// A sentFrom of 0 marks the attachment as PDF; any other value marks it as CSV.
        	if (sentFrom == 0){
        		bundle.putString("DOC_TYPE", "PDF");
        	} else {
        		bundle.putString("DOC_TYPE", "CSV");
        	}
        	Intent intent = new Intent(this, FileServicesDialog.class);
    		intent.putExtras(bundle);
    		startActivity(intent);
        } else {
        	if (!storageAvailable) {
        		Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
			}
        }
    }
     
	
	 // Date Picker
    public void pickFromDate(View v)
    {
    	// Expects the field text as dd/MM/yyyy, and an empty field falls back to today.
    	String dateString = ((TextView) v).getText().toString();
    	
    	SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    	if (dateString.length() <= 0){
    		String dateStr = format.format(new Date(System.currentTimeMillis()));
    		dateString = dateStr;
    	}
    	
    	Log.v(tag,"Date is "+dateString);
    	
    	String[] items = dateString.split("/");
    	// For the text 07/11/YYYY, items holds day 7, month 11 and the year. The month is passed
    	// as 10 because DatePickerDialog counts months from 0.
    	final int initialYear = Integer.valueOf(items[2]);
	    final int initialMonth = Integer.valueOf(items[1]);
	    final int initialDay = Integer.valueOf(items[0]);

        DatePickerDialog pickerDialog = new DatePickerDialog(activityContext, 
        							  0, 
        							  new TaxReportByPercFromDateListener(this), 
        							  initialYear, 
        							  initialMonth-1, 
        							  initialDay);        
    	
    	// If parsing fails, a bound stays at the current time, so the picker is limited around
    	// today.
    	Date minDate = new Date(), maxDate = new Date();
    	
    	// The picker range comes from fromDate and toDate, not from the current filter fields, so
    	// the user cannot pick outside that period.
    	String fromDate = TaxReportByPerc.fromDate;
    	String toDate = this.toDate;
    	Log.v(tag,"Arjun min date  "+fromDate);
		
		try {
			 minDate = format.parse(fromDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
    	
    	try {
			 maxDate = format.parse(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
    	
	    DatePicker datePicker = pickerDialog.getDatePicker();
	    
	    // Limit the picker to the allowed date range; failures are ignored
	    try{
	    	datePicker.setMinDate(minDate.getTime());
	    	datePicker.setMaxDate(maxDate.getTime());
	    } catch(Exception e){
	    	
	    }
    	
    	pickerDialog.show();
    }
    
    /**
     * Sums od_value and od_taxamt over all rows, for example values 100.00 and 250.50 with tax
     * 5.00 and 12.53 give 350.50 and 17.53. It leaves the cursor after the last row, so callers
     * that read a row must reposition it first.
     */
    public void computeTotals(){
    	
    	totalValue = 0;
    	totalTax = 0;
    	
    	cursor.moveToFirst();
    	while(!cursor.isAfterLast()){
    		rowValue = 0.0;
    		rowTax = 0.0;
    		
    		rowValue = cursor.getDouble(cursor.getColumnIndex("od_value"));
    		rowTax = cursor.getDouble(cursor.getColumnIndex("od_taxamt"));
    		
    		totalValue += rowValue;
    		totalTax += rowTax;
    		
    		cursor.moveToNext();
    	}
    }
    
    
    /**
     * Mirrors pickFromDate but opens at the to-date field and reports through the to-date
     * listener.
     */
    public void pickToDate(View v)
    {
    	String dateString = ((TextView) v).getText().toString();
    	
    	SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    	if (dateString.length() <= 0){
    		String dateStr = format.format(new Date());
    		dateString = dateStr;
    	}
    	
    	// The same dd/MM/yyyy split as pickFromDate; a field holding any other layout makes the
    	// index or number parsing throw.
    	String[] items = dateString.split("/");
    	final int initialYear = Integer.valueOf(items[2]);
	    final int initialMonth = Integer.valueOf(items[1]);
	    final int initialDay = Integer.valueOf(items[0]);
    	
        DatePickerDialog pickerDialog = new DatePickerDialog(activityContext, 
        							  0, 
        							  new TaxReportByPercToDateListener(this), 
        							  initialYear, 
        							  initialMonth-1, 
        							  initialDay);
    	
    	Date minDate = new Date(), maxDate = new Date();
    	
    	String fromDate = TaxReportByPerc.fromDate;
    	String toDate = this.toDate;
    	Log.v(tag,"Arjun max date  "+toDate);
		
		try {
			 minDate = format.parse(fromDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
    	
    	try {
			 maxDate = format.parse(toDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(activityContext, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
    	
	    DatePicker datePicker = pickerDialog.getDatePicker();
	    
	    // Limit the picker to the allowed date range; failures are ignored
	    try{
	    	datePicker.setMinDate(minDate.getTime());
	    	datePicker.setMaxDate(maxDate.getTime());
	    } catch(Exception e){
	    	
	    }
    	pickerDialog.show();
    }
	
    /**
     * The dialog's PDF and CSV choices come back to onClick, which dismisses it through this
     * field. Those choices therefore need this method to have run first.
     */
    public void showExportDialog() {
        // Create an instance of the dialog fragment and show it
    	exportDialog = new NoticeDialogFragment(activityContext);
    	exportDialog.show(getFragmentManager(), "csvpdfexport");
    }
    
	public void showProgressDialog() {
		progressDialog = new Dialog(this,R.style.CustomProgressDialog);
		progressDialog.setContentView(R.layout.custom_progress_dialog);
		// Neither back nor an outside touch can close it, so the export task that follows is the
		// only place it can be closed.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		
		titleText = (TalmeroTextView) progressDialog.findViewById(R.id.progress_title);
		messageText = (TalmeroTextView) progressDialog.findViewById(R.id.progress_message);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progress_bar);
		
		titleText.setText("File Progress");
		messageText.setText("File is processing...");
		
		progressDialog.show();
	}
    
    /**
     * Binds listrow_cb rows through columnNames and viewIds, then shows whatever totals were last
     * computed.
     */
    public void populateList() {
    	reportList.setAdapter(new TaxReportByPercCursorAdapter(this,activityContext,R.layout.listrow_cb,cursor,columnNames,viewIds));
        updateTotals();
	}
    
    /**
     * Totals use amountFormat, so a negative total such as -42.5 displays as (42.50).
     */
    public void updateTotals() {
    	totalValueView.setText(amountFormat.format(totalValue));
    	totalTaxView.setText(amountFormat.format(totalTax));
	}
    
    /**
     * Starts true so the first onResume loads the report. It is cleared after any load, which
     * stops a second load on the next resume.
     */
    boolean needsReload = true;

    /**
     * Reloads the report when returning from the invoice screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the invoice screen opened from onItemClick. onActivityResult runs
        // before onResume, so clearing needsReload here keeps onResume from loading a second time.
        switch (requestCode) {
            case 100:
                needsReload = false;
                loadReport();
            break;
        }
    }
    
	@Override
	public void onClick(View v) {
		// The superclass receives every click before the cases below.
		super.onClick(v);
		 switch(v.getId()){
			// Exports straight away with argument 0 and marks the run as email-driven, so
			// sendReport will not open the share screen.
			case R.id.emailbutton:		emailRequested = true;
										showProgressDialog();
										new TaxReportByPercExportTask(this).execute(0);
										break;
							
			case R.id.shareButton:		emailRequested = false;
										showExportDialog();
										break;
										
			// An empty report shows a message and closes the dialog without starting an export.
			case R.id.cb_pdf:			if(cursor.getCount() <= 0){
											ToastUtil.showToast(this, "No Data to Print", Toast.LENGTH_SHORT);
											exportDialog.dismiss();
										} else {
											showProgressDialog();
											new TaxReportByPercExportTask(this).execute(0,1);
											exportDialog.dismiss();
										}
										break;
			
			case R.id.cb_csv:if(cursor.getCount() <= 0){
											ToastUtil.showToast(this, "No Data to Export", Toast.LENGTH_SHORT);
											exportDialog.dismiss();
										} else {
											showProgressDialog();
											new TaxReportByPercExportTask(this).execute(1);
											exportDialog.dismiss();
										}
										break;
			case R.id.from_date:		pickFromDate(v);
										break;
										
			case R.id.to_date:			pickToDate(v);
										break;
			
			// Filter dates are sliced by fixed positions, day 0–2, month 3–5 and year 6–10, so
			// they must be exactly dd/MM/yyyy.
			case R.id.applyFilter:		filterFromDate = fromDateField.getText().toString().trim();
										filterToDate = toDateField.getText().toString().trim();
										
										GregorianCalendar fromCal = new GregorianCalendar(Integer.parseInt(filterFromDate.substring(6,10)), 
																		Integer.parseInt(filterFromDate.substring(3,5))-1, 
																		Integer.parseInt(filterFromDate.substring(0,2)));
										
										GregorianCalendar toCal = new GregorianCalendar(Integer.parseInt(filterToDate.substring(6,10)), 
																		Integer.parseInt(filterToDate.substring(3,5))-1, 
																		Integer.parseInt(filterToDate.substring(0,2)));
										
										// Equal dates pass, because after() is false for the same
										// day.
										if(fromCal.after(toCal)) {
											Toast.makeText(activityContext, "From date cannot be after To date" , Toast.LENGTH_SHORT).show();
										} else {
											needsReload = false;
											loadReport();
										}										
										
										break;
			
			
			case R.id.closeButton:		finish();
										break;
		 }
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_product_based_report_dynamic);
		activity = this;
		activityContext = this;
		
		reportDatabase = new OrderDetailTable(activityContext);
		
		// Java DecimalFormat uses only the last grouping size, so this pattern groups by
		// thousands: 1234567.5 becomes 1,234,567.50.
		amountFormat = new DecimalFormat("##,##,##,##0.00");  
     	amountFormat.setMinimumFractionDigits(2);
     	// Negative amounts show in parentheses rather than with a minus sign.
     	amountFormat.setNegativePrefix("(");
     	amountFormat.setNegativeSuffix(")");
     	
		app = (M_Accounts) activityContext.getApplicationContext();			
		Bundle appBundle = app.toBundle();    	
    	companyId = appBundle.getInt("COMPANY");
		primaryId = appBundle.getInt("PRI MARY");		
		year = appBundle.getInt("YEAR");
		reportCompanyName = appBundle.getString("NAME");
		reportInventoryBased = appBundle.getString("inventory_based");
		reportFromDate = appBundle.getString("FROM_DATE");
		reportToDate = appBundle.getString("TO_DATE");
		reportList = (ListView) findViewById(R.id.prodlist_dyn);
		
		fromDateField = (EditText) findViewById(R.id.from_date);
        toDateField = (EditText) findViewById(R.id.to_date);
            
        fromDateField.setOnClickListener(this);
		toDateField.setOnClickListener(this);
		
        totalValueView = (TextView) findViewById(R.id.listrow_totalamt);
		totalTaxView = (TextView) findViewById(R.id.listrow_totaltax);
		
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		emailButton = (ImageButton) findViewById(R.id.emailbutton);
		shareButton = (ImageButton) findViewById(R.id.shareButton);
		filterButton = (ImageButton) findViewById(R.id.applyFilter);
		
		closeButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);	
		filterButton.setOnClickListener(this);
		
		
		// With no extras, docType stays empty and the report is titled as a sale.
		extras = getIntent().getExtras();
		if(extras != null){
			docType 	= extras.getString("od_doctype");
			taxPercent 	= extras.getDouble("od_taxperc");
		}
    	
    	// Only "PU" gives a purchase title. reportTitle also becomes the email subject and the zip
    	// name in sendReport.
    	if (docType.equals("PU")){
    		reportTitle = "Purchase "+taxPercent+"% Tax";
    	} else {
    		reportTitle = "Sale "+taxPercent+"% Tax";
    	}
    	
    	// The filter starts out covering the whole fromDate to toDate range.
    	filterFromDate = fromDate;
    	filterToDate = toDate;
		
		fromDateField.setText(filterFromDate);
		toDateField.setText(filterToDate);
		
		reportList.setOnItemClickListener(this);
		
		setTitle(reportTitle);
	}


	@Override
	public void onItemClick(AdapterView parent, View view, final int position, long id) {
    	
       // Moves the shared cursor to the tapped row before reading its document number.
       cursor.moveToPosition(position);
       
       docNo = cursor.getInt(cursor.getColumnIndex("od_docno"));
       
       Intent invIntent = new Intent(activityContext,PUSA_INV.class);
       invIntent.putExtra("tr_docno",docNo);
       invIntent.putExtra("tr_doctype", docType); 
       invIntent.putExtra("VOUTYPE", docType);
       invIntent.putExtra("FROM", "tax_report_by_perc");
       // Code 100 is matched in onActivityResult, so returning from the invoice reloads the
       // report.
       startActivityForResult(invIntent,100);
	}
    
    @Override
	public void onResume(){
		super.onResume();
		
		// Loads the report only on the first resume, or when no other path has already reloaded
		// it.
		if (needsReload) {		
			loadReport();
			needsReload = false;
		}
	}
}
