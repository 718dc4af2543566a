/*
 * Edits one expense master record: a description and the ledger account it posts to, stored under
 * the primary company code. The form is filled from intent extras when opened with FROM_LIST set
 * to Y, or from a picker result: request code 1 loads a whole record and request code 2 loads only
 * the ledger account. Save validates the description, packs the form and the ids held in fields
 * into ContentValues, and hands them to M_Expenses.saveExpense. When the caller set FROM_TXN to Y,
 * the stored id and description are sent back as a RESULT_OK result. showAccountName turns a
 * ledger code into its name, and every path that sets accountId goes through it.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Expenses;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.adapters.ExpensesCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerCursorAdapter;

public class Expenses_MasterDE extends TalmeroActivity implements View.OnClickListener {

	ImageButton deleteButton;
	ImageButton clearButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton backButton;
	ImageButton searchButton;
	ImageButton ledgerListButton;
	TextView amountView;
	TalmeroAutoCompleteTextView descriptionField;
	TalmeroAutoCompleteTextView ledgerField;
	Context activityContext;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	Cursor cursor;
	M_Accounts accountsApp;
	M_Expenses expenses;
	Bundle arguments;
	/* DB Fields */
	long accountId;

	int screenHeight = 0, screenWidth = 0;
	int companyId;

	/**
	 * Zero marks a record not yet stored; clearForm resets it, and a picker result or FROM_LIST
	 * extras load it.
	 */
	long recordId;
	String description;
	String accountName;
	int primaryCode;

	/* End of DB Fields */

	public void clearForm() {
		recordId = 0;
		amountView.setText("0");
		accountId = 0;
		descriptionField.setText("");
		ledgerField.setText("");
		descriptionField.requestFocus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bundle bundle;
		// Any other result code, such as the user backing out of the picker, leaves the form as it
		// was.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request code 1 brings a full expense row: _id, exp_desc and exp_account.
			case 1:
				bundle = data.getExtras();
				recordId = bundle.getLong("_id");
				amountView.setText(String.valueOf(recordId));
				descriptionField.setText(bundle.getString("exp_desc"));
				descriptionField.setSelection(descriptionField.length());
				accountId = bundle.getLong("exp_account");
				showAccountName(accountId);
				searchButton.setVisibility(View.GONE);
				// setText on an autocomplete field can open its suggestion list, so the list is
				// closed after the field is filled in code.
				descriptionField.dismissDropDown();
				break;

			// Request code 2 is the ledger picker started by the accountlist button; it returns
			// only the chosen ledger's _id.
			case 2:
				bundle = data.getExtras();
				accountId = bundle.getLong("_id");
				showAccountName(accountId);
				ledgerField.setSelection(ledgerField.length());
				ledgerField.dismissDropDown();
				break;
			}
		}

	}

	public void onClick(View v) {
		// The base activity gets the click first, then the switch handles this screen's buttons.
		super.onClick(v);

		switch (v.getId()) {
		case R.id.close:
			finish();
			break;

		case R.id.back:

			finish();
			break;

		case R.id.clear:
			clearForm();
			break;

		case R.id.delete:
			// Removes the stored row for recordId through M_Expenses; the form fields are left as
			// they are.
			expenses.deleteExpense(recordId);
			break;

		case R.id.save:
			ContentValues values = new ContentValues();
			description = descriptionField.getText().toString();
			accountName = ledgerField.getText().toString();
			// The returned bundle is not read; the company code in the values comes from the field
			// set in onCreate.
			accountsApp.toBundle();
			values.put("exp_company", companyId);
			values.put("exp_desc", description);
			values.put("exp_primary", primaryCode);
			// _id goes into the values even for a new record, where it is 0.
			values.put("_id", recordId);
			values.put("exp_account", accountId);

			// Only the description is required; the ledger text and accountId are not checked, so
			// accountId can be 0.
			if (description == null || description.length() == 0) {
				descriptionField.setError("Enter the Expenses");
				ToastUtil.showToast(Expenses_MasterDE.this, "Please Enter Mandatory Values ", Toast.LENGTH_SHORT);
			} else {
				// A new expense takes the id the insert gives, so a calling screen gets it back.
				if (recordId == 0) recordId = expenses.saveExpense(values);
				else expenses.saveExpense(values);

				// getString falls back to N when the key is missing, so only an explicit Y returns
				// the id and description to the caller.
				if (arguments != null && arguments.getString("FROM_TXN", "N").equals("Y")) {
					Intent returnIntent = new Intent();
					returnIntent.putExtra("_id", recordId);
					returnIntent.putExtra("exp_desc", description);
					setResult(RESULT_OK, returnIntent);
					finish();
				}
				finish();

			}

			break;

		case R.id.accountlist:
			// Opens the ledger screen in picker mode; its answer arrives in onActivityResult as
			// request code 2.
			Intent intent = new Intent(Expenses_MasterDE.this, M_LedgerDE.class);
			intent.putExtra("FROM_TXN", "Y");
			startActivityForResult(intent, 2);

			break;
		}
	}

	/**
	 * Looks up the ledger row for glcode and shows its name. If no row matches, the field is left
	 * empty but accountId still takes glcode. The code is cast to int for the lookup.
	 */
	final void showAccountName(long glcode) {
		M_Ledger ledger = new M_Ledger(this.activityContext);
		Cursor ledgerCursor = ledger.getLedgerHelpByGlcode((int) glcode, 0L);
		String value = "";
		if (ledgerCursor.moveToFirst()) {
			value = ledgerCursor.getString(ledgerCursor.getColumnIndex("name"));
		}
		ledgerField.setText(value);
		// The watcher cleared accountId on setText; the shown name belongs to this code.
		accountId = glcode;
		ledgerField.setSelection(ledgerField.length());
		ledgerField.dismissDropDown();
		ledgerCursor.close();
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.expenses_list1);
		setTitle("Expense Master Maintenance");
		arguments = savedInstanceState;
		// Any saved state is replaced by the intent extras. After this block arguments is never
		// null: it holds either the extras or a new bundle with FROM_TXN set to N.
		arguments = getIntent().getExtras();
		if (arguments == null) {
			arguments = new Bundle();
			arguments.putString("FROM_TXN", "N");

		}

		/* Get Company Year Details */
		accountsApp = (M_Accounts) getApplicationContext();
		// toBundle uses the company code for PRIMARY when no primary code is set, so PRIMARY is
		// non-zero whenever a company is open.
		Bundle companyBundle = accountsApp.toBundle();

		companyId = companyBundle.getInt("COMPANY");
		primaryCode = companyBundle.getInt("PRIMARY");

		Bundle screenSize;
		screenSize = AppUtils.getScreenSize(this);
		screenWidth = screenSize.getInt("WIDTH");
		screenHeight = screenSize.getInt("HEIGHT");
		// Records are always written under the primary company. For example, COMPANY 7 with
		// PRIMARY 3 saves with exp_company 3.
		if (companyId != primaryCode) {
			companyId = primaryCode;
		}
		/* Open Database In Writable Mode */
		dbHelper = MAccountsDbHelper.getInstance(this);
		activityContext = this;
		this.database = dbHelper.getWritableDatabase();
		expenses = new M_Expenses(this);

		amountView = (TextView) findViewById(R.id.counternum);
		deleteButton = (ImageButton) findViewById(R.id.delete);
		saveButton = (ImageButton) findViewById(R.id.save);
		closeButton = (ImageButton) findViewById(R.id.close);
		backButton = (ImageButton) findViewById(R.id.back);
		clearButton = (ImageButton) findViewById(R.id.clear);
		ledgerListButton = (ImageButton) findViewById(R.id.accountlist);

		searchButton = (ImageButton) findViewById(R.id.searchtxn);
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		ledgerListButton.setOnClickListener(this);

		ExpensesCursorAdapter adapter = new ExpensesCursorAdapter(this, cursor);

		descriptionField = (TalmeroAutoCompleteTextView) findViewById(R.id.description);
		descriptionField.setDropDownAnchor(R.id.back);

		descriptionField.setDropDownBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.help_popup_bg));
		descriptionField.setAdapter(adapter);
		// Suggestions for the description appear only after 50 typed characters. The ledger field
		// uses a threshold of 1, so it suggests from the first character.
		descriptionField.setThreshold(50);
		descriptionField.addTextChangedListener(new ExpensesMasterTextWatcher(this));
		descriptionField.setOnItemClickListener(new ExpensesMasterItemClickListener(this, adapter));

		M_Ledger ledger = new M_Ledger(this);
		Cursor ledgerCursor = ledger.getLedgerList();
		LedgerCursorAdapter ledgerAdapter = new LedgerCursorAdapter(this, ledgerCursor);

		ledgerField = (TalmeroAutoCompleteTextView) findViewById(R.id.ledger);

		ledgerField.setDropDownAnchor(R.id.back);
		ledgerField.setDropDownBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.help_popup_bg));
		ledgerField.setThreshold(1);
		ledgerField.setAdapter(ledgerAdapter);
		// The watcher gets the same M_Ledger instance that supplied the adapter's cursor.
		ledgerField.addTextChangedListener(new ExpenseAccountWatcher(this, ledger));
		ledgerField.setOnItemClickListener(new ExpenseItemClickListener(this));

		ExpenseFocusListener listener = new ExpenseFocusListener(this);
		descriptionField.setOnFocusChangeListener(listener);

		// Opening from the list preloads _id, exp_desc and exp_account. showAccountName then fills
		// the ledger text and sets accountId.
		if (arguments != null && arguments.getString("FROM_LIST", "N").equals("Y")) {

			recordId = arguments.getLong("_id");
			descriptionField.setText(arguments.getString("exp_desc"));
			accountId = arguments.getLong("exp_account");
			showAccountName(accountId);
			descriptionField.setSelection(descriptionField.length());
			descriptionField.requestFocus();

		}

		AppUtils.hideKeyboard(this);
	}

	@Override
	public void onDestroy() {
		((LedgerCursorAdapter) ledgerField.getAdapter()).changeCursor(null);
		super.onDestroy();
	}

}
