/*
 * Edits rows of the m_user_master table from a form of code, name and password fields. onCreate
 * takes company and primary from the application bundle, opens a writable database and wires five
 * buttons and two autocomplete fields to this activity. The list button opens UserMaster_List with
 * request code 1, and onActivityResult loads the chosen row into the form and into recordId.
 * recordId is the shared state that decides the rest: save inserts when it is 0 and updates that
 * row otherwise, and clearForm resets it.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_User_Master;
import com.talmero.mAccountsFT.adapters.UserCodeCursorAdapter;
import com.talmero.mAccountsFT.adapters.UserNameCursorAdapter;
import com.talmero.mAccountsFT.mHelp.UserMaster_List;

public class M_User_MasterDE extends TalmeroActivity implements View.OnClickListener {


	ImageButton saveButton, cancelButton, clearButton, listButton, deleteButton;
	EditText passwordField;
	String code,name,password;
	AutoCompleteTextView codeField,nameField;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	Cursor cursor;
	/**
	 * Zero marks a new record; a nonzero value comes from the list result or from idText and
	 * selects the row for update and delete.
	 */
	long recordId;
	int company, primary;
	TextView idText;
	M_Accounts app;

	private void deleteRecord() {


		// The id is read back from idText, so delete acts on whatever row the form shows; "0"
		// means nothing is loaded and no row is removed, while non-numeric text would make
		// parseInt throw NumberFormatException.
		String strId = idText.getText().toString();

		Log.v("M_User_MasterDE", "ID is " + strId);
		if(strId == null){
			Log.v("M_User_MasterDE", "Why id is null");	
		}
		if(strId != null){
			if(!strId.equals("0")){

				recordId = Integer.parseInt(strId);


				String where =  "_id = '" + recordId + "'";

				database.delete("m_user_master", where, null);


			}}


		// The form is reset whether or not a row was deleted, leaving recordId at 0.
		clearForm();
	}
	
	/**
	 * Setting both recordId and idText to 0 makes the next save an insert and the next delete a
	 * no-op.
	 */
	public void clearForm(){
		recordId = 0;
		idText.setText("0");
		codeField.setText("");
		nameField.setText("");
		passwordField.setText("");
		codeField.requestFocus();
		
	}

	/**
	 * The exception is rethrown after logging so onClick can show a message and keep the activity
	 * open instead of finishing.
	 */
	public void insertRecord(ContentValues values) {
		try
		{
			database.insertOrThrow("m_user_master", null, values);	
		}catch (SQLException q)
		{
			Log.v("M_User_MasterDE", q.toString());
			throw q;
		}

	}

	public void updateRecord(ContentValues values) {

		String where =  "_id =" + recordId;

		database.update("m_user_master", values, where, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK) {
			// Request code 1 is the one used when the list button starts UserMaster_List; the _id
			// extra is read as an int into the long recordId.
			if(requestCode == 1) {
				Bundle Portfolio_reciept_extras = data.getExtras();
				recordId = Portfolio_reciept_extras.getInt("_id");
				idText.setText(String.valueOf(recordId));
				codeField.setText(Portfolio_reciept_extras.getString("um_code"));
				nameField.setText(Portfolio_reciept_extras.getString("um_name"));
				passwordField.setText(Portfolio_reciept_extras.getString("um_password"));
				codeField.setSelection(codeField.length());

			}
		}
	} 


	public void onClick(View v) {
		
		super.onClick(v);

		switch (v.getId()) {

		case R.id.btn_list :

			Intent intent = new Intent(this,UserMaster_List.class); 
			startActivityForResult(intent,1);

			break;
		case R.id.btn_save :
			code = codeField.getText().toString();
			name = nameField.getText().toString();
			password = passwordField.getText().toString();
			// A loaded user shows its stored hash; saved unchanged it is kept, a typed password is hashed.
			Cursor stored = database.query("m_user_master", new String[] {"um_password"}, "_id=?", new String[] {String.valueOf(recordId)}, null, null, null);
			// The stored value is kept only when the row exists, the field text equals it exactly
			// and it passes isPasswordHash. For recordId 0 the query looks up _id 0, and when no
			// such row exists the typed password is hashed.
			if (!(stored.moveToFirst() && password.equals(stored.getString(0)) && M_User_Master.isPasswordHash(password))) password = M_User_Master.hashPassword(password);
			stored.close();
			ContentValues values = new ContentValues();
			values.put("um_company",company);
			values.put("um_primary",primary);
			values.put("um_code", code);
			values.put("um_name", name);
			values.put("um_password", password);
			// Only the name is mandatory; this check runs after the lookup and hashing, and break
			// leaves the form open for correction.
			if(name == null || name.length() == 0) {
				ToastUtil.showToast(this, "Please enter the Mandatory Values", Toast.LENGTH_SHORT);
				break;
			}
			Log.v("M_User_MasterDE","ID Is " + recordId);
			// A failed insert shows a message and breaks before finish, so the typed values stay
			// on screen.
			if(recordId == 0) {
				try {
					insertRecord(values);
				} catch (SQLException q) {
					ToastUtil.showToast(this, "Unable to save the record", Toast.LENGTH_SHORT);
					break;
				}
			}
			else
			{
				updateRecord(values);
			}
			finish();	
			break;

		case R.id.btn_cancel :
			finish();
			break;
		case R.id.btn_delete :
			// deleteRecord clears the form before the activity is closed.
			deleteRecord();
			finish();
			break;
		case R.id.btn_clear :
			clearForm();
			break; 
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_master_form);
		setTitle("User Maintenance");

		app = (M_Accounts)getApplicationContext();
		Bundle homeBundle = app.toBundle();
		company = homeBundle.getInt("COMPANY");
		primary = homeBundle.getInt("PRIMARY");

		// company is overwritten with primary, so every saved row gets equal um_company and
		// um_primary values.
		if(company != primary) {
			company = primary;
		}

		dbHelper = MAccountsDbHelper.getInstance(this);

		database = dbHelper.getWritableDatabase();
		deleteButton = (ImageButton)findViewById(R.id.btn_delete);

		saveButton = (ImageButton)findViewById(R.id.btn_save);
		cancelButton = (ImageButton)findViewById(R.id.btn_cancel);
		listButton = (ImageButton)findViewById(R.id.btn_list);
		clearButton = (ImageButton)findViewById(R.id.btn_clear);

		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		listButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);


		idText = (TextView)findViewById(R.id.txt_id);
		
		codeField = (AutoCompleteTextView)findViewById(R.id.et_code);
		nameField = (AutoCompleteTextView)findViewById(R.id.edt_name);
		passwordField = (EditText)findViewById(R.id.edt_password);

		UserCodeCursorAdapter ucodeAdapter = new UserCodeCursorAdapter(M_User_MasterDE.this, cursor);
		// A threshold of 1 starts suggestions after the first typed character.
		codeField.setThreshold(1);
		codeField.setAdapter(ucodeAdapter);
		codeField.setOnItemClickListener(new UserMasterCodeItemClickListener(M_User_MasterDE.this, ucodeAdapter));

		UserNameCursorAdapter unameAdapter = new UserNameCursorAdapter(M_User_MasterDE.this, cursor);
		nameField.setThreshold(1);
		nameField.setAdapter(unameAdapter);
		nameField.setOnItemClickListener(new UserMasterNameItemClickListener(M_User_MasterDE.this, unameAdapter));

		// Only the code field gets the focus listener; the name field has none.
		UserMasterFocusListener listener = new UserMasterFocusListener(M_User_MasterDE.this);
		codeField.setOnFocusChangeListener(listener);
		
	}

}
