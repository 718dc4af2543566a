/*
 * Shows the Trial Balance for the selected company as two lists, one bound to debitCursor and one
 * to creditCursor, each row giving a ledger name and its Balance. The first load starts from
 * onResume through TFormTBLoadTask. computeTotals and setupAdapters read the two cursors, and
 * setupAdapters ends by calling updateTotals, which writes the column totals and the
 * opening-balance difference, all scaled by the division setting. The date pickers are held to the
 * company period, the date button reloads with the entered range, and print or export runs
 * TrialBalanceExportTask behind a progress dialog. Tapping a row opens AccLedger for that ledger,
 * and the opening-balance row opens OPBalance_List, whose OK result triggers a reload.
 */
package com.talmero.mAccountsFT.Reports;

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
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.mHelp.OPBalance_List;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Takes clicks from its own buttons, the date fields, the opening-balance row and the export
 * dialog's cb_csv and cb_pdf choices, plus row taps from both lists.
 */
public class TFormTB extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost 
{
	Txn_Details txnDetails;
	private M_OPBalance opBalance;
	private M_Accounts accounts;	

	private ImageButton closeButton;
	private ImageButton printButton;
	private ImageButton exportButton;
	private ImageButton dateFilterButton;
	private ListView debitList;
	private ListView creditList;
	SimpleCursorAdapter debitAdapter;
	private SimpleCursorAdapter creditAdapter;
	Cursor debitCursor;
	Cursor creditCursor; 
	private String balanceExpression = "SUM_DEBIT - SUM_CREDIT";
	/**
	 * Index-matched with toViewIds: "name" is bound to ledgerList_LName and "Balance" to
	 * TFormAllList_Amount in each row layout.
	 */
	private String[] fromColumns = new String[] {"name", "Balance"};
	private int[] toViewIds = new int[] {R.id.ledgerList_LName, R.id.TFormAllList_Amount};
	int unusedFlagOne=1;
	int unusedFlagTwo=1;
	String companyName;
	private String companyFromDate;
	private String companyToDate;
	TextView debitBalanceView;
	TextView creditBalanceView;
	String ledgerName; 
	private LinearLayout opBalanceLayout;
	DecimalFormat amountFormat;
    EditText fromDateField;
    EditText toDateField;
    String fromDateText;
    String toDateText;
    BigDecimal debitTotal;
    BigDecimal creditTotal;
    /**
     * BigDecimal copy of division, used by the two row formatters. updateTotals divides by the int
     * directly.
     */
    BigDecimal divisor;
    Context context;
    Dialog progressDialog;
    TalmeroTextView progressTitle;
    TalmeroTextView progressMessage;
    ProgressBar progressBar;
    TableRow headerRow;
	/**
	 * Displayed amounts are divided by this. At 1 they show unchanged, and at 1000 a balance of
	 * 25000 shows as 25.00.
	 */
	int division = 1;
	String fileName;
	String emailBody;
	String zipName;
	String emailSubject;
	/**
	 * Set to true by the Print button and false by Export. sendReport does nothing while it is
	 * true, unless the SD card is not ready, in which case it only shows the toast.
	 */
	boolean printing = false;
	/**
	 * Lets onResume start only one load; onActivityResult also clears it before reloading itself.
	 */
	boolean firstLoad = true;
	NoticeDialogFragment exportDialog;
	private AutoCompleteTextView accSearchField;
	
	/**
	 * Double copies of the column totals. updateTotals divides them in place, so each call to
	 * updateTotals needs a fresh computeTotals before it.
	 */
	double debitSum = 0;
	double creditSum = 0;
	
	boolean sdCardReady;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
	   super.onCreate(savedInstanceState); 
       this.setContentView(R.layout.tformtb);
       this.setTitle("Trial Balance");
	   accounts = M_Accounts.getInstance();
	   context = this;

