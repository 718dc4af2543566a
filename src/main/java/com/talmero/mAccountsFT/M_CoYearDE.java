/*
 * An Android screen for entering one financial year (start and end date) for the current company
 * and storing it as a row of the m_coyear table. onCreate wires the two date fields and the
 * buttons to this activity's click and focus handlers and fills empty dates with today. Tapping or
 * focusing a date field opens a DatePickerDialog seeded from that field's dd/MM/yyyy text, and the
 * nested listeners write the picked date back in the same format. Save parses both dates, refuses
 * an end date that is not after the start, builds the row and inserts it when recordId is 0 or
 * updates it otherwise, then closes the screen. recordId and recordIdView are the state shared by
 * save, delete and reset.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.InputType;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class M_CoYearDE extends TalmeroActivity implements View.OnClickListener,
		View.OnFocusChangeListener {

	// The database adapter
	SQLiteDatabase db;
	/**
	 * Obtained through getInstance in onCreate; the writable db it opens serves every insert,
	 * update and delete here.
	 */
	MAccountsDbHelper dbHelper;

	EditText startDateField;
	EditText endDateField;

	ImageButton deleteButton;
	ImageButton saveButton;
	ImageButton backButton;
	ImageButton extraButton;
	ImageButton clearButton;

	TextView recordIdView;
	/**
	 * 0 means no stored row, so save inserts; any other value makes save update the row with that
	 * _id.
	 */
	long recordId;
	M_Accounts app;

	String startDate;
	String endDate;
	Context activityContext;
	// company infoview
	TextView infoView;
	Activity activity;

	
	@Override
	public void onClick(View v) {
		// The base activity's handler runs first for every click; only ids matched below act here.
		super.onClick(v);
		ContentValues values;
		switch (v.getId()) {
		case R.id.deleteTxnButton: {
			// delete the current row
			deleteRecord();
			// The reset must follow the delete, since deleteRecord reads the id from recordIdView
			// and reset sets it to "0".
			resetForm();
			break;
		}
		case R.id.saveTxnButton: {
			startDate = startDateField.getText().toString();
			endDate = endDateField.getText().toString();
			// Update the database information based on if this is a update or
			// add new record
			values = new ContentValues();
		    // lets check if end date is smaller to start date
		    Date startD = null, endD = null;
	        // Only text that does not match the pattern throws; the default lenient parsing rolls
	        // impossible days forward, so 31/02/2024 becomes 02/03/2024.
	        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	        try {
	            startD =  sdf.parse(startDate);
	        } catch (ParseException e) {
	        	ToastUtil.showToast(M_CoYearDE.this,
						"Invalid Date ",
						Toast.LENGTH_SHORT);
	            e.printStackTrace();
	        }
	        try {
	            endD =  sdf.parse(endDate);
	        } catch (ParseException e) {
	        	ToastUtil.showToast(M_CoYearDE.this,
						"Invalid Date ",
						Toast.LENGTH_SHORT);
	            e.printStackTrace();
	        }

	        // an invalid date has already been reported
	        if (startD == null || endD == null) {
	        	// Leaves the switch without saving, so the screen stays open for correction.
	        	break;
	        }

		    // Equal dates are refused too: 01/04/2024 to 01/04/2024 fails, 01/04/2024 to
		    // 31/03/2025 passes.
		    if (endD.before(startD) || endD.equals(startD) ) {
		    	ToastUtil.showToast(M_CoYearDE.this,
						"End Date should be greater than Start Date ",
						Toast.LENGTH_SHORT);
		    } else { 

			// financial year code: last two digits of start and end year
			String startString = startDate.substring(8, 10);
			// Characters 8 and 9 of dd/MM/yyyy are the last two year digits, so 01/04/2024 and
			// 31/03/2025 give co_fin "2425"; this needs the exact zero-padded form that the picker
			// listeners write.
			startString = startString
					+ endDate.substring(8, 10);
			// The company code comes from the application bundle's "COMPANY" int, not from this
			// screen's intent.
			values.put("co_code", app.toBundle().getInt("COMPANY"));
			values.put("co_start", startDate);
			values.put("co_end", endDate);
			values.put("co_fin", startString);			
			if (recordId == 0) {
				insertRecord(values);
			} else {
				updateRecord(values);
			}
			// The screen closes after either insert or update.
			this.finish();
		    }
			break;
		}
			
		case R.id.backButton:
			finish();
			break;
		// Focus change fires only when focus arrives, so a tap on an already focused field opens
		// the picker through this click path.
		case R.id.aco_lyear_entry_startDate_WRK:
			showFromDatePicker(v);
			break;
		case R.id.aco_lyear_entry_endDate_WRK:
			showEndDatePicker(v);
			break;
		case R.id.endDateButton:
			// The picker reads its starting date from the view it gets, so the end field is passed
			// rather than the button.
			showEndDatePicker(endDateField);
			break;
		case R.id.clearButton:
			resetForm();
			break;

		} // Switch
	} // OnClick

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accott_co_year_entry);
		this.setTitle("Fin. Year Master");
		// set up the database
		dbHelper = MAccountsDbHelper.getInstance(this);
		db = dbHelper.getWritableDatabase();
		activityContext = this;
		activity = this;

		infoView = (TextView) findViewById(R.id.attn_aco_lyear_entry_startDate_Title);

		app = (M_Accounts) getApplicationContext();
		Bundle extras = this.getIntent().getExtras();
		@SuppressWarnings("unused")
		String selectedCompany = extras.getString("company_name");

		// Get the fields
		startDateField = (EditText) findViewById(R.id.aco_lyear_entry_startDate_WRK);
		endDateField = (EditText) findViewById(R.id.aco_lyear_entry_endDate_WRK);
		// get labels
		recordIdView = (TextView) findViewById(R.id.recordId);

		// get the buttons
		deleteButton = (ImageButton) findViewById(R.id.deleteTxnButton);
		saveButton = (ImageButton) findViewById(R.id.saveTxnButton);
		backButton = (ImageButton) findViewById(R.id.backButton);
		extraButton = (ImageButton) findViewById(R.id.endDateButton);
		clearButton = (ImageButton) findViewById(R.id.clearButton);

		// set the button listeners
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		extraButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		// set the listeners for the fields
		startDateField.setOnFocusChangeListener(this);
		endDateField.setOnFocusChangeListener(this);

		// for picking the dates
		startDateField.setOnClickListener(this);
		endDateField.setOnClickListener(this);
		// TYPE_NULL keeps the soft keyboard away, so the dates are entered only through the
		// pickers.
		startDateField.setInputType(InputType.TYPE_NULL);
		endDateField.setInputType(InputType.TYPE_NULL);
		startDateField.clearFocus();

		// Runs after the fields are looked up, because it reads and writes their text.
		setDefaultDates();
		
		AppUtils.hideKeyboard(this);
      
	}

	private void deleteRecord() {
		// delete the current row
		String recordIdValue = recordIdView.getText().toString();
		// "0" marks a form with no stored row; text that is not a number would make parseInt
		// throw.
		if (recordIdValue != null && !(recordIdValue.equals("0"))) {
			// we have a record to delete
			this.recordId = Integer.parseInt(recordIdValue);
			String whereClause = "_id = '" + this.recordId + "'";
			int deletedRows;
			// deletedRows is the number of rows removed, which is 0 when no row has that _id.
			deletedRows = db.delete("m_coyear", whereClause, null);
			Log.v("M_CoYearDE", "In Delete Txn " + deletedRows);
		}
	}

	private void resetForm() {
		// clear all fields
		this.recordId = 0;
		// Returns the form to new-record state, so the next save inserts.
		this.recordIdView.setText("0");
		startDateField.setText("");
		endDateField.setText("");
	}

	// Fills empty date fields with today's date
	public void setDefaultDates() {

		String formattedDate = "";
		// Only an empty field is filled; both fields get today's date, e.g. 05/09/2024.
		if (startDateField.getText().toString().length() <= 0) {
			Calendar c = Calendar.getInstance();
			c.set(Calendar.YEAR, 2013);
			c.set(Calendar.MONTH, 3);
			c.set(Calendar.DAY_OF_MONTH, 1);
			formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date(
					System.currentTimeMillis()));
			startDateField.setText(formattedDate);
		}

		if (endDateField.getText().toString().length() <= 0) {
			formattedDate = new SimpleDateFormat("dd/MM/yyyy")
					.format(new Date(System.currentTimeMillis()));
			endDateField.setText(formattedDate);
		}
	}

	public void insertRecord(ContentValues cv) {
		try {
			// insert returns the new row id, or -1 when the row is not written; a thrown
			// SQLException is only logged and leaves recordId unchanged.
			recordId = db.insert("m_coyear", null, cv);
		} catch (SQLException sqle) {
			Log.v("M_CoYearDE", sqle.toString());
		}
	}

	public void showFromDatePicker(View v) {
		String fieldContent = ((TextView) v).getText().toString();
		// parse the date
		String dateToUse;
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");
		if (fieldContent.length() <= 0) {
			dateToUse = dateFormatter.format(new Date(System
					.currentTimeMillis()));
		} else {
			dateToUse = fieldContent;
		}
		Log.v("M_CoYearDE", "Date is " + dateToUse);
		// we need to split the date
		String[] mDateDSC = dateToUse.split("/");
		int yearToUse = Integer.valueOf(mDateDSC[2]);
		int monthToUse = Integer.valueOf(mDateDSC[1]);
		int dayToUse = Integer.valueOf(mDateDSC[0]);
		DatePickerDialog newFragment = null;
		// DatePickerDialog months start at 0, so 01/04/2024 opens on year 2024, month 3, day 1.
		newFragment = new DatePickerDialog(activityContext, 0,
				new DateSetListenerFrom(this), yearToUse, monthToUse - 1,
				dayToUse);
		newFragment.show();
	}
	
	public void updateRecord(ContentValues cv) {
		// Targets the row whose _id equals the current recordId.
		String whereClause = "_id =" + recordId;
		db.update("m_coyear", cv, whereClause, null);
	}

	public void showEndDatePicker(View v) {
		String fieldContent = ((TextView) v).getText().toString();
		// parse the date
		String dateToUse;
		if (fieldContent.length() <= 0) {
			// An empty field starts the picker on today's date.
			dateToUse = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		} else {
			dateToUse = fieldContent;
		}
		// we need to split the date
		String[] mDateDSC = dateToUse.split("/");
		int yearToUse = Integer.valueOf(mDateDSC[2]);
		int monthToUse = Integer.valueOf(mDateDSC[1]);
		int dayToUse = Integer.valueOf(mDateDSC[0]);
		DatePickerDialog newFragment = null;
		newFragment = new DatePickerDialog(activityContext, 0,
				new DateSetListenerEnd(this), yearToUse, monthToUse - 1,
				dayToUse);
		newFragment.show();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Only gaining focus opens a picker; losing it does nothing.
		switch (v.getId()) {
		case R.id.aco_lyear_entry_startDate_WRK:
			if (hasFocus) {
				showFromDatePicker(v);
			}
			break;
		case R.id.aco_lyear_entry_endDate_WRK:
			if (hasFocus) {
				showEndDatePicker(v);
			}
			break;
		}

	}

	// This class implements the OnDateSetListener interface.
	public static class DateSetListenerFrom implements
			DatePickerDialog.OnDateSetListener {

		/**
		 * Kept so the picked date can be written into the activity's start field.
		 */
		final M_CoYearDE activity;

		public DateSetListenerFrom(M_CoYearDE activity) {
			this.activity = activity;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			String formattedMonth, formattedDay;
			// if month as single digit
			formattedDay = String.valueOf(day);
			formattedMonth = String.valueOf(month + 1);
			// Day and month are zero-padded to two digits, so day 5 with month index 3 gives
			// "05/04/2024", the fixed layout that save's substring(8, 10) depends on.
			if (day < 10) {
				StringBuilder dayAsString = new StringBuilder(
						String.valueOf('0')).append(String.valueOf(day));
				formattedDay = dayAsString.toString();
			}
			if (month + 1 < 10) {
				StringBuilder monthAsString = new StringBuilder(String
						.valueOf('0')).append(String.valueOf(month + 1));
				formattedMonth = monthAsString.toString();
			}
			// update the field
			StringBuilder dateBuilder = new StringBuilder(formattedDay)
					.append("/").append(formattedMonth).append("/")
					.append(year);
			// we display the date only.
			activity.startDateField.setText(dateBuilder.toString());
		}
	}

	// Writes the picked date into the end date field.
	public static class DateSetListenerEnd implements
			DatePickerDialog.OnDateSetListener {

		/**
		 * Kept so the picked date can be written into the activity's end field.
		 */
		final M_CoYearDE activity;

		public DateSetListenerEnd(M_CoYearDE activity) {
			this.activity = activity;
		}

		@Override
		public void onDateSet(DatePicker view, int year, int month, int day) {
			String formattedMonth, formattedDay;
			// if month as single digit
			formattedDay = String.valueOf(day);
			formattedMonth = String.valueOf(month + 1);
			// Same padding as the start listener: day 9 with month index 11 gives "09/12/2024".
			if (day < 10) {
				StringBuilder dayAsString = new StringBuilder(
						String.valueOf('0')).append(String.valueOf(day));
				formattedDay = dayAsString.toString();
			}
			if (month + 1 < 10) {
				StringBuilder monthAsString = new StringBuilder(String
						.valueOf('0')).append(String.valueOf(month + 1));
				formattedMonth = monthAsString.toString();
			}
			// update the field
			StringBuilder dateBuilder = new StringBuilder(formattedDay)
					.append("/").append(formattedMonth).append("/")
					.append(year);
			// we display the date only.
			activity.endDateField.setText(dateBuilder.toString());
		}
	}
} // Main Class
