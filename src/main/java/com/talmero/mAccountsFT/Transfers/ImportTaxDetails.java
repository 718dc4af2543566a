/*
 * Lets the user choose an XML file with the XploreXml picker, then hands its path to
 * ImportTaxDetailsTask to import statutory tax data for the company and year read from M_Accounts.
 * onCreate opens the picker, empties the tally_m_tax_state staging table and sets up the table
 * helpers and a writable database from MAccountsDbHelper. onActivityResult either closes the
 * activity on cancel or starts the task. showProgressDialog shows a wait dialog the user cannot
 * dismiss. importTaxStates moves staged tax-state rows into the tax state table, resolving each
 * classification name to its id.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.XploreXml;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_State;
import com.talmero.mAccountsFT.Tables.M_TaxClassification;
import com.talmero.mAccountsFT.Tables.M_TaxState;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;

import java.io.File;
import java.text.NumberFormat;

/**
 * Picks an XML file through XploreXml, then runs ImportTaxDetailsTask on it. The tally_m_tax_state
 * staging table is emptied on every start, so rows from an earlier run are not copied again by
 * importTaxStates.
 */
public class ImportTaxDetails extends TalmeroActivity implements
		OnClickListener, OnTouchListener {
	String checkTag = "ImportTaxDetails_Check";

	Context context;
	Activity activity;

	Button button;
	Dialog confirmDialog, progressDialog;

	M_Accounts accounts;

	String xmlFileName;
	NumberFormat numberFormat;

	/**
	 * Filled in onCreate from the M_Accounts bundle keys COMPANY and YEAR; primaryId comes from
	 * PRIMARY in the same bundle.
	 */
	int companyId, yearId;

	SQLiteDatabase database;

	M_Group groupTable;
	M_Ledger ledgerTable;
	UnitOfMeasure taxGroupTable;
	M_State stateTable;
	M_TaxClassification taxClassificationTable;
	M_TaxState taxStateTable;

	MAccountsDbHelper databaseHelper;
	File file;
	int counter = 0;
	int primaryId;
	Boolean importDone = false;

	String prefixText = "";
	String suffixText = "";
	String remarkText = "";

	String statusText = "";
	String errorText = "";
	String sourceText = "";
	String targetText = "";
	String summaryText = "";
	String noteText = "";

	int pendingCount = 0;
	int doneCount = 0;
	int errorCount = 0;
	int totalCount = 0;
	StringBuffer logBuffer = null;

	String tallyName = "";
	String tallyDate = "";

	String tallyUnit = "";
	String tallyNote = "";

	TalmeroTextView messageView, titleView, messageText, titleText;
	ProgressBar progressBar;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so the touch is not consumed and the click still reaches onClick; only
		// button3 gets the highlight colour.
		int colorYes = getResources().getColor(R.color.list_selector);

		switch (v.getId()) {
		case R.id.button3:
			button.setBackgroundColor(colorYes);
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		switch (v.getId()) {
		case R.id.button3:
			confirmDialog.dismiss();
			finish();
			break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A cancelled picker closes this activity, so nothing is imported unless a file is chosen.
		if (resultCode == RESULT_CANCELED) {
			finish();
		}

		if (resultCode == RESULT_OK) {

			// Request code 1 is the one onCreate uses for the XploreXml picker; the chosen path
			// comes back in the XMLFILENAME extra and goes straight to the task.
			if (requestCode == 1) {

				xmlFileName = data.getStringExtra("XMLFILENAME");

				new ImportTaxDetailsTask(this, context, xmlFileName).execute();
			}

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		context = this;
		activity = this;

		groupTable = new M_Group(context);
		ledgerTable = new M_Ledger(context);
		taxGroupTable = new UnitOfMeasure(context);
		stateTable = new M_State(context);
		taxClassificationTable = new M_TaxClassification(context);
		taxStateTable = new M_TaxState(context);

		accounts = M_Accounts.getInstance();
		numberFormat = NumberFormat.getInstance();

		Bundle bundle = accounts.toBundle();

		companyId = bundle.getInt("COMPANY");
		yearId = bundle.getInt("YEAR");
		primaryId = bundle.getInt("PRIMARY");

		databaseHelper = MAccountsDbHelper.getInstance(this);
		database = databaseHelper.getWritableDatabase();

		Intent intent = new Intent(this, XploreXml.class);
		intent.putExtra("FILETYPE", ".xml");

		setTitle("Import Masters");
		// A recreated activity (savedInstanceState not null) neither opens the picker again nor
		// clears the staging table. The picker's result arrives only after onCreate returns, so
		// the delete runs before ImportTaxDetailsTask starts even though it is written after
		// startActivityForResult.
		if (savedInstanceState == null) {
			startActivityForResult(intent, 1);

			database.delete("tally_m_tax_state", null, null);
		}

		setContentView(R.layout.import_statutory_data);

	}

	public void showProgressDialog() {
		progressDialog = new Dialog(this, R.style.Theme_AppCompat_Dialog);
		progressDialog.setContentView(R.layout.progress);
		// Neither the back key nor an outside touch closes it, so it stays up until it is
		// dismissed in code.
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		titleView = (TalmeroTextView) progressDialog
				.findViewById(R.id.textView5);
		messageView = (TalmeroTextView) progressDialog
				.findViewById(R.id.textView6);
		progressBar = (ProgressBar) progressDialog
				.findViewById(R.id.progressBar1);

		titleView.setText("Import Master");
		messageView.setText("Importing Statutory Data...Please Wait!");

		progressDialog.show();
	}

	// Copies the staged tally tax-state rows into the tax state table.
	public void importTaxStates() {

		// Asks the helper for the writable database again rather than relying on the field set in
		// onCreate.
		database = databaseHelper.getWritableDatabase();

		String sql = "SELECT * FROM tally_m_tax_state";

		Cursor cursor = database.rawQuery(sql, null);
		// On an empty staging table moveToFirst leaves the cursor after the last row, so the loop
		// body never runs and nothing is saved.
		cursor.moveToFirst();

		// One ContentValues is reused for every row; all five keys are put again on each pass, so
		// no value carries over from the previous row.
		ContentValues values = new ContentValues();

		while (!cursor.isAfterLast()) {

			long tcs_state = cursor.getLong(cursor.getColumnIndex("tcs_state"));

			String name = cursor.getString(cursor.getColumnIndex("tcs_name"));

			// The staged row holds the classification by name; it becomes the _id of the matching
			// row in taxClassificationTable.
			long tcs_taxclassification = taxClassificationTable
					.getByName(name).getLong("_id");

			String periodfrom = cursor.getString(cursor
					.getColumnIndex("tcs_periodfrom"));
			String periodto = cursor.getString(cursor
					.getColumnIndex("tcs_periodto"));

			values.put("_id", 0);
			values.put("tcs_state", tcs_state);
			values.put("tcs_taxclassification",
					tcs_taxclassification);
			values.put("tcs_periodfrom", periodfrom);
			values.put("tcs_periodto", periodto);
			taxStateTable.save(values);

			cursor.moveToNext();

		}
		cursor.close();

	}

}