       accSearchField = (AutoCompleteTextView)this.findViewById(R.id.TBAcc_SearchBox);
       accSearchField.addTextChangedListener(new TFormTBTextWatcher(this));
       fromDateField = (EditText)findViewById(R.id.TBFrom_Changeable);
       toDateField = (EditText)findViewById(R.id.TBTo_Changeable);
       dateFilterButton = (ImageButton)findViewById(R.id.TBChangeDate);
       debitList = (ListView)findViewById(R.id.TFLDebitList);
       creditList = (ListView)findViewById(R.id.TFLCreditList);
	   opBalanceLayout = (LinearLayout)findViewById(R.id.TFOpeningBalanceLayout);	
       closeButton = (ImageButton)findViewById(R.id.TBClose);
       printButton = (ImageButton)findViewById(R.id.TBPrint);
       exportButton = (ImageButton)findViewById(R.id.TBExport);
	   closeButton.setOnClickListener(this);
	   printButton.setOnClickListener(this);
	   exportButton.setOnClickListener(this);
	   dateFilterButton.setOnClickListener(this);
	   opBalanceLayout.setOnClickListener(this);
	   fromDateField.setOnClickListener(this);
	   toDateField.setOnClickListener(this);
	   headerRow = (TableRow)this.findViewById(R.id.TBHeaderRow);
	   headerRow.setVisibility(View.GONE);

           // DecimalFormat uses only the last grouping interval, so this groups by three:
           // 1234567.5 prints as 1,234,567.50.
           amountFormat = new DecimalFormat("##,##,##,##0.00");
           amountFormat.setMinimumFractionDigits(2);
           amountFormat.setMaximumFractionDigits(2);
           // Negative numbers print in parentheses instead of with a minus sign, so -42 becomes
           // (42.00).
           amountFormat.setNegativePrefix("(");
           amountFormat.setNegativeSuffix(")");               

		// Get selected company name and period
		Bundle bundle;
		// The company period comes back as dd/MM/yyyy strings. Both pickers and the date-filter
		// parsing in onClick depend on that exact layout.
		bundle = this.accounts.toBundle();
		opBalance = new M_OPBalance(context);
		companyName = bundle.getString("NAME");
		companyFromDate = bundle.getString("FROM_DATE");
		companyToDate = bundle.getString("TO_DATE");
		fromDateText = companyFromDate;
		toDateText = companyToDate;

		// A denomination other than 1 is announced once with a toast, since every amount on screen
		// will be scaled by it.
		bundle = AppUtils.getDivisionSettings(); 
		this.division = bundle.getInt("DIVISION");
	    String divisionText = bundle.getString("DIVTEXT"); 
		if(division != 1) {
		  	ToastUtil.showToast(this,"Amount Denomination in " + divisionText, Toast.LENGTH_SHORT);
	    }
		divisor = new BigDecimal(division); 
		txnDetails = new Txn_Details(this);
	
		this.debitList.setOnItemClickListener(this);
		this.creditList.setOnItemClickListener(this);
		this.debitBalanceView = (TextView) this.debitList.findViewById(R.id.ledgerList_LName);
		this.creditBalanceView = (TextView) this.debitList.findViewById(R.id.TFormAllList_Amount);
		
		this.fromDateText = companyFromDate;
		this.toDateText = companyToDate;

