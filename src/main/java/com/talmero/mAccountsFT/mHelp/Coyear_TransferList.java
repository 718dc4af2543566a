/*
 * Lets the user pick a source year and a target year and carry balances from one to the other.
 * refreshLists binds the same M_CoYear years twice, ascending in the from list and descending in
 * the to list, and TransferSelectListener and TransferSecondSelectListener handle the picks. The
 * transfer button checks the choice in onClick and only then starts an OpeningBalanceTask, while
 * showTransferDialog provides a progress dialog that the user cannot cancel. Both cursors are
 * replaced on each refresh and closed in onDestroy.
 */
package com.talmero.mAccountsFT.mHelp;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.DateUtil;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.NoticeDialogListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_CoYear;

import java.text.DecimalFormat;

public class Coyear_TransferList extends TalmeroActivity implements
		View.OnClickListener, NoticeDialogListener {
	private static String loginKey = "MAccounts_Login";
	int primaryFlag;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	protected SimpleCursorAdapter fromAdapter, toAdapter;
	Cursor fromCursor, toCursor;
	M_CoYear yearTable;
	public Context context;
	EditText searchBox;
	String[] listColumns = new String[] { "co_start", "co_end",
			"co_fin_format" };
	int[] viewIds = new int[] { R.id.list_start_date, R.id.list_end_date,
			R.id.list_format };
	ListView fromList, toList;
	ImageButton addButton, closeButton, transferButton, toggleButton;
	M_Accounts app;
	int companyId, amtDivision;
	/**
	 * Zero means no year has been picked in that list; onClick refuses to transfer while either id
	 * is zero.
	 */
	long fromYearId, toYearId;
	String companyDisplayName;
	DecimalFormat amountFormat;
	String fromYearName, toYearName, companyName, yearFormat;
	ConfirmDialog confirmDialog;
	Dialog progressDialog;
	TalmeroTextView titleText,messageText;
	ProgressBar progressBar;

	public void refreshLists() {
		yearTable = new M_CoYear(this);
		// The old cursors are kept until both new adapters are attached, so neither list is ever
		// bound to a closed cursor.
		Cursor oldFromCursor = fromCursor, oldToCursor = toCursor;
		fromCursor = yearTable.getCoYearsSorted("ASC");
		fromAdapter = new SimpleCursorAdapter(this, R.layout.year_list_layout,
				fromCursor, listColumns, viewIds);
		fromList.setAdapter(fromAdapter);

		toCursor = yearTable.getCoYearsSorted("DESC");
		toAdapter = new SimpleCursorAdapter(this, R.layout.year_list_layout,
				toCursor, listColumns, viewIds);
		toList.setAdapter(toAdapter);
		if (oldFromCursor != null) oldFromCursor.close();
		if (oldToCursor != null) oldToCursor.close();
	}

	public void showTransferDialog() {
		progressDialog = new Dialog(context,R.style.talmeroDialogStyle);
		progressDialog.setContentView(R.layout.progress_loader);
		// Neither the back key nor an outside touch can close the progress dialog, so it stays
		// until code dismisses it.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		titleText = (TalmeroTextView)progressDialog.findViewById(R.id.progress_title);
		messageText = (TalmeroTextView)progressDialog.findViewById(R.id.progress_message);
		progressBar = (ProgressBar)progressDialog.findViewById(R.id.progress_loader);
		titleText.setText("Balance Transfer");
		messageText.setText("Transfering Balances...");
		progressDialog.show();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.cb_no:
			confirmDialog.dismiss();
			break;
		case R.id.transfer_transactions:
			// The checks run in order: missing from-year, missing to-year, same year, then date
			// order, and the first failure shows its toast and stops; 0 is the value of
			// Toast.LENGTH_SHORT.
			if (fromYearId == 0) {
				ToastUtil.showToast(this, "Please select from financial year ",
						0);
			} else if (toYearId == 0) {
				ToastUtil.showToast(this, "Please select to financial year ",
						0);
			} else if (fromYearId == toYearId) {
				ToastUtil.showToast(this,
						"From and To financial year cannot be same",
						0);
			}

			else {
				// companyName holds the to-year's start, fromYearName the from-year's start.
				long yearCount = DateUtil.daysBetween(context, companyName, fromYearName);
				// A negative day count is treated as the to-year starting before the from-year;
				// zero or more lets the transfer go ahead.
				if (yearCount < 0) {
					ToastUtil.showToast(this,
							"To Year cannot be less than From Year",
							0);
				} else {
					// Balances move only through OpeningBalanceTask, which is started here once
					// every check has passed.
					new OpeningBalanceTask(this).execute();
				}
			}
			break;

		case R.id.m_close:
			finish();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.year_transfer_list);
		setTitle("Balance Transfer");
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		app = (M_Accounts) context.getApplicationContext();
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		primaryFlag = bundle.getInt("PRIMARY");
		companyDisplayName = bundle.getString("NAME");
		amtDivision = bundle.getInt("amt_division");
		amountFormat = new DecimalFormat("###########.00");
		addButton = (ImageButton) findViewById(R.id.create_button);
		addButton.setOnClickListener(this);
		closeButton = (ImageButton) findViewById(R.id.m_close);
		closeButton.setOnClickListener(this);
		toggleButton = (ImageButton) findViewById(R.id.transfer_button);
		toggleButton.setOnClickListener(this);
		transferButton = (ImageButton) findViewById(R.id.transfer_transactions);
		transferButton.setOnClickListener(this);
		searchBox = (EditText) findViewById(R.id.search_box);
		searchBox.setVisibility(View.INVISIBLE);
		// Only the transfer and close buttons stay in use; the add and toggle buttons are hidden
		// even though their click listeners are set.
		toggleButton.setVisibility(View.GONE);
		addButton.setVisibility(View.GONE);
		transferButton.setVisibility(View.VISIBLE);
		fromList = (ListView) findViewById(R.id.from_list);
		toList = (ListView) findViewById(R.id.to_list);
		fromList.setOnItemClickListener(new TransferSelectListener(this));
		toList.setOnItemClickListener(new TransferSecondSelectListener(this));
		// Both lists and their item listeners exist before refreshLists binds data to them.
		refreshLists();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		refreshLists();
	}

	@Override
	public void onDestroy() {
		// The cursors are closed before super.onDestroy, covering the last pair that refreshLists
		// opened.
		if (fromCursor != null) fromCursor.close();
		if (toCursor != null) toCursor.close();
		super.onDestroy();
	}
}
