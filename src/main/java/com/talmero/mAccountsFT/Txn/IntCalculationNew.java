/*
 * Sets up a screen with a ledger auto-complete field and amount and rate inputs, first reading
 * company, year, primary id and a from/to date range from the application's bundle. Picking a
 * suggested ledger stores that row's _id in event_tkn_no for later use.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;

public class IntCalculationNew extends TalmeroActivity {
 
	M_Accounts app;

	AutoCompleteTextView ledgerField;
	EditText rateEdit,amountEdit;

	String fromDate, toDate;
	M_Ledger ledger, ledgerDb;

	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	Cursor cursor;
	Context context;
	Activity activity;
	/**
	 * event_tkn_no stays 0, the int field default, until a ledger is picked from the suggestions.
	 */
	int companyId, year, primaryId, event_tkn_no;
	long periodStart, periodEnd;
	String description;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_acc_int_calc);
		
		context = this;
		activity = this;
	
		ledgerDb = new M_Ledger(this);

		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		app = (M_Accounts) context.getApplicationContext();
		// Bundle.getInt gives 0 and getString gives null for any key the application bundle lacks.
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		year = bundle.getInt("YEAR");
		primaryId = bundle.getInt("PRIMARY");
		fromDate = bundle.getString("FROM_DATE"); // get FROM_DATE FROM THE
													// BUNDLE
		toDate = bundle.getString("TO_DATE"); // get TO_DATE FROM THE BUNDLE

		ledgerField = (AutoCompleteTextView) findViewById(R.id.ll_accno);
		amountEdit = (EditText)findViewById(R.id.ll_amount);
		rateEdit = (EditText)findViewById(R.id.ll_rate);
		
		ledger = new M_Ledger(this);
		
		LedgerNameCursorAdapter ledgerAdapter = new LedgerNameCursorAdapter(this,cursor);
		// A threshold of 1 shows suggestions as soon as one character is typed.
		ledgerField.setThreshold(1);
		ledgerField.setAdapter(ledgerAdapter);
		ledgerField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(
							AdapterView<?> adapterView, View view,
							int position, long id) {
						// The adapter's current cursor holds the filtered suggestion list, so the
						// clicked position indexes into that list. For example, position 2 is the
						// third suggestion shown.
						Cursor cursor = ledgerAdapter.getCursor();

						// Move to the selected ledger
						cursor.moveToPosition(position);
						// Remember the selected ledger's ID
						int ledId = cursor.getInt(cursor.getColumnIndex("_id"));
						event_tkn_no = ledId;
					}
				});
				

	}

	
}