		// The fields start at the full company period, so the first load covers the whole period.
		this.fromDateField.setText(this.fromDateText);
		this.toDateField.setText(this.toDateText);
	}

	public void loadData() 
	{
        // A new task starts on each call. Callers reload after the date range changes or after
        // returning from the opening-balance list.
        new TFormTBLoadTask(this).execute();
	} 	
	
	/**
	 * A docType of 0 asks FileServicesDialog for a PDF, and any other value asks for a CSV. The
	 * file itself is named by the fileName field, which must already be set.
	 */
	public void sendReport(int docType){
		if(sdCardReady && !printing)
		{
			emailBody = "Hello Sir / Madam,<br/><br/>" +
			"PFA the Trial Balance of " + companyName + " exported from " + SendEmail.appFooter;
			emailSubject = "mAccounts: Trial Balance of " + companyName;
			zipName = "Trial Balance_" + companyName;
			
			Log.v("TFormTB"," app link " + emailBody);
			Bundle extras = new Bundle();
			extras.putString("FILENAME", fileName);
			extras.putString("SUBJECT", emailSubject);
			extras.putString("BODY", emailBody);
			extras.putString("ZIPNAME", zipName);
			extras.putString("COMPANYNAME", companyName);
			// No recipient is supplied.
			extras.putString("TO_CA", "");
			if(docType==0){
				extras.putString("DOC_TYPE", "PDF");	
			} else {
				extras.putString("DOC_TYPE", "CSV");
			}
			
			Intent intent = new Intent(TFormTB.this, FileServicesDialog.class);
			intent.putExtras(extras);		
			startActivity(intent);
		} else if(!sdCardReady)
		{
			Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
		}
	}

    /**
     * Opens a picker seeded from the clicked field's dd/MM/yyyy text, or today's date when the
     * field is empty. TFormTBFromDateListener receives the chosen date.
     */
    public void showFromDatePicker(View v) 
    {
       String date = ((TextView) v).getText().toString();
       SimpleDateFormat sdf = new SimpleDateFormat ("dd/MM/yyyy");
    		   			
       if (date.length() <= 0){
           date = sdf.format(new Date(System.currentTimeMillis()));
       }
       
       Log.v("TFormTB", "Date is " + date);
       
       String [] dateComponents = date.split("/");
       int year = Integer.valueOf(dateComponents[2]);
       int month = Integer.valueOf(dateComponents[1]);
       int day = Integer.valueOf(dateComponents[0]);

       // DatePickerDialog months are zero-based, so the month field 04 is passed as 3.
       android.app.DatePickerDialog dp = new DatePickerDialog(context, 0, new TFormTBFromDateListener(this), year, month - 1, day);
    	String tempFromDate = companyFromDate;
      	String tempToDate = companyToDate;
      	Log.v("TFormTB", "Alex min date  " + tempFromDate);
      	// If a company date fails to parse, the bound falls back to the current time and a toast
      	// is shown, so the picker still opens.
      	java.util.Date fromDate = new Date ();
      	try {
      		fromDate = sdf.parse(tempFromDate);
      	} catch (ParseException e) {
      		e.printStackTrace();
      		Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
      	}
      	java.util.Date toDate = new Date ();
      	try {
      		toDate = sdf.parse(tempToDate);
      	} catch (ParseException e) {
      			e.printStackTrace();
      			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
      	}
      	 
      	// limit the picker to the company's period
      	try { 
        	// Any error while setting the bounds is swallowed and the picker is shown without
        	// them.
        	dp.getDatePicker().setMinDate(fromDate.getTime());
      		dp.getDatePicker().setMaxDate(toDate.getTime());
      	}
      	catch(Exception ex)
      	{
      	}

	   dp.show();		
	}		   
	
    /**
     * Same as showFromDatePicker, for the to date.
     */
    public void showToDatePicker(View v) 
    {
       String date = ((TextView) v).getText().toString();
       SimpleDateFormat sdf = new SimpleDateFormat ("dd/MM/yyyy");
    		   			
       if (date.length() <= 0){
           date = sdf.format(new Date());
       }
       
       String [] dateComponents = date.split("/");
       int year = Integer.valueOf(dateComponents[2]);
       int month = Integer.valueOf(dateComponents[1]);
       int day = Integer.valueOf(dateComponents[0]);
       
       // TFormTBToDateListener receives the chosen date. The empty-field default and the
       // company-period bounds work the same way as for the from date.
       android.app.DatePickerDialog dp = new DatePickerDialog(context, 0, new TFormTBToDateListener(this), year, month - 1, day);
      	String tempFromDate = companyFromDate;
      	String tempToDate = companyToDate;
      	Log.v("TFormTB", "Alex max date  " + tempToDate);
      	java.util.Date fromDate = new Date ();
      	try {
      		fromDate = sdf.parse(tempFromDate);
      	} catch (ParseException e) {
      		e.printStackTrace();
      		Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
      	}
      	java.util.Date toDate = new Date ();
      	try {
      		toDate = sdf.parse(tempToDate);
      	} catch (ParseException e) {
      			e.printStackTrace();
      			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
      	}
      	 
      	try { 
        	dp.getDatePicker().setMinDate(fromDate.getTime());
      		dp.getDatePicker().setMaxDate(toDate.getTime());
      	}
      	catch(Exception ex)
      	{
      	}

	   dp.show();		
	}	

	/**
	 * Only the amount view is rewritten, and every other view's value comes back unchanged. It
	 * reads Balance from debitCursor's current row, so it only gives the right figure while that
	 * cursor sits on the row being bound.
	 */
	public String formatDebitBalance(TextView view, String value) 
	{
	   switch (view.getId()) 
	   {
	    case R.id.TFormAllList_Amount:
	      double openingBalance = debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
	      // Positive balances are divided and formatted. A zero balance takes neither branch and
	      // returns the incoming text as it is.
	      if (openingBalance > 0){
	         BigDecimal decOpningBalance = new BigDecimal(openingBalance);
	         decOpningBalance = decOpningBalance.divide(divisor);
	         openingBalance = decOpningBalance.doubleValue();

		     value = amountFormat.format(openingBalance);
	         break;
	      } else if (openingBalance < 0){
	         // convert to positive and format
	         BigDecimal decOpningBalance = BigDecimal.valueOf(openingBalance * -1);
	         decOpningBalance = decOpningBalance.divide(divisor);
	         openingBalance = decOpningBalance.doubleValue();
	         
		     value = amountFormat.format(openingBalance);	      	  
		  }
	      break;
	    default:
	  }	
	  return value;
	}

	/**
	 * Works like formatDebitBalance but reads from creditCursor. Credit rows likewise show the
	 * magnitude without a sign.
	 */
	public String formatCreditBalance(TextView view, String value) 
	{
		   switch (view.getId()) 
		    {
		      case R.id.TFormAllList_Amount:
		    	  double openingBalance = creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
		    	  if (openingBalance > 0){
			    	   BigDecimal decOpningBalance = BigDecimal.valueOf(openingBalance);
			    	   openingBalance = decOpningBalance.doubleValue();
			    	   decOpningBalance = decOpningBalance.divide(divisor);
			    	   openingBalance = decOpningBalance.doubleValue();
			           
			 	       value = amountFormat.format(openingBalance);
	                   break;
	               } else if (openingBalance < 0){
	                   // convert to positive and format
			        	  BigDecimal decOpningBalance = BigDecimal.valueOf(openingBalance * -1);
			        	  decOpningBalance = decOpningBalance.divide(divisor);
			        	  openingBalance = decOpningBalance.doubleValue();
			        	  
			        	  value = amountFormat.format(openingBalance);
			     }
			  break;
		      default:
		    }
		  return value;
	}		
	
	/**
	 * Rebuilds both column totals from scratch. Each Balance is added as a BigDecimal, and the
	 * sums are then copied into the double fields through their string form.
	 */
	public void computeTotals() {
		this.debitSum = 0;
		this.creditSum = 0;
		debitTotal = new BigDecimal(0);
		creditTotal = new BigDecimal(0);

		// An empty cursor counts as after-last right after moveToFirst, so its loop is skipped and
		// its total stays 0.
		debitCursor.moveToFirst();
		creditCursor.moveToFirst();

		// Move through the debit cursor to add the debits
		while (debitCursor.isAfterLast()==false){
		   double amount = 0;
		   BigDecimal decAmount;
		   amount = debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
	       decAmount = BigDecimal.valueOf(amount);
		   debitTotal = debitTotal.add(decAmount);
		   debitCursor.moveToNext();
		}
			
		// Move through the credit cursor to add the credits
		while (creditCursor.isAfterLast()==false){
			double amount = 0;
			BigDecimal decAmount;
			amount = creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
			decAmount = BigDecimal.valueOf(amount);
			creditTotal = creditTotal.add(decAmount);
			// The walk leaves both cursors past their last row.
			creditCursor.moveToNext();
		}
		
		// The BigDecimal total is turned into a string, then parsed back into a double for
		// debitSum and creditSum.
		String debitString = String.valueOf(debitTotal);
		String creditString = String.valueOf(creditTotal);
		debitSum = Double.valueOf(debitString);
		creditSum = Double.valueOf(creditString);
	}
	
	/**
	 * Needs the cursors in place and computeTotals already run. updateTotals, called at the end,
	 * uses creditTotal and the sums that computeTotals sets.
	 */
	public void setupAdapters(){
		
		// The debit and credit columns use different adapter classes over the same row layout and
		// column mapping.
		debitAdapter = new TFormTBCursorAdapter(this, context, R.layout.tformtb_listitem, debitCursor, fromColumns, toViewIds);
		creditAdapter = new TFormTBCursorAdapterAlt(this, context, R.layout.tformtb_listitem, creditCursor, fromColumns, toViewIds);

		debitList.setAdapter(debitAdapter);
		creditList.setAdapter(creditAdapter);
		debitList.setHorizontalFadingEdgeEnabled(false);
		creditList.setVerticalFadingEdgeEnabled(false);
		
		// Only the debit adapter is given a filter query provider.
		debitAdapter.setFilterQueryProvider(new TFormTBFilterQueryProvider(this));
		
		this.updateTotals(); 
		debitList.requestFocus();
	}
	
	/**
	 * Writes the closing totals and the opening-balance difference into the footer views, scaling
	 * each amount by division.
	 */
	public void updateTotals() {

	   LinearLayout opBalanceLayout;
	   TextView debitTotals; 
	   TextView creditTotals;
	   TextView debitOpenBal;
	   TextView creditOpenBal;

	   debitTotals = (TextView) this.findViewById(R.id.TClosingDebitTotal);	
	   creditTotals = (TextView) this.findViewById(R.id.TClosingCreditTotal);
	   opBalanceLayout = (LinearLayout) this.findViewById(R.id.TFOpeningBalanceLayout);
	   TextView amountView; 
	   amountView = (TextView) this.findViewById(R.id.TFAmount);	   
	   debitOpenBal = (TextView) this.findViewById(R.id.TFOpeningDebit);
	   creditOpenBal = (TextView) this.findViewById(R.id.TFOpeningCredit);	
	   
	   // The sign of the opening difference picks its column. A negative amount is shown as a
	   // positive number under debit, and a positive amount under credit.
	   double closingBalance = opBalance.getOpeningDifference();
	   
	   double opAmt = new BigDecimal(closingBalance).doubleValue();
	   	   
	   // A zero difference hides the opening-balance row, so it can't be tapped to open
	   // OPBalance_List.
	   if(opAmt != 0){
	   	 amountView.setSelected(true);
		 opBalanceLayout.setVisibility(View.VISIBLE);
	   } else {
	     amountView.setSelected(false);
		 opBalanceLayout.setVisibility(View.GONE);
	   }
	   
	   if (opAmt < 0){
           closingBalance *= -1;
           closingBalance /= division;
           debitOpenBal.setText(this.amountFormat.format(closingBalance));
	   } else if (opAmt > 0) {
           closingBalance /= division; 
           creditOpenBal.setText(this.amountFormat.format(closingBalance));
	   }
	   
	   creditTotal = creditTotal.abs();
	   // Flips the credit sum's sign. A sum of -5000 with division 1 prints as 5,000.00, while a
	   // positive sum would print in parentheses.
	   creditSum = creditSum * -1;

	   // Divides the fields in place, so their values stay scaled until computeTotals runs again.
	   debitSum = debitSum/division;
	   creditSum = creditSum/division;
	   
	   String debitString = amountFormat.format(debitSum);
	   String creditString = amountFormat.format(creditSum);
	   
	   debitTotals.setText(debitString);
	   creditTotals.setText(creditString);
	   
	   debitTotals.setVisibility(View.GONE);
	   creditTotals.setVisibility(View.GONE);
	   debitTotals.setVisibility(View.VISIBLE);
	   creditTotals.setVisibility(View.VISIBLE);	   
	}		
		
	@Override 
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
          // See which child activity is calling us back.
          if (resultCode == RESULT_OK) 
          {
              switch (requestCode) 
              {
                // Request 100 is the opening-balance list started from onClick. On OK the old
                // cursors are closed before the reload starts.
                case 100:
                	// Clearing firstLoad keeps onResume from starting a second load alongside this
                	// one.
                	this.firstLoad = false;
                	debitCursor.close();
                	creditCursor.close();
                	loadData();
                    break;
                 }
          }
	}
	
	public void showExportOptions(){
		// The tag identifies the fragment. onClick handles its cb_csv and cb_pdf choices and
		// dismisses it afterwards.
		exportDialog = new NoticeDialogFragment(context);
    	exportDialog.show(getFragmentManager(), "csvpdfexport");
	}
	
	/**
	 * Shows a dialog that can't be cancelled by back or by an outside touch. The dialog and its
	 * views are kept in fields.
	 */
	public void showProgressDialog(){
		progressDialog = new Dialog(
				this,
				R.style.talmeroDialogStyle);

		progressDialog.setContentView(R.layout.progress_dialog);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		progressTitle = (TalmeroTextView) progressDialog
				.findViewById(R.id.progressTitle);
		progressMessage = (TalmeroTextView) progressDialog
				.findViewById(R.id.progressMessage);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progressBar);

		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}	
	
    @Override
    public void onClick(View v) 
    {   
    	// The superclass sees every click first, and the id switch below then handles this
    	// screen's views.
    	super.onClick(v);
	   
       switch (v.getId()) 
       {
         case R.id.TBClose:
            this.finish();
            break; 
         case R.id.TBPrint:
             // Printing needs at least one row in either list. Otherwise it only shows a toast.
             if (creditCursor.getCount() <= 0 && debitCursor.getCount() <= 0){   
          	     ToastUtil.showToast(this,"No Data to Print ", Toast.LENGTH_SHORT);
             } else {
            	 printing= true;
   		         showProgressDialog();
   			     // Argument 0 is the same code that sendReport maps to PDF.
   			     new TrialBalanceExportTask(this).execute(0);
             }
             break;
          case R.id.TBExport:
        	  this.printing = false;
              showExportOptions();
             break;
          case R.id.TBFrom_Changeable:
        	  	showFromDatePicker(v);
                break;
          case R.id.TBTo_Changeable:
        	    showToDatePicker(v);
                break;
          case R.id.TBChangeDate:
                // Re-reads both fields rather than the last picker result, so whatever text the
                // fields hold defines the range.
                fromDateText = fromDateField.getText().toString().trim();
                toDateText = toDateField.getText().toString().trim();
                
                // Assumes exact dd/MM/yyyy text: characters 6 to 10 are the year, 3 to 5 the month
                // (less one, since GregorianCalendar months are zero-based), and 0 to 2 the day.
                // Equal dates pass the check and reload.
                GregorianCalendar fromDateCalendar = new GregorianCalendar(Integer.parseInt(fromDateText.substring(6, 10)),
                		Integer.parseInt(fromDateText.substring(3, 5)) - 1,
                		Integer.parseInt(fromDateText.substring(0, 2)));
                GregorianCalendar toDateCalendar = new GregorianCalendar(Integer.parseInt(toDateText.substring(6, 10)),
                		Integer.parseInt(toDateText.substring(3, 5)) - 1,
                		Integer.parseInt(toDateText.substring(0, 2)));
                // A from date after the to date is only warned about; valid dates reload the report.
                if(fromDateCalendar.after(toDateCalendar))
                {
                 	Toast.makeText(context,"From date cannot be after To date",Toast.LENGTH_SHORT).show();
                }
                else loadData();
            break;
	      case R.id.cb_csv:
	          // CSV export, argument 1. With no rows on either side the dialog is closed without
	          // exporting.
	          if (creditCursor.getCount() <= 0 && debitCursor.getCount() <= 0){
         	     ToastUtil.showToast(this,"No Data to export ", Toast.LENGTH_SHORT);	
        	     exportDialog.dismiss();
	          }else {
   		     showProgressDialog();
   		     new TrialBalanceExportTask(this).execute(1);
   		     exportDialog.dismiss();
	          }
	        break;
   	      // PDF export, argument 0, behind the same empty check.
   	      case R.id.cb_pdf:
 		      if (creditCursor.getCount() <= 0 && debitCursor.getCount() <= 0){
             	     ToastUtil.showToast(this,"No Data to Export", Toast.LENGTH_SHORT);	
            	     exportDialog.dismiss();
 		        }else {
   		          	showProgressDialog();
   		          	new TrialBalanceExportTask(this).execute(0);
   		          	exportDialog.dismiss();
 		        }  
	        	break;
	      case R.id.TFOpeningBalanceLayout:
	    	  Intent newIntent = new Intent(getApplicationContext(),OPBalance_List.class);
	    	  // The result comes back to onActivityResult under request code 100.
	    	  startActivityForResult(newIntent, 100);
	    	  break;
       }
	}
    
    /**
     * Opens AccLedger for the tapped row's tr_glcode. Subledger rows (led_subledger "Y") open
     * nothing.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) 
    {
    	long tr_glcode = 0;
    	// Stays 0 throughout, so each lookup and each AccLedger launch uses sub-ledger code 0.
    	long tr_slcode = 0;
    	String ledgerSubledgerFlag;
    	String groupInternal;

    	// Load data from the ledger cursor
    	Log.v("TFormTB", "View is " + view.getId());
 	    switch (parent.getId()) 
 	    {
 	    case R.id.TFLDebitList:
 	    	// The tapped row's position selects the debit cursor row that tr_glcode is read from.
 	    	this.debitCursor.moveToPosition(position);
 	    //assign debit cursor data to variables
 			tr_glcode = debitCursor.getLong(debitCursor
 					.getColumnIndex("tr_glcode"));
 	    	M_Ledger ledger = new M_Ledger(context);
 	    	Cursor ledgerCursor = ledger.getLedgerHelpByGlcode(tr_glcode,tr_slcode);
 	    	// If the ledger lookup finds no row, these defaults apply and the ledger still opens
 	    	// with group_internal "N".
 	    	ledgerSubledgerFlag = "N";
 	    	groupInternal = "N";	    	
 	    	Log.v("TFormTB", "Records are " + ledgerCursor.getCount());
 	    	
 	    	if (ledgerCursor.moveToFirst()==true){
        	 Log.v ("TFormTB", "N" ); 
 	    		ledgerSubledgerFlag = ledgerCursor.getString(ledgerCursor
 					.getColumnIndex("led_subledger"));

 	 	       // Stored in a field as well, so it keeps the last tapped ledger's name.
 	 	       ledgerName = ledgerCursor.getString(ledgerCursor
 			   		.getColumnIndex("name"));	    		
 	    	
 	    		groupInternal = ledgerCursor.getString(ledgerCursor
 					.getColumnIndex("group_internal"));				
 	    	}
 	    	ledgerCursor.close();

 	       if (!ledgerSubledgerFlag.equals("Y")){			
 		      Intent intent = new Intent(getApplicationContext(), AccLedger.class);
		    	
 		      intent.putExtra ("tr_glcode", tr_glcode);
 			  intent.putExtra ("tr_slcode", 0);
 		      intent.putExtra ("group_internal", groupInternal);
 		      // Debit rows pass the range currently in the date fields as last applied.
 		      intent.putExtra ("FROM_DATE", fromDateText);
 		      intent.putExtra ("TO_DATE", toDateText);

 		      startActivity(intent); 
 		   }
    	   break;
 	    case R.id.TFLCreditList:
 	    	// The tapped row's position selects the credit cursor row that tr_glcode is read from.
 	    	this.creditCursor.moveToPosition(position);
 	    //assign credit cursor data to variables
 			tr_glcode = creditCursor.getLong(creditCursor
 					.getColumnIndex("tr_glcode"));
 	    	M_Ledger creditledger = new M_Ledger(context);
 	    	Cursor creditledgerCursor = creditledger.getLedgerHelpByGlcode(tr_glcode,tr_slcode);
 	    	ledgerSubledgerFlag = "N";
 	    	groupInternal = "N";
 	    	Log.v("TFormTB", "Records are " + creditledgerCursor.getCount());
 	    	if (creditledgerCursor.moveToFirst()==true){
        	 Log.v ("TFormTB", "N" ); 
 	    		ledgerSubledgerFlag = creditledgerCursor.getString(creditledgerCursor
 					.getColumnIndex("led_subledger"));

 	 	       ledgerName = creditledgerCursor.getString(creditledgerCursor
 			   		.getColumnIndex("name"));	    		
 	    	
 	    		groupInternal = creditledgerCursor.getString(creditledgerCursor
 					.getColumnIndex("group_internal"));				
 	    	}
 	    	creditledgerCursor.close();

 	       if (!ledgerSubledgerFlag.equals("Y")){			
 		      Intent creditItemintent = new Intent(getApplicationContext(), AccLedger.class);
		    	
 		      creditItemintent.putExtra ("tr_glcode", tr_glcode);
 		      creditItemintent.putExtra ("tr_slcode", 0);
 		      creditItemintent.putExtra ("group_internal", groupInternal);
 		      // Credit rows pass the company period rather than the filtered range.
 		      creditItemintent.putExtra ("FROM_DATE", companyFromDate);
 		      creditItemintent.putExtra ("TO_DATE", companyToDate);

 		      startActivity(creditItemintent); 
 		   }
 	 	  break;
 	    }
    }

	@Override
	public void onRestart() 
	{
	  super.onRestart();
	}	
    @Override
    public void onResume() 
    {
       super.onResume();

       // Only the first resume loads. Later reloads come from the date button or from
       // onActivityResult.
       if(firstLoad==true){
    	   firstLoad = false;
	   	   this.loadData();
        }
	}

}
