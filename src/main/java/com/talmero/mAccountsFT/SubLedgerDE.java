/*
 * Provides a data-entry screen for sub-ledger records in the m_subledger table, reading eight text
 * inputs and writing them with direct SQLiteDatabase calls. subledgerId decides the save path: 0
 * inserts and stores the generated row id, any other value updates that row. After a successful
 * save or a delete, clearForm empties the inputs and resets the id to 0, ready for a new record.
 * The database handle is opened once in onCreate and shared by the insert, update and delete
 * helpers.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;

public class SubLedgerDE extends TalmeroActivity implements View.OnClickListener{



	EditText nameInput;

	String name;

	EditText glCodeInput;

	String glCode;

	EditText addressInput;


	String address;
	EditText address1Input;
	String address1;
	EditText address2Input;
	String address2;
	EditText pincodeInput;
	String pincode;
	EditText emailInput;
	String email;
	EditText vatNoInput;
	String vatNo;

	/**
	 * Id of the record being edited; 0 means a new record. A failed insert can leave -1 here until
	 * the save handler resets it.
	 */
	long subledgerId;

	ImageButton deleteButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton backButton;
	ImageButton clearButton;
	TextView idView;

	SQLiteDatabase database;

	MAccountsDbHelper dbHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.subledger_details);
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		glCodeInput = (EditText) findViewById(R.id.SubLedgerGlCode);  
		nameInput = (EditText) findViewById(R.id.SL_Name_Input);
		addressInput = (EditText) findViewById(R.id.SL_AddressInput);
		address1Input= (EditText) findViewById(R.id.SL_AddressInput1);
		address2Input=(EditText) findViewById(R.id.SL_AddressInput2);
		pincodeInput= (EditText) findViewById(R.id.SubLedgerPincode);
		emailInput=(EditText) findViewById(R.id.SL_EmailInput);
		vatNoInput=	(EditText) findViewById(R.id.SL_VatNo);
		deleteButton = (ImageButton) findViewById(R.id.m_deleteButton);
		saveButton = (ImageButton) findViewById(R.id.m_saveButton);
		closeButton = (ImageButton) findViewById(R.id.m_closeButton);
		backButton = (ImageButton) findViewById(R.id.m_backButton);
		clearButton = (ImageButton) findViewById(R.id.m_clearButton);
		idView = (TextView) findViewById(R.id.sl_id);
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

	}

	private void deleteSubledger() {

		String idText;

		// The id comes from the idView text, not from subledgerId. A text of "0" means no record,
		// and nothing is deleted.
		idText = idView.getText().toString();
		if (idText != null) {
			if (idText.equals("0")) return;
		}
		else {
			return;
		}
		// Text that is not a whole number makes parseInt throw.
		subledgerId = Integer.parseInt(idText);
		String where = "_id = '" + subledgerId + "'";
		int count = database.delete("m_subledger", where, null);
		Log.v("SubLedgerDE","In Delete subledger " + count);
	}

	private void clearForm() {

		// Resetting the id is what makes the next save insert. glCodeInput and idView are not
		// touched here.
		subledgerId = 0;

		nameInput.setText("");
		addressInput.setText("");
		address1Input.setText("");
		address2Input.setText("");
		pincodeInput.setText("");
		emailInput.setText("");
		vatNoInput.setText("");
		nameInput.requestFocus();
	}

	private void updateSubledger (ContentValues values) {
		// Updates only the row whose _id equals the current subledgerId.
		String where = "_id =" + subledgerId;
		database.update ("m_subledger", values, where, null);
	}

	public void insertSubledger(ContentValues values) {

		try {
			// SQLiteDatabase.insert returns the new row id, or -1 when the row cannot be inserted.
			// Either value lands in subledgerId for the save handler to check.
			subledgerId = database.insert("m_subledger", null, values);
		}
		catch (SQLException sEx) {

			Log.v("SubLedgerDE",sEx.toString());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.m_saveButton:
			ContentValues subledgerValues = new ContentValues();
			glCode = glCodeInput.getText().toString();
			name = nameInput.getText().toString();
			address = addressInput.getText().toString();
			address1 = address1Input.getText().toString();
			address2  = address2Input.getText().toString();
			pincode = pincodeInput.getText().toString();
			email = emailInput.getText().toString();
			vatNo = vatNoInput.getText().toString();
			subledgerValues.put("sl_glcode", glCode);
			subledgerValues.put("sl_name", name);
			subledgerValues.put("sl_address", address);
			subledgerValues.put("sl_address1", address1);
			subledgerValues.put("sl_address2", address2);
			subledgerValues.put("sl_pincode",pincode);
			subledgerValues.put("sl_email",email);
			subledgerValues.put("sl_vatno",vatNo);
			// A zero id inserts and takes the generated id; a non-zero id updates that row.
			// If the insert fails, the form is kept; otherwise clearForm sets the id back to 0,
			// so the next save is a new record.
			if (subledgerId == 0) insertSubledger (subledgerValues);
			else updateSubledger (subledgerValues);
			// Catches both an insert that returned -1 and a thrown SQLException that left the id
			// at 0. Setting the id back to 0 makes the next save try an insert again.
			if (subledgerId <= 0) {
				subledgerId = 0;
				Toast.makeText(this, "Sub-ledger not saved", Toast.LENGTH_SHORT).show();
				break;
			}
			clearForm();
			break;
		case R.id.m_closeButton:
			finish();
			break;
		case R.id.m_deleteButton:
			// Deletes first, then clears, so the removed record's values do not stay on screen.
			deleteSubledger();
			clearForm();
			break;
		case R.id.m_clearButton:
			clearForm();
			break;
		default: 
			break;
		}
	}

}
