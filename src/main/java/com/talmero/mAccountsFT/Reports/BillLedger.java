/*
 * Shows a bill-wise ledger statement for one ledger, with per-row debit and credit columns, totals
 * and a balance, and lets the user open, export or email it. onCreate reads the company period
 * from the application bundle and the ledger codes from the intent, and the first onResume starts
 * a BillLedgerLoadTask through reloadLedger. The shared cursor field feeds formatColumn,
 * computeTotals, openVoucher and the export guards, so it must be loaded before those run. A
 * negative bl_amount counts as a debit and a zero or positive one as a credit throughout. Rows
 * open the matching voucher editor, and an OK result from that editor reloads the ledger.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_OPBalanceDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.PUSA;
import com.talmero.mAccountsFT.Txn.PUSA_INV;
import com.talmero.mAccountsFT.Txn.TxnDE;
import com.talmero.mAccountsFT.Txn.TxnJV;
import com.google.analytics.tracking.android.EasyTracker;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class BillLedger extends TalmeroActivity implements View.OnClickListener,AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,NoticeDialogHost
{
	/**
	 * Set only by the add-journal click, as the raw totalDebit minus totalCredit with no
	 * denomination scaling.
	 */
	Double balance;
	TalmeroTextView progressTitle;
	TalmeroTextView progressMessage;
	String inventoryBased = "N"; // default non-inventory
	ProgressBar progressBar;
	/**
	 * One request code is shared by the voucher editors and the opening-balance editor, so any OK
	 * result from them triggers reloadLedger.
	 */
	private static int voucherRequestCode =1;
	String periodFrom,periodTo,companyName;
	Context context;
	M_Bills bills;
	Txn_Details txnDetails;
	String fromDate,toDate;
	String groupInternal;
	ImageButton closeButton,emailButton,exportButton;
	M_Accounts app;
	ListView listView;
	M_OPBalance opBalance;
	M_Ledger ledger;
	Dialog progressDialog;
	boolean storageAvailable;
	DecimalFormat amountFormat;
	NoticeDialogFragment exportDialog;
	/**
	 * The date expression keeps characters 1-2 and 4-5 of bl_date with a slash between, so a
	 * "dd/mm/yyyy" value shows as "dd/mm". bl_amount is listed twice so that formatColumn can
	 * split one amount into the debit and credit views by its sign.
	 */
	String[] columnNames = {"bl_doctype", "substr(bl_date,1,2)||'/'||substr(bl_date,4,2)", "bl_amount","bl_amount"};
	int[] columnIds = {R.id.bl_doctype, R.id.bl_date,R.id.bl_debit,R.id.bl_credit};
	Cursor cursor;
	Double totalDebit,totalCredit;
	String billName,emailBody,attachmentName,emailSubject,zipName;
	BillLedgerLoadTask loadTask;
	int pageIndex =0;
	AutoCompleteTextView searchField;
	TableRow openingBalanceRow,addJournalRow;
	TextView opDebitView,opCreditView,opTitleView,totalDebitView,totalCreditView,balanceDebitView, balanceCreditView;
	String ledgerName ="";
	long glCode,slCode;
	int opBalanceId;
	int companyId,yearId,primaryId;
	Double initialDebit=0.0,initialCredit=0.0;
	Double openingDebit=0.0,openingCredit=0.0;
	double rowAmount=0.0;
	double entryAmount = 0.0;
	/**
	 * Amount denomination from AppUtils settings; 1 means no scaling. Totals are divided by it,
	 * and rows are divided by divisor, its BigDecimal form.
	 */
	int division = 1;
	BigDecimal divisor;
	
	boolean emailMode = false;
	boolean pendingExport = false;
	boolean firstResume = true;
	String title = "";
	
	/**
	 * Returns the display text for one column of one row. Amounts are read from the cursor's
	 * current position, not from newValue, so the cursor must sit on the row being bound. Example:
	 * bl_amount -2500 with division 1000 gives -2.5, so the debit view shows "2.50" and the credit
	 * view is blank.
	 */
	public String formatColumn(TextView v, String newValue)
	{
		switch(v.getId())
		{
			case R.id.bl_doctype:
				newValue = Txn_Details.voucherTypeName(newValue);
				break;
				
			case R.id.bl_debit:
				
				if(newValue.length()<=0)
				{
				}
				rowAmount = cursor.getDouble(cursor.getColumnIndex("bl_amount"));
				
				// Exact BigDecimal division with no MathContext; it throws ArithmeticException
				// when the quotient does not terminate.
				rowAmount = new BigDecimal(rowAmount).divide(divisor).doubleValue();
					
				if(rowAmount>=0)
				{
					newValue = "";
				}
				else
				{
					// The sign is dropped so the debit column shows a magnitude, not a
					// parenthesised negative.
					rowAmount = rowAmount * -1;
					newValue = amountFormat.format(rowAmount).toString();
				}
				break;
				
			case R.id.bl_credit:
				if(newValue.length()<=0)
				{
				}
				rowAmount = 0.0;
				rowAmount = cursor.getDouble(cursor.getColumnIndex("bl_amount"));
				
				rowAmount = new BigDecimal(rowAmount).divide(divisor).doubleValue();
				
				// A zero amount shows as "0.00" in the credit column; only a negative amount
				// blanks it.
				newValue = amountFormat.format(rowAmount).toString();
				if(rowAmount<0)
				{
					newValue = "";
				}
				break;
		}

		return newValue;
	}
	
	/**
	 * Builds keys prefix0, prefix1, … with the list values at even indices and empty strings
	 * between them, and no blank after the last value. Example: prefix "C" with ["a","b","c"]
	 * gives C0=a, C1="", C2=b, C3="", C4=c. An empty list gives an empty object.
	 */
	public JSONObject buildExtras(String prefix,String[] list) throws JSONException
	{
		JSONObject json = new JSONObject();
		int keyIndex = -1;
		for(int l = 0;l<list.length;l++)
		{
			keyIndex++;
			json.put(prefix+keyIndex, list[l]+"");
			if(l!=list.length-1)
			{
				keyIndex++;
				json.put(prefix+keyIndex,"");
			}	
		}
		
		return json;
	}
	
	/**
	 * Cancels any earlier load before starting a new one, and creates a fresh task object for each
	 * reload.
	 */
	public void reloadLedger()
	{
		if(loadTask!=null)
		{
			loadTask.cancel(true);
			loadTask.isCancelled();
		}
		loadTask = new BillLedgerLoadTask(this);
		loadTask.execute();
	}
	
	/**
	 * Does nothing when emailMode is set and storage is available. Format 0 selects PDF and any
	 * other value selects CSV. attachmentName must already be set before this runs, because it is
	 * passed as FILENAME.
	 */
	public void shareStatement(int format)
	{
		if(storageAvailable  )
		{
			if(!emailMode)
			{
				emailBody = "Hello Sir / Madam, \n\nPFA the Ledger Statement - "+ledgerName+" of "+companyName+" exported from "+ SendEmail.appFooter;
				emailSubject = "mAccounts: Ledger Statement - "+ledgerName+" of "+companyName;
				zipName =ledgerName+"_"+companyName;
				
				Bundle bun = new Bundle();
				
				bun.putString("FILENAME", attachmentName);
				bun.putString("SUBJECT", emailSubject);
				bun.putString("BODY", emailBody);
				bun.putString("ZIPNAME", zipName);
				bun.putString("COMPANYNAME", companyName);
				bun.putString("TO_CA", "");
				
				if(format==0)
				{
					bun.putString("DOC_TYPE", "PDF");
				}
				else
				{
					bun.putString("DOC_TYPE", "CSV");
				}
				
				Intent i = new Intent(this,FileServicesDialog.class);
				i.putExtras(bun);
				startActivity(i);
			}
		}
		else
		{
			Toast.makeText(getApplicationContext(), "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Moves the shared cursor to the tapped row and reads its voucher type and number. The type
	 * picks the editor: BR gives RP, BP gives PY and CN gives CN in TxnDE; JV opens TxnJV; PU and
	 * SA open PUSA, or PUSA_INV when inventoryBased is not "N". Any other type opens TxnDE with no
	 * VOUTYPE. REPEAT is true only for a long press.
	 */
	public void openVoucher(Boolean repeat,int position)
	{
		cursor.moveToPosition(position);
		
		String voucherType = "";
		int voucherNumber = 0;
		
		voucherType = cursor.getString(cursor.getColumnIndex("bl_doctype"));
		voucherNumber = cursor.getInt(cursor.getColumnIndex("bl_docno"));
		
		// replace removes every "X/" in the type, not just a leading one.
		if(voucherType.contains("X/"))
		{
			voucherType = voucherType.replace("X/", "");
		}
			
		Log.v("BillLedger", "Voucher Type "+voucherType);
		Intent i = new Intent(getApplicationContext(),TxnDE.class);
		i.putExtra("tr_doctype", voucherType);
		i.putExtra("tr_docno", voucherNumber);
		
		if(voucherType.equals("BR"))
		{
			i = new Intent(getApplicationContext(), TxnDE.class);
			i.putExtra("tr_doctype", voucherType);
			i.putExtra("tr_docno", voucherNumber);
			i.putExtra("VOUTYPE", "RP");
		}
		else if(voucherType.equals("BP") || voucherType.equals("CN"))
		{
			i = new Intent(getApplicationContext(), TxnDE.class);
			i.putExtra("tr_doctype", voucherType);
			i.putExtra("tr_docno", voucherNumber);
			
			if(voucherType.equals("CN"))
			{
				i.putExtra("VOUTYPE", "CN");
			}
			else
			{
				i.putExtra("VOUTYPE", "PY");
			}
		}
		else if(voucherType.equals("JV"))
		{
			i = new Intent(getApplicationContext(), TxnJV.class);
			i.putExtra("tr_doctype", voucherType);
			i.putExtra("tr_docno", voucherNumber);
			i.putExtra("VOUTYPE", "JV");
		}
		else if(voucherType.equals("PU"))
		{
			if(inventoryBased.equals("N"))
			{
				i = new Intent(getApplicationContext(), PUSA.class);
				i.putExtra("tr_doctype", voucherType);
				i.putExtra("tr_docno", voucherNumber);
				i.putExtra("VOUTYPE", "PU");
			}
			else
			{
				i = new Intent(getApplicationContext(), PUSA_INV.class);
				i.putExtra("tr_doctype", voucherType);
				i.putExtra("tr_docno", voucherNumber);
				i.putExtra("VOUTYPE", "PU");
			}
			
		}
		else if(voucherType.equals("SA"))
		{
			if(inventoryBased.equals("N"))
			{
				i = new Intent(getApplicationContext(), PUSA.class);
				i.putExtra("tr_doctype", voucherType);
				i.putExtra("tr_docno", voucherNumber);
				i.putExtra("VOUTYPE", "SA");
			}
			else
			{
				i = new Intent(getApplicationContext(), PUSA_INV.class);
				i.putExtra("tr_doctype", voucherType);
				i.putExtra("tr_docno", voucherNumber);
				i.putExtra("VOUTYPE", "SA");
			}
		}
		
		i.putExtra("FROM","ACCLEDGER");
		i.putExtra("REPEAT",repeat);
		startActivityForResult(i, voucherRequestCode);
	}
	
	/**
	 * Scans every row and leaves the cursor after the last one, so callers that read a row must
	 * reposition it. The sums stay unscaled. Example: amounts -100, 40 and 0 give totalDebit 100
	 * and totalCredit 40.
	 */
	public void computeTotals()
	{
		totalDebit = 0.0;
		totalCredit = 0.0;
		int debitColumn = cursor.getColumnIndex("bl_amount");
		
		cursor.moveToFirst();
		while(!cursor.isAfterLast())
		{
			entryAmount = 0.0;
			entryAmount = cursor.getDouble(debitColumn);
			
			if(entryAmount<0)
			{
				entryAmount = entryAmount * -1;
				totalDebit = totalDebit + entryAmount;
			}
			else
			{
				totalCredit = totalCredit + entryAmount;
			}	
			
			cursor.moveToNext();
		}			
	}
	
	/**
	 * totalDebit and totalCredit start out null and are unboxed here, so computeTotals must run
	 * first. Example: debit 100, credit 40 and division 1 show 60 in the debit balance view.
	 */
	public void updateTotalsView()
	{
			totalDebitView.setText(amountFormat.format(totalDebit/division).toString());
			totalCreditView.setText(amountFormat.format(totalCredit/division).toString());
			
			// This local shadows the field balance, which is not changed here. A positive balance
			// shows as a debit and a negative one as a credit magnitude. Zero clears both views.
			Double balance = (totalDebit - totalCredit)/division;
			
			if(balance>0)
			{
				balanceDebitView.setText(amountFormat.format(balance).toString());
				balanceCreditView.setText("");
			}
			else if(balance<0)
			{
				balance = balance*-1;
				balanceDebitView.setText("");
				balanceCreditView.setText(amountFormat.format(balance).toString());
			}
			else
			{
				balanceDebitView.setText("");
				balanceCreditView.setText("");
			}
	}
	
	/**
	 * Builds a new non-cancelable dialog on each call and replaces the field with it, so only the
	 * latest dialog can be reached for dismissal.
	 */
	public void showProgressDialog()
	{
		progressDialog = new Dialog(this,R.style.DialogSlideAnim);
		progressDialog.setContentView(R.layout.simpleprogressdialog);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		
		progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.progress_dialog_title);
		progressMessage = (TalmeroTextView) progressDialog.findViewById(R.id.progress_dialog_message);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progress_dialog_progress);
		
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
	 * Binds the loaded cursor to the list, titles the screen with the ledger name and refreshes
	 * the totals row, which needs the totals already computed.
	 */
	public void populateList()
	{
		BillLedgerCursorAdapter adapter = new BillLedgerCursorAdapter(this, context, R.layout.bill_ledger_item, cursor, columnNames, columnIds);
		listView.setAdapter(adapter);
		
		title = ledgerName+" Bill Statement";
		setTitle(title);
		listView.requestFocus();
		
		updateTotalsView();
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent intent)
	{
		if(resultCode == RESULT_OK)
		{
			// Any RESULT_OK from the opening-balance or voucher editors reloads the whole
			// statement.
			if(requestCode == BillLedger.voucherRequestCode)
			{
				reloadLedger();
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch(v.getId())
		{
			// Opens the opening-balance editor with the stored id, amounts and ledger codes.
			case R.id.tf_opbalance:
				Intent opi = new Intent(getApplicationContext(),M_OPBalanceDE.class);
				opi.putExtra("FROM", "ACCLEDGER");
				opi.putExtra("_id", opBalanceId);
				opi.putExtra("op_debit", openingDebit);
				opi.putExtra("op_credit",openingCredit);
				opi.putExtra("op_glcode", glCode);
				opi.putExtra("op_slcode", slCode);
				startActivityForResult(opi, BillLedger.voucherRequestCode);
				break;
				
			case R.id.tf_addJournal:
				
				Intent rvi = new Intent(getApplicationContext(),TxnJV.class);
				rvi.putExtra("FROM", "ACCLEDGER");
				rvi.putExtra("FOR", "NEWENTRY");
				rvi.putExtra("VOUTYPE", "JV");
				rvi.putExtra("led_name", ledgerName);
				rvi.putExtra("tr_glcode", glCode);
				rvi.putExtra("tr_slcode", slCode);
				// The balance is unscaled. A zero balance opens nothing. A credit balance is sent
				// as a positive tr_credit. Example: debit 100 and credit 40 send tr_debit 60 and
				// tr_credit 0.
				balance = totalDebit - totalCredit;
				if(balance<=0)
				{
					rvi.putExtra("tr_debit", 0.0);
					rvi.putExtra("tr_credit", balance*-1);
				}
				else
				{
					rvi.putExtra("tr_debit", balance);
					rvi.putExtra("tr_credit", 0.0);
				}
				
				
				if(balance!=0)
				startActivityForResult(rvi, BillLedger.voucherRequestCode);
				
				break;
					
			case R.id.title_bar_close:
				finish();
				break;
				
			case R.id.cb_csv:
				// Reads the cursor count, so the load must have finished. The export dialog is
				// dismissed only after the task has started.
				if(cursor.getCount()<=0)
				{
					ToastUtil.showToast(this, "No Data to Export", Toast.LENGTH_SHORT);
					return;
				}
				showProgressDialog();
				new BillLedgerExportTask(this).execute(1);
				exportDialog.dismiss();
				break;
				
			case R.id.cb_pdf:
				if(cursor.getCount()<=0)
				{
					ToastUtil.showToast(this, "No Data to Print", Toast.LENGTH_SHORT);
					return;
				}
				showProgressDialog();
				new BillLedgerExportTask(this).execute(0);
				exportDialog.dismiss();
				break;
				
			case R.id.tb_option_email:
				// Setting emailMode makes shareStatement skip the file-services screen for this
				// export.
				emailMode = true;
				showProgressDialog();
				new BillLedgerExportTask(this).execute(0);
				break;
				
			case R.id.title_bar_filter:
				// Clearing emailMode lets a later export from the dialog reach the file-services
				// screen.
				emailMode = false;
				showExportDialog();
				break;	
					
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bill_ledger);
		// Result code 100 is set both here and in onDestroy, so the caller receives it however the
		// screen closes.
		setResult(100);
		
		context = this;
		app = (M_Accounts) context.getApplicationContext();
		
		bills = new M_Bills(context);
		txnDetails = new Txn_Details(context);
		Bundle b = app.toBundle();
		
		// DecimalFormat uses only the rightmost grouping interval, so this pattern groups by
		// threes. The prefix and suffix render negatives in parentheses, e.g. -12.5 as "(12.50)".
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
		
		companyId = b.getInt("COMPANY");
		yearId = b.getInt("YEAR");
		primaryId = b.getInt("PRI MARY");
		periodFrom = b.getString("FROM_DATE");
		periodTo = b.getString("TO_DATE");
		companyName = b.getString("NAME");
		inventoryBased = b.getString("inventory_based");
		
		if(inventoryBased == null)
		{
			inventoryBased = "N";
		}
		
		openingBalanceRow = (TableRow) findViewById(R.id.tf_opbalance);
		addJournalRow = (TableRow) findViewById(R.id.tf_addJournal);
		opTitleView = (TextView) findViewById(R.id.tv_optitle);
		opDebitView = (TextView) findViewById(R.id.tv_opdebit);
		opCreditView = (TextView) findViewById(R.id.tv_opcredit);
		
		totalDebitView =  (TextView) findViewById(R.id.tv_totalDebit);
		totalCreditView =  (TextView) findViewById(R.id.tv_totalCredit);
		balanceDebitView =  (TextView) findViewById(R.id.tv_balanceDebit);
		balanceCreditView =  (TextView) findViewById(R.id.tv_balanceCredit);
		
		closeButton = (ImageButton) findViewById(R.id.title_bar_close);
		emailButton = (ImageButton) findViewById(R.id.tb_option_email);
		exportButton = (ImageButton) findViewById(R.id.title_bar_filter);
		closeButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		openingBalanceRow.setOnClickListener(this);
		addJournalRow.setOnClickListener(this);
		exportButton.setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		
		Bundle bundle = AppUtils.getDivisionSettings();
		division = bundle.getInt("DIVISION");
		
		if(division!=1)
		{
			ToastUtil.showToast(this, "Amount Denomination in "+bundle.getString("DIVTEXT"), Toast.LENGTH_SHORT);
		}
		
		divisor = new BigDecimal(division);
		
		// Values from the plain extras are read first. A FROM_TXN extra then overrides them, with
		// codes defaulting to 0.
		Bundle extras = getIntent().getExtras(); 
		if(extras != null)
		{
			billName = extras.getString("bl_name");
			ledgerName = extras.getString("led_name");
			glCode = extras.getLong("tr_glcode");
			slCode = extras.getLong("tr_slcode");
			slCode = 0;
			fromDate = extras.getString("FROM_DATE");
			toDate = extras.getString("TO_DATE");
			groupInternal = extras.getString("group_internal");
		}
		
		if(getIntent().getStringExtra("FROM_TXN")!=null)
		{
			ledgerName = getIntent().getStringExtra("led_name");

			glCode = getIntent().getLongExtra("tr_glcode", 0);
			slCode = getIntent().getLongExtra("tr_slcode", 0);

			fromDate =  getIntent().getStringExtra("FROM_DATE");
			toDate = getIntent().getStringExtra("TO_DATE");
			
			groupInternal = getIntent().getStringExtra("group_internal");
		}
		
		// With no from date passed in, both ends of the range fall back to the company period.
		if(fromDate==null)
		{
			fromDate = periodFrom;
			toDate = periodTo;
		}
		
		
		searchField = (AutoCompleteTextView) findViewById(R.id.tb_sistem_edittext);
		ledger = new M_Ledger(this);
		opBalance = new M_OPBalance(context);
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		setResult(100);
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		Log.v("BillLedger","In Open Voucher");
		openVoucher(false,position);	
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		openVoucher(true,position);
		return true;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		// Loads only on the first resume; later refreshes come from onActivityResult.
		if(firstResume)
		{
			reloadLedger();
			firstResume = false;
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
			
		EasyTracker.getInstance(this).activityStart(this);
    }
	
	@Override
	protected void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
}
