/*
 * Screen that lists the cost-center balances under one account group as two lists, one from the
 * "DR" query and one from the "CR" query, with totals and a closing balance. refreshScreen reloads
 * both cursors for the current groupId and costCenterId and recomputes the totals; tapping a group
 * row drills into it and pushes its id onto groupStack, and back navigation pops that stack.
 * Tapping a non-group row opens AccLedger, and a stock-in-hand row opens the stock list instead.
 * Amounts are divided by the denomination divisor and shown with negatives in parentheses. Print
 * and export run GroupTrialBalanceExportTask behind a progress dialog, and onFileExported then
 * hands the file to FileServicesDialog.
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
import com.talmero.mAccountsFT.Tables.M_TxnCC;
import com.talmero.mAccountsFT.mHelp.StockMaster_List;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class TFormSubGroupCC extends TalmeroActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,NoticeDialogHost {

	M_Group groupTable;
	M_OPBalance openingBalance;
	String balanceExpression = "SUM_DEBIT - SUM_CREDIT";
	Context context;
	Cursor debitCursor, creditCursor;
	SimpleCursorAdapter debitAdapter, creditAdapter;
	String fileName,  emailSubject, emailBody,
			zipName;
	 
	ImageButton  backButton, printButton,
			exportButton;
	 
	String ledgerName;
	long groupId, costCenterId;
	String reportName;
	ListView debitList, creditList;
	AutoCompleteTextView searchBox;
	String companyName, fromDate, toDate;
	TextView debitNameView, debitBalanceView;
	M_TxnCC ccTransactions;
	String[] displayFrom = new String[] { "group_name","Balance" };
	int[] displayTo = new int[] { R.id.TFGroupName,R.id.TFBalance};
	/**
	 * Running sums of the Balance column, rebuilt by each displayBalance call; after it runs they
	 * hold values already divided by the denomination.
	 */
	Double debitTotal = 0.00, creditTotal = 0.00;
	M_Accounts accounts;
	TableLayout tableLayout;
	String groupName = "";
	final String[] projection = new String[] {"_id" ,"group_name", "Balance" };
	int companyId = 0, yearId = 0, primaryId = 0;
 
	Dialog progressDialog;
	TalmeroTextView progressTitle, progressMessage;
	ProgressBar progressBar;
	/**
	 * Denomination read from AppUtils settings; when it is not 1, every displayed amount is
	 * divided by it, for example 250000 with division 1000 shows as 250.00.
	 */
	int division = 1;
	BigDecimal divisor;
	// Stack of visited group ids for back navigation
	String[] groupStack = new String[50];
	/**
	 * Index of the group currently shown; 0 is the root group from the intent, and the array has
	 * room for 50 levels.
	 */
	int stackIndex=0;
 
	DecimalFormat amountFormat;
	NoticeDialogFragment exportDialog;
	boolean sdCardAvailable;

	/**
	 * Set only by the print button, so that onFileExported skips the email/file dialog after a
	 * print.
	 */
	boolean printMode = false;

	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transaction_form_tb);
		tableLayout = (TableLayout) findViewById(R.id.TFTable);
		
		setTitle("Sub Group Balances");
		
		accounts = M_Accounts.getInstance();
		
		context = this;
		groupTable = new M_Group(context);
		// Root group to start from, taken from the "group_root" extra, with a default of 0 when it
		// is absent.
		groupId = getIntent().getLongExtra("group_root", 0);
		costCenterId = getIntent().getLongExtra("_id", 0);
		reportName = getIntent().getStringExtra("REPORT");
		
		debitList = (ListView) findViewById(R.id.debit);
		creditList = (ListView) findViewById(R.id.credit);
		searchBox = (AutoCompleteTextView) findViewById(R.id.searchText);
		// DecimalFormat uses only the last grouping size (3 here), so 1234567.5 formats as
		// "1,234,567.50", and the prefix and suffix make -1234.5 show as "(1,234.50)".
		amountFormat = new DecimalFormat("##,##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setMaximumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		
		// Retrieve the Account Information
		Bundle accInfo = accounts.toBundle();
		openingBalance = new M_OPBalance(context);
		companyId = accInfo.getInt("COMPANY");
		yearId = accInfo.getInt("YEAR");
		primaryId = accInfo.getInt("PRIMARY");
		companyName = accInfo.getString("NAME");
		fromDate = accInfo.getString("FROM_DATE");
		toDate = accInfo.getString("TO_DATE");
	
		ccTransactions = new M_TxnCC(context);

		debitList.setOnItemClickListener(this);
		creditList.setOnItemClickListener(this);
		debitNameView = (TextView) debitList.findViewById(R.id.TFGroupName);
		debitBalanceView = (TextView) debitList.findViewById(R.id.TFBalance);
		backButton = (ImageButton) findViewById(R.id.TFBack);
		printButton = (ImageButton) findViewById(R.id.TFPrint);
		exportButton = (ImageButton) findViewById(R.id.TFCSVPDF);
		
		
		backButton.setOnClickListener(this);
		printButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);
		
		// Load the amount denomination settings
		Bundle settingsBundle = AppUtils.getDivisionSettings();
		division = settingsBundle.getInt("DIVISION");
		if (division != 1) {
			ToastUtil.showToast(this, "Amount Denomination in "
					+ settingsBundle.getString("DIVTEXT"), Toast.LENGTH_SHORT);
		}
	
		divisor = new BigDecimal(division);
		// Seeds the navigation stack with the root group so that back from the first drill-down
		// returns here.
		groupStack[stackIndex] = new String();
		groupStack[stackIndex]=String.valueOf(groupId);
				
		
		// Built before refreshScreen has loaded groupName, so the group-name part is still empty
		// at this point.
		fileName = companyName + groupName + "_GroupTrial Balance.csv";

	
	}

	  public void onRestart() {
          super.onRestart();
          refreshScreen();
  }
	@Override
	public void onResume() {
		super.onResume();
		refreshScreen();
	}

	public void refreshScreen() {

		// Retrieve the Group name for display
		final Cursor cursor = groupTable.getGroup(groupId);
		// If the group id has no row, the title keeps the previous groupName.
		if (cursor.moveToFirst()) {	
			groupName = cursor.getString(cursor
					.getColumnIndex("group_name"));
		}
		
		cursor.close();
		setTitle(groupName);
		
		
		// The old cursors are closed before being replaced, because each refresh builds new
		// adapters over fresh cursors.
		if (debitCursor != null) {
			debitCursor.close();
		}
		if (creditCursor != null) {
			creditCursor.close();
		}
		debitCursor = ccTransactions.getSubgroupBalances(costCenterId, groupId , "DR");
		debitAdapter = new SubGroupCCCursorAdapter(this, context,
				R.layout.transaction_csa, debitCursor, displayFrom, displayTo);
			
		creditCursor =  ccTransactions.getSubgroupBalances(costCenterId, groupId , "CR");
		creditAdapter = new SubGroupCCAltCursorAdapter(this, context,
				R.layout.transaction_csa, creditCursor, displayFrom, displayTo);
		
		// Must run before the adapters are set: it walks each fresh cursor from before-first to
		// the end with moveToNext, which needs the cursors still in their just-queried position.
		displayBalance();
		debitList.setAdapter(debitAdapter);
		creditList.setAdapter(creditAdapter);
		debitList.requestFocus();
	}

	/**
	 * The id comes from the list's adapter and is used as the group id for a drill-down or as the
	 * GL code for a ledger; ind is the row position used to read led_type and group_name from the
	 * cursor.
	 */
	public void onItemClick(AdapterView parent, View view, int ind, long id) {
		
		//This code is required to figure out the view Id clicked
		Log.v("TFormSubGroupTB","View is "+view.getId());
		switch (parent.getId()) {
		case R.id.debit:
			debitCursor.moveToPosition(ind);
			String type = debitCursor.getString(debitCursor.getColumnIndex("led_type"));
			final String groupName = debitCursor.getString(debitCursor.getColumnIndex("group_name"));
			
		    // A row whose reserved name resolves to STOCK-IN_HAND, compared without regard to
		    // case, opens the stock master list in place of drilling down or opening a ledger.
		    if(groupTable.resolveReservedName(groupName).toUpperCase().equalsIgnoreCase("STOCK-IN_HAND"))
		    {
				Intent stockIntent = new Intent(getApplicationContext(), StockMaster_List.class);
				startActivity(stockIntent);		    	
		    }
		    else
		    {
		
			// Rows with led_type "G" are groups: the new id is pushed onto groupStack and the same
			// screen reloads one level deeper.
			if(type.equals("G"))
			{
				groupId = id;
				stackIndex = stackIndex + 1;
				groupStack[stackIndex] = new String();
				groupStack[stackIndex]=String.valueOf(groupId);
				refreshScreen();
			}
			else
			{
				M_Ledger ledger = new M_Ledger(context);
				// The looked-up ledger name is stored in ledgerName, but the intent below is
				// started whether or not the lookup found a row.
				Cursor led = ledger.getLedgerHelpByGlcode(id, 0);
				
				Log.v("TFormSubGroupTB","Records are "+led.getCount()+" AND CC ID is "+costCenterId);
				if(led.moveToFirst())
				{
					Log.v("TFormSubGroupTB","N");
					led.getString(led.getColumnIndex("led_subledger"));
				
					ledgerName = led.getString(led.getColumnIndex("name"));
				}
				
				
				
					led.close();
					// Opens the ledger statement for this GL code with no subledger, over the
					// company's period, restricted to the current cost center through the FROMCC
					// and CCID extras.
					Intent intent = new Intent(getApplicationContext(), AccLedger.class);
					intent.putExtra("tr_glcode", id);
					intent.putExtra("tr_slcode", 0);
					intent.putExtra("FROM_DATE", fromDate);
					intent.putExtra("TO_DATE", toDate);
					intent.putExtra("FROMCC", "Y");
					intent.putExtra("CCID", costCenterId);
					startActivity(intent);

			}
			
		}
			break;
		case R.id.credit:
		
			
			creditCursor.moveToPosition(ind);
			type = creditCursor.getString(creditCursor.getColumnIndex("led_type"));
			final String grpName = creditCursor.getString(creditCursor.getColumnIndex("group_name"));
			
		    // The credit list repeats the debit-list handling over creditCursor.
		    if(groupTable.resolveReservedName(grpName).equalsIgnoreCase("STOCK-IN_HAND"))
		    {
				Intent stockIntent = new Intent(getApplicationContext(), StockMaster_List.class);
				startActivity(stockIntent);		    	
		    }
		    else
		    {

			if(type.equals("G"))
			{
				groupId = id;
				stackIndex = stackIndex + 1;
				groupStack[stackIndex] = new String();
				groupStack[stackIndex]=String.valueOf(groupId);
				refreshScreen();
			}
			else
			{
				M_Ledger ledger = new M_Ledger(context);
				Cursor led = ledger.getLedgerHelpByGlcode(id, 0);
				
				Log.v("TFormSubGroupTB","Records are "+led.getCount());
				if(led.moveToFirst())
				{
					Log.v("TFormSubGroupTB","N");
					led.getString(led.getColumnIndex("led_subledger"));
				
					ledgerName = led.getString(led.getColumnIndex("name"));
				}
				
				
				Intent intent = new Intent(getApplicationContext(), AccLedger.class);
				intent.putExtra("tr_glcode", id);
				intent.putExtra("tr_slcode", 0);
				intent.putExtra("FROM_DATE", fromDate);
				intent.putExtra("TO_DATE", toDate);
				intent.putExtra("FROMCC", "Y");
				intent.putExtra("CCID", costCenterId);
				led.close();
				startActivity(intent);

			}
		    }
			break;
		}
	}
	/**
	 * Sums the Balance column of both lists, works out the closing balance as the debit total
	 * minus the credit total, and writes the figures to the footer views.
	 */
	public void displayBalance() {
		debitTotal = 0.00;
		creditTotal = 0.00;

		while (debitCursor.moveToNext()) {
			// Debit Cursor calculation
			debitTotal = debitTotal + debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
		}
		while (creditCursor.moveToNext()) {
			
			// Credit Cursor calculation
			creditTotal = creditTotal + creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
			 
		}

		// Credit rows can sum to a negative value; the sign is dropped so both totals show as
		// positives. For example, debit 5000 and credit -3000 give credit 3000 and a closing
		// balance of 2000.
		if (creditTotal < 0) {
			creditTotal = creditTotal * -1;
		}

		
		TextView tvDR = (TextView) findViewById(R.id.debit_amount);
		TextView tvCR = (TextView) findViewById(R.id.credit_amount);
		LinearLayout balanceRow = (LinearLayout) findViewById(R.id.balance_row);
		TextView tvBL = (TextView) findViewById(R.id.balance_text);
		TextView tvCB = (TextView) findViewById(R.id.debit_bal);
		TextView tvDB = (TextView) findViewById(R.id.credit_bal);

		Double closingBalance = debitTotal - creditTotal;
		tvBL.setText("Balance");
		// The balance row is shown only when the two sides differ; when they are equal it is
		// hidden and neither balance view is written.
		if (closingBalance != 0) {
			tvBL.setSelected(true);
			balanceRow.setVisibility(View.VISIBLE);
		} else {
			tvBL.setSelected(false);
			balanceRow.setVisibility(View.GONE);
		}

		// A negative closing balance goes, as its absolute value, into the credit_bal view and a
		// positive one into the debit_bal view, each divided by division. For example, 2000 with
		// division 1000 shows "2.00" in debit_bal.
		if (closingBalance < 0) {
			closingBalance = ((closingBalance * -1) / division);
			tvDB.setText(amountFormat.format(closingBalance));
			tvCB.setText("");
		} else if (closingBalance > 0) {
			closingBalance = (closingBalance / division);
			tvCB.setText(amountFormat.format(closingBalance));
			tvDB.setText("");
		}
		
		// The totals are divided again through BigDecimal for display; this overwrites the raw
		// sums, which are recomputed on the next refresh.
		debitTotal = AppUtils.parseAmount(debitTotal.toString()).divide(divisor).doubleValue();
		creditTotal = AppUtils.parseAmount(creditTotal.toString()).divide(divisor).doubleValue();
		
		String debitTot = amountFormat.format(debitTotal);
		String creditTot = amountFormat.format(creditTotal);
		tvDR.setText(debitTot);
		tvCR.setText(creditTot);
		tvDR.setVisibility(View.GONE);
		tvDR.setVisibility(View.VISIBLE);
		tvCR.setVisibility(View.GONE);
		tvCR.setVisibility(View.VISIBLE);
	}

	/**
	 * Formatting hook for debit rows: the amount is read from whatever row debitCursor is
	 * currently on, not parsed from value, so the cursor has to sit on the row being bound.
	 */
	public String formatDebitValue(TextView view, String value) {
		Double val = debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
		switch (view.getId()) {
		case R.id.TFLedgerName:	
			String lt = "G";
			Log.v("TFormSubGroupTB","In Ledgr "+lt);
			if(lt.equals("G"))	{
				view.setTypeface(null, Typeface.BOLD);
			}
			else
			{
				view.setTypeface(null, Typeface.BOLD);
			}
			break;
		case R.id.TFBalance:
			if (value.length() > 0 && value.isEmpty()) {
				value = "";
			}
				// Shows the absolute amount scaled by the divisor, so -2500 with divisor 1 shows
				// "2,500.00"; a zero balance leaves the incoming text unchanged.
				if (val > 0) {
					BigDecimal bddebit = BigDecimal.valueOf(val).divide(divisor);
					value = amountFormat.format(bddebit);
				} else if (val < 0) {

					val = val * -1;
					BigDecimal bddebit = BigDecimal.valueOf(val).divide(divisor);
					value = amountFormat.format(bddebit);
				}
			break;
		}
		return value;
	}

	/**
	 * Credit-side twin of formatDebitValue, reading the amount from creditCursor's current row.
	 */
	public String formatCreditValue(TextView view, String value) {
		Double val = creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
		switch (view.getId()) {
		case R.id.TFLedgerName:	
			String lt = "G";
			Log.v("TFormSubGroupTB","In Ledgr "+lt);
			if(lt.equals("G"))	{
				view.setTypeface(null, Typeface.BOLD);
			}
			else
			{
				view.setTypeface(null, Typeface.BOLD);
			}
			break;
			
		case R.id.TFBalance:
			if (value.length() > 0 && value.isEmpty()) {
				value = "";
			}
				if (val > 0) {
					BigDecimal bddebit = BigDecimal.valueOf(val).divide(divisor);
					value = amountFormat.format(bddebit);

				} else if (val < 0) {
					val = val * -1;
					BigDecimal bdcredit = BigDecimal.valueOf(val).divide(divisor);
					value = amountFormat.format(bdcredit);
				}
			break;
		}
		return value;
	}

	
	
	
	/**
	 * Shows a progress dialog that cannot be cancelled by back or by an outside touch; it is kept
	 * in fields for the export task to use.
	 */
	public void exportButtonPressed() {
		progressDialog = new Dialog(this, R.style.Theme_Dialog_Translucent);
		progressDialog.setContentView(R.layout.dialog_with_progress);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog
				.findViewById(R.id.blankText);
		progressMessage = (TalmeroTextView) progressDialog
				.findViewById(R.id.progressMessage);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progressBar);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}

	
	/**
	 * Pops one level off groupStack. For example, root 10 drilled to 25 sits at index 1; back
	 * returns to index 0 and group 10, and back again reaches -1 and finishes the activity.
	 */
	public void backButtonPressed() {
		
		stackIndex = stackIndex-1;
		
		if (stackIndex < 0) {
			finish();
		}
		else
	    {
			groupId = Integer.valueOf(groupStack[stackIndex]).intValue();
			refreshScreen();
		}
		
	}

	/**
	 * The system back key follows the same stack as the on-screen back button instead of closing
	 * the screen at once.
	 */
	public void onBackPressed()
	{
		backButtonPressed();	
	}

	public void exportButtonDialog() {
		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(), "csvpdfexport");
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The task argument selects the output: 1 for CSV and 0 for PDF, and printing also uses 0;
		// onFileExported reads the same code back.
		switch (v.getId()) {
		case R.id.TFCSVPDF:
			exportButtonDialog();
			break;
		// cb_csv and cb_pdf are buttons in the export dialog, which exists only after TFCSVPDF has
		// been pressed, so dismissing it here follows that first press.
		case R.id.cb_csv:
			printMode = false;
			// Export or print goes ahead only if at least one of the two lists has rows; otherwise
			// a toast is shown.
			if (creditCursor.getCount() > 0 || debitCursor.getCount() > 0) {
				exportButtonPressed();
				GroupTrialBalanceExportTask task = new GroupTrialBalanceExportTask(
						this);
				task.execute(1);
			} else {
				ToastUtil.showToast(this, "No Data to Export",
						Toast.LENGTH_SHORT);
			}
			exportDialog.dismiss();
			break;
		case R.id.TFBack:
			backButtonPressed();
			break;
		case R.id.TFPrint:
			if (creditCursor.getCount() > 0 || debitCursor.getCount() > 0) {
				printMode = true;
				exportButtonPressed();
				GroupTrialBalanceExportTask task = new GroupTrialBalanceExportTask(
						this);
				task.execute(0);
			} else {
				ToastUtil.showToast(this, "No Data to Print",
						Toast.LENGTH_SHORT);
			}
			break;
		case R.id.cb_pdf:
			printMode = false;
			if (creditCursor.getCount() > 0 || debitCursor.getCount() > 0) {
				exportButtonPressed();
				GroupTrialBalanceExportTask task = new GroupTrialBalanceExportTask(
						this);
				task.execute(0);
			} else {
				ToastUtil.showToast(this, "No Data to Export",
						Toast.LENGTH_SHORT);
			}
			exportDialog.dismiss();
			break;
		}
	}

	/**
	 * Reloads both lists and totals for the group currently at the top of the stack.
	 */
	public void refreshData() {
		refreshScreen();
		
	}

	/**
	 * After a non-print export with storage available, bundles the file name, email subject, body
	 * and zip name with DOC_TYPE "PDF" for type 0 or "CSV" otherwise, and opens
	 * FileServicesDialog.
	 */
	public void onFileExported(int fileType) {
		if (sdCardAvailable && !printMode) {
			emailBody = "Hello Sir / Madam,<br/><br/>"
					+ "PFA the Group Trial Balance of " + companyName
					+ " exported from " + SendEmail.appFooter;
			emailSubject = "mAccounts: Group Trial Balance of " + companyName;

			zipName = "Group Trial Balance_" + companyName;

			Bundle bundle = new Bundle();

			bundle.putString("FILENAME", fileName);
			bundle.putString("SUBJECT", emailSubject);
			bundle.putString("BODY", emailBody);
			bundle.putString("ZIPNAME", zipName);
			bundle.putString("COMPANYNAME", companyName);
			bundle.putString("TO_CA", "");

			if (fileType == 0) {
				bundle.putString("DOC_TYPE", "PDF");
			} else {
				bundle.putString("DOC_TYPE", "CSV");
			}
			Intent fileDialogIntent = new Intent(this,
					FileServicesDialog.class);
			fileDialogIntent.putExtras(bundle);
			startActivity(fileDialogIntent);
		} else if (sdCardAvailable == false) {
			Toast.makeText(getApplicationContext(),
					"Please ensure SD card is not connected to USB!",
					Toast.LENGTH_SHORT).show();
		}
		
	}
}
