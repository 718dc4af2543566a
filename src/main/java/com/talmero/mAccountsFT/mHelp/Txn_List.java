/*
 * Lists vouchers of one type for the company and year read from M_Accounts. The type comes from
 * the VOUTYPE extra, and CN, JV, BR, BP, PU and SA each pick a title and an empty message.
 * refreshList queries Txn_Details.getVoucherList ordered by sortColumn and swaps the cursor into
 * the single TxnAdapter made in onCreate; tapping a header changes sortColumn and refreshes.
 * Export runs ExportTask behind a progress dialog, and a confirmed delete removes voucher docNo
 * and posts TxnRefresh. A long press returns the row to the caller and finishes, and a filter
 * dialog adds rows whose view ids come from running counters.
 */
package com.talmero.mAccountsFT.mHelp;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogFragment;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.NoticeDialogHost;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class Txn_List extends TalmeroActivity implements View.OnClickListener,AdapterView.OnItemLongClickListener,NoticeDialogListener,NoticeDialogHost
{
	Txn_Details txnDetails;
	EditText searchBox;
	int companyId;
	String companyName;
	int year;
	String voucherType;
	String exportFileName;
	String fromDate;
	String toDate;
	int selectedRowId;
	int docNo;

	TextView emptyTitleView;
	TextView emptyMessageView;
	LinearLayout emptyStateLayout;

	String headerText;
	String footerText;
	String filterValue;
	String filterQuery;

	M_Accounts accounts;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	android.widget.SimpleCursorAdapter listAdapter;
	public Context context;
	Cursor cursor;
	ListView listView;
	SwipeTouchListener touchListener;
	/**
	 * By index, tr_credit lands on Txn_list_debit, whose text formatAmountColumn then replaces
	 * with either the debit or the credit amount.
	 */
	String[] listColumns = new String[] {"cross_leg","name","tr_docdate","tr_credit","tr_doctype","tr_debit"};
	int[] listViewIds = new int[] {R.id.lt_cross_leg,R.id.Txn_list_name,R.id.Txn_list_txndate,R.id.Txn_list_debit,R.id.dr_cr};
	ImageView csvExportButton ;
	ImageView pdfExportButton ;
	ImageView backButton ;
	ConfirmDialog confirmDialog;
	NoticeDialogFragment exportDialog;
	String pendingAction;
	String searchText = "";
	/**
	 * The column passed to getVoucherList for ordering. It starts as tr_docdate, and header taps
	 * switch it among tr_docdate, led_name and tr_debit.
	 */
	String sortColumn = "tr_docdate";

	Dialog addRowDialog;
	ArrayAdapter fieldAdapter;
	ArrayAdapter operatorAdapter;
	ArrayAdapter joinAdapter;

	TextView sortDateLabel;
	TextView sortNameLabel;
	TextView sortAmountLabel;

	private LinearLayout filterContainer;
	LinearLayout newRowLayout;
	private Button addFilterButton;
	private Button closeButton;
	private Button applyFilterButton;

	String[] fieldLabels = new String[] {"Account","Amount"};
	String[] operatorLabels = new String[] {"=","!=",">",">=","<","<=","like"};
	String[] joinLabels = new String[] {"AND","OR"};
	/**
	 * collectFilterValues adds the row number to these fixed bases to find row i's field spinner
	 * (1000+i) and value box (2000+i). They match the starting values of spinnerIdBase and
	 * textIdBase.
	 */
	private static int ITEM_ID_BASE_1 = 1000;
	private static int ITEM_ID_BASE_2 = 2000;
	private static int ITEM_ID_BASE_3 = 3000;
	private static int ITEM_ID_BASE_4 = 4000;
	/**
	 * Each addFilterRow increments all five counters once, so row n gets layout id n, field
	 * spinner 1000+n, value box 2000+n, join spinner 3000+n and operator spinner 4000+n; the
	 * second row gets 2, 1002, 2002, 3002 and 4002.
	 */
	int filterRowCount = 0;
	int spinnerIdBase = 1000;
	int textIdBase = 2000;
	int joinIdBase = 3000;
	int operatorIdBase = 4000;

	boolean pdfExport = false;
	/**
	 * Set to true by the PDF button and false by the CSV button, before the export starts.
	 */
	boolean exportAsPdf = false;

	/**
	 * Same slide as the master lists: a 100 ms delay, an 800 ms run and an anticipate-overshoot
	 * curve. TxnAnimationListener is handed the position.
	 */
	final Animation createSlideAnimation(float fromX, float  toX, int position) 
	{
		Animation slideAnimation = new TranslateAnimation(fromX, toX, 0.0f, 0.0f);
		slideAnimation.setStartOffset(100);
		slideAnimation.setDuration(800);
		slideAnimation.setAnimationListener(new TxnAnimationListener(this,position));
		slideAnimation.setInterpolator(AnimationUtils.loadInterpolator(context, android.R.anim.anticipate_overshoot_interpolator));
		return slideAnimation;
	}

	// Adds one row of field, operator, value and join controls to the filter dialog.
	@SuppressLint("NewApi")
	private void addFilterRow()
	{
		// The counters advance first, so the ids assigned below belong to this new row; the first
		// call gives row 1 and field spinner 1001.
		filterRowCount++;
		spinnerIdBase++;
		textIdBase++;
		joinIdBase++;
		operatorIdBase++;
		// controlParams is a single object shared by the field spinner, value box and join
		// spinner. All three lay out with the width it holds last.
		LinearLayout.LayoutParams controlParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 80);
		controlParams.width = 110;
		// operatorParams is a separate object, so the operator spinner keeps wrap-content size
		// whatever width controlParams ends with.
		ViewGroup.LayoutParams operatorParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		controlParams.width = 70;
		ViewGroup.LayoutParams rowParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		newRowLayout = new LinearLayout(context);
		newRowLayout.setLayoutParams(rowParams);

		Spinner fieldSpinner = new Spinner(context);
		Spinner operatorSpinner = new Spinner(context);
		Spinner joinSpinner = new Spinner(context);
		EditText filterValue  = new EditText(context);


		fieldSpinner.setLayoutParams(controlParams);
		fieldAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, fieldLabels );
		fieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		fieldSpinner.setAdapter(fieldAdapter);

		operatorSpinner.setLayoutParams(operatorParams);
		operatorAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, operatorLabels );
		operatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		operatorSpinner.setAdapter(operatorAdapter);

		controlParams.width = 110;
		filterValue.setLayoutParams(controlParams);

		joinSpinner.setLayoutParams(controlParams);
		joinAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, joinLabels );
		joinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		joinSpinner.setAdapter(joinAdapter);

		// The row layout's id equals the row number, which is what collectFilterValues looks up
		// with findViewById(i).
		newRowLayout.setId(filterRowCount);
		fieldSpinner.setId(spinnerIdBase);
		operatorSpinner.setId(operatorIdBase);
		filterValue.setId(textIdBase);
		joinSpinner.setId(joinIdBase);

		newRowLayout.addView(fieldSpinner);
		newRowLayout.addView(operatorSpinner);
		newRowLayout.addView(filterValue);
		newRowLayout.addView(joinSpinner);

		filterContainer.addView(newRowLayout);

	}

	/**
	 * Configured in onCreate before the adapter is built; formatAmountColumn formats with it.
	 */
	DecimalFormat decimalFormat ;

	// Shows the debit amount, or the credit amount when there is no debit.
	public String formatAmountColumn(TextView view , String columnText)
	{
		double debit;
		double credit ;
		Cursor cursor = listAdapter.getCursor(); // the row being bound, also after a search

		switch (view.getId())
		{
		// Both amounts are formatted, then debit > 0 picks one. With debit 0 and credit 1500.5,
		// "1,500.50" is shown. A negative debit also falls back to the credit text.
		case R.id.Txn_list_debit:
			debit = cursor.getDouble(cursor.getColumnIndex("tr_debit"));
			credit = cursor.getDouble(cursor.getColumnIndex("tr_credit"));
			BigDecimal debitValue = BigDecimal.valueOf(debit);
			columnText = decimalFormat.format(debitValue);
			BigDecimal creditValue = BigDecimal.valueOf(credit);
			String creditText = decimalFormat.format(creditValue);
			columnText = (debit>0)?columnText:creditText;
			break;
		}
		return columnText;
	}
	/**
	 * Delete confirmations post TxnRefresh here, so the list update runs after the click handling
	 * finishes.
	 */
	Handler handler = new TxnHandler(this);
	public void refreshList()
	{
		// The empty layout is hidden first and shown again only when the new cursor is empty and
		// voucherType is one of the six handled types. Any other type leaves it hidden even with
		// no rows.
		emptyStateLayout.setVisibility(View.GONE);
		cursor = txnDetails.getVoucherList(companyId, year,voucherType,sortColumn,null);
		// changeCursor closes the previous cursor, and because the same adapter is kept, its
		// filter provider survives every refresh.
		listAdapter.changeCursor(cursor);
		listView.setAdapter(listAdapter); 
		listView.requestFocus();
		if ((cursor.getCount()<1)&&(voucherType.equals("CN")))
		{        	 
			emptyStateLayout.setVisibility(View.VISIBLE);
			emptyTitleView.setText("No bank & cash transactions entered.");
			emptyMessageView.setText("Go back to enter a new bank & cash transaction.");
		}
		else if  ((cursor.getCount()<1)&&(voucherType.equals("JV")))
		{
			emptyStateLayout.setVisibility(View.VISIBLE);
			emptyTitleView.setText("No journal voucher transactions entered.");
			emptyMessageView.setText("Go back to enter a new journal voucher transaction.");
		}
		else if  ((cursor.getCount()<1)&&(voucherType.equals("BR")))
		{
			emptyStateLayout.setVisibility(View.VISIBLE);
			emptyTitleView.setText("No receipt transactions entered.");
			emptyMessageView.setText("Go back to enter a new receipt transaction.");
		}
		else if  ((cursor.getCount()<1)&&(voucherType.equals("BP")))
		{
			emptyStateLayout.setVisibility(View.VISIBLE);
			emptyTitleView.setText("No payment transactions entered.");
			emptyMessageView.setText("Go back to enter a new payment transaction.");
		}
		else if  ((cursor.getCount()<1)&&(voucherType.equals("PU")))
		{
			emptyStateLayout.setVisibility(View.VISIBLE);
			emptyTitleView.setText("No purchase transactions entered.");
			emptyMessageView.setText("Go back to enter a new purchase transaction.");
		}
		else if  ((cursor.getCount()<1)&&(voucherType.equals("SA")))
		{
			emptyStateLayout.setVisibility(View.VISIBLE);
			emptyTitleView.setText("No sale transactions entered.");
			emptyMessageView.setText("Go back to enter a new sale transaction.");
		}
		else
			emptyStateLayout.setVisibility(View.GONE);
	}

	/**
	 * A new dialog is made on each call; its yes and no buttons reach onClick as cb_yes and cb_no.
	 */
	public void showConfirmDialog()
	{
		confirmDialog = new ConfirmDialog(context);
		confirmDialog.show(getFragmentManager(), "ConfirmDialog");
	}


	public void showExportDialog()
	{
		// The export and import buttons of this dialog arrive in onClick as the cb_pdf and cb_csv ids.
		exportDialog = new NoticeDialogFragment(context);
		exportDialog.show(getFragmentManager(), "csvpdfexport");
	}

	Dialog progressDialog;
	TalmeroTextView progressTitle;
	TalmeroTextView progressMessage;
	ProgressBar progressBar;
	/**
	 * Back presses and outside taps cannot close this dialog, so it stays up until code dismisses
	 * progressDialog.
	 */
	public void showProgressDialog()
	{
		progressDialog = new Dialog(this,R.style.talmeroDialogStyle);
		progressDialog.setContentView(R.layout.custom_progress_dialog);
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressTitle = (TalmeroTextView) progressDialog.findViewById(R.id.progress_dialog_title);
		progressMessage= (TalmeroTextView) progressDialog.findViewById(R.id.progress_dialog_message);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar1);
		progressTitle.setText("File Progress");
		progressMessage.setText("File is processing...");
		progressDialog.show();
	}
	/**
	 * The dialog's add, close and apply buttons all report to onClick. filterContainer is re-read
	 * from each new dialog, so later rows are added to the latest one.
	 */
	public void showAddRowDialog()
	{
		addRowDialog = new Dialog(context,R.style.talmeroDialogStyle);
		addRowDialog.setCancelable(false);
		addRowDialog.setCanceledOnTouchOutside(false);
		addRowDialog.setContentView(R.layout.activity_m_dynamic_list_addrowdialog);
		filterContainer = (LinearLayout) addRowDialog.findViewById(R.id.filter_row_container);
		addFilterButton = (Button) addRowDialog.findViewById(R.id.activity_m_dynamic_list_add_row_button);
		closeButton = (Button) addRowDialog.findViewById(R.id.activity_m_dynamic_list_close_button);
		applyFilterButton = (Button) addRowDialog.findViewById(R.id.activity_m_dynamic_list_apply_filter_button);

		addRowDialog.show(); 
		addFilterButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		applyFilterButton.setOnClickListener(this);
		TextView columnText  = new TextView(context);
		columnText.setText("New text");
	}

	/**
	 * Walks rows 1 through filterRowCount. It finds each row by its layout id and its field
	 * spinner at 1000+i, and appends the selected label after a space; two rows set to Account and
	 * Amount give " Account Amount".
	 */
	public void collectFilterValues()
	{
		String allValues = "" ;
		for (int i = 1 ; i <= filterRowCount ; i++)
		{
			LinearLayout filterUnit = (LinearLayout) filterContainer.findViewById(i);
			Spinner field = (Spinner) filterUnit.findViewById(ITEM_ID_BASE_1+i);
			EditText filterItem = (EditText) filterUnit.findViewById(ITEM_ID_BASE_2+i);
			String values  = field.getSelectedItem().toString();
			allValues = allValues+" "+values ;
		}
	}
	@Override
	public  void onClick(View view)
	{
		super.onClick(view);

		switch(view.getId())  
		{    
		case R.id.back_button:
			finish();
			break; 
		// Header taps re-sort the list: the amount header sorts by tr_debit, the name header by
		// led_name and the date header by tr_docdate.
		case R.id.Txn_list_debit:
			sortColumn  = "tr_debit";
			refreshList();
			break;
		case R.id.Txn_list_name:
			sortColumn  = "led_name";
			refreshList();
			break;
		case R.id.Txn_list_txndate:
			sortColumn  = "tr_docdate";
			refreshList();
			break;
		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		// The CSV button first asks through the export dialog, while the PDF button starts
		// ExportTask with argument 0 directly. Both set exportAsPdf beforehand.
		case R.id.csv_export_button:
			exportAsPdf = false;
			showExportDialog();
			break;
		case R.id.pdf_export_button:
			exportAsPdf = true;
			showProgressDialog();
			new ExportTask(this).execute(0);
			break;
		case R.id.filter_dialog_button:
			showAddRowDialog();
			break;
		// The dialog's choices map to ExportTask arguments: cb_pdf gives 0 and cb_csv gives 1. The
		// progress dialog is shown before each task starts.
		case R.id.cb_pdf:
			showProgressDialog();
			new ExportTask(this).execute(0);
			exportDialog.dismiss();
			break;
		case R.id.cb_csv:
			showProgressDialog();
			new ExportTask(this).execute(1);
			exportDialog.dismiss();
			break;
		// Deletes voucher docNo of the current voucherType, passing true as the third argument,
		// then queues TxnRefresh through handler before closing the dialog.
		case R.id.cb_yes:
			Log.v("Txn_List", "In Animation end "+ voucherType + "  Doc No "+docNo);
			txnDetails.deleteTransaction(voucherType, docNo, true);
			handler.post(new TxnRefresh(this));
			confirmDialog.dismiss();
			break;
		case R.id.activity_m_dynamic_list_add_row_button:
			addFilterRow();
			break;
		case R.id.activity_m_dynamic_list_apply_filter_button:
			collectFilterValues();
			break;
		case R.id.activity_m_dynamic_list_close_button:
			addRowDialog.dismiss();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_m_txn_list_screen);
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		sortDateLabel = (TextView) this.findViewById(R.id.Txn_list_txndate);
		sortNameLabel = (TextView) this.findViewById(R.id.Txn_list_name);
		sortAmountLabel = (TextView) this.findViewById(R.id.Txn_list_debit);
		accounts = M_Accounts.getInstance();
		sortDateLabel.setOnClickListener(this);
		sortNameLabel.setOnClickListener(this);
		sortAmountLabel.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.list);
		touchListener = new SwipeTouchListener(); 
		listView.setOnTouchListener(touchListener);

		txnDetails = new Txn_Details(context);
		backButton = (ImageView) findViewById(R.id.back_button);
		csvExportButton = (ImageView) findViewById(R.id.csv_export_button);
		pdfExportButton = (ImageView) findViewById(R.id.pdf_export_button);

		backButton.setOnClickListener(this);
		csvExportButton.setOnClickListener(this);
		pdfExportButton.setOnClickListener(this);

		emptyStateLayout = (LinearLayout) findViewById(R.id.empty_list_layout);
		emptyStateLayout.setVisibility(View.GONE);

		emptyTitleView = (TextView) findViewById(R.id.empty_list_title);
		emptyMessageView= (TextView) findViewById(R.id.empty_list_message);

		// Company id, year, name and period come from the M_Accounts singleton's bundle, not from
		// the intent.
		Bundle companyBundle = accounts.toBundle();
		companyId = companyBundle.getInt("COMPANY");
		year = companyBundle.getInt("YEAR");

		Intent intent = getIntent();
		// voucherType must be non-null, since it is compared with equals here and again in every
		// refreshList.
		voucherType = intent.getStringExtra("VOUTYPE");

		// Any type outside the six listed keeps the activity's default title.
		if (voucherType.equals("CN"))
			setTitle("Bank & Cash List");
		else if (voucherType.equals("JV"))
			setTitle("Journal Voucher List");
		else if  (voucherType.equals("BR"))
			setTitle("Receipt List");
		else if  (voucherType.equals("BP"))
			setTitle("Payment List");
		else if  (voucherType.equals("PU"))
			setTitle("Purchase List");
		else if  (voucherType.equals("SA"))
			setTitle("Sale List");

		companyName = companyBundle.getString("NAME");
		fromDate = companyBundle.getString("FROM_DATE");
		toDate = companyBundle.getString("TO_DATE");


		// Always two decimals, with negatives in parentheses: -250 shows as (250.00).
		// DecimalFormat groups by the last interval in the pattern, which is three digits.
		decimalFormat = new DecimalFormat("#,##,##,##,##0.00");
		decimalFormat.setMinimumFractionDigits(2);
		decimalFormat.setMaximumFractionDigits(2);
		decimalFormat.setNegativePrefix("(");
		decimalFormat.setNegativeSuffix(")");


		Log.v("Txn_List", "Company name " + companyName);

		// The adapter is built while cursor is still null, and refreshList fills it straight after
		// through changeCursor. refreshList needs listAdapter, txnDetails, the empty-state views
		// and voucherType, so all of them must be set first.
		listAdapter = new TxnAdapter(this,this,R.layout.txn_list_row,cursor,listColumns,listViewIds );
		refreshList();
		listView.setOnItemLongClickListener(this);
		listView.setOnItemClickListener(new TxnItemClick(this));

		searchBox = (EditText)findViewById( R.id.search_box);
		searchBox.addTextChangedListener(new TxnSearchWatcher(this));
		// A provider set once here lasts for the adapter's life, because refreshList only swaps
		// cursors.
		listAdapter.setFilterQueryProvider(new TxnFilter(this));
	}

	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id)
	{
		// The adapter returns its cursor already moved to the pressed row, so tr_docno and
		// tr_doctype are read straight from it.
		Cursor cursor = (Cursor) parent.getItemAtPosition(position);

		selectedRowId = (int) id;
		docNo = cursor.getInt(cursor.getColumnIndex("tr_docno"));
		String drCr_String = cursor.getString(cursor.getColumnIndex("tr_doctype"));
		Intent intent = new Intent();
		intent.putExtra("_id", selectedRowId );
		intent.putExtra("tr_doctype",drCr_String);
		intent.putExtra("tr_docno",docNo);
		intent.putExtra("REPEAT", true);
		// The doc type decides the VOUTYPE sent back. BP or CP give PY, BR or CR give RP, and JV
		// and CN pass through unchanged. Any other type, such as PU or SA, sends no VOUTYPE.
		if ((drCr_String.equals("BP") || (drCr_String.equals("CP"))))
			intent.putExtra("VOUTYPE", "PY");
		else if ((drCr_String.equals("BR") || (drCr_String.equals("CR"))))
			intent.putExtra("VOUTYPE", "RP");
		else if (drCr_String.equals("JV"))
			intent.putExtra("VOUTYPE", "JV");
		else if (drCr_String.equals("CN"))
			intent.putExtra("VOUTYPE", "CN");


		intent.putExtra("REPEAT", true);
		// RESULT_OK goes back with the row's _id, doc type, doc number and REPEAT set to true, to
		// the activity that started this list for a result.
		setResult(RESULT_OK, intent);
		finish();
		// Returns true, so the long press is reported as consumed, since the activity is already
		// finishing.
		return true;
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		// Returning to this screen re-runs the query with the current sortColumn.
		refreshList();
	}

	@Override
	public void onDestroy()
	{
		// changeCursor(null) closes the adapter's current cursor before the activity is destroyed.
		if (listAdapter != null)
			listAdapter.changeCursor(null);
		super.onDestroy();
	}
}
