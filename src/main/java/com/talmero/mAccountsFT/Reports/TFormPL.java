/*
 * Screen that shows a Profit & Loss report as two side-by-side lists of account groups, debit and
 * credit, for a date range. onCreate reads the company, period and amount-denomination settings
 * and the range. The first onResume starts a PLReportLoadTask via loadReport. setupLists binds
 * debitCursor and creditCursor to the lists, and computeTotals and updateTotals show the column
 * totals. The date pickers are bounded by the inherited fromDate and toDate period. Show validates
 * the range and reloads, rows drill down into sub-groups or stock, and print and export start a
 * ProfitLossExportTask. sendReportByEmail passes the file details to FileServicesDialog.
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
import com.talmero.mAccountsFT.mHelp.StockMaster_List;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class TFormPL extends TalmeroActivity implements View.OnClickListener,AdapterView.OnItemClickListener,NoticeDialogHost
{
	M_Accounts accounts;
	int companyId,yearId,primaryId;
	String companyName, inventoryBased;
	/**
	 * Built from the division setting in onCreate and used to scale every displayed amount; a
	 * division of 1000 turns a balance of 125000 into 125.
	 */
	BigDecimal divisor;
	/**
	 * Pattern and parenthesised negatives are set in onCreate; DecimalFormat groups by the last
	 * interval in the pattern, so digits come out in threes, and a value of -5 would print as
	 * (5.00).
	 */
	DecimalFormat amountFormat;
	Dialog progressDialog;
	TalmeroTextView progressTitle, progressMessage;
	ProgressBar progressBar;
	boolean sdCardReady;
	NoticeDialogFragment exportDialog;
	EditText fromDateEdit, toDateEdit;
	ImageButton showButton;
	TableRow dateRow, titleRow, summaryRow;
	Activity activity;
	Context context;
	PLReportLoadTask loadTask;
	SimpleCursorAdapter debitAdapter;
	SimpleCursorAdapter creditAdapter;
	/**
	 * Both cursors must be set before setupLists, computeTotals or the print and export branches
	 * run, since each reads them without a null check.
	 */
	Cursor debitCursor,creditCursor;
	String reportFromDate;
	String reportToDate;
	String emailBody, fileName, emailSubject, zipName;
	AutoCompleteTextView searchBox;
	ListView debitList,creditList;
	Txn_Details txnDetails;
	TextView groupNameView, balanceView;
	M_OPBalance opBalance;
	String balanceExpression="SUM_DEBIT - SUM_CREDIT";
	ImageButton closeButton, printButton, exportButton;
	/**
	 * Paired by index with toViewIds: group_name fills R.id.group_name and Balance fills
	 * R.id.balance.
	 */
	String[] fromColumns = new String[]{"group_name","Balance"};
	int[] toViewIds= new int[]{R.id.group_name,R.id.balance};
	/**
	 * Stays 1 unless the division settings read in onCreate say otherwise.
	 */
	int division=1;
	String reportCode="PL";
	/**
	 * printMode blocks sendReportByEmail; firstResume makes only the first onResume trigger a full
	 * load.
	 */
	boolean printMode=false,firstResume=true;
	Double debitBalance=0.00,creditBalance=0.00,debitTotal=0.00,creditTotal=0.00,netBalance=0.00;
	
	/**
	 * Reads Balance from debitCursor at its current row, so it must be called while that cursor is
	 * on the row being bound; views other than R.id.balance, and a balance of exactly zero, get
	 * defaultValue back unchanged.
	 */
	public String formatDebitBalance(TextView view, String defaultValue)
	{ 
		String formatted;
		Double amount=0.00;
		formatted=defaultValue;
		switch(view.getId())
		{
			case R.id.balance:
				amount=debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
				if(amount>0.00)
				{
					// BigDecimal.divide with no rounding mode throws ArithmeticException when the
					// quotient does not terminate, so the divisor must divide exactly.
					BigDecimal bdEntry=BigDecimal.valueOf(amount);
					BigDecimal bdDisplay=bdEntry.divide(divisor);
					formatted = amountFormat.format(bdDisplay.doubleValue());
				}
				else if(amount<0.00)
				{
					// Negative balances are shown without sign: -2500 with divisor 1 displays as
					// 2,500.00.
					amount=amount*-1.00;
					BigDecimal bdEntry=BigDecimal.valueOf(amount);
					BigDecimal bdDisplay=bdEntry.divide(divisor);
					formatted = amountFormat.format(bdDisplay.doubleValue());
				}
				break;
		}
		return formatted;
	}
	
	/**
	 * Same rules as formatDebitBalance, but reading the current row of creditCursor.
	 */
	public String formatCreditBalance(TextView view, String defaultValue)
	{ 
		String formatted;
		Double amount=0.00;
		formatted=defaultValue;
		switch(view.getId())
		{
			case R.id.balance:
				amount=creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
				if(amount>0.00)
				{
					BigDecimal bdEntry=BigDecimal.valueOf(amount);
					BigDecimal bdDisplay=bdEntry.divide(divisor);
					formatted = amountFormat.format(bdDisplay.doubleValue());
				}
				else if(amount<0.00)
				{
					amount=amount*-1.00;
					BigDecimal bdEntry=BigDecimal.valueOf(amount);
					BigDecimal bdDisplay=bdEntry.divide(divisor);
					formatted = amountFormat.format(bdDisplay.doubleValue());
				}
				break;
		}
		return formatted;
	}
	/**
	 * Opens a date picker seeded from the tapped field's text, falling back to today, and limited
	 * to the period held in TalmeroActivity.fromDate and toDate.
	 */
	public void showFromDatePicker(View v)
	{
		String date_selected = ((TextView)v).getText().toString();
		SimpleDateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		if(date_selected.length()<=0)
		     date_selected = mDateFormat.format(new Date(System.currentTimeMillis()));
		Log.v("TFormPL","Date is " + date_selected);
		// The text is taken as day/month/year; the month is lowered by one because
		// DatePickerDialog counts months from zero.
		String[] array= date_selected.split("/");
		int year = Integer.valueOf(array[2]);
		int month = Integer.valueOf(array[1]);
		int date = Integer.valueOf(array[0]);
		DatePickerDialog dialog = new DatePickerDialog(context, 
				0, new PLFromDateListener(this),year,month-1,date);
		String fDate=TalmeroActivity.fromDate;
		// toDate here is still the inherited String field; the local Date of the same name is
		// declared only further down.
		String tDate=toDate;
		Log.v("TFormPL","Alex min date  " + fDate); 
		Date fromDate= new Date();
		try
		{
			fromDate = mDateFormat.parse(fDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		// If either bound fails to parse, it stays at the current time, after a toast.
		Date toDate= new Date();
		try
		{
			toDate = mDateFormat.parse(tDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		// Any exception while setting the limits is swallowed, so the picker still opens with
		// whatever limits were applied.
		try
		{
			dialog.getDatePicker().setMinDate(fromDate.getTime());
			dialog.getDatePicker().setMaxDate(toDate.getTime());
		}
		catch(Exception ex)
		{
		}
		dialog.show();
	}
	
	/**
	 * Empty text falls back to today's date as dd/MM/yyyy. The split below reads index 0 as
	 * the day, 1 as the month and 2 as the year.
	 */
	public void showToDatePicker(View v)
	{
		String date_selected = ((TextView)v).getText().toString();
		SimpleDateFormat mDateFormat = new SimpleDateFormat("dd/MM/yyyy");
		if(date_selected.length()<=0)
		     date_selected = mDateFormat.format(new Date());
		String[] array= date_selected.split("/");
		int year = Integer.valueOf(array[2]);
		int month = Integer.valueOf(array[1]);
		int date = Integer.valueOf(array[0]);
		// The result goes to PLToDateListener; the bounds below come from the same inherited
		// period as in showFromDatePicker.
		DatePickerDialog dialog = new DatePickerDialog(context, 
				0, new PLToDateListener(this),year,month-1,date);
		String fDate=TalmeroActivity.fromDate;
		String tDate=toDate;
		Log.v("TFormPL","Alex max date  " + tDate); 
		Date fromDate= new Date();
		try
		{
			fromDate = mDateFormat.parse(fDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		Date toDate= new Date();
		try
		{
			toDate = mDateFormat.parse(tDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		try
		{
			dialog.getDatePicker().setMinDate(fromDate.getTime());
			dialog.getDatePicker().setMaxDate(toDate.getTime());
		}
		catch(Exception ex)
		{
		}
		dialog.show();
	}

	/**
	 * Only acts when the SD card is ready and the screen is not in print mode; in print mode it
	 * returns silently, with no toast.
	 */
	public void sendReportByEmail(int docType)
	{
		if (sdCardReady && !printMode)
		{
			emailBody = "Hello Sir / Madam," +
						"<br/><br/> PFA the Profit & Loss Account " +
						"of " + companyName +" exported from " + SendEmail.appFooter;
			emailSubject = "mAccounts: Profit & Loss Account" + " of " + companyName;
			zipName= "Profit & Loss Account" + "_" + companyName;
			
			Bundle bundle = new Bundle();
			bundle.putString("FILENAME", fileName);
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");
			// docType 0 selects PDF and any other value CSV, matching the 0 and 1 that the cb_pdf
			// and cb_csv branches pass to the export task.
			if(docType==0)
				bundle.putString("DOC_TYPE", "PDF");
			else
				bundle.putString("DOC_TYPE", "CSV");

			Intent intent = new Intent(this, FileServicesDialog.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
		else
		{
			if (!sdCardReady)
			{
				Toast.makeText(getApplicationContext(), 
						"Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Each call builds a new dialog and replaces the progressDialog field; it cannot be dismissed
	 * by back or outside touch, so the work it covers must close it.
	 */
	public void showProgressDialog()
	{
		progressDialog = new Dialog(this, R.style.Theme_Transparent);
		progressDialog.setContentView(R.layout.progress_center);

		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.title);
		progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.message);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.bar);

		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");

		progressDialog.show();
	}

	/**
	 * The dialog's PDF and CSV choices come back through onClick as R.id.cb_pdf and R.id.cb_csv.
	 */
	public void showExportOptions()
	{
		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(), "csvpdfexport");		
	}
	
	/**
	 * Binds both cursors to their lists before updating totals. The date overlay is shown only
	 * when checkDateGesture allows it for this screen.
	 */
	public void setupLists()
	{
		// Binding the adapters first means both lists are filled before the totals are written.
		debitAdapter=new PLCursorAdapter(this, context, R.layout.group_primary_list_item, debitCursor, fromColumns, toViewIds);
		creditAdapter=new PLAltCursorAdapter(this, context, R.layout.group_primary_list_item, creditCursor, fromColumns, toViewIds);
    	debitList.setAdapter(debitAdapter);
    	creditList.setAdapter(creditAdapter);
    	updateTotals();
   	 	debitList.requestFocus();
   	 	if(checkDateGesture("TFormPL"))
   	 	{
   	 		Intent intent = new Intent(this, DateOverlay.class);//Intent is used to switch from one activity to another. 
   	 		startActivity(intent);
   	 		//Note that you must declare all activities in your application's manifest, or the system will not be able to launch them.
   	 	}
	}
	/**
	 * Shows the totals panel only when netBalance is non-zero. A negative net is printed as a
	 * positive figure on the debit side and a positive net on the credit side. Column totals are
	 * divided by divisor first.
	 */
	public void updateTotals()
	{
    	TextView debitT=(TextView) findViewById(R.id.tot_debit);
    	TextView creditT=(TextView) findViewById(R.id.tot_credit);
    	LinearLayout activeTotalTable=(LinearLayout) findViewById(R.id.totals);
    	TextView netDiffText=(TextView) findViewById(R.id.net_diff);
    	TextView netDiffDebitText=(TextView) findViewById(R.id.diff_debit);
    	TextView netDiffCreditText=(TextView) findViewById(R.id.diff_credit);

    	if(netBalance!=0.00)
		{
			netDiffText.setSelected(true);
			activeTotalTable.setVisibility(View.VISIBLE);
		}
		else
		{
			netDiffText.setSelected(false);
			activeTotalTable.setVisibility(View.GONE);
		} 		    	
    	if(netBalance<0.00)
    	{
    		// netBalance is overwritten with its absolute value, so after this call the field no
    		// longer carries the sign.
    		netBalance=netBalance*-1.00;
    		netDiffDebitText.setText(amountFormat.format(netBalance));
    	}
    	else if(netBalance>0.00)
    	{
    		netDiffCreditText.setText(amountFormat.format(netBalance));
    	}
		
		// debitTotal is turned into text and parsed back to BigDecimal so the same exact division
		// applies as for row balances.
		BigDecimal bdEntry=AppUtils.parseAmount(debitTotal.toString());
		BigDecimal bdDisplay=bdEntry.divide(divisor);
		String DebitTotal = amountFormat.format(bdDisplay.doubleValue());
		
		bdEntry=AppUtils.parseAmount(creditTotal.toString());
		bdDisplay=bdEntry.divide(divisor);
		String CreditTotal = amountFormat.format(bdDisplay.doubleValue());
		debitT.setText("0.00");
		creditT.setText("0.00");
		Log.v("TFormPL","In resume Debit "  + DebitTotal + " Credit " + CreditTotal);
		debitT.setText(DebitTotal);
		creditT.setText(CreditTotal);
		debitT.setVisibility(View.GONE);
		creditT.setVisibility(View.GONE);
		debitT.setVisibility(View.VISIBLE);
		creditT.setVisibility(View.VISIBLE);	
    }
	
	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch (view.getId())
		{
			// Dates are cut from fixed positions, so both fields must be exactly dd/MM/yyyy;
			// shorter or non-numeric text throws before any check.
			case R.id.show: //onclick lisetner for showbutton
				reportFromDate=fromDateEdit.getText().toString().trim();
				reportToDate=toDateEdit.getText().toString().trim();
				GregorianCalendar fDate=null,tDate=null;
				fDate=new GregorianCalendar(Integer.parseInt(reportFromDate.substring(6, 10)),Integer.parseInt(reportFromDate.substring(3, 5))-1,Integer.parseInt(reportFromDate.substring(0, 2)));
				tDate=new GregorianCalendar(Integer.parseInt(reportToDate.substring(6, 10)),Integer.parseInt(reportToDate.substring(3, 5))-1,Integer.parseInt(reportToDate.substring(0, 2)));
				// after() is strict, so equal from and to dates pass and load a single-day report.
				if(fDate.after(tDate))
				{
					Toast.makeText(context, "From date cannot be after To date", Toast.LENGTH_SHORT).show();
					break;
				}
				loadReport();
			break;
			case R.id.from_date://onclick lisetner for from edit text
				setDateRowVisible(false);
				showFromDatePicker(view);
			break;
			case R.id.to_date://onclick lisetner for to edit text
				setDateRowVisible(false);
				showToDatePicker(view);
			break;
			case R.id.close:
				finish();
			break;
			case R.id.print:
				// Setting printMode stops sendReportByEmail from acting during this run, and
				// argument 0 is the same value the PDF choice passes.
				printMode=true;
				// Nothing is printed when both cursors are empty; a report with rows on only one
				// side still prints.
				if(creditCursor.getCount()>0||debitCursor.getCount()>0)
				{
					showProgressDialog();
					new ProfitLossExportTask(this).execute(0);
				}
				else{ToastUtil.showToast(this,"No Data to Print",0);}
				break;
			case R.id.export:
				printMode=false;
				showExportOptions();
				break;
			// The export dialog is dismissed on both paths, with or without data.
			case R.id.cb_pdf:
				if(creditCursor.getCount()>0||debitCursor.getCount()>0)
				{
					showProgressDialog();
					new ProfitLossExportTask(this).execute(0);
					exportDialog.dismiss();
				}
				else{ToastUtil.showToast(this,"No Data to Export",0);exportDialog.dismiss();}
				break;
			case R.id.cb_csv:
				if(creditCursor.getCount()>0||debitCursor.getCount()>0)
				{
					showProgressDialog();
					new ProfitLossExportTask(this).execute(1);
					exportDialog.dismiss();
				}
				else{ToastUtil.showToast(this,"No Data to Export",0);exportDialog.dismiss();}
				break;
			default:
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trial_balance_2);
		setTitle("Profit & Loss Account");
		accounts = M_Accounts.getInstance();//get instance of the company settings
		context=this;
		activity=this;
		opBalance=new M_OPBalance(context);//m_opbalance 
		fromDateEdit =(EditText) findViewById(R.id.from_date);
		toDateEdit=(EditText) findViewById(R.id.to_date);
		showButton=(ImageButton) findViewById(R.id.show);
		dateRow=(TableRow) findViewById(R.id.calendarRow);
		summaryRow=(TableRow) findViewById(R.id.bottom_row);
		titleRow=(TableRow) findViewById(R.id.title_row);
		
		debitList=(ListView) findViewById(R.id.debit_list);
		creditList=(ListView) findViewById(R.id.credit_list);
		searchBox=(AutoCompleteTextView) findViewById(R.id.search_box);
		closeButton = (ImageButton) findViewById(R.id.close);
		printButton = (ImageButton) findViewById(R.id.print);
		exportButton = (ImageButton) findViewById(R.id.export);
		closeButton.setOnClickListener(this);
		printButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);
		showButton.setOnClickListener(this);//on click lisetenr for show button
		fromDateEdit.setOnClickListener(this);//onclick -> lisetner for fromDate  edit text
		toDateEdit.setOnClickListener(this);//onclick -> listener for to date edit text
		// The DIVISION value drives divisor, and a toast names the denomination whenever it is not
		// 1.
		Bundle divisionSettings= AppUtils.getDivisionSettings();//amount denomination settings
		division=divisionSettings.getInt("DIVISION");
		if(division!=1)
			{
				ToastUtil.showToast(this, "Amount Denomination in " + divisionSettings.getString("DIVTEXT"), 0);
			}
		
		divisor=new BigDecimal(division);
		// Amounts with fewer fraction digits are still padded to two places.
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
		Bundle bundle=accounts.toBundle();
		companyId= bundle.getInt("COMPANY");//companyId
		yearId = bundle.getInt("YEAR");//yearId
		primaryId=bundle.getInt("PRIMARY");//primary/group id
		companyName=bundle.getString("NAME");//company name
		// These fill the inherited period fields that bound both date pickers and start as the
		// report range.
		fromDate=bundle.getString("FROM_DATE");//fromDate static string created to store or retain last from date
		toDate=bundle.getString("TO_DATE");//to date retained for the date pickers
		inventoryBased=bundle.getString("inventory_based");//default to N if null
		if(inventoryBased==null)
			inventoryBased="N";
		
		txnDetails=new Txn_Details(this);//get transaction details
		reportFromDate=fromDate;
		reportToDate=toDate;
		// FROMDATE and TODATE extras override the report range, but the picker bounds still come
		// from the company period.
		Bundle extras = getIntent().getExtras();//getting intent extras
		if (extras != null)
		{
			if (extras.containsKey("FROMDATE"))
			{
				reportFromDate = extras.getString("FROMDATE");
				fromDateEdit.setText(reportFromDate);//set from date edit text
			}
			if (extras.containsKey("TODATE"))
			{
				reportToDate = extras.getString("TODATE");
				toDateEdit.setText(reportToDate);//set to date edit text
			}
		}
		debitList.setOnItemClickListener(this);
		creditList.setOnItemClickListener(this);
		groupNameView=(TextView) debitList.findViewById(R.id.group_name);
		balanceView=(TextView) debitList.findViewById(R.id.balance);
		fromDateEdit.setText(reportFromDate);//update from date edit text
		toDateEdit.setText(reportToDate);//update to date edit text
        // A separate swipe detector is attached to each date field.
        ActivitySwipeDetector pageSwiper=new ActivitySwipeDetector(activity,fromDateEdit);
        fromDateEdit.setOnTouchListener(pageSwiper);
        pageSwiper=new ActivitySwipeDetector(activity,toDateEdit);
        toDateEdit.setOnTouchListener(pageSwiper);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch(parent.getId())
		{
		
		case R.id.debit_list:
               debitCursor.moveToPosition(position);//get record from cursor
               // Rows whose group_default is P do not open; any other row opens TFormSubGroupTB
               // with its row id, the report code PL and the current range.
               String groupDefaultName=debitCursor.getString(debitCursor.getColumnIndex("group_default"));                 
               if(!groupDefaultName.equals("P"))
              { 
			   Intent intent = new Intent(getApplicationContext(), TFormSubGroupTB.class);
			   intent.putExtra("_id", id);
			   intent.putExtra("REPORT", reportCode);
			   intent.putExtra("FROMDATE", reportFromDate);
			   intent.putExtra("TODATE", reportToDate);
			   startActivity(intent);
              }
             break;
		case R.id.credit_list:
			creditCursor.moveToPosition(position);
			String groupPDefaultName=creditCursor.getString(creditCursor.getColumnIndex("group_default"));
			String groupTypeName=creditCursor.getString(creditCursor.getColumnIndex("group_type"));
			// A stock group (group_type ST) always opens the stock list, whatever its
			// group_default.
			if(groupTypeName.equals("ST"))
			{
				Intent intent = new Intent(getApplicationContext(), StockMaster_List.class);
				this.startActivity(intent);
			}
			else 
			{
				if(!groupPDefaultName.equals("P"))
                {
 			   Intent intent = new Intent(getApplicationContext(), TFormSubGroupTB.class);
 			  intent.putExtra("_id", id);
			   intent.putExtra("REPORT", reportCode);
 			  intent.putExtra("FROMDATE", reportFromDate);
			  intent.putExtra("TODATE", reportToDate);
 			   startActivity(intent);
                }
			}
          break;
		}
	}
	
	/**
	 * Cancels any running load, so only the latest request fills the lists.
	 */
	public void loadReport()
	{
		setDateRowVisible(true);
		// AsyncTask.cancel(true) also tries to interrupt the running task.
		if(loadTask!=null)
        {
        	loadTask.cancel(true);
        }
		loadTask=new PLReportLoadTask(this);
		loadTask.execute();
	}
	
	/**
	 * Hides the title, date and summary rows while a picker is open and restores them when a load
	 * starts; it does nothing until onCreate has found dateRow.
	 */
	public void setDateRowVisible(Boolean visible)
	{
		if(dateRow!=null)
		{
			if(visible)
			{
				dateRow=(TableRow) findViewById(R.id.calendarRow);
				titleRow.setVisibility(View.VISIBLE);
				dateRow.setVisibility(View.VISIBLE);
				summaryRow.setVisibility(View.VISIBLE);
			}
			else
			{
				titleRow.setVisibility(View.GONE);
				dateRow.setVisibility(View.GONE);
				summaryRow.setVisibility(View.GONE);
			}
		}
	}
/**
 * Adds the absolute value of every Balance row into debitTotal and creditTotal. Each loop uses
 * moveToNext from the cursor's current position, so a fresh cursor is read from its first row.
 * Rows of 300 and -200 add 500.
 */
public void computeTotals()//retrive to total amounts
{
	 netBalance=0.00;
	 if(netBalance<0.00)
		{
		 debitTotal=netBalance*-1.00;
		}
		else if(netBalance>0.00)
		{
			creditTotal=netBalance*-1.00;
		}
	Double balance=0.00;
	while(debitCursor.moveToNext())
	{
		balance=debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));	
		if(balance<0.00)
		{
			balance=balance*-1.00;
		}
		debitTotal=debitTotal+balance;
	}
	
	while(creditCursor.moveToNext())
	{
		balance=creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
		if(balance<0.00)
		{
			balance=balance*-1.00;
		}
		creditTotal=creditTotal+balance;
	}
	// Each added balance is already positive, so creditTotal stays negative only if it started
	// negative.
	if(creditTotal<0.00)
	{
		creditTotal=creditTotal*-1.00;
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
		Log.v("TFormPL","In resume " + fromDate + " li_ocode " + companyId );
		// Later resumes, such as a return from a drill-down screen, only redraw the totals and do
		// not query again.
		if(firstResume)
		{
			loadReport();
			firstResume=false;
		}
		else
		{
			updateTotals();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("REPFROM", reportFromDate);
		outState.putString("REPFROM", reportToDate); 
	}	
}
