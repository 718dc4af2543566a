/*
 * Shows an opening-balance statement as two lists, one of debit balances and one of credit
 * balances, with their totals and a summary of any difference between the sides. It also lets the
 * user open a ledger from a row, print, or export PDF or CSV. On the first onResume, a() starts
 * the load task. computeTotals() sums both cursors and must come before bindAdapters(), which
 * attaches the list adapters and calls f() to scale and display the totals. Click handling shares
 * the cursors and the printRequested flag with the export path, and a RESULT_OK for request code
 * 100 reloads through a().
 */
package com.talmero.mAccountsFT.Reports;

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

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Acts as its own click listener for the action buttons and as the item listener for both lists.
 */
public class TFormOpening extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NoticeDialogHost {

	M_Accounts accounts;
	
	TableRow totalRow;
	
	AutoCompleteTextView accountSearch;
	
	
	M_OPBalance openingBalanceSource;
	M_OPBalance openingBalanceHelper;
	
	Context context;
	
	
	TextView debitBalanceView;
	TextView creditBalanceView;
	
	/**
	 * Exact sums of each list's Balance column, set by computeTotals and then scaled in place by
	 * f().
	 */
	BigDecimal debitTotal;
	BigDecimal creditTotal;
	
	SimpleCursorAdapter debitAdapter;
	SimpleCursorAdapter creditAdapter;
	
	Cursor debitCursor;
	Cursor creditCursor;
	
	ListView debitList;
	ListView creditList;
	
	
	LinearLayout summaryLayout;
	
	ImageButton closeButton;
	ImageButton printButton;
	ImageButton exportButton;
	
	TalmeroTextView progressTitle;
	TalmeroTextView progressMessage;
	ProgressBar progressBar;
	
	String fromDate;
	String toDate;
	String balanceExpression = "SUM_DEBIT - SUM_CREDIT";
	
	String ledgerName;
	String companyName;
	
	/**
	 * Both adapters use this one column-to-view mapping, so credit rows are also bound to the
	 * opdebit view ids.
	 */
	String fromColumns[] = new String[]{"name", "Balance"};
	int toViewIds[] = new int[]{R.id.opdebit_ledger_name, R.id.opdebit_amount};
	
	int spareCounterA = 1;
	int spareCounterB = 1;
	
	/**
	 * Divisor applied to every displayed amount, read from the division settings in onCreate; for
	 * example 250000 with a divisor of 1000 shows as 250.00, and 1 leaves amounts unscaled.
	 */
	int amountDivisor = 1;
	
	double debitSumValue = 0;
	double creditSumValue = 0;
	
	/**
	 * f() divides openingBalance by amountDivisor in place, while openingBalanceInitial keeps the
	 * unscaled difference from computeTotals.
	 */
	double openingBalance;
	double openingBalanceInitial;
	
	/**
	 * Set to true by the print button and to false by the export button; sendReport opens nothing
	 * while it is true.
	 */
	boolean printRequested = false;
	boolean unusedFlag = false;
	/**
	 * Limits loading in onResume to the first resume.
	 */
	boolean firstResume = true;
	/**
	 * Read by sendReport; when false no export dialog opens and a toast is shown instead.
	 */
	boolean sdCardAvailable;
	
	String attachmentName;
	String emailBody;
	String emailSubject;
	String zipName;
	NoticeDialogFragment exportDialog;
	
	DecimalFormat amountFormat;
	
