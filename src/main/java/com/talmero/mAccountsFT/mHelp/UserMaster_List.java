/*
 * Lists users from M_User_Master by code and name through a cursor adapter. A search box with its
 * watcher and the adapter's query provider filter the rows. Taps go to
 * UserMasterItemClickListener. onDestroy closes whichever cursor the adapter holds at that moment,
 * which after filtering may not be the first one from getAll.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_User_Master;

public class UserMaster_List extends TalmeroActivity implements View.OnClickListener {
	public Context context;
	M_User_Master userTable;
	int selectedPosition;
	String nameFilter, codeFilter, searchText;
	EditText searchBox;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	protected android.widget.SimpleCursorAdapter adapter;

	/**
	 * Only forwards to TalmeroActivity. This screen registers no click views of its own.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	public void onDestroy() {
		// adapter is assigned in onCreate, so this read depends on onCreate having run to that
		// point.
		Cursor current = adapter.getCursor();
		if (current != null) {
			current.close();
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.um_list);
		dbHelper = MAccountsDbHelper
				.getInstance(this);
		database = dbHelper.getWritableDatabase();
		context = this;
		// from and to pair by index: um_code to unit_code and um_name to unit_name.
		String[] from = new String[] { "um_code", "um_name" };

		ListView listUsers = (ListView) findViewById(R.id.listView1);
		userTable = new M_User_Master(UserMaster_List.this);
		Cursor cursor = userTable.getAll();
		int[] to = new int[] { R.id.unit_code, R.id.unit_name };
		adapter = new android.widget.SimpleCursorAdapter(UserMaster_List.this,
				R.layout.item_recordde, cursor, from, to);
		listUsers.setAdapter(adapter);
		listUsers.requestFocus();
		listUsers.setOnItemClickListener(new UserMasterItemClickListener(this));
		searchBox = (EditText) findViewById(R.id.searchBox);

		searchBox.addTextChangedListener(new UserSearchWatcher(this));
		// For each filter request the adapter runs this provider and swaps in the cursor it
		// returns.
		adapter.setFilterQueryProvider(new UserMasterQueryProvider(this));
		
	}
}
