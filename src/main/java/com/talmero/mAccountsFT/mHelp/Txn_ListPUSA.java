/*
 * Shows an invoice list whose rows are tapped to select or unselect them. On create it reads
 * company, year and dates from the application's bundle and the voucher type and filter from the
 * intent, then starts PusaInvoiceLoadTask. The OK button starts InvoicePrintTask, and back closes
 * the screen. The selection state lives in the Transaction objects held in txnItems.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.Transaction;
import com.talmero.mAccountsFT.invoice.InvoiceGenerator;

import java.util.ArrayList;

public class Txn_ListPUSA extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	public String simpleClassName = getClass().getSimpleName();
	M_Accounts app;
	Dialog loadingDialog;
	ProgressBar progressBar;
	InvoiceGenerator progressHelper;
	double pendingBalance, pendingTotal;
	Txn_Details txnDetails;
	Context context;
	InvoicePrintTask exportTask;
	int companyCode, yearCode, primaryCode;
	String fromDate, toDate, partyName;
	String voucherType, intentVoucherType, tagName;
	String emailSubject;
	/**
	 * columnNames and viewIds pair by index (cross_leg to account, name to narration, tr_docdate
	 * to date, tr_credit to debit, tr_doctype to voucher_type), so both must keep the same length
	 * and order.
	 */
	String[] columnNames = new String[] { "cross_leg","name", "tr_docdate","tr_credit","tr_doctype"};
	int[] viewIds = new int[] { R.id.account, R.id.narration,
			R.id.date, R.id.debit, R.id.voucher_type };
	Bundle extras;
	ArrayList<Transaction> txnItems;
	ArrayList<Transaction> selectedItems;
	ListView listView;
	Cursor cursor;
	int pageIndex, pageSize;
	int pageStart = 0;
	String dateColumn = "tr_docdate";
	String sortColumn = "";
	String filterText = "";
	String reportTitle;
	String pageLabel = "";
	String sortOrder;
	String searchText = "";
	String filterSql;
	TalmeroTextView titleView, totalView;
	ArrayAdapter listAdapter;
	ImageButton backButton, okButton;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.okButton:
			// A new task is built on each press because an AsyncTask instance can be executed only
			// once.
			exportTask = new InvoicePrintTask(this);
			exportTask.execute();
			break;

		case R.id.backButton:
			// Handle clicks for backButton
			finish();
			break;

		default:
			break;
		}
	}

	public void loadInvoices() {
		// The toast appears at once, while the load itself runs in the task started below.
		ToastUtil.showToast(Txn_ListPUSA.this,
				"Listing your invoices. Please wait...", Toast.LENGTH_SHORT);
		PusaInvoiceLoadTask sealTask = new PusaInvoiceLoadTask(Txn_ListPUSA.this);
		sealTask.execute();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.invoice_listpusa);
		context = this;
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		app = (M_Accounts) this.getApplicationContext();
		progressHelper = new InvoiceGenerator(Txn_ListPUSA.this);
		// Values come from the application's bundle, i.e. whatever company and year were last
		// loaded into it; a missing int key reads as 0.
		Bundle bundle = app.toBundle();
		companyCode = bundle.getInt("COMPANY");
		yearCode = bundle.getInt("YEAR");
		primaryCode = bundle.getInt("PRIMARY");
		fromDate = bundle.getString("FROM_DATE");
		toDate = bundle.getString("TO_DATE");
		partyName = bundle.getString("NAME");

		// When extras exist, the lookup below reads the same VOUTYPE key again; filterSql stays
		// null when the intent has no extras.
		intentVoucherType = getIntent().getStringExtra("VOUTYPE");
		voucherType = intentVoucherType;

		extras = getIntent().getExtras();
		txnDetails = new Txn_Details(Txn_ListPUSA.this);
		if (extras != null) {
			voucherType = extras.getString("VOUTYPE");
			filterSql = extras.getString("FILTER_SQL");
		}

		listView = (ListView) findViewById(R.id.talmeroListpusa);
		backButton = (ImageButton) findViewById(R.id.backButton);
		okButton = (ImageButton) findViewById(R.id.okButton);
		backButton.setOnClickListener(Txn_ListPUSA.this);
		okButton.setOnClickListener(Txn_ListPUSA.this);
		// The load starts only after the list view and buttons are bound.
		loadInvoices();
	}

	@Override
	public void onItemClick(AdapterView parent, View rowView, int position,
			long id) {
		// Toggle the selection state of the tapped invoice
		Bundle invoiceBundle = ((Transaction) txnItems.get(position))
				.toBundle();

		// The Transaction is rebuilt from its bundle with IS_SELECTED flipped, and set replaces it
		// at the same index; position indexes txnItems directly, so the adapter must show txnItems
		// in that order.
		if (((Transaction) txnItems.get(position)).isSelected()) {
			invoiceBundle.putBoolean("IS_SELECTED", false);
			Transaction invMaster = new Transaction(invoiceBundle);
			txnItems.set(position, invMaster);
		} else {
			invoiceBundle.putBoolean("IS_SELECTED", true);
			Transaction invMaster = new Transaction(invoiceBundle);
			txnItems.set(position, invMaster);
		}
		listAdapter.notifyDataSetChanged();
	}
}