	Dialog progressDialog;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent){
		// Only a successful result for request 100 reloads; other results leave the lists as they
		// are.
		if(resultCode == RESULT_OK){
			if(requestCode == 100){
				a();
			}
		}
	}
	
	/**
	 * Formats the current debitCursor row's Balance for the amount view as an unsigned value
	 * scaled by amountDivisor. For example, -2500 with a divisor of 1000 becomes 2.5 and is shown
	 * as 2.50. Any other view, or a balance of exactly zero, gets back the string that was passed
	 * in, and the cursor must already be on the row being bound.
	 */
	public String formatDebitBalance(TextView textView, String string){
		switch(textView.getId()){
			case R.id.opdebit_amount:
				double debitBalance = debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
				if(debitBalance > 0){
					BigDecimal dbValue = BigDecimal.valueOf(debitBalance);
					// With no rounding mode, BigDecimal.divide succeeds only when the quotient has
					// a finite decimal expansion, as it does for divisors such as 10 or 1000.
					dbValue = dbValue.divide(new BigDecimal(amountDivisor));
					string = amountFormat.format(dbValue);
				}
				else if(debitBalance < 0){
					// Negating drops the sign, so the list shows magnitudes and the list itself
					// tells the side.
					BigDecimal dbValue = BigDecimal.valueOf(debitBalance * -1);
					dbValue = dbValue.divide(new BigDecimal(amountDivisor));
					string = amountFormat.format(dbValue);
				}
			break;
		}
		return string;
	}
	
	/**
	 * Loads the balances in the background.
	 */
	public void a(){
		OpeningBalanceLoadTask obLoadTask = new OpeningBalanceLoadTask(this);
		obLoadTask.execute();
	}
	
	/**
	 * Opens FileServicesDialog with the file name, mail subject, body and zip name in a bundle;
	 * convertType 0 marks the document as PDF and any other value as CSV. A print job opens
	 * nothing, and the toast depends only on the SD card, so a print with no SD card still shows
	 * it.
	 */
	public void sendReport(int convertType){
		if(sdCardAvailable && !printRequested){
			emailBody = "Hello Sir / Madam,<br/><br/>PFA the Trial Balance of " + companyName + " exported from " + SendEmail.appFooter;
			emailSubject = "mAccounts: Trial Balance of " + companyName;
			zipName = "Trial Balance_" + companyName;
			Bundle fileMailBundle = new Bundle();
			fileMailBundle.putString("FILENAME", attachmentName);
			fileMailBundle.putString("SUBJECT",  emailSubject);
			fileMailBundle.putString("BODY", emailBody);
			fileMailBundle.putString("ZIPNAME", zipName);
			fileMailBundle.putString("COMPANYNAME", companyName);
			fileMailBundle.putString("TO_CA", "");
			if(convertType == 0){
				fileMailBundle.putString("DOC_TYPE", "PDF");
			}
			else{
				fileMailBundle.putString("DOC_TYPE", "CSV");
			}
			Intent i = new Intent(TFormOpening.this, FileServicesDialog.class);
			i.putExtras(fileMailBundle);
			startActivity(i);
		}
		else{
			if(!sdCardAvailable){
				Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Works like formatDebitBalance but reads creditCursor, so a credit Balance of -4200 with a
	 * divisor of 1 is shown as 4,200.00.
	 */
	public String formatCreditBalance(TextView textView, String string){
		switch(textView.getId()){
			case R.id.opdebit_amount:
				double creditBalance = creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
				if(creditBalance > 0){
					BigDecimal crValue = BigDecimal.valueOf(creditBalance);
					double doubleDb = crValue.doubleValue();
					crValue = crValue.divide(new BigDecimal(amountDivisor));
					string = amountFormat.format(crValue);
				}
				else if(creditBalance < 0){
					BigDecimal crValue = BigDecimal.valueOf(creditBalance * -1);
					crValue = crValue.divide(new BigDecimal(amountDivisor));
					string = amountFormat.format(crValue);
				}
			break;
		}
		return string;
	}

	/**
	 * Reads the stored opening difference, then walks both cursors from the first row to past the
	 * last, adding each Balance into the BigDecimal totals and the double sums. An empty cursor
	 * skips its loop and leaves its totals at zero. Both cursors are left positioned after their
	 * last row.
	 */
	public void computeTotals(){
		debitSumValue = 0;
		creditSumValue = 0;
		openingBalance = openingBalanceSource.getOpeningDifference();
		openingBalanceInitial = openingBalance;
		
		debitCursor.moveToFirst();
		creditCursor.moveToFirst();
		
		debitTotal = new BigDecimal(0);
		creditTotal = new BigDecimal(0);
		
		while(!debitCursor.isAfterLast()){
			double dbValue = debitCursor.getDouble(debitCursor.getColumnIndex("Balance"));
			// BigDecimal.valueOf uses the double's shortest decimal string, so 0.1 and 0.2 add to
			// exactly 0.3 here, while the double sum gives 0.30000000000000004.
			BigDecimal db = BigDecimal.valueOf(dbValue);
			debitTotal = debitTotal.add(db);
			debitSumValue = dbValue + debitSumValue;
			debitCursor.moveToNext();
		}
		
		while(!creditCursor.isAfterLast()){
			double crValue = creditCursor.getDouble(creditCursor.getColumnIndex("Balance"));
			BigDecimal cr = BigDecimal.valueOf(crValue);
			creditTotal = creditTotal.add(cr);
			creditSumValue = crValue + creditSumValue;
			creditCursor.moveToNext();
		}
		
		Log.v("TFormOpening", "OP Total db " + debitSumValue);
		Log.v("TFormOpening", "OP Total cr " + creditSumValue);
		
		String db = String.valueOf(debitTotal);
		String cr = String.valueOf(creditTotal);
		// The double sums are overwritten with the exact BigDecimal totals, so the values logged
		// above can differ slightly from what these fields end up holding.
		debitSumValue = Double.valueOf(db);
		creditSumValue = Double.valueOf(cr);
	}

	/**
	 * Builds and shows a progress dialog that neither the back key nor an outside touch can
	 * cancel, and keeps it in progressDialog. Each of the three export-task starts in onClick
	 * shows it first.
	 */
	public void c(){
		progressDialog = new Dialog(this, R.style.Theme_PopupDialog);
		progressDialog.setContentView(R.layout.dialog_progress_general);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.dialog_progress_title);
		progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.dialog_progress_message);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.dialog_progress_progressbar);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}
	
	/**
	 * Shows the export dialog under the tag csvpdfexport and keeps it in exportDialog. The cb_pdf
	 * and cb_csv cases in onClick dismiss that field, so d() must have run before them.
	 */
	public void d(){
		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(), "csvpdfexport");
	}
	
	/**
	 * Needs computeTotals() to have run first, since f() reads debitTotal, creditTotal and openingBalance.
	 */
	public void bindAdapters(){
		// The two lists share a row layout and column mapping and differ only in adapter class and
		// cursor.
		debitAdapter = new OpeningViewAdapter(TFormOpening.this, context, R.layout.layout_opening_adapter, debitCursor, fromColumns, toViewIds);
		creditAdapter = new OpeningTextAdapter(TFormOpening.this, context, R.layout.layout_opening_adapter, creditCursor, fromColumns, toViewIds);
		debitList.setAdapter(debitAdapter);
		creditList.setAdapter(creditAdapter);
		debitList.setHorizontalFadingEdgeEnabled(false);
		creditList.setVerticalFadingEdgeEnabled(false);
		f();
		debitList.requestFocus();
	}
	
	/**
	 * Writes the scaled difference summary and both column totals into the layout, and hides the
	 * summary when the difference is zero.
	 */
	public void f(){
		TextView dbTotal = (TextView) findViewById(R.id.opdebit_total_amount);
		TextView crTotal = (TextView) findViewById(R.id.opcredit_total_amount);
		LinearLayout summaryLayout = (LinearLayout) findViewById(R.id.opening_summary_layout);
		TextView summaryTitle = (TextView) findViewById(R.id.opening_summary_title);
		TextView debitSummary = (TextView) findViewById(R.id.opdebit_summary_amount);
		TextView creditSummary = (TextView) findViewById(R.id.opcredit_summary_amount);
		if(openingBalance != 0){
			summaryTitle.setSelected(true);
			summaryLayout.setVisibility(View.VISIBLE);
		}
		else{
			summaryTitle.setSelected(false);
			summaryLayout.setVisibility(View.GONE);
		}
		// A negative difference is shown as a positive amount on the debit side
		if(openingBalance < 0){
			openingBalance = openingBalance * -1;
			openingBalance = openingBalance / amountDivisor;
			debitSummary.setText(amountFormat.format(openingBalance));
			// Restoring the sign keeps openingBalance negative, so -1500 with a divisor of 1000
			// shows 1.50 and leaves -1.5 behind.
			openingBalance = openingBalance * -1;
		}
		else if(openingBalance > 0){
			// A positive difference such as 2000 with a divisor of 1000 shows 2.00 on the credit
			// summary side.
			openingBalance = openingBalance / amountDivisor;
			creditSummary.setText(amountFormat.format(openingBalance));
		}
		// The credit total is shown without a sign, so -4200 becomes 4200 before scaling; the
		// debit total keeps its sign.
		creditTotal = creditTotal.abs();
		// Totals are divided in place, so f() must run only once after each computeTotals().
		debitTotal = debitTotal.divide(new BigDecimal(amountDivisor));
		creditTotal = creditTotal.divide(new BigDecimal(amountDivisor));
		String dbStr = amountFormat.format(debitTotal);
		String crStr = amountFormat.format(creditTotal);
		dbTotal.setText(dbStr);
		crTotal.setText(crStr);
		dbTotal.setVisibility(View.GONE);
		crTotal.setVisibility(View.GONE);
		dbTotal.setVisibility(View.VISIBLE);
		crTotal.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Calls the base handler first, then dispatches on the view id. The print and export cases
	 * read both cursors, so both must be set before those buttons are used.
	 */
	@Override
	public void onClick(View v){
		super.onClick(v);
		switch(v.getId()){
			case R.id.actionbutton_close_layout:
				finish();
			break;
			
			case R.id.actionbutton_print_layout:
				// Printing is refused only when both lists are empty; a single non-empty list is
				// enough.
				if(creditCursor.getCount() <= 0 && debitCursor.getCount() <= 0){
					ToastUtil.showToast(TFormOpening.this, "No Data to Print", Toast.LENGTH_SHORT);
				}
				else{
					// Marks the export as a print job so sendReport skips the mail dialog. The export
					// button clears the flag again.
					printRequested = true;
					c();
					OpeningBalanceExportTask obExportTask = new OpeningBalanceExportTask(TFormOpening.this);
					// Argument 0 exports PDF and 1 exports CSV, matching sendReport.
					obExportTask.execute(0);
				}
			break;
			
			case R.id.actionbutton_csvpdf_layout:
				printRequested = false;
				d();
			break;
			
			case R.id.cb_pdf:
				if(creditCursor.getCount() <= 0 && debitCursor.getCount() <= 0){
					ToastUtil.showToast(TFormOpening.this, "No Data to Export", Toast.LENGTH_SHORT);
					exportDialog.dismiss();
				}
				else{
					c();
					OpeningBalanceExportTask obExportTask = new OpeningBalanceExportTask(TFormOpening.this);
					obExportTask.execute(0);
					exportDialog.dismiss();
				}
			break;
			
			case R.id.cb_csv:
				if(creditCursor.getCount() <= 0 && debitCursor.getCount() <= 0){
					ToastUtil.showToast(TFormOpening.this, "No Data to Export", Toast.LENGTH_SHORT);
					exportDialog.dismiss();
				}
				else{
					c();
					OpeningBalanceExportTask obExportTask = new OpeningBalanceExportTask(TFormOpening.this);
					obExportTask.execute(1);
					exportDialog.dismiss();
				}
			break;
			
			// Starts PagePrintTask when the view registered in onCreate is clicked.
			case R.id.printer_job_trigger:
				PagePrintTask pPrintTask = new PagePrintTask(TFormOpening.this);
				pPrintTask.execute();
			break;
		}
	}
	
	/**
	 * Wires the views and listeners, sets up the amount format, and reads the company name, date
	 * range and divisor. No data is loaded here; loading happens on the first onResume.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_opening_alt);
		setTitle("Opening Balance");
		accounts = M_Accounts.getInstance();
		context = TFormOpening.this;
		debitList = (ListView) findViewById(R.id.opdebit_listview);
		creditList = (ListView) findViewById(R.id.opcredit_listview);
		debitList.setOnItemClickListener(this);
		creditList.setOnItemClickListener(this);
		accountSearch = (AutoCompleteTextView) findViewById(R.id.edittext_searchbox_layout);
		summaryLayout = (LinearLayout) findViewById(R.id.opening_summary_layout);
		closeButton = (ImageButton) findViewById(R.id.actionbutton_close_layout);
		printButton = (ImageButton) findViewById(R.id.actionbutton_print_layout);
		exportButton = (ImageButton) findViewById(R.id.actionbutton_csvpdf_layout);
		closeButton.setOnClickListener(TFormOpening.this);
		printButton.setOnClickListener(TFormOpening.this);
		exportButton.setOnClickListener(TFormOpening.this);
		findViewById(R.id.printer_job_trigger).setOnClickListener(TFormOpening.this);
		summaryLayout.setOnClickListener(TFormOpening.this);
		// DecimalFormat uses the last grouping interval in the pattern, so this pattern groups by
		// three: 1234567.5 formats as 1,234,567.50, and a negative value appears as
		// (1,234,567.50).
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setMaximumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
		// The company name and the FROM_DATE/TO_DATE range come from the M_Accounts singleton, and
		// the dates are passed on to AccLedger when a row is tapped.
		Bundle dateBundle = accounts.toBundle();
		openingBalanceSource = new M_OPBalance(context);
		companyName = dateBundle.getString("NAME");
		fromDate = dateBundle.getString("FROM_DATE");
		toDate = dateBundle.getString("TO_DATE");
		totalRow = (TableRow) findViewById(R.id.opcredit_total_row);
		totalRow.setVisibility(View.GONE);
		Bundle divisionBundle = AppUtils.getDivisionSettings();
		amountDivisor = divisionBundle.getInt("DIVISION");
		// The denomination toast appears only when amounts will actually be scaled.
		if(amountDivisor != 1){
			ToastUtil.showToast(TFormOpening.this, "Amount Denomination in " + divisionBundle.getString("DIVTEXT"), Toast.LENGTH_SHORT);
		}
		openingBalanceHelper = new M_OPBalance(context);
		debitBalanceView = (TextView) debitList.findViewById(R.id.opdebit_ledger_name);
		creditBalanceView = (TextView) debitList.findViewById(R.id.opdebit_amount);
	}
	
	/**
	 * Looks up the tapped row's ledger by op_glcode with subledger code 0 and opens AccLedger with
	 * the report's date range, unless the ledger is flagged as having subledgers.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long vId){
		Log.v("TFormOpening", "View is " + v.getId());
		switch(parent.getId()){
			case R.id.opdebit_listview:
				// List positions map one-to-one to cursor rows, so moving the cursor to the
				// position selects the tapped ledger.
				debitCursor.moveToPosition(position);
				long ledgerCodeDb = debitCursor.getLong(debitCursor.getColumnIndex("op_glcode"));
				M_Ledger ledgerHelp = new M_Ledger(context);
				Cursor ledgerCursor = ledgerHelp.getLedgerHelpByGlcode(ledgerCodeDb, 0L);
				// Because of these N defaults, a code with no matching ledger record still opens
				// AccLedger, with group_internal set to N.
				String ledgerSubledgerFlag = "N";
				String accountGroup = "N";
				Log.v("TFormOpening", "Records are " + ledgerCursor.getCount());
				if(ledgerCursor.moveToFirst()){
					Log.v("TFormOpening", "N");
					ledgerSubledgerFlag = ledgerCursor.getString(ledgerCursor.getColumnIndex("led_subledger"));
					ledgerName = ledgerCursor.getString(ledgerCursor.getColumnIndex("name"));
					accountGroup = ledgerCursor.getString(ledgerCursor.getColumnIndex("group_internal"));
				}
				ledgerCursor.close();
				// Only a led_subledger value of exactly Y stops the navigation.
				if(!ledgerSubledgerFlag.equals("Y")){
					Intent ledgerIntent = new Intent(getApplicationContext(), AccLedger.class);
					ledgerIntent.putExtra("tr_glcode", ledgerCodeDb);
					ledgerIntent.putExtra("tr_slcode", 0);
					ledgerIntent.putExtra("group_internal", accountGroup);
					ledgerIntent.putExtra("FROM_DATE", fromDate);
					ledgerIntent.putExtra("TO_DATE", toDate);
					startActivity(ledgerIntent);
				}
			break;
			
			case R.id.opcredit_listview:
				creditCursor.moveToPosition(position);
				long ledgerCodeCr = creditCursor.getLong(creditCursor.getColumnIndex("op_glcode"));
				// The credit case reuses variables declared in the debit case, since both cases
				// share the switch block's scope.
				ledgerHelp = new M_Ledger(context);
				ledgerCursor = ledgerHelp.getLedgerHelpByGlcode(ledgerCodeCr, 0L);
				ledgerSubledgerFlag = "N";
				accountGroup = "N";
				Log.v("TFormOpening", "Records are " + ledgerCursor.getCount());
				if(ledgerCursor.moveToFirst()){
					Log.v("TFormOpening", "N");
					ledgerSubledgerFlag = ledgerCursor.getString(ledgerCursor.getColumnIndex("led_subledger"));
					ledgerName = ledgerCursor.getString(ledgerCursor.getColumnIndex("name"));
					accountGroup = ledgerCursor.getString(ledgerCursor.getColumnIndex("group_internal"));
				}
				ledgerCursor.close();
				if(!ledgerSubledgerFlag.equals("Y")){
					Intent ledgerIntent = new Intent(getApplicationContext(), AccLedger.class);
					ledgerIntent.putExtra("tr_glcode", ledgerCodeCr);
					ledgerIntent.putExtra("tr_slcode", 0);
					ledgerIntent.putExtra("group_internal", accountGroup);
					ledgerIntent.putExtra("FROM_DATE", fromDate);
					ledgerIntent.putExtra("TO_DATE", toDate);
					startActivity(ledgerIntent);
				}
			break;
		}
	}

	@Override
	public void onRestart(){
		super.onRestart();
	}

	@Override
	public void onResume(){
		super.onResume();
		Log.v("TFormOpening", "In resume " + fromDate);
		// Only the first resume loads data; returning from AccLedger keeps the current lists, and
		// later reloads come only through onActivityResult.
		if(firstResume){
			a();
			firstResume = false;
		}
	}
}
