/*
 * Lists sales documents with their number, date, customer and amount from M_Order_Master. The
 * title still follows the VOUTYPE extra, but the query always uses "SA". A search field with
 * SalesRegisterFilter narrows the rows. A tap only records the row id and moves the cursor field
 * to that row. onRestart queries again so the list stays current.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Order_Master;

public class SalesRegister_List extends TalmeroActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	public Context context;
	Cursor cursor;
    android.widget.SimpleCursorAdapter adapter;
	int itemId;
	M_Order_Master orderMaster;
	String voucherType;
	EditText searchField;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.sales_register_list);

		dbHelper =MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;

		String[] columnNames = new String[] { "om_docno", "om_docdate",
				"name", "om_amount" };
		int[] columnIds = new int[] { R.id.record_docno, R.id.record_date,
				R.id.record_customer, R.id.record_bill_amount };
		ListView listView = (ListView) findViewById(R.id.listView);
		// VOUTYPE must be present, because equals is called on it below.
		voucherType = getIntent().getStringExtra("VOUTYPE");
		listView.requestFocus();
		if (voucherType.equals("OD")) {
			setTitle("Order List");
		} else if (voucherType.equals("PU")) {
			setTitle("Purchase List");
		} else if (voucherType.equals("SA")) {
			setTitle("Sales List");
		} else if (voucherType.equals("SR")) {
			setTitle("Sales Return List");
		} else if (voucherType.equals("PR")) {
			setTitle("Purchase Return List");
		}
		// the register always lists sales
		voucherType = "SA";
		orderMaster = new M_Order_Master(this);
		cursor = orderMaster.getOrdersByDocType(voucherType);
		 Log.v("SalesRegister_List", "Doctype is"+voucherType );
		// The adapter needs an _id column; om_docno, om_docdate, name and om_amount fill the four
		// row fields in order.
		adapter = new android.widget.SimpleCursorAdapter(this,
                R.layout.sales_register_listitem, cursor, columnNames, columnIds);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		searchField = (EditText)findViewById(R.id.et_search_list);				
		searchField.addTextChangedListener(new SalesRegisterTextWatcher(this));
		adapter.setFilterQueryProvider(new SalesRegisterFilter(this));	
	}

	@Override
	public void onClick(View view) {
		// No button is handled here beyond what TalmeroActivity does.
		super.onClick(view);
	}

	
	@Override
	public void onItemClick(AdapterView av, View v, int position, long id) {
		// id is the tapped row's _id, and the cursor field is left on that row.
		itemId = (int)id;
		cursor.moveToPosition(position);

		
	}
	
	 @Override
		public void onRestart() {
		    super.onRestart();
		    // Queries "SA" again; changeCursor closes the cursor it replaces.
		    cursor =orderMaster.getOrdersByDocType(voucherType);
		    adapter.changeCursor(cursor);
	 }
}
