/*
 * Shows one account's ledger statement for a date range and lets the user record a clearing date
 * against each entry. onCreate reads session settings, intent extras and the amount divisor, then
 * calls loadEntries, which fills the Transaction list, the opening figures, the totals and the
 * closing balance from the transaction and opening-balance tables. Tapping a row inserts a date
 * editor into it; saveDate writes that date into the in-memory Transaction when another row is
 * tapped, a drag-scroll starts or save is pressed. saveReconciliation then writes every row's
 * clearing date to the database. Returning with RESULT_OK from the opening-balance or journal
 * screens reloads everything.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_OPBalanceDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.Transaction;
import com.talmero.mAccountsFT.Txn.TxnJV;
import com.talmero.mAccountsFT.adapter.TxnDetailAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BRS extends TalmeroActivity implements View.OnClickListener,
		AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	LinearLayout rowLayout, popupLayout;
	AbsListView.LayoutParams rowLayoutParams;
	int rowHeight;
	Animation fadeInAnimation, fadeOutAnimation;
	int pendingPosition = 0;
	Cursor cursor;
	Context context;
	/**
	 * Used by both startActivityForResult calls, and onActivityResult compares against it before
	 * reloading.
	 */
	private static int requestCode = 1;
	String ledgerName = "";
	int firstVisibleItem, visibleItemCount;

	M_Accounts app;
	ListView listView;

	/**
	 * After loadEntries, whichever of opDebit and opCredit is displayed has been divided by the
	 * divisor, and that value is what the opening-balance screen receives.
	 */
	Double opDebit = 0.00;
	Double opCredit = 0.00;
	int opBalanceId;
	Double debitTotal = 0.00;

	Double creditTotal = 0.00;
	double unusedAmount = 0;
	Double totalDebit, totalCredit, balance;
	long glCode, slCode;
	String ledgerFromDate, ledgerToDate;
	/**
	 * Holds Transaction objects whose indexes match list positions; the adapter, saveDate and
	 * saveReconciliation all index into it with a row position.
	 */
	ArrayList entries;
	
	
	PopupWindow popupWindow;
	View popupView;
	/**
	 * A value of -1 means no row has an unsaved editor open; onItemClick sets it, and
	 * saveReconciliation and the scroll handler reset it after flushing.
	 */
	int editingPosition = -1, clickedPosition = -1;
	int docNo = -1;
	String docType = "";
	EditText dateEdit;
	TextView openingDebitText, openingCreditText, opLabelText;
	TextView totalDebitText, totalCreditText, balanceDebitText,
			balanceCreditText;
	String oldDate = "";
	SwipeTouchListener touchListener;
	DecimalFormat amountFormat;
	AutoCompleteTextView edittext;
	TxnDetailAdapter adapter;
	TableRow opRow, balanceRow;
	String accountName;
	BigDecimal divisionValue;
	M_Ledger ledgerTable;
	/**
	 * Every amount shown is divided by this value, read from the division settings in onCreate; 1
	 * leaves amounts unscaled.
	 */
	int divisor = 1;
	Bundle opBalance;
	M_OPBalance opBalanceTable;
	String totalDebitString, totalCreditString, fromDateText, toDateText;
	String editedDate = null;
	boolean hasPendingChanges;
	String groupInternal;

	Txn_Details txnDetails;

	int companyId, primaryId, yearId;
	ImageButton exitButton;
	ImageButton refreshButton;
	ImageButton saveButton;
	String inventoryBased = "N";
	String csvFileName;

	/**
	 * Each SQL expression joins characters 1–2 and 4–5 of tr_docdate with a slash. The two arrays
	 * differ only in the order of the debit and credit columns, and they line up by index with
	 * columnIds.
	 */
	String[] debitColumns = { "cross_leg", "tr_doctype",
			"substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)", "tr_debit",
			"tr_credit", "tr_narration" };
	String[] creditColumns = { "cross_leg", "tr_doctype",
			"substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)", "tr_credit",
			"tr_debit", "tr_narration" };
	int[] columnIds = { R.id.acc_led_name, R.id.Acc_doc, R.id.acc_led_date,
			R.id.acc_led_debit, R.id.acc_led_credit, 
    		R.id.orderRemarks };

	/**
	 * Rebuilds the whole screen from the database: opening balance, ledger title, row list, totals
	 * and closing balance. It must run after txnDetails, ledgerTable, opBalanceTable, amountFormat
	 * and the divisor are set, and it closes the statement cursor before returning.
	 */
	public void loadEntries() {
		cursor = txnDetails.getLedgerStatement(glCode, slCode, ledgerFromDate,
				ledgerToDate);
		// Gives the stored opening figures as of the period's start date; the bundle is read again
		// below, so the totals use unscaled values.
		opBalance = opBalanceTable.getClosingBalance(glCode, slCode, ledgerFromDate);

		opDebit = opBalance.getDouble("op_debit");
		opCredit = opBalance.getDouble("op_credit");
		opBalanceId = opBalance.getInt("_id");

		// The opening balance is shown only when one side is positive. When both are zero or
		// below, the opening cells are cleared. Debit wins when both are non-zero,
		// and only the shown side is scaled by the divisor.
		if (!((opDebit <= 0.00) && (opCredit <= 0.00))) {
			String formatAmount = "";

			if (opDebit != 0) {
				opDebit = opDebit / (divisor);
				formatAmount = amountFormat.format(opDebit);
				openingDebitText.setText(formatAmount);
				formatAmount = "";
				openingCreditText.setText(formatAmount);
			}

			else if (opCredit != 0) {
				opCredit = opCredit / (divisor);
				formatAmount = amountFormat.format(opCredit);
				openingCreditText.setText(formatAmount);
				formatAmount = "";
				openingDebitText.setText(formatAmount);

			}
		} else {
			openingDebitText.setText("");
			openingCreditText.setText("");
		}

		Cursor ledgerNameCursor = null;
		// Finds the ledger's display name for the title; if no row matches, the name passed in the
		// intent is kept.
		ledgerNameCursor = ledgerTable.getLedgerHelpByGlcode(glCode, slCode);

		if (ledgerNameCursor.moveToFirst()) {
			ledgerName = ledgerNameCursor.getString(ledgerNameCursor
					.getColumnIndex("name"));

			Log.v("AccLedger", ledgerName);
		}
		ledgerNameCursor.close();
		this.setTitle(ledgerName);

		// Reset here so a reload after onActivityResult does not add onto the previous totals.
		totalDebit = 0.00;
		totalCredit = 0.00;
		int r = cursor.getCount();
		entries.clear();
		// One Bundle serves every row, and each key is written again on every pass before the
		// Transaction is built from it.
		Bundle b = new Bundle();
		cursor.moveToFirst();
		for (int i = 0; i < r; i++) {
			b.putString(
					"tr_doctype",
					cursor.getString(cursor
							.getColumnIndex("tr_doctype")));
			b.putInt(
					"tr_docno",
					cursor.getInt(cursor
							.getColumnIndex("tr_docno")));
			b.putString(
					"led_name",
					cursor.getString(cursor
							.getColumnIndex("cross_leg")));
			b.putString(
					"tr_docdate",
					cursor.getString(cursor
							.getColumnIndex("tr_docdate")));
			b.putDouble(
					"tr_debit",
					cursor.getDouble(cursor
							.getColumnIndex("tr_debit")));
			b.putDouble(
					"tr_credit",
					cursor.getDouble(cursor
							.getColumnIndex("tr_credit")));
			b.putString(
					"tr_doctype",
					cursor.getString(cursor
							.getColumnIndex("tr_doctype")));
			b.putString(
					"tr_narration",
					cursor.getString(cursor
							.getColumnIndex("tr_narration")));

			// Row amounts are summed unscaled; scaling happens once after the loop.
			totalDebit = totalDebit
					+ cursor.getDouble(cursor
							.getColumnIndex("tr_debit"));
			totalCredit = totalCredit
					+ cursor.getDouble(cursor
							.getColumnIndex("tr_credit"));
			b.putString(
					"txn_clrdate",
					cursor.getString(cursor
							.getColumnIndex("txn_clrdate")));
			Transaction txnList = new Transaction(b);
			entries.add(txnList);
			cursor.moveToNext();
		}

		// Row sums and the stored opening figures are both scaled by the divisor before being
		// added. With a divisor of 1000, row debits of 5000 and an opening of 2000
		// give a total of 7.
		totalDebit = totalDebit / (divisor);
		totalCredit = totalCredit / (divisor);
		// Reads the raw bundle values rather than opDebit and opCredit, which may already have
		// been divided above, so the opening figure is scaled only once.
		totalDebit = totalDebit + opBalance.getDouble("op_debit") / (divisor);
		totalCredit = totalCredit + opBalance.getDouble("op_credit") / (divisor);
		totalDebitString = amountFormat.format(totalDebit);
		totalCreditString = amountFormat.format(totalCredit);
		totalDebitText.setText(totalDebitString);
		totalCreditText.setText(totalCreditString);
		// A positive or zero balance goes in the debit column; a negative one is flipped and goes
		// in the credit column. For example, totals of 7 debit and 10 credit give -3, shown as
		// 3.00 under credit, and balance is left holding 3 for onClick.
		balance = totalDebit - totalCredit;

		String debitBalance = amountFormat.format(balance);

		if (balance >= 0) {
			balanceDebitText.setText(debitBalance);
			balanceCreditText.setText("");
		} else {
			balance = balance * -1;
			String creditBalance = amountFormat.format(balance);
			balanceCreditText.setText(creditBalance);
			balanceDebitText.setText("");
		}

		if (groupInternal == null) {
			groupInternal = "N";
		}

		// A new adapter is built on each load so the list reflects the refilled entries.
		adapter = new TxnDetailAdapter(this, entries);
		listView.setAdapter(adapter);
		listView.requestFocus();
		// An empty result leaves the cursor unable to move to its first row, which is what
		// triggers the notice.
		if (!cursor.moveToFirst()) {
			ToastUtil.showToast(BRS.this,
					"No Entries for the Account", 0);
		}
		cursor.close();
	}

	/**
	 * Stores a date typed as dd/MM/yyyy into the Transaction at position as yyyy/MM/dd. An empty
	 * or null input stores an empty clearing date, and a parse failure keeps the row's previous
	 * date. It then restores the open row to rowHeight and detaches the editor view, so it relies
	 * on rowLayout, rowHeight and popupView from the latest onItemClick.
	 */
	public void saveDate(int position, String dateString) {
		Log.v("AccLedger", "save list position " + position);
		Log.v("AccLedger", "save list old date brs " + oldDate);
		Log.v("AccLedger", "save list date brs " + dateString);

		if (dateString == null) {
			dateString = "";
		}
		// dd/MM/yyyy -> yyyy/MM/dd
		if (dateString.length() != 0) {
			try {
				dateString = new SimpleDateFormat("yyyy/MM/dd").format(
						new SimpleDateFormat("dd/MM/yyyy").parse(dateString));
			} catch (ParseException e) {
				Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT)
						.show();
				dateString = ((Transaction) entries.get(position)).getClearDate();
			}
		}
		((Transaction) entries.get(position)).setClearDate(dateString);
		android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, rowHeight);
		rowLayout.setLayoutParams(layoutParams);
		rowLayout.removeView(popupView);

	}

	/**
	 * Opens a date picker seeded from the tapped text view, or from today when that view is empty,
	 * and limits the choice to the report period.
	 */
	public void showDatePicker(View view) {

		String dateString = ((TextView) view).getText().toString();
		if (dateString.length() <= 0) {
			java.text.DateFormat df = new SimpleDateFormat("dd/MM/yyyy");

			dateString = df.format(new Date());
		}

		// The text is split as day/month/year; the month is lowered by one because the picker
		// counts months from zero.
		String[] tempDate = dateString.split("/");
		int year = Integer.valueOf(tempDate[2]);
		int month = Integer.valueOf(tempDate[1]);
		int day = Integer.valueOf(tempDate[0]);

		DatePickerDialog dateDialog = new DatePickerDialog(context,
				0, new BrsDateSetListener(this),
				year, month - 1, day);

		SimpleDateFormat sdfsource = new SimpleDateFormat("dd/MM/yyyy");
		Date curDate = new Date();
		Date toDate = curDate;
		try {
			// If either period date fails to parse, that bound stays at the current time.
			toDate = sdfsource.parse(toDateText);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT)
					.show();
		}

		Date fromDate = curDate;
		try {
			fromDate = sdfsource.parse(fromDateText);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT)
					.show();
		}

		try {
			// Extending the maximum by 23 hours keeps the whole last day of the period selectable
			// rather than only its first instant.
			dateDialog.getDatePicker().setMaxDate(
					toDate.getTime() + 23 * 60 * 60 * 1000);

			dateDialog.getDatePicker().setMinDate(fromDate.getTime());
		} catch (Exception e) {

		}
		dateDialog.show();

	}

	/**
	 * Flushes the open editor, if any, into its Transaction and then writes each row's clearing
	 * date, keyed by document type and number, through markCleared. Every row is written whether
	 * or not it changed, and a null date is sent as an empty string.
	 */
	public void saveReconciliation() {

		Log.v("AccLedger", "save list old date brs " + oldDate);
		Log.v("AccLedger", "save list date brs " + editedDate);
		if (editingPosition != -1) {
			listView.requestLayout();

			// Child views exist only for visible rows, so the list position is turned into a child
			// index by subtracting the first visible position.
			EditText edit = (EditText) listView.getChildAt(
					editingPosition - listView.getFirstVisiblePosition())
					.findViewById(R.id.date_edittext);
			editedDate = edit.getText().toString();
			saveDate(editingPosition, editedDate);
			android.widget.AbsListView.LayoutParams layoutParams = new android.widget.AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, rowHeight);
			rowLayout.setLayoutParams(layoutParams);
			rowLayout.removeView(popupView);
		}

		for (int i = 0; i < entries.size(); i++) {

			docNo = ((Transaction) entries.get(i)).getDocNo();
			docType = ((Transaction) entries.get(i)).getDocType();

			editedDate = ((Transaction) entries.get(i)).getClearDate();
			if (editedDate == null) {
				editedDate = "";
			}


			Log.v("BRS Doc no ", "" + docNo);
			Log.v("BRS Doc type ", docType);
			Log.v("BRS Date is ", editedDate);

			txnDetails.markCleared(editedDate, docType, docNo);
		}
		editingPosition = -1;
		Log.v("AccLedger", "BRS updated successfully");
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if ((resultCode == RESULT_OK) && (requestCode == this.requestCode))
			loadEntries();
	}

	/**
	 * The result code is set before the default back handling finishes the activity, so the caller
	 * receives 100.
	 */
	public void onBackPressed() {

		setResult(100);
		super.onBackPressed();

		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		// Opens the opening-balance editor for this ledger with its current record id and figures;
		// a RESULT_OK return reloads the statement.
		case R.id.op_balance_row:
			Intent intentOPBalance = new Intent(getApplicationContext(),
					M_OPBalanceDE.class);
			intentOPBalance.putExtra("FROM", "ACCLEDGER");
			intentOPBalance.putExtra("_id", opBalanceId);
			intentOPBalance.putExtra("op_debit", opDebit);
			intentOPBalance.putExtra("op_credit", opCredit);
			intentOPBalance.putExtra("op_glcode", glCode);
			intentOPBalance.putExtra("op_slcode", slCode);
			startActivityForResult(intentOPBalance, requestCode);
			break;

		// Opens a new journal entry for this ledger prefilled with the closing balance. A credit
		// balance is passed as tr_credit and any other as tr_debit, so totals of 7 debit and 10
		// credit send tr_credit 3 and tr_debit 0. Both amounts are in divided units, and nothing
		// opens when the balance is zero.
		case R.id.balance_row:
			TextView balancefield;
			balancefield = (TextView) findViewById(R.id.balance_debit);
			balancefield = (TextView) findViewById(R.id.balance_credit);

			Intent txnIntent = new Intent(getApplicationContext(),
					TxnJV.class);
			txnIntent.putExtra("FROM", "ACCLEDGER");
			txnIntent.putExtra("FOR", "NEWENTRY");
			txnIntent.putExtra("VOUTYPE", "JV");
			txnIntent.putExtra("led_name", ledgerName);
			txnIntent.putExtra("tr_glcode", glCode);
			txnIntent.putExtra("tr_slcode", slCode);

			if (totalDebit < totalCredit) {
				double debitValue = 0.00;
				txnIntent.putExtra("tr_debit", debitValue);
				txnIntent.putExtra("tr_credit", balance);
			} else {
				double creditValue = 0.00;
				txnIntent.putExtra("tr_debit", balance);
				txnIntent.putExtra("tr_credit", creditValue);
			}

			if (balance != 0.00) {
				startActivityForResult(txnIntent, requestCode);
			}
			break;

		case R.id.exit_btn:
			// Sets the same result code as the back key before closing.
			setResult(100);
			finish();
			break;

		case R.id.save_btn:

			saveReconciliation();

			break;

		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.balancereport);

		context = this;
		entries = new ArrayList();
		app = (M_Accounts) context.getApplicationContext();
		touchListener = new SwipeTouchListener();

		Bundle b = app.toBundle();

		fadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in);

		fadeOutAnimation = AnimationUtils.loadAnimation(context,
				R.anim.fade_out);

		// Groups the integer part in threes and forces two decimals, so 1234567.5 prints as
		// 1,234,567.50. Negative values are wrapped in parentheses, so -12.5 prints as (12.50).
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		// Company, year and the default period come from the application-wide bundle; the intent
		// extras below can replace the ledger and its dates.
		companyId = b.getInt("COMPANY");
		yearId = b.getInt("YEAR");
		primaryId = b.getInt("PRI MARY");
		fromDateText = b.getString("FROM_DATE");
		toDateText = b.getString("TO_DATE");
		accountName = b.getString("NAME");
		inventoryBased = b.getString("inventory_based");

		if (inventoryBased == null) {
			inventoryBased = "N";

		}

		opRow = (TableRow) findViewById(R.id.op_balance_row);
		balanceRow = (TableRow) findViewById(R.id.balance_row);

		openingDebitText = (TextView) findViewById(R.id.op_debit);
		openingCreditText = (TextView) findViewById(R.id.op_credit);
		opLabelText = (TextView) findViewById(R.id.op_balance_label);
		totalDebitText = (TextView) findViewById(R.id.total_debit);
		totalCreditText = (TextView) findViewById(R.id.total_credit);
		balanceDebitText = (TextView) findViewById(R.id.balance_debit);
		balanceCreditText = (TextView) findViewById(R.id.balance_credit);
		exitButton = (ImageButton) findViewById(R.id.exit_btn);
		refreshButton = (ImageButton) findViewById(R.id.ref_btn);
		saveButton = (ImageButton) findViewById(R.id.save_btn);

		exitButton.setOnClickListener(this);
		opRow.setOnClickListener(this);
		balanceRow.setOnClickListener(this);
		refreshButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.account_list);
		listView.setOnItemClickListener(this);
		Bundle divisionBundle = com.talmero.mAccountsFT.Services.AppUtils
				.getDivisionSettings();
		divisor = divisionBundle.getInt("DIVISION");

		if (divisor != 1)
			ToastUtil.showToast(BRS.this, "Amount Denomination in "
					+ divisionBundle.getString("DIVTEXT"), 0);

		divisionValue = new BigDecimal(divisor);

		Bundle extra = getIntent().getExtras();

		if (extra != null) {

			ledgerName = extra.getString("led_name");

			glCode = extra.getLong("tr_glcode");
			slCode = extra.getLong("tr_slcode");

			// On this path the sub-ledger code is set to zero whatever extra arrived; only the
			// FROM_TXN branch below takes a sub-ledger code from the intent.
			slCode = 0;

			ledgerFromDate = extra.getString("FROM_DATE");
			ledgerToDate = extra.getString("TO_DATE");
			groupInternal = extra.getString("group_internal");
		}
		if (getIntent().getStringExtra("FROM_TXN") != null) {
			ledgerName = getIntent().getStringExtra("led_name");

			glCode = getIntent().getLongExtra("tr_glcode", 0);
			slCode = getIntent().getLongExtra("tr_slcode", 0);
			ledgerFromDate = getIntent().getStringExtra("FROM_DATE");
			ledgerToDate = getIntent().getStringExtra("TO_DATE");
			groupInternal = getIntent().getStringExtra("group_internal");

		}

		// When no extras supplied a start date, the ledger uses the application's reporting
		// period.
		if (ledgerFromDate == null) {
			ledgerFromDate = fromDateText;
			ledgerToDate = toDateText;
		}
		edittext = (AutoCompleteTextView) findViewById(R.id.cust_ac_textview);
		// The table helpers must exist before loadEntries, which queries all three.
		txnDetails = new Txn_Details(this);
		ledgerTable = new M_Ledger(this);
		opBalanceTable = new M_OPBalance(context);
		csvFileName = ledgerName + "_" + accountName + ".csv";
		loadEntries();
		// The scroll listener is attached only after the first load has filled the list.
		listView.setOnScrollListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		setResult(100);
	}

	@Override
	public void onItemClick(AdapterView l, View v, int position, long id) {

		// Keep the date typed into the previously opened row
		if (rowLayoutParams != null) {
			// rowLayoutParams is non-null once any row has been opened; a non-null parent means
			// that row's editor is still attached and its date has not been saved yet.
			if (popupView.getParent() != null) {
				editedDate = dateEdit.getText().toString();

				saveDate(editingPosition, editedDate);

				rowLayout.setClickable(false);

			}
		}
		editingPosition = position;
		clickedPosition = position;
		Log.v("AccLedger", "item click pos  " + position);
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		rowLayout = (LinearLayout) v.findViewById(R.id.row_layout);
		int[] location = new int[2];

		// The row's height is recorded before it changes so saveDate can restore it later.
		rowHeight = v.getHeight();
		docType = ((Transaction) entries.get(position)).getDocType();
		docNo = ((Transaction) entries.get(position)).getDocNo();
		String docDate = ((Transaction) entries.get(position)).getDocDate();
		// oldDate keeps the stored clearing date as it was when the row was opened.
		editedDate = ((Transaction) entries.get(position)).getClearDate();
		oldDate = editedDate;
		Log.v("AccLedger", "get list date brs " + oldDate);
		popupView = getLayoutInflater().inflate(R.layout.dateedittext, null);
		popupWindow = new PopupWindow(popupView, AbsListView.LayoutParams.FILL_PARENT, 240,
				true);

		popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

		v.getLocationOnScreen(location);

		Log.v("AccLedger", "Location is " + location[0] + " ANd y is "
				+ location[1]);
		int x = location[0];
		int y = location[1] + 150;

		// The tapped row's list layout params get a height of zero before the editor view is added
		// into its inner layout.
		rowLayoutParams = new android.widget.AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT, 0);
		v.setLayoutParams(rowLayoutParams);
		v.requestLayout();

		Log.v("AccLedger", "In layout animtion");
		popupLayout = (LinearLayout) v.findViewById(R.id.popuplayout);
		fadeInAnimation.setAnimationListener(new AnimationStartListener(
				BRS.this));
		fadeOutAnimation.setAnimationListener(new LayoutAnimationListener(
				BRS.this));

		TranslateAnimation growAnimation = new TranslateAnimation(0f, 0f, -50f,
				0f);
		growAnimation.setDuration(1000);
		growAnimation.setFillAfter(true);
		Animation highlightAnimation = AnimationUtils.loadAnimation(this,
				R.anim.fade_in);

		highlightAnimation.setDuration(500);
		rowLayout.addView(popupView);

		// As in saveReconciliation, the list position is converted to a child index to reach the
		// visible row's popup area for the highlight.
		View temp = listView.getChildAt(
				editingPosition - listView.getFirstVisiblePosition()).findViewById(
				R.id.popuplayout);
		temp.startAnimation(highlightAnimation);
		// The runnable is posted to run once the 500 ms highlight has finished.
		new Handler().postDelayed(new NoOpRunnable(BRS.this),
				highlightAnimation.getDuration());

		rowLayout.setOnClickListener(new BrsAnimateClickListener(
				BRS.this));
		dateEdit = (EditText) popupView.findViewById(R.id.date_edittext);
		Log.v("AccLedger", "BRS is " + editedDate);
		if (editedDate == null) {
			editedDate = "";
		}
		// No clearing date yet: suggest one two days after the document date
		if (editedDate.length() <= 0) {
			editedDate = txnDetails.addDaysToDate(docDate, 2);

			dateEdit.setText(editedDate);

		} else {
			// Stored dates are yyyy/MM/dd, so characters 8–9 give the day, 5–6 the month and 0–3
			// the year, producing the dd/MM/yyyy form that saveDate expects back.
			editedDate = editedDate.substring(8, 10) + "/"
					+ editedDate.substring(5, 7) + "/"
					+ editedDate.substring(0, 4);
			dateEdit.setText(editedDate);
		}

		dateEdit.setOnTouchListener(touchListener);
		dateEdit.setOnClickListener(new BrsIgnoreClickListener(
				BRS.this));
		dateEdit.setOnFocusChangeListener(new BrsDateFocusListener(
				BRS.this));
		ImageButton calendarButton = (ImageButton) popupView
				.findViewById(R.id.calendarImageButton);

		calendarButton.setOnClickListener(new BrsRemoveViewClickListener(
				BRS.this, v));

		ImageButton sinkButton = (ImageButton) popupView
				.findViewById(R.id.sinkImageButton);

		sinkButton.setOnClickListener(new BrsSinkClickListener(
				BRS.this));

	}

	

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		this.visibleItemCount = visibleItemCount;
		Log.v("AccLedger", " first visible item " + firstVisibleItem);
		Log.v("AccLedger", " visible item count " + visibleItemCount);

	}

	/**
	 * When the user starts dragging the list while an editor is attached, the typed date is saved
	 * first, because the row's child views can be recycled once scrolling begins.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		Log.v("AccLedger", "scr state " + scrollState);
		if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {

			if (rowLayoutParams != null) {
				if (popupView.getParent() != null) {
					if (editingPosition != -1) {
						Log.v("AccLedger", "scroll pos " + editingPosition);
						listView.requestLayout();

						EditText edit = (EditText) listView.getChildAt(
								editingPosition - listView.getFirstVisiblePosition())
								.findViewById(
								R.id.date_edittext);
						editedDate = edit.getText().toString();
						saveDate(editingPosition, editedDate);
						// Clearing the position stops saveReconciliation from reading the same
						// editor again after the row has scrolled away.
						editingPosition = -1;
					}
				}
			}

		}

	}
}
