/*
 * Shows the debit and credit balances of the sub-groups and ledgers under one account group in two
 * lists, with their totals and the net balance, and lets the user drill down into sub-groups, step
 * back up, open a ledger, or export and print the report. onResume triggers reloadData on its
 * first run, which starts a SubGroupTBRefreshTask. loadCursors must run before bindAdapters,
 * because it fills the two cursors and the totals that bindAdapters and updateSummary read.
 * Drill-down is tracked in groupStack, where stackDepth indexes the group being shown and goBack
 * pops it. Amounts are divided by the user's denomination setting (divisionFactor) before they are
 * displayed.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.TableLayout;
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
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.mHelp.StockMaster_List;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TFormSubGroupTB extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost
{
		
	/**
	 * Holds the _id, group_name and Balance column names; the list rows bind only group_name and
	 * Balance, through fromColumns and toViewIds.
	 */
	final String[] cursorColumns = new String[] {"_id", "group_name", "Balance" };
	String[] fromColumns = new String[] { "group_name", "Balance" };	
	int[] toViewIds = new int[] { R.id.ptext, R.id.amtfooter };
	/**
	 * BigDecimal copy of divisionFactor, built in onCreate, used for the exact divisions of totals
	 * and row amounts.
	 */
	BigDecimal divisor;
	SimpleCursorAdapter debitAdapter, creditAdapter;
	Cursor debitCursor, creditCursor;
	
	Context context;
	DecimalFormat amountFormat;
	String balanceSumExpression = "SUM_DEBIT - SUM_CREDIT";

	M_Accounts accounts;
	String companyName;
	int companyId = 0;
	int yearId = 0;
	int primaryGroup = 0;
	TextView groupNameView, balanceView;
	/**
	 * Raw sums from computeTotals; updateSummary replaces them with the amounts scaled by divisor,
	 * so after it runs they no longer hold raw sums.
	 */
	Double debitTotal = 0.0, creditTotal = 0.0;
	long groupId;
	boolean sdCardAvailable;
	ListView debitList, creditList;
	EditText fromDateField, toDateField;
	ImageButton filterButton;
	M_Group groupTable;
	Txn_Details transactionDetails;
	String groupName = "";
	/**
	 * Group ids of the drill-down path stored as strings; index 0 is the group the screen opened
	 * with and stackDepth points at the current one, so at most 50 levels fit.
	 */
	String[] groupStack = new String[50];
	int stackDepth = 0;
	/**
	 * Denomination from AppUtils.getDivisionSettings; for example 1000 shows 250000 as 250.00.
	 */
	int divisionFactor = 1;
	
	/**
	 * True only while a print is being produced, which stops emailReport from opening the email
	 * screen for that output.
	 */
	boolean printMode = false;
	String inventoryBased;
	
	String reportType, reportFrom, reportTo;
	String fromDate, toDate;
	
	String emailBody, emailSubject, fileName, zipName;
	
	AutoCompleteTextView searchField;
	SubGroupTBRefreshTask loadTask;

	NoticeDialogFragment exportDialog;
	M_OPBalance openingBalance;
	String ledgerName;		
	TableLayout balanceTable;
	ImageButton backButton;
	ImageButton printButton;
	ImageButton exportButton;
	
	Dialog progressDialog;
	TalmeroTextView progressTitle, progressMessage;
	ProgressBar progressBar;
	
	/**
	 * docType 0 sends the PDF and any other value sends the CSV, matching the 0 and 1 that onClick
	 * passes to the export task. When the SD card is available but printMode is set, nothing
	 * happens and no message is shown.
	 */
	public void emailReport(int docType)
	{
		if(sdCardAvailable && !printMode)
		{
			emailBody = "Hello Sir / Madam,<br/><br/>PFA the Group Trial Balance of "+companyName + " exported from "+SendEmail.appFooter; 
			emailSubject = "mAccounts: Group Trial Balance of "+companyName;
			zipName = "Group Trial Balance_"+companyName;
			Bundle emailParameters = new Bundle();
			emailParameters.putString("FILENAME", fileName);
			emailParameters.putString("SUBJECT", emailSubject);
			emailParameters.putString("BODY", emailBody);
			emailParameters.putString("ZIPNAME", zipName);
			emailParameters.putString("COMPANYNAME", companyName);
			emailParameters.putString("TO_CA", "");
			if(docType==0)
				emailParameters.putString("DOC_TYPE", "PDF");			
			else
				emailParameters.putString("DOC_TYPE", "CSV");
			// Hands the file name, subject, body, zip name and document type to
			// FileServicesDialog, which receives them as intent extras.
			Intent emailScreen = new Intent(TFormSubGroupTB.this, FileServicesDialog.class);
			emailScreen.putExtras(emailParameters);
			startActivity(emailScreen);
			
		}
		else if(!sdCardAvailable)
		{
			Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();			
		}
		
	}
	
	/**
	 * Hides the filter button, cancels any refresh still running so that an older load does not
	 * finish after the new one, then starts a fresh refresh for the current groupId.
	 */
	public void reloadData()
	{
		filterButton.setVisibility(View.GONE);
		
		if(loadTask != null)
		{
			loadTask.cancel(true);
			loadTask.isCancelled();			
		}
		
		loadTask = new SubGroupTBRefreshTask(this);
		loadTask.execute();
	}
	
	/**
	 * Looks up the group's name for the title, then queries the DR and CR sub-group balances for
	 * reportType, groupId and the date range before summing them. An unknown groupId leaves
	 * groupName unchanged.
	 */
	public void loadCursors()
	{
		Cursor data = groupTable.getGroup(groupId);	
		if(data.moveToFirst() == true) 
		{
			groupName = data.getString(data.getColumnIndex("group_name"));			
		}
		data.close();
		debitCursor = transactionDetails.getSubGroupBalances("DR", reportType, groupId, this.fromDate, this.toDate);
		creditCursor = transactionDetails.getSubGroupBalances("CR", reportType, groupId, this.fromDate, this.toDate);
		computeTotals();
	}
	
	/**
	 * Builds a modal progress dialog that cannot be dismissed by back or an outside touch, so it
	 * stays up while an export task runs.
	 */
	public void showProgressDialog()
	{
		progressDialog = new Dialog(TFormSubGroupTB.this, R.style.AppTheme_Dialog);
		progressDialog.setContentView(R.layout.progressdialog);	
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.progressTitle);
		progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.progressMessage);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}
	
	public void showExportDialog()
	{
		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(), "csvpdfexport");
	}
	
	/**
	 * Pops one level off the drill-down path. For example, opening on group 5 and drilling into 12
	 * gives depth 1 with [5, 12]; back returns to 5 at depth 0, and a further back takes depth to
	 * -1 and closes the screen.
	 */
	public void goBack()
	{
		stackDepth--;
		if(stackDepth < 0) 
		finish();
		else
		{
			// The stored id string is parsed again and becomes the group that reloadData queries
			// next.
			groupId = Integer.valueOf(groupStack[stackDepth]);
			reloadData();
		}
	}
	/**
	 * Each loop starts from the cursor's current position, so it sums every row only on a freshly
	 * queried cursor, which begins before the first row.
	 */
	public void computeTotals()
	{	
		debitTotal = 0.0;
		creditTotal = 0.0;
		while(debitCursor.moveToNext()) debitTotal += debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
		while(creditCursor.moveToNext()) creditTotal += creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
		// Credit balances can arrive negative; for example, credit rows summing to -2000 give a
		// creditTotal of 2000, so debitTotal minus creditTotal is the net balance.
		creditTotal = creditTotal < 0?creditTotal*-1:creditTotal; // Reversing the sign of a negative credit total
	}
	
	/**
	 * Puts each cursor into its own adapter class, shows the totals, and attaches the search
	 * filter to the debit list only.
	 */
	public void bindAdapters()
	{
		setTitle(groupName);
		debitAdapter = new SubGroupTBCursorAdapter(this, context, R.layout.tbsubgroup, debitCursor, fromColumns, toViewIds);
		creditAdapter = new SubGroupTBCursorAdapterAlt(this, context, R.layout.tbsubgroup, creditCursor, fromColumns, toViewIds);
		debitList.setAdapter(debitAdapter);
		creditList.setAdapter(creditAdapter);
		
		updateSummary();
		debitAdapter.setFilterQueryProvider(new SubGroupTBFilterQueryProvider(this));
		debitList.requestFocus();
	}
	
	/**
	 * Net balance = debitTotal - creditTotal. A nonzero balance shows the panel, and its magnitude
	 * goes into one of two views while the other is cleared. For example, debit 1500 and credit
	 * 2000 give -500, which becomes 500.00 in tvamtSideBal, or 0.50 with divisionFactor 1000.
	 */
	public void updateSummary()
	{		
		TextView debitSummary = (TextView) findViewById(R.id.TotDebit);
		TextView creditSummary = (TextView) findViewById(R.id.TotCredit);
		LinearLayout debitPan = (LinearLayout) findViewById(R.id.debitpan);
		TextView balanceCaption = (TextView) findViewById(R.id.tvamtSideTotal);
		TextView creditBalance = (TextView) findViewById(R.id.tvamtSidetext);
		TextView debitBalance = (TextView) findViewById(R.id.tvamtSideBal);
		
		Double Balance = this.debitTotal - this.creditTotal;
		
		balanceCaption.setText("Balance");
		
		// Exactly zero hides the balance panel. The two side views keep whatever text they held
		// before, because neither branch below runs for zero.
		if(Balance!= 0.00)
		{
			 balanceCaption.setSelected(true);
			 debitPan.setVisibility(View.VISIBLE);
		}						
		else
		{
			balanceCaption.setSelected(false);
			debitPan.setVisibility(View.GONE);		 
		}	
		
		if(Balance < 0)
		{	
			Double debitBal = -1 * Balance;
			debitBal = debitBal / divisionFactor;
			debitBalance.setText(amountFormat.format(debitBal));
			
			creditBalance.setText("");	
			
		}
		else if(Balance > 0)
		{
			
			Double creditBal = Balance;
			creditBal = creditBal / divisionFactor;
			creditBalance.setText(amountFormat.format(creditBal));	
			debitBalance.setText("");
		}
		
		// Converts each total through its string form into BigDecimal and divides it by the
		// denomination; 1500.0 with divisor 1000 becomes 1.5 and is shown as 1.50.
		debitTotal = AppUtils.parseAmount(debitTotal.toString()).divide(divisor).doubleValue();
		creditTotal = AppUtils.parseAmount(creditTotal.toString()).divide(divisor).doubleValue();	
		 
		debitSummary.setText("0.00");
		creditSummary.setText("0.00");
		
		String ds;
		String cs;
			ds = amountFormat.format(this.debitTotal);
			cs = amountFormat.format(this.creditTotal);
			debitSummary.setText(ds);
			creditSummary.setText(cs);
			debitSummary.setVisibility(View.GONE);
			debitSummary.setVisibility(View.VISIBLE);
			creditSummary.setVisibility(View.GONE);
			creditSummary.setVisibility(View.VISIBLE);
		
	}
	
	@Override
	public void onBackPressed()
	{
		goBack();	
	}
	/**
	 * The superclass handles its own clicks first; the ids below are this screen's export, back
	 * and print buttons.
	 */
	public void onClick (View v)
	{
		super.onClick(v);
		switch(v.getId())
		{
			case R.id.cb_csv:
				printMode = false;
				// Export goes ahead only if at least one of the two lists has rows; the chooser
				// dialog is dismissed either way.
				if((creditCursor.getCount() <= 0) && (debitCursor.getCount() <= 0))
				{
					ToastUtil.showToast(this, "No Data to Export", 0);
					exportDialog.dismiss();	
				}
				else
				{
					showProgressDialog();
					// Argument 1 produces CSV; the PDF branch below passes 0.
					new TFormSubGroupTBExportTask(this).execute(1);
					exportDialog.dismiss();
				}
				break;
			
			case R.id.cb_pdf:
				printMode = false;
				if((creditCursor.getCount() <= 0) && (debitCursor.getCount() <= 0))
				{
					ToastUtil.showToast(this, "No Data to Export", 0);
					exportDialog.dismiss();	
				}
				else
				{
					showProgressDialog();
					new TFormSubGroupTBExportTask(this).execute(0);
					exportDialog.dismiss();
				}
				break;
				
			case R.id.exportBtn:
				showExportDialog();
				break;
				
			case R.id.backBtnTrnHdr:
				goBack();
				break;
				
			case R.id.printBtnTrnHdr:
				if((creditCursor.getCount() <= 0) && (debitCursor.getCount() <= 0))
				{
					ToastUtil.showToast(this, "No Data to Print", 0);
				}
				else
				{				
					// Print reuses the PDF export path with printMode set.
					printMode = true;
					showProgressDialog();
					new TFormSubGroupTBExportTask(this).execute(0);
				}
				break;
				
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tbsubgroups);
		
		// Company, year, report period and the inventory flag come from the shared M_Accounts
		// bundle; the group and the date range shown come from the launching intent.
		accounts = M_Accounts.getInstance();
		context = this;
		
		Bundle appParameters = accounts.toBundle();
		openingBalance = new M_OPBalance(context);
		balanceTable = (TableLayout) findViewById(R.id.monthTable);

		setTitle("Sub Group Balances");
		
		groupTable = new M_Group(context);
		companyId = appParameters.getInt("COMPANY");
		yearId = appParameters.getInt("YEAR");
		primaryGroup = appParameters.getInt("PRIMARY");
		companyName = appParameters.getString("NAME");
		this.reportFrom = appParameters.getString("FROM_DATE");
		this.reportTo = appParameters.getString("TO_DATE");
		inventoryBased = appParameters.getString("inventory_based");
		
		// Missing setting is treated as "N", so tapping a stock row opens StockMaster_List.
		if(inventoryBased == null)
		{
			inventoryBased = "N";
		}

		groupId = getIntent().getLongExtra("_id", 0);		
		reportType = getIntent().getStringExtra("REPORT");
		fromDate = getIntent().getStringExtra("FROMDATE");
		toDate = getIntent().getStringExtra("TODATE");
		
		debitList = (ListView) findViewById(R.id.listDebit);
		creditList = (ListView) findViewById(R.id.listCredit);
		searchField = (AutoCompleteTextView) findViewById(R.id.searchText);
		searchField.addTextChangedListener(new SubGroupTBTextWatcher(this));
		// Java's DecimalFormat groups by the last interval in the pattern, which here is three
		// digits: 1234567.5 formats as 1,234,567.50 and its negative as (1,234,567.50).
		amountFormat = new DecimalFormat("##,##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setMaximumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
		fromDateField = (EditText) findViewById(R.id.fromDate);
		toDateField = (EditText) findViewById(R.id.toDate);
		filterButton = (ImageButton) findViewById(R.id.filterButton);
		fromDateField.setText(fromDate);
		toDateField.setText(toDate);
		transactionDetails = new Txn_Details(this);
		
		debitList.setOnItemClickListener(this);
		creditList.setOnItemClickListener(this);
		groupNameView = (TextView) debitList.findViewById(R.id.ptext);
		balanceView = (TextView) debitList.findViewById(R.id.amtfooter);
		
		backButton = (ImageButton) findViewById(R.id.backBtnTrnHdr);
		printButton = (ImageButton) findViewById(R.id.printBtnTrnHdr);
		exportButton = (ImageButton) findViewById(R.id.exportBtn);
		
		backButton.setOnClickListener(this);
		printButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);
        
		Bundle divisionSetting = AppUtils.getDivisionSettings();			
		divisionFactor = divisionSetting.getInt("DIVISION");		
		
		if(divisionFactor != 1)
			ToastUtil.showToast(this, "Amount Denomination in "+divisionSetting.getString("DIVTEXT"), 0);
		
		divisor = new BigDecimal(divisionFactor);
		
		//Adding the First Group to the stack
		groupStack[stackDepth] = new String();
		// Seeds depth 0 with the starting group so that goBack can return to it.
		groupStack[stackDepth] = String.valueOf(groupId);
		//Constructing File Name from company and group name
		fileName = companyName+groupName+"_GroupTrial Balance.csv";		
	}

	/**
	 * id is the row's _id from the cursor adapter, which is either a group id or a ledger gl code
	 * depending on led_type.
	 */
	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id)
	{
		String levelType = null;
		String groupName = null;
		switch(parent.getId())
		{
			case R.id.listDebit:			
				debitCursor.moveToPosition(position);
				levelType = debitCursor.getString(debitCursor.getColumnIndex("led_type"));
				groupName = debitCursor.getString(debitCursor.getColumnIndex("group_name"));

				// A stock-in-hand row opens the stock list when inventoryBased is "N" and BSStock
				// when it is "Y"; any other value does nothing.
				if(groupTable.resolveReservedName(groupName).toUpperCase().equalsIgnoreCase("STOCK-IN-HAND"))
				{
					if(inventoryBased.equals("N")){
						Intent selectIntent = new Intent(getApplicationContext(), StockMaster_List.class);						
						startActivity(selectIntent);						
					}
					else if(inventoryBased.equals("Y")){
						Intent balanceSheet  =  new Intent(getApplicationContext(),BSStock.class);
						startActivity(balanceSheet);						
					}
				}	
				else
				{
					// Type "G" drills into the sub-group by pushing its id and reloading; any
					// other type is treated as a ledger.
					if(levelType.equals("G"))
					{
						groupId = id;						
						//Adding the Group to the stack
						stackDepth++;
						groupStack[stackDepth] = new String();
						groupStack[stackDepth] = String.valueOf(groupId);
						reloadData();
					}					
					else
					{
						M_Ledger ledgerTable = new M_Ledger(context);
						// Reads the ledger's sub-ledger flag and name, then opens AccLedger for
						// that gl code with sub-ledger code 0 and the same date range.
						Cursor glCursor = ledgerTable.getLedgerHelpByGlcode(id, 0l);
						Log.v("TFormSubGroupTB","Records are "+String.valueOf(glCursor.getCount()));
						if( glCursor.moveToFirst() == true)
						{
								Log.v("TFormSubGroupTB","N");
							levelType = glCursor.getString(glCursor.getColumnIndex("led_subledger"));
							ledgerName = glCursor.getString(glCursor.getColumnIndex("name"));
						}
						glCursor.close();
						Intent accExplorer = new Intent(getApplicationContext(), AccLedger.class);
						accExplorer.putExtra("tr_glcode", id);
						accExplorer.putExtra("tr_slcode", 0);
						accExplorer.putExtra("FROM_DATE", this.fromDate);
						accExplorer.putExtra("TO_DATE", this.toDate);						
						startActivity(accExplorer);
					}
				}	
				break;
				
			case R.id.listCredit:
				// Mirrors the debit branch above, reading the credit cursor at the tapped
				// position.
				creditCursor.moveToPosition(position);
				levelType = creditCursor.getString(creditCursor.getColumnIndex("led_type"));
				groupName = creditCursor.getString(creditCursor.getColumnIndex("group_name"));

				if(groupTable.resolveReservedName(groupName).equalsIgnoreCase("STOCK-IN-HAND"))
				{
					if(inventoryBased.equals("N")){
						Intent selectIntent = new Intent(getApplicationContext(), StockMaster_List.class);						
						startActivity(selectIntent);
						
					}	
					else if(inventoryBased.equals("Y")){
						Intent balanceSheet  =  new Intent(getApplicationContext(),BSStock.class);
						startActivity(balanceSheet);						
					}
				}	
				else
				{
					if(levelType.equals("G"))
					{
						groupId = id;
						
						//Adding the Group to the stack
						stackDepth++;
						groupStack[stackDepth] = new String();
						groupStack[stackDepth] = String.valueOf(groupId);
						
						reloadData();
					}
					else
					{
						M_Ledger ledgerTable = new M_Ledger(context);
						Cursor glCursor = ledgerTable.getLedgerHelpByGlcode(id, 0l);
						Log.v("TFormSubGroupTB","Records are "+String.valueOf(glCursor.getCount()));
						if( glCursor.moveToFirst() == true)
						{
								Log.v("TFormSubGroupTB","N");
							levelType = glCursor.getString(glCursor.getColumnIndex("led_subledger"));
							ledgerName = glCursor.getString(glCursor.getColumnIndex("name"));
						}
						glCursor.close();
						Intent accExplorer = new Intent(getApplicationContext(), AccLedger.class);
						accExplorer.putExtra("tr_glcode", id);
						accExplorer.putExtra("tr_slcode", 0);
						accExplorer.putExtra("FROM_DATE", this.fromDate);
						accExplorer.putExtra("TO_DATE", this.toDate);						
						startActivity(accExplorer);
					}
				}	
				break;
				
			default:
				break;
					
		}			
		
	}

	/**
	 * Called for one debit row while that row is current on debitCursor. If the read fails, the
	 * balance falls back to 0.0 and the type to "G". Amounts are shown as their magnitude scaled
	 * by divisor, so -2500 with divisor 1 becomes 2,500.00. A zero balance returns num unchanged.
	 */
	public String formatDebitRow(TextView v, String num)
	{
		String formattedString = num;		
		Double dataValue = 0.0;
		String recordType = "G";
		try{
			dataValue = debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));  
			recordType = debitCursor.getString(debitCursor.getColumnIndex("led_type"));  
		}
		catch(Exception ex){
			Log.v("TFormSubGroupTB", "Sub Group Balance "+ex.toString());
		}
		switch(v.getId())
		{
		case R.id.amtfooter:
		{
			if(num.length() > 0 && num.isEmpty())
			{
			}
			
			
			if(dataValue > 0)				
			{	
				BigDecimal debit=BigDecimal.valueOf(dataValue).divide(divisor);

				formattedString = amountFormat.format(debit);
			}
			else if(dataValue < 0)
			{
				BigDecimal credit=BigDecimal.valueOf(dataValue * -1.0).divide(divisor);
				
				formattedString = amountFormat.format(credit);
			}
			break;
		}
		case R.id.tv_ledger:
		{
			Log.v("TFormSubGroupTB","In Ledgr "+recordType);
			// Group rows and ledger rows both end up bold.
			if(recordType.equals("G")) v.setTypeface(null, Typeface.BOLD);
			else v.setTypeface(null, Typeface.BOLD);
			
			break;
		}
		default:
			break;
		}
		
		
		return formattedString;
	}
	
	/**
	 * Same formatting as formatDebitRow for the current credit row. The cursor is read without a
	 * try block, so any read error is thrown to the caller instead of falling back to default
	 * values.
	 */
	public String formatCreditRow(TextView v, String num)
	{
		String formattedString = num;
		String recordType = creditCursor.getString(creditCursor.getColumnIndex("led_type"));  
		Double dataValue = creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));  
		switch(v.getId())
		{
		case R.id.amtfooter:
		{
			
			if(num.length() > 0 && num.isEmpty())
			{
			}
			
			
			// Both signs show the magnitude divided by divisor; for example, -750 becomes 750.00.
			if(dataValue > 0)
			{
				BigDecimal debit=BigDecimal.valueOf(dataValue).divide(divisor);

				formattedString = amountFormat.format(debit);
			}
			else if(dataValue < 0)
			{
				BigDecimal credit=BigDecimal.valueOf(dataValue * -1.0).divide(divisor);
				formattedString = amountFormat.format(credit);
			}
			break;
		}	
		case R.id.tv_ledger:
		{
			Log.v("TFormSubGroupTB","In Ledgr "+recordType);
			if(recordType.equals("G")) v.setTypeface(null, Typeface.BOLD);
			else v.setTypeface(null, Typeface.BOLD);
			
			break;	
		}
		default:
			break;
		}
		return formattedString;
	}

    @Override
    public void onRestart()
	{
		super.onRestart();		
	}
	
	
	
	/**
	 * Makes the lists load once on the first resume; later resumes only refresh the summary views
	 * from the current totals.
	 */
	boolean firstResume = true;
	@Override
	public void onResume()
	{
		super.onResume();
		if(firstResume == true)
		{
			reloadData();
			firstResume = false;
		}		
		else
			updateSummary();
	}

		
}
