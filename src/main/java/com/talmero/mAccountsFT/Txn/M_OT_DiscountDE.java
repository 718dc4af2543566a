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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Discount_MasterDE;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Discount;
import com.talmero.mAccountsFT.adapters.DiscountCursorAdapter;

/**
 * Entry form for one discount line in m_ot_discount, tied to the document given by od_doctype and
 * od_docno. recordId 0 means the next save inserts; any other value means it updates that row.
 */
public class M_OT_DiscountDE extends TalmeroActivity implements
		android.view.View.OnClickListener {
	ImageButton deleteButton, saveButton, closeButton, newButton, clearButton;
	Button openDiscountButton;
	Cursor cursor;
	EditText amountEdit;
	Bundle savedState;
	M_Accounts app;
	EditText discountInput;

	String discountName, amountText;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;

	TextView idText;
	Context context;
	int docNo, companyId, primaryId, yearId;
	/**
	 * discountId is the chosen discount master id, set by the dropdown or by the picker result.
	 * recordId is the m_ot_discount row being edited.
	 */
	long discountId, recordId;// stores the value that is returned to us from
								// the AutoCompleteTextView
	String docType;

	public void clearForm() {
		// Set the _ID, to indicate that we're working with a new record
		recordId = 0;
		discountId = 0;
		// deleteDiscount reads the id back from idText, not from recordId, so both must be reset
		// together.
		idText.setText("0");

		// Clear the form fields, discountInput and amountEdit
		discountInput.setText("");
		amountEdit.setText("");

		// Set the keyboard focus to discountInput
		discountInput.requestFocus();
	}

	public void insertDiscount(ContentValues values) {
		// Insert a row into the m_ot_discount database table
		// insert() method will return the row ID for the new row
		try {
			// insert returns the new row id, or -1 if the row could not be written. The activity
			// is finished right after, even though onClick goes on to run clearForm.
			recordId = database.insert("m_ot_discount",
					null, values);
			
			// Close this activity
			finish();
		} catch (SQLException e) {
			Log.v("TAG", e.toString());
		}
	}

	private void updateDiscount(ContentValues values) {

		// Updating the existing record in the database

		String whereClause = "_id = '" + recordId + "'";

		database.update("m_ot_discount", values,
				whereClause, null);

	}

	private void deleteDiscount() {
		// When the delete button is clicked
		// delete the record based on the form's ID
		String idString = idText.getText().toString();
		// The id to delete comes from the text of idText. The text "0" means no row is selected,
		// and then nothing is deleted.
		recordId = Integer.parseInt(idString);
		Log.v("M_OT_DiscountDE","ID is" + recordId);
		
		if (idString == null || idString.equals("0")) { 
			// There is no selected Item.
			// Do nothing.
		} else {
			// prepare a query that selects the record based on the
			// ID recordId
			// Delete the record
			String whereClause = "_id = '" + recordId + "'";
			database.delete("m_ot_discount", whereClause, null);
			Log.v("M_OT_DiscountDE","ID is " + recordId);
			
		}
		
		// The form is cleared whether or not a row was deleted.
		clearForm();
		
	}

	private void loadDiscount(long rowId2) {
		//get a discount from the database
		
		String discountName = "";
		M_Discount discount = new M_Discount(context);
		
		// If no row matches rowId2, the discount field is set to an empty string.
		Cursor discountCursor = discount.getDiscount(rowId2);
		
		if (discountCursor.moveToFirst()) {
			discountName = discountCursor.getString(discountCursor
					.getColumnIndex("disc_desc"));
		}
		discountCursor.close();
		
		// Update the discount field in the form UI
		discountInput.setText(discountName);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {
			// Request code 2 is the discount master picker started by openDiscount. Its result
			// carries the chosen discount's _id as a long.
			if (requestCode == 2) {
				// Retrieve the data returned in the intent
				Bundle extras = data.getExtras();

				// Get the selected discount rowId from the extra data
				discountId = extras.getLong("_id");
				loadDiscount(discountId);
				((AutoCompleteTextView) discountInput).dismissDropDown();

				// Set the keyboard focus to amountEdit
				amountEdit.requestFocus();
			}

		}

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.disc_clearbutton:
			clearForm();
			break;

		case R.id.disc_savebtn:
			ContentValues values = new ContentValues();

			// Get data from the form UI

			discountName = discountInput.getText().toString();

			// Get data from the form UI
			amountText = amountEdit.getText().toString();

			// An empty amount is saved as 0.0 rather than rejected.
			if (amountText.isEmpty()) {

				amountText = "0.0";
			}
			// Check whether the mandatory field is empty
			if (discountName == null || discountName.length() == 0) {

				discountInput.setError("Enter the Discount");

				ToastUtil.showToast(M_OT_DiscountDE.this,
						"Please Enter the Mandatory Values", Toast.LENGTH_SHORT);
			}

			else {

				// Check whether the rowId has been properly selected from the
				// AutoCompleteTextBox
				if (discountId == 0) {
					// The discount ID field has not been set
					// This error will appear as a popup balloon over the
					// discount input field
					discountInput.setError("Enter the Disocunt");

					ToastUtil.showToast(M_OT_DiscountDE.this,
							"Please Enter Mandatory Values",
							Toast.LENGTH_SHORT);
				}

				else {

					Double amount = Double.parseDouble(amountText);

					// prepare a content values object describing the discount
					values.put("ot_cocode", companyId);
					values.put("ot_coyear", yearId);
					values.put("ot_doctype", docType);
					values.put("ot_docno", docNo);
					values.put("ot_discid", discountId);
					values.put("ot_discamt", amount);
							

					// When recordId is 0, a new row is inserted. Any other value updates the row
					// with that _id.
					if (recordId == 0) {
						insertDiscount(values);
					} else {
						// Otherwise, update the data in the database
						updateDiscount(values);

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

		case R.id.disc_deletebtn:

			deleteDiscount();

			String type = getIntent().getStringExtra("TYPE");

			if (type != null && type.equals("OLD")) {
				finish();
			}
			break;

		case R.id.disc_close:

			finish();

			break;

		case R.id.openDiscount:

			Intent discIntent = new Intent(M_OT_DiscountDE.this, Discount_MasterDE.class);
			// Request code 2 routes the chosen discount back to onActivityResult.
			discIntent.putExtra("FROM_TXN", "Y");
			startActivityForResult(discIntent, 2);
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_ot_discountde_layout);

		savedState = savedInstanceState;

		if (savedState == null) {

			savedState = new Bundle();
			savedState.putString("FROM_TXN", "Y");

		}

		app = (M_Accounts) getApplicationContext();
		Bundle bundle = app.toBundle();
		// Company and year come from the application bundle and are stored as ot_cocode and
		// ot_coyear on save.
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

		idText = (TextView) findViewById(R.id.disc_id);
		deleteButton = (ImageButton) findViewById(R.id.disc_deletebtn);
		saveButton = (ImageButton) findViewById(R.id.disc_savebtn);
		closeButton = (ImageButton) findViewById(R.id.disc_close);
		newButton = (ImageButton) findViewById(R.id.disc_clear);
		clearButton = (ImageButton) findViewById(R.id.disc_clearbutton);
		openDiscountButton = (Button) findViewById(R.id.openDiscount);

		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		newButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		openDiscountButton.setOnClickListener(this);

		discountInput = (AutoCompleteTextView) findViewById(R.id.disc_descedit);
		amountEdit = (EditText) findViewById(R.id.disc_rateedit);

		DiscountCursorAdapter adapterdisc = new DiscountCursorAdapter(this,
				cursor);

		// This is the same view as discountInput, looked up a second time.
		AutoCompleteTextView acdiscount = (AutoCompleteTextView) findViewById(R.id.disc_descedit);
		acdiscount.setThreshold(1);
		acdiscount.setAdapter(adapterdisc);
		acdiscount
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> adapterView,
							View view, int position, long id) {
						Cursor cursor = adapterdisc.getCursor();

						// Move to the selected discount
						cursor.moveToPosition(position);
						// Remember the selected discount's ID
						discountId = cursor.getInt(cursor
								.getColumnIndex("_id"));

					}
				});

		OnFocusChangeListener focusChangeListener = new OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
			}

		};

		discountInput.setOnFocusChangeListener(new DiscountFocusListener(this));
	}

}
