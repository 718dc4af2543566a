/*
 * Shows customers as name and ledger-name rows from M_Customer_Master.getCustomers, with a search
 * box whose watcher, together with the adapter's CustomerFilterQueryProvider, narrows the list.
 * Everything is set up once in onCreate. There is no refresh on restart, and onDestroy closes
 * whatever cursor the adapter holds at that moment.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Customer_Master;

public class Customer_Master_List extends TalmeroActivity implements
		View.OnClickListener {
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	SimpleCursorAdapter listAdapter;
	M_Customer_Master customerTable;
	public Context context;
	int companyId;
	EditText searchBox;
	String partyName, partyAddress, partyCity, partyState, partyPhone,
			partyEmail, partyCode, partyTaxId, partyRemarks;

	@Override
	public void onClick(View v) {
		// Clicks are only passed on to TalmeroActivity; item taps go through
		// CustomerListItemClickListener instead.
		super.onClick(v);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.party_list_layout);
		setTitle("Party List");
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		// cm_name fills cust_name and led_name fills cust_address, matched by position in the two
		// arrays.
		String[] listColumns = new String[] { "cm_name", "led_name" };
		int[] viewIds = new int[] { R.id.cust_name, R.id.cust_address };
		ListView customerListView = (ListView) findViewById(R.id.list);
		customerListView.requestFocus();
		customerTable = new M_Customer_Master(this);
		Cursor customerCursor = customerTable.getCustomers();

		listAdapter = new SimpleCursorAdapter(this, R.layout.cust_list, customerCursor,
				listColumns, viewIds);
		customerListView.setAdapter(listAdapter);
		customerListView.setOnItemClickListener(new CustomerListItemClickListener(this));
		searchBox = (EditText) findViewById(R.id.search_box);
		searchBox.addTextChangedListener(new CustomerSearchWatcher(this));
		listAdapter.setFilterQueryProvider(new CustomerFilterQueryProvider(this));
		customerListView.requestFocus();
	}

	@Override
	public void onDestroy() {
		// The cursor is read from the adapter rather than the original query because filtering can
		// swap a new cursor into the adapter.
		Cursor current = listAdapter.getCursor();
		if (current != null) {
			current.close();
		}
		super.onDestroy();
	}
}
