package com.talmero.mAccountsFT.Txn;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Expenses_MasterDE;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Expenses;
import com.talmero.mAccountsFT.adapters.ExpensesCursorAdapter;

/**
 * Entry form for one expense line in m_ot_expenses, tied to the document given by od_doctype and
 * od_docno. When TYPE is "OLD", onCreate prefills an existing line so that the next save updates
 * it.
 */
public class M_OT_ExpensesDE extends TalmeroActivity implements
		android.view.View.OnClickListener {
	ImageButton deleteButton, saveButton, closeButton, newButton, clearButton;

	Cursor cursor;
	Bundle savedState;
	M_Accounts app;
	EditText amountEdit;
	EditText expenseInput;

	String expenseName, amountText;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	ImageButton openExpenseButton;

	TextView idText;
	Context context;
	int docNo, companyId, primaryId, yearId;
	/**
	 * expenseId is the chosen expense master id. recordId is the m_ot_expenses row being edited,
	 * and 0 means a new row.
	 */
	long expenseId, recordId;// stores the value that is returned to us from
								// the AutoCompleteTextView
	String docType;
	double expenseAmount;

	public void clearForm() {
		// Set the _ID, to indicate that we're working with a new record
		recordId = 0;
		// deleteExpense reads the id back from idText, so this text must stay in step with
		// recordId.
		idText.setText("0");

		// Clear the form fields, expenseInput and amountEdit
		expenseInput.setText("");
		amountEdit.setText("");

		// Set the keyboard focus to expenseInput
		expenseInput.requestFocus();
	}

	public void insertExpense(ContentValues values) {
		// Insert a row into the m_ot_expenses database table
		// insert() method will return the row ID for the new row
		try {
			Log.v("TAG", "TAX Description " + values.get("exp_desc"));
			// insert returns the new row id, or -1 if the row could not be written. The activity
			// is finished right after, even though onClick goes on to run clearForm.
			recordId = database.insert("m_ot_expenses",
					null, values);

			// Close this activity
			finish();
		} catch (SQLException e) {
			Log.v("TAG", e.toString());
		}
	}

	private void updateExpense(ContentValues values) {

		// Updating the existing record in the database

		String whereClause = "_id = '" + recordId + "'";

		database.update("m_ot_expenses", values,
				whereClause, null);

	}

	private void deleteExpense() {
		// When the delete button is clicked
		// delete the record based on the form's ID
		String idString = idText.getText().toString();
		// The id to delete comes from the text of idText. The text "0" means no row is selected,
		// and then nothing is deleted.
		recordId = Integer.parseInt(idString);
		Log.v("M_OT_ExpensesDE", "ID is" + recordId);

		if (idString == null || idString.equals("0")) {
			// There is no selected Item.
			// Do nothing.
		} else {
			// prepare a query that selects the record based on the
			// ID recordId
			// Delete the record
			String whereClause = "_id = '" + recordId + "'";
			database.delete("m_ot_expenses", whereClause,
					null);
			Log.v("M_OT_ExpensesDE", "ID is " + recordId);

		}

		// The form is cleared whether or not a row was deleted.
		clearForm();

	}

	private void loadExpense(long rowId2) {
		// get an expense from the database

		String expenseName = "";
		M_Expenses expense = new M_Expenses(context);

		// getExpense takes an int, so the long id is cast down here. If no row matches, the input
		// is set to an empty string.
		Cursor expenseCursor = expense.getExpense((int) rowId2);

		if (expenseCursor.moveToFirst()) {
			expenseName = expenseCursor.getString(expenseCursor
					.getColumnIndex("exp_desc"));
		}
		expenseCursor.close();

		// Update the expense field in the form UI
		expenseInput.setText(expenseName);

	}

	private boolean expenseMatches(long id, String name) {
		Cursor c = new M_Expenses(context).getExpense((int) id);
		try {
			return c.moveToFirst()
					&& name.equals(c.getString(c.getColumnIndex("exp_desc")));
		} finally {
			c.close();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			// Request code 1 returns an existing expense line. Its _id becomes recordId, so the
			// next save updates that row, and its exp_desc fills the input with the caret at the
			// end.
			if (requestCode == 1) {
				Bundle extras = data.getExtras();
				recordId = extras.getInt("_id");

				idText.setText(String.valueOf(recordId));
				expenseInput.setText(extras.getString("exp_desc"));
				expenseInput.setSelection(expenseInput.length());
				((AutoCompleteTextView) expenseInput).dismissDropDown();

			}

			// Request code 2 is the expense master picker started by openExpense. It sets
			// expenseId, the master id, and leaves recordId unchanged.
			if (requestCode == 2) {
				// Retrieve the data returned in the intent
				Bundle extras = data.getExtras();

				// Get the selected expense rowId from the extra data
				expenseId = extras.getLong("_id");
				loadExpense(expenseId);
				((AutoCompleteTextView) expenseInput).dismissDropDown();

				// Set the keyboard focus to amountEdit
				amountEdit.requestFocus();
			}

		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.exp_clearbutton:
			clearForm();
			break;

		case R.id.exp_savebtn:
			ContentValues values = new ContentValues();

			// Get data from the form UI
			expenseName = expenseInput.getText().toString();
			// Get data from the form UI
			amountText = amountEdit.getText().toString();

			// An empty amount is saved as 0.0 rather than rejected.
			if (amountText.isEmpty()) {

				amountText = "0.0";
			}
			// Check whether the mandatory field is empty
			if (expenseName == null || expenseName.length() == 0) {

				expenseInput.setError("Enter the Expenses");

				ToastUtil.showToast(M_OT_ExpensesDE.this,
						"Please Enter the Mandatory Values", Toast.LENGTH_SHORT);
			}

			else {

				// Check whether the rowId has been properly selected from the
				// AutoCompleteTextBox
				if (expenseId == 0 || !expenseMatches(expenseId, expenseName)) {
					// The expense ID field has not been set
					// This error will appear as a popup balloon over the
					// expense input field
					expenseInput.setError("Enter the Expenses");

					ToastUtil.showToast(M_OT_ExpensesDE.this,
							"Please Enter Mandatory Values",
							Toast.LENGTH_SHORT);
				}

				else {

					Double amount = Double.parseDouble(amountText);

					// prepare a content values object describing the expense
					values.put("ot_cocode", companyId);
					values.put("ot_coyear", yearId);
					values.put("ot_doctype", docType);
					values.put("ot_docno", docNo);
					values.put("ot_expid", expenseId);
					values.put("ot_expamt", amount);

					// When recordId is 0, a new row is inserted. Any other value updates the row
					// with that _id.
					if (recordId == 0) {
						insertExpense(values);
					} else {
						// Otherwise, update the data in the database
						updateExpense(values);

					}

					String type = getIntent().getStringExtra("TYPE");
					// TYPE "OLD" closes the screen after saving. Otherwise the form is cleared for
					// the next entry.
					if (type != null && type.equals("OLD")) {
						finish();
					}

					clearForm();
				}
			}

			break;

		case R.id.exp_deletebtn:

			deleteExpense();

			String type = getIntent().getStringExtra("TYPE");

			if (type != null && type.equals("OLD")) {
				finish();
			}
			break;

		case R.id.exp_close:

			finish();

			break;

		case R.id.openExpense:

			Intent expenseIntent = new Intent(M_OT_ExpensesDE.this,
					Expenses_MasterDE.class);
			expenseIntent.putExtra("FROM_TXN", "Y");
			// Request code 2 routes the chosen expense back to onActivityResult.
			startActivityForResult(expenseIntent, 2);
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_ot_expense_layout);

		savedState = savedInstanceState;

		if (savedState == null) {

			savedState = new Bundle();
			savedState.putString("FROM_TXN", "Y");

		}

		app = (M_Accounts) getApplicationContext();
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		primaryId = bundle.getInt("PRIMARY");
		yearId = bundle.getInt("YEAR");

		dbHelper = MAccountsDbHelper.getInstance(this);
		context = this;
		database = dbHelper.getWritableDatabase();
		// docNo defaults to 0 when the caller omits od_docno. docType is null when od_doctype is
		// absent.
		docNo = getIntent().getIntExtra("od_docno", 0);
		docType = getIntent().getStringExtra("od_doctype");

		this.setTitle("Txn Expenses");
		idText = (TextView) findViewById(R.id.exp_id);
		deleteButton = (ImageButton) findViewById(R.id.exp_deletebtn);
		saveButton = (ImageButton) findViewById(R.id.exp_savebtn);
		closeButton = (ImageButton) findViewById(R.id.exp_close);
		newButton = (ImageButton) findViewById(R.id.exp_clear);
		clearButton = (ImageButton) findViewById(R.id.exp_clearbutton);
		openExpenseButton = (ImageButton) findViewById(R.id.openExpense);

		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		newButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		openExpenseButton.setOnClickListener(this);

		expenseInput = (AutoCompleteTextView) findViewById(R.id.exp_descedit);
		amountEdit = (EditText) findViewById(R.id.exp_rateedit);

		ExpensesCursorAdapter adapterexp = new ExpensesCursorAdapter(this,
				cursor);

		AutoCompleteTextView acexp = (AutoCompleteTextView) findViewById(R.id.exp_descedit);
		acexp.setThreshold(1);
		acexp.setAdapter(adapterexp);
		acexp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				Cursor cursor = adapterexp.getCursor();

				// Move to the selected expense
				cursor.moveToPosition(position);
				// Remember the selected expense's ID
				expenseId = cursor.getInt(cursor.getColumnIndex("_id"));

			}
		});

		OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
			}

		};

		expenseInput.setOnFocusChangeListener(new ExpensesFocusListener(this));

		// With TYPE "OLD", the intent carries an existing line in _id, ot_expid, exp_desc and
		// ot_expamt. A nonzero _id makes the next save an update.
		if (getIntent().getStringExtra("TYPE") != null && getIntent().getStringExtra("TYPE").equals("OLD")) {
			recordId = getIntent().getIntExtra("_id", 0);

			expenseId = getIntent().getIntExtra("ot_expid", 0);
			expenseName = getIntent().getStringExtra("exp_desc");
			expenseAmount = getIntent().getDoubleExtra(
					"ot_expamt", 0.0);

			idText.setText(String.valueOf(recordId));
			// The double is shown in Java form, so an amount of 150 appears as "150.0".
			amountEdit.setText(String.valueOf(expenseAmount));
			// If exp_desc is missing, String.valueOf turns the null into the text "null".
			expenseInput.setText(String.valueOf(expenseName));

			// Set the focus of the input to the amount field
			amountEdit.requestFocus();
		}

	}

}
