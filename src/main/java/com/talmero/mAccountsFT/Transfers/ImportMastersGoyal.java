/*
 * Picks an XML file and hands its path to ImportMastersGoyalTask to import masters. On first
 * creation, onCreate empties seven tally_* staging tables and opens the XploreXml picker with
 * request code 1. onActivityResult then closes the screen on cancel, or starts the task with the
 * chosen path. The table helpers, the writable database and the company, year and primary ids from
 * the M_Accounts bundle are set in onCreate. The progress dialog views exist only after
 * showProgressDialog runs.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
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
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.text.NumberFormat;

/** Xml Import Master
 */

public class ImportMastersGoyal extends TalmeroActivity implements View.OnClickListener,View.OnTouchListener{
	
	/**
	 * Both point at this activity once onCreate runs; context is what the table helpers and the
	 * import task receive.
	 */
	Context context;
	Activity activity;
	
	StringBuffer logBuffer = null;
	
	// UI Elements
	
	// Buttons
	Button cancelButton;
	
	// TextViews
	TalmeroTextView headerView;
	TalmeroTextView footerView;
	
	/**
	 * titleView, messageView and progressBar are looked up inside this dialog, so they stay null
	 * until showProgressDialog has been called.
	 */
	Dialog progressDialog;
	TalmeroTextView titleView;
	TalmeroTextView messageView;
	ProgressBar progressBar;
	
	Dialog confirmDialog;
	
	// DB
	MAccountsDbHelper dbHelper ;
	SQLiteDatabase db;
	
	// Table Objects
	M_Group groupTable;
	M_Ledger ledgerTable ;
	UnitOfMeasure masterIdRegistry;
	M_Accounts accounts;
	M_OPBalance opBalanceTable;
	
	long groupSort;
	
	// Arguments
	int companyId;
	int yearId;
	int primaryId;
	
	NumberFormat numberFormat;

	String fromDate;
	String toDate;
	
	String primaryText="";
	String groupText = "";
	String parentText = "";
	String ledgerText = "";
	String aliasText = "";
	String openingText = "";
	String typeText = "";
	String dateText = "";
	String amountText = "" ; 
	
	boolean cancelled = false;
	String logTag ="ImportMasters";
	
	int count = 0;
	
	Boolean importFlag = false;

	String fileType;
	String importType;
	String xmlFileName;
	String aliasName;
	String ledgerName;
	String groupName;
	String parentName;
	String accountCode;
	int groupCount = 0;
	int ledgerCount = 0;
	int balanceCount = 0;
	String remarks;
	
	
	int lastRowIdPlaceholder = 0;
	String groupIsDeemedPositive;
	double creditTotal;
	
	String lastGroupName = "";
	String lastLedgerName = "";
	
	File xmlFile;
	// Master being read by TallyMasterHandler and copied by ImportMastersGoyalTask.
	String addressText, baseUnitText, isSimpleUnit, conversionText, decimalPlacesText, errorMessage,
			groupNameText, reservedName, isRevenue, isDeemedPositive, pinCode, ledgerNameText, addressLine2, addressLine1,
			unitNameAttribute, additionalUnit, ledgerParent, groupIsRevenue, groupParent, unitNameText;
	StringBuffer parentTextBuffer;
	boolean isPrimaryGroup;
	double itemOpeningValue, openingStockValue;
	int addressLineCount;
	
	
	/**
	 * Builds a dialog that neither Back nor a tap outside can dismiss, so it stays up while the
	 * import runs, and fills in its title and message.
	 */
	public void showProgressDialog()
	{
		progressDialog = new Dialog(this, R.style.Theme_TransparentTest);
		progressDialog.setContentView(R.layout.progress_dialog);

		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		titleView= (TalmeroTextView) progressDialog.findViewById(R.id.title);
		messageView = (TalmeroTextView) progressDialog.findViewById(R.id.message);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);

		titleView.setText("Import Masters");
		messageView.setText("Importing Masters...Please Wait!");

		progressDialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent xploreIntent)
	{
		// finish() only schedules the close and execution continues, but the next test then fails
		// because the result code is not RESULT_OK.
		if(resultCode == RESULT_CANCELED)
			finish();
			
			
			// Request code 1 is the one onCreate uses to launch XploreXml; the chosen path is read
			// from the XMLFILENAME extra.
			if((resultCode == RESULT_OK) && (requestCode == 1))
			{
				xmlFileName = xploreIntent.getStringExtra("XMLFILENAME");
				// A new task is started for each accepted result and receives this activity, its
				// context and the chosen file name.
				new ImportMastersGoyalTask(ImportMastersGoyal.this,context,xmlFileName).execute();
			}
			
	}
	
	
	@Override
	public void onClick(View v) {
		// The base activity handles the click first; this screen then handles only the cancel
		// button, closing the confirmation dialog and the screen.
		super.onClick(v);
		
		switch(v.getId())
		{
		case R.id.buttonCancel:
			confirmDialog.dismiss();
			finish();
			break;
		}
	}



	@Override
	public void onCreate(Bundle androidswich_ledgerstate)
	{
		super.onCreate(androidswich_ledgerstate);
		
		context = this;
		activity = this;
		
		groupTable = new M_Group(context);
		ledgerTable = new M_Ledger(context);
		masterIdRegistry = new UnitOfMeasure(context);
		
		accounts = M_Accounts.getInstance();
		numberFormat = NumberFormat.getInstance();
		
		// Company, year and primary ids come from the shared M_Accounts singleton's bundle, not
		// from the launching intent.
		Bundle bundle = accounts.toBundle();
		
		opBalanceTable = new M_OPBalance(context);
		
		// Arguments from the Screen 
		
		companyId = bundle.getInt("COMPANY");
		yearId = bundle.getInt("YEAR");
		primaryId = bundle.getInt("PRIMARY");
		
		dbHelper = MAccountsDbHelper.getInstance(this);
		db = dbHelper.getWritableDatabase();
		
		// The tally_* staging tables are emptied when the screen first opens (not when it is
		// recreated), before a file is picked, so a load starts with no rows from an earlier import.
		if (androidswich_ledgerstate == null)
		{
		db.delete("tally_group", null, null);
		db.delete("tally_ledger", null, null);
		db.delete("tally_voucher", null, null);
		db.delete("tally_vd", null, null);
		db.delete("tally_uom", null, null);
		db.delete("tally_item_group", null, null);
		db.delete("tally_item_master", null, null);
		}
		
		setTitle("Import Masters");
		
		// Guarded like the deletes so a recreated screen does not open a second picker; the first
		// picker's result is delivered to the recreated activity.
		if (androidswich_ledgerstate == null)
		{
		Intent intent = new Intent(this, XploreXml.class);
		
		intent.putExtra("FILETYPE", ".xml");
		intent.putExtra("import_type", "Import Masters");
		
		startActivityForResult(intent,1);
		}
		
		setContentView(R.layout.activity_account_list_layout);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Analytics session start and stop are paired across onStart and onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Only the cancel button is tinted; returning false leaves the touch unconsumed so the
		// normal click still fires.
		int onTouchColor = getResources().getColor(R.color.dark_blue);
		
		switch(v.getId())
		{
		
		case R.id.buttonCancel:
			cancelButton.setBackgroundColor(onTouchColor);
			break;
			

		}
		
		
		return false;
	}

	
}
