/*
 * Maintains the area master table: one area name per row, stored under the primary company code.
 * idView holds the current record id as text, and recordId holds it as a number. Zero in recordId
 * makes save insert, while a non-zero value makes it update that row. The list button opens
 * AreaMaster_List with request code 1, and its result loads an id and name into the form. Delete
 * reads the id back from idView. Both save and delete clear the form, so the next save starts a
 * new record.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.adapters.AreaCursorAdapter;
import com.talmero.mAccountsFT.mHelp.AreaMaster_List;

public class M_Area_MasterDE extends TalmeroActivity implements View.OnClickListener {
	AutoCompleteTextView nameField;
	ImageButton deleteButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton listButton;
	ImageButton clearButton;
	TextView idView;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	long recordId;
	Cursor cursor;
	M_Accounts accountsApp;
	/* DB Fields */
	String name;
	/* End of DB Fields */
	int companyId;
	int primaryCode;
	/**
	 * Takes the id from the text view, not from recordId. Text 0 only clears the form, and empty
	 * text does nothing. Text 12 deletes the row whose _id is 12. Text that is not a number makes
	 * parseInt throw.
	 */
	private void deleteRecord() {
		String countedText = idView.getText().toString();
		if (countedText == null || countedText.equals("0")) {
			clearForm();
		} else {
			if (countedText.length() > 0) {
				recordId = Integer.parseInt(countedText);

				String where = "_id = '" + recordId + "'";
				database.delete("m_area_master", where, null);
				clearForm();
			}
		}
	}

	public void clearForm() {
		recordId = 0;
		idView.setText("");
		nameField.setText("");
	}

	/**
	 * A SQLException is logged under the class tag instead of being shown to the user, and the
	 * form is still cleared afterwards.
	 */
	public void insertRecord(ContentValues values) {
		try {
			database.insert("m_area_master", null, values);
		} catch (SQLException e) {
			Log.v("M_Area_MasterDE", e.toString());
		}
	}

	public void updateRecord(ContentValues values) {
		// Updates the single row whose _id equals recordId, replacing its am_company and am_name.
		String where = "_id =" + recordId;
		database.update("m_area_master", values, where, null);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				Bundle bundle = data.getExtras();
				// The picked id is read with getInt and written to idView, so delete and update
				// both target this row.
				recordId = bundle.getInt("_id");

				idView.setText(String.valueOf(recordId));
				nameField.setText(bundle.getString("am_name"));
				nameField.setSelection(nameField.length());

				break;
			}
		}
	}

	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.close:
			finish();
			break;

		case R.id.back:

			Intent intent = new Intent(M_Area_MasterDE.this, AreaMaster_List.class);
			startActivityForResult(intent, 1);
			break;

		case R.id.clear:
			clearForm();
			break;

		// deleteRecord already clears the form when it acts; the second clear also covers the case
		// where the id text was empty.
		case R.id.delete:
			deleteRecord();
			clearForm();
			break;

		case R.id.save:
			name = nameField.getText().toString();
			ContentValues kv = new ContentValues();
			Bundle companyBundle = accountsApp.toBundle();
			kv.put("am_company", companyId);
			kv.put("am_name", name);

			// An empty name is refused with a toast, and the form keeps its contents.
			if (name == null || name.length() == 0) {
				ToastUtil.showToast(M_Area_MasterDE.this, "Please Enter the Mandatory Values ", Toast.LENGTH_SHORT);
			} else {
				Log.v("M_Area_MasterDE", "ID Is " + recordId);
				if (recordId == 0) {
					insertRecord(kv);
				} else {
					updateRecord(kv);
				}
				// Clearing resets recordId to 0, so the next save inserts a new row.
				clearForm();
			}
			break;

		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.area_list1);
		setTitle("Area Maintenance");

		dbHelper = MAccountsDbHelper.getInstance(this);
		this.database = dbHelper.getWritableDatabase();

		/* Get Company Year Details */
		accountsApp = (M_Accounts) getApplicationContext();
		Bundle companyBundle = accountsApp.toBundle();

		companyId = companyBundle.getInt("COMPANY");
		primaryCode = companyBundle.getInt("PRIMARY");
		// Areas are always stored under the primary company, whichever company is open.
		if (companyId != primaryCode) {
			companyId = primaryCode;
		}

		deleteButton = (ImageButton) findViewById(R.id.delete);
		saveButton = (ImageButton) findViewById(R.id.save);
		closeButton = (ImageButton) findViewById(R.id.close);
		listButton = (ImageButton) findViewById(R.id.back);
		clearButton = (ImageButton) findViewById(R.id.clear);

		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		listButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		idView = (TextView) findViewById(R.id.counternum);
		nameField = (AutoCompleteTextView) findViewById(R.id.name);

		AreaCursorAdapter adapter = new AreaCursorAdapter(this, cursor);
		nameField.setThreshold(1);

		nameField.setAdapter(adapter);
		nameField.setOnItemClickListener(new AreaItemClickListener(this, adapter));
		// On a fresh screen the name is empty, so the error hint shows as soon as the screen
		// opens.
		if(nameField.getText().toString().length() == 0){
			nameField.setError("Please input Area Details");
		}
	}
}
