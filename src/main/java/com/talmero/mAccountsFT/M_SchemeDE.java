/*
 * Maintains a scheme made of a name, one item, a quantity, a value and a validity date range, plus
 * a list of detail rows. saveScheme inserts the scheme while schemeId is 0 and updates it
 * otherwise. It then assigns every detail row still carrying scheme_id 0 for this company and year
 * to the scheme. The detail screen M_SchemeDetailDE opens from the details button or from a tapped
 * list row, and onRestart reloads the list for the current schemeId when the user returns. Date
 * fields take no keyboard input: focusing or tapping them opens a date picker, whose listener
 * writes the choice back as dd/MM/yyyy. onCreate always replaces the company with the primary
 * company.
 */
package com.talmero.mAccountsFT;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Scheme_Details;
import com.talmero.mAccountsFT.adapters.ItemMasterCursorAdapter;
import com.talmero.mAccountsFT.adapters.SchemeCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Customer_Master_List;

import java.util.Date;

public class M_SchemeDE extends TalmeroActivity implements View.OnClickListener,
		View.OnFocusChangeListener, AdapterView.OnItemClickListener {
	ImageButton deleteButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton customerButton;
	ImageButton clearButton;
	Button detailsButton;

	android.widget.SimpleCursorAdapter adapter;

	ListView schemeList;

	M_Scheme_Details detailsTable;
	Double totalAmount;

	M_Accounts app;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;
	Context context;
	int companyCode;
	int primaryCompany;
	int yearCode;
	AutoCompleteTextView schemeNameInput;
	AutoCompleteTextView itemNameInput;
	EditText validFromInput;
	EditText validToInput;
	EditText schemeQtyInput;
	EditText schemeValueInput;

	Cursor itemCursor;

	Cursor schemeCursor;

	/**
	 * Item master id saved as scheme_item; refreshItemName uses it to look up the item
	 * description.
	 */
	int selectedItemId;
	M_Item_Master itemTable;

	double schemeRate;
	double schemeQty;
	double schemeAmount;
	String schemeNameText;
	String validFromText;
	String validToText;

	/**
	 * 0 until the first save; the row id returned by the insert then makes every later save an
	 * update and links the detail rows.
	 */
	long schemeId = 0;

	/**
	 * Shows the description of selectedItemId; when no item matches, the field is emptied.
	 */
	public void refreshItemName() {

		String itemName = "";
		Cursor cursor = itemTable.getItemById(selectedItemId);

		if (cursor.moveToFirst()) {
			itemName = cursor.getString(cursor.getColumnIndex("it_desc"));
		}
		cursor.close();

		itemNameInput.setText(itemName);
	}

	public void pickFromDate(View target) {
		// Existing text must be dd/MM/yyyy, because it is split on "/" into day, month and year;
		// an empty field starts from today.
		String dateString = ((TextView) target).getText().toString();
		if (dateString.length() <= 0)
			dateString = DateFormat.format("dd/MM/yyyy", new Date()).toString();
		String[] dateParts = dateString.split("/");
		int year = Integer.valueOf(dateParts[2]);
		int month = Integer.valueOf(dateParts[1]);
		int day = Integer.valueOf(dateParts[0]);
		// The month is passed minus one because DatePickerDialog counts months from 0; for
		// example, "07/03/..." opens with month index 2.
		new DatePickerDialog(context, 0, new DateSetListenerFrom(this), year,
				(month - 1), day).show();
	}

	public void refreshList() {

		// Reloads the detail rows for the current scheme; before the first save that is scheme id
		// 0, meaning rows not yet attached.
		schemeCursor = detailsTable.getBySchemeId(schemeId);
		// changeCursor swaps in the new rows and closes the previous cursor.
		adapter.changeCursor(schemeCursor);
		schemeList.setAdapter(adapter);
		schemeList.invalidateViews();
	}

	public void pickEndDate(View target) {
		// Same parsing as pickFromDate, but the chosen date is written to validToInput by
		// DateSetListenerEnd.
		String dateString = ((TextView) target).getText().toString();
		if (dateString.length() <= 0)
			dateString = DateFormat.format("dd/MM/yyyy", new Date()).toString();
		String[] dateParts = dateString.split("/");
		int year = Integer.valueOf(dateParts[2]);
		int month = Integer.valueOf(dateParts[1]);
		int day = Integer.valueOf(dateParts[0]);
		new DatePickerDialog(context, 0, new DateSetListenerEnd(this), year,
				(month - 1), day).show();
	}

	public void saveScheme() {
		// Quantity, value and both dates are stored as the raw text of their inputs.
		schemeNameText = schemeNameInput.getText().toString();
		validFromText = validFromInput.getText().toString();
		validToText = validToInput.getText().toString();
		String scQtyText = schemeQtyInput.getText().toString();
		String scValText = schemeValueInput.getText().toString();

		ContentValues initialValues = new ContentValues();
		initialValues.put("company", companyCode);
		initialValues.put("scheme_coyear", yearCode);
		initialValues.put("scheme_name", schemeNameText);
		initialValues.put("scheme_qty", scQtyText);
		initialValues.put("scheme_value", scValText);
		initialValues.put("scheme_validity_from", validFromText);
		initialValues.put("scheme_validity_to", validToText);
		initialValues.put("scheme_item", selectedItemId);

		if (schemeId == 0) {
			// The row id returned by insert becomes schemeId, so the next save takes the update
			// branch.
			schemeId = database.insert("m_scheme_master", null, initialValues);
		} else {
			// The update is limited to this company, year and scheme id, with each value quoted in
			// the where text.
			String where = "(company='" + companyCode + "'" + " AND "
					+ "scheme_coyear='" + yearCode + "' AND " + "_id='"
					+ schemeId + "')";
			database.update("m_scheme_master", initialValues, where, null);
		}

		// Attach the unsaved detail rows to this scheme
		initialValues.clear();
		// The same ContentValues is reused after clear, so only scheme_id is written to the detail
		// rows.
		initialValues.put("scheme_id", schemeId);

		// Matches this company's and year's detail rows that still have scheme_id 0. For example,
		// after an insert returns 12, all of them get scheme_id 12.
		String where = "(company='" + companyCode + "'" + " AND "
				+ "scheme_coyear ='" + yearCode + "' AND scheme_id=0)";

		database.update("m_scheme_details", initialValues, where, null);
	}

	@Override
	public void onClick(View target) {
		super.onClick(target);

		switch (target.getId()) {
		// Passes company, year and the current schemeId; with schemeId 0 the new detail rows stay
		// unattached until the scheme is saved.
		case R.id.sku_details:
			Intent detailsIntent = new Intent(this,M_SchemeDetailDE.class);
			detailsIntent.putExtra("FROM", "ORDER_DETAILS");
			detailsIntent.putExtra("company", this.companyCode);
			detailsIntent.putExtra("scheme_coyear", this.yearCode);
			detailsIntent.putExtra("scheme_id", schemeId);
			startActivity(detailsIntent);
			break;

		case R.id.btn_save:
			saveScheme();
			break;

		case R.id.btn_exit:
			// The btn_exit view, held as customerButton, opens the customer list with request code
			// 1.
			Intent i = new Intent(this, Customer_Master_List.class);
			startActivityForResult(i, 1);
			break;

		case R.id.btn_close:
			finish();
			break;

		// Taps are handled as well as focus, because a field that already has focus gets no new
		// focus event.
		case R.id.validity_from_input:
			pickFromDate(target);
			break;

		case R.id.validity_to_input:
			pickEndDate(target);
			break;

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.scheme_details);
		setTitle("Scheme Maintenance");

		app = (M_Accounts) getApplicationContext();
		context = this;

		Bundle bundle = app.toBundle();
		this.companyCode = bundle.getInt("COMPANY");
		this.primaryCompany = bundle.getInt("PRIMARY");
		this.yearCode = bundle.getInt("YEAR");

		// Schemes are always kept under the primary company, whichever company is active.
		if (companyCode != primaryCompany) {
			companyCode = primaryCompany;
		}

		dbHelper = MAccountsDbHelper.getInstance(context);
		database = dbHelper.getWritableDatabase();

		// Buttons
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		saveButton = (ImageButton) findViewById(R.id.btn_save);
		closeButton = (ImageButton) findViewById(R.id.btn_close);
		customerButton = (ImageButton) findViewById(R.id.btn_exit);
		clearButton = (ImageButton) findViewById(R.id.btn_clear);
		detailsButton = (Button) findViewById(R.id.sku_details);
		schemeList = (ListView) findViewById(R.id.schemeListView);

		// Listeners
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		customerButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		detailsButton.setOnClickListener(this);
		schemeList.setOnItemClickListener(this);

		schemeNameInput = (AutoCompleteTextView) this
				.findViewById(R.id.scheme_name_input);
		itemNameInput = (AutoCompleteTextView) this
				.findViewById(R.id.scheme_item_autotextview);
		schemeQtyInput = (EditText) this.findViewById(R.id.scheme_item_count);
		schemeValueInput = (EditText) this.findViewById(R.id.scheme_value);
		validFromInput = (EditText) this.findViewById(R.id.validity_from_input);
		validToInput = (EditText) this.findViewById(R.id.validity_to_input);

		validFromInput.setOnFocusChangeListener(this);
		validToInput.setOnFocusChangeListener(this);
		validFromInput.setOnClickListener(this);
		validToInput.setOnClickListener(this);

		// TYPE_NULL keeps the keyboard away, so dates can only be entered through the picker.
		validFromInput.setInputType(InputType.TYPE_NULL);
		validToInput.setInputType(InputType.TYPE_NULL);

		SchemeCursorAdapter schemeAdapter = new SchemeCursorAdapter(context,
				null);
		// A threshold of 0 lets suggestions appear without any typed character.
		schemeNameInput.setThreshold(0);
		schemeNameInput.setAdapter(schemeAdapter);
		schemeNameInput.setOnItemClickListener(new SchemeClickListener(this,
				schemeAdapter));

		ItemMasterCursorAdapter itemAdapter = new ItemMasterCursorAdapter(this,
				itemCursor);
		// This is the same view as itemNameInput, looked up again.
		AutoCompleteTextView itemName = (AutoCompleteTextView) this
				.findViewById(R.id.scheme_item_autotextview);
		itemName.setThreshold(0);
		itemName.setAdapter(itemAdapter);

		itemTable = new M_Item_Master(context);
		itemName.setOnItemClickListener(new SchemeItemClickListener(this,
				itemAdapter));

		detailsTable = new M_Scheme_Details(context);
		// The list starts with scheme id 0, showing detail rows not yet attached to any scheme.
		schemeCursor = detailsTable.getBySchemeId(0);
		// Columns and target views pair by position, so both arrays must keep the same order and
		// length (six). No column holds an amount, so sc_amount stays empty.
		String[] fromColumns = { "scheme_item", "_id", "scheme_coyear",
				"scheme_rate", "scheme_qty", "it_desc" };

		int[] toViews = { R.id.it_no, R.id.sc_no, R.id.sc_year, R.id.sc_rate,
				R.id.sc_qty, R.id.sc_item_desc };

		adapter = new android.widget.SimpleCursorAdapter(this, R.layout.scheme_listform,
				schemeCursor, fromColumns, toViews);
		schemeList.setAdapter(adapter);

	}

	@Override
	public void onFocusChange(View target, boolean hasFocused) {
		switch (target.getId()) {
		case R.id.validity_from_input:
			if (hasFocused) {
				pickFromDate(target);
			}
			break;
		case R.id.validity_to_input:
			if (hasFocused) {
				pickEndDate(target);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView parent, View target, int position,
			long id) {
		// id is the tapped row's _id from the cursor, passed on so the detail screen opens that
		// row under the current scheme.
		Intent i = new Intent(this, M_SchemeDetailDE.class);
		i.putExtra("FROM", "ORDER_DETAILS");
		i.putExtra("company", this.companyCode);
		i.putExtra("scheme_coyear", this.yearCode);
		i.putExtra("scheme_id", schemeId);
		i.putExtra("_id", id);
		startActivity(i);
	}

	// Refresh the list view when returning to this screen
		@Override
		public void onRestart() {
			super.onRestart();
			// Reloads the list so rows added or changed on the detail screen show up.
			refreshList();
		}

	/**
	 * Writes the picked date into validFromInput as dd/MM/yyyy.
	 */
	public static class DateSetListenerFrom
	  implements DatePickerDialog.OnDateSetListener
	{
	  final M_SchemeDE activity;

	  public DateSetListenerFrom(M_SchemeDE activity)
	  {
	    this.activity = activity;
	  }
  
	  @Override
	  public void onDateSet(DatePicker picker, int year, int month, int day)
	  {
	    // The picker's month is zero-based; for example, month 2 and day 7 give "07/03/" followed
	    // by the year.
	    int monthNumber = month + 1;
	    String dayString = String.valueOf(day);
	    String monthString = String.valueOf(monthNumber);
	    if (day < 10) {
	      // A char plus a String concatenates, giving a two-digit day such as "07".
	      dayString = '0' + String.valueOf(day);
	    }
	    if (monthNumber < 10) {
	      monthString = '0' + String.valueOf(monthNumber);
	    }
	    this.activity.validFromInput.setText(dayString + "/" + monthString + "/" + year);
	  }
	}

	/**
	 * Writes the picked date into validToInput as dd/MM/yyyy, padding day and month the same way
	 * as DateSetListenerFrom.
	 */
	public static class DateSetListenerEnd
	  implements DatePickerDialog.OnDateSetListener
	{
	  final M_SchemeDE activity;

	  public DateSetListenerEnd(M_SchemeDE activity)
	  {
	    this.activity = activity;
	  }
  
	  @Override
	  public void onDateSet(DatePicker picker, int year, int month, int day)
	  {
	    int monthNumber = month + 1;
	    String dayString = String.valueOf(day);
	    String monthString = String.valueOf(monthNumber);
	    if (day < 10) {
	      dayString = '0' + String.valueOf(day);
	    }
	    if (monthNumber < 10) {
	      monthString = '0' + String.valueOf(monthNumber);
	    }
	    this.activity.validToInput.setText(dayString + "/" + monthString + "/" + year);
	  }
	}
}
