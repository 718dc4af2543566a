/*
 * Shows a stock entry form, ledger and amount, inside a full-screen dialog that the activity opens
 * over itself, and saves it through M_Stock. onCreate builds the dialog, binds its views and
 * attaches a ledger autocomplete backed by the ledger list, then fills the form from an existing
 * entry when the intent has extras. glCode holds the chosen ledger, set from the edit extras or
 * from the ledger screen's result, and saveStock stores the entry only when both glCode and the
 * amount are positive. The save and cancel paths dismiss the dialog before finishing.
 */
package com.talmero.mAccountsFT;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_Stock;
import com.talmero.mAccountsFT.adapters.LedgerCursorAdapter;

import java.text.DecimalFormat;

public class M_StockMasterDE extends TalmeroActivity 
implements View.OnClickListener {

			
	Context activityContext ;
	TableRow footerRow;
	TalmeroAutoCompleteTextView ledgerAutoComplete;
	ImageView saveButton,cancelButton,ledgerAddButton;
	EditText amountField;
	TextView dialogTitleView;
	/**
	 * 0 for a new entry, otherwise the existing entry's _id from the intent extras.
	 */
	long rowId=0;
	/**
	 * Code of the chosen ledger; 0 until one is chosen.
	 */
	long glCode;
	int companyId,coYear,dialogHeight=0,dialogWidth=0,yearAtSave;
	Cursor cursor;
	Cursor rpCursor;
	Dialog dialog;
	SQLiteDatabase db;
	MAccountsDbHelper dbHelper;
	M_Stock stockTable;
	double amount = 0.00;
	String amountText,openingFlag,ledgerNameText;
	DecimalFormat amountFormat;

	M_Accounts app;
	
	/**
	 * Shows the name of the ledger with this code, or an empty text when none is found, moves the
	 * caret to the end and hides the suggestion list that setting the text can open.
	 */
	final void fillLedgerName(long accid) {
		M_Ledger ledgerTable = new M_Ledger(activityContext);
		Cursor cursor = ledgerTable.getLedgerHelpByGlcode((int)accid,0L);
		String masterName="";
		if(cursor.moveToFirst()) {
			masterName=cursor.getString(cursor.getColumnIndex("name"));
		}
		
		ledgerAutoComplete.setText(masterName);
		ledgerAutoComplete.setSelection(ledgerAutoComplete.length());
		ledgerAutoComplete.dismissDropDown();
		cursor.close();
	}
	
	/**
	 * An amount that AppUtils.parseAmount cannot read counts as 0 and so fails the mandatory
	 * check. The company is reread from the application at save time, while st_coyear takes the
	 * year read in onCreate. Any opening flag other than "Y", including null for a new entry, is
	 * stored as "N". On success the dialog is dismissed and the activity finished; otherwise a
	 * toast asks for the values and the form stays open.
	 */
	public void saveStock() {
		ledgerNameText = ledgerAutoComplete.getText().toString();
		amountText = amountField.getText().toString();
	
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		yearAtSave = bundle.getInt("YEAR");
		
		try {
			amount = AppUtils.parseAmount(amountText).doubleValue();
		}
		catch(NumberFormatException nfe) {
			amount = 0.00;
		}
		Log.v("M_StockMasterDE","Amount is " + amount);
		ContentValues values = new ContentValues();
		values.put("st_company",companyId);
		values.put("st_coyear",coYear);
		values.put("_id",rowId);
		values.put("st_glcode",glCode);
		values.put("st_debit",amount);
		if(!"Y".equals(openingFlag))
			openingFlag="N";
		values.put("st_opening",openingFlag);
		if(amount > 0 && glCode > 0) {
			stockTable.saveStock(values);
			dialog.dismiss();
			finish();
		}
		else
		{
			Toast.makeText(activityContext,"Please enter mandatory values ",Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent intent) {
		if(resultCode==RESULT_OK) {
			switch(requestCode) {
			case 100:
				Bundle bundle = intent.getExtras();
				glCode = bundle.getLong("_id");
				fillLedgerName(glCode);
				amountField.requestFocus();
				ledgerAutoComplete.setError(null);
			}
		}
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		activityContext = this;
		dialog = new Dialog(activityContext,R.style.full_screen_dialog);
		dialog.setContentView(R.layout.m_stockmaster_de);
		dialog.setOnCancelListener(new StockMasterCancelListener(this));
		dialog.setTitle(getTitleText());
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		
		app = (M_Accounts) getApplicationContext();
		Bundle bundle = app.toBundle();
		companyId = bundle.getInt("COMPANY");
		coYear = bundle.getInt("YEAR");

		Bundle screenSize = AppUtils.getScreenSize(M_StockMasterDE.this);
		dialogWidth = screenSize.getInt("WIDTH");
		dialogHeight = screenSize.getInt("HEIGHT");
		
		dbHelper = MAccountsDbHelper.getInstance(this);
	    db = dbHelper.getWritableDatabase();
	    footerRow = (TableRow) dialog.findViewById(R.id.st_footer_holder);
	    saveButton = (ImageView) dialog.findViewById(R.id.stockmaster_savebutton);
	    cancelButton = (ImageView) dialog.findViewById(R.id.stockmaster_cancelbutton);
	    ledgerAddButton = (ImageView) dialog.findViewById(R.id.ledger_add);
	    saveButton.setOnClickListener(this);
	    cancelButton.setOnClickListener(this);
	    ledgerAddButton.setOnClickListener(this);
	    
	    footerRow.setVisibility(View.GONE);
	    // DecimalFormat uses only the last grouping interval, here 3 digits, so 1234567.5 shows as
	    // "1,234,567.50" and -50 as "(50.00)".
	    amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
	    stockTable = new M_Stock(activityContext);
	    M_Ledger ledgerTable = new M_Ledger(M_StockMasterDE.this);
		rpCursor = ledgerTable.getLedgerList();
		LedgerCursorAdapter rpAdapter = new LedgerCursorAdapter(M_StockMasterDE.this,rpCursor);
		dialogTitleView = (TextView) dialog.findViewById(R.id.liabilities_head_textview);
		ledgerAutoComplete = (TalmeroAutoCompleteTextView) dialog.findViewById(R.id.stockmaster_ledger);
		amountField = (EditText) dialog.findViewById(R.id.stockmaster_amount);
		
		Typeface titilliumFont = Typeface.createFromAsset(getAssets(),"fonts/TitilliumText25L003.otf");
		amountField.setTypeface(titilliumFont);
		ledgerAutoComplete.setTypeface(titilliumFont);
		dialogTitleView.setTypeface(titilliumFont);
		
		ledgerAutoComplete.setDropDownBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.drop_down_bg));
		ledgerAutoComplete.setThreshold(1);
		ledgerAutoComplete.setAdapter(rpAdapter);
		ledgerAutoComplete.addTextChangedListener(new StockMasterLedgerWatcher(M_StockMasterDE.this,ledgerTable));
		ledgerAutoComplete.setOnItemClickListener(new StockMasterItemClickListener(M_StockMasterDE.this));
		
		// Extras mean an existing entry is being edited; st_debit arrives as text and is
		// reformatted with amountFormat before display.
		Bundle extras = getIntent().getExtras();
		if(extras != null) {
			rowId = extras.getLong("_id");
			glCode = extras.getLong("st_glcode");
			fillLedgerName(glCode);
			amount = AppUtils.parseAmount(extras.getString("st_debit")).doubleValue();
			String strValue = amountFormat.format(amount);
			amountField.setText(String.valueOf(strValue));
			openingFlag = extras.getString("st_opening");
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()) {
		case R.id.stockmaster_cancelbutton:
			dialog.dismiss();
			finish();
			break;
		case R.id.stockmaster_savebutton:
			saveStock();
			break;
		case R.id.ledger_add:
			Intent intent = new Intent();
			intent.setClass(activityContext, M_LedgerDE.class);
			intent.putExtra("FROM_TXN", "Y");
			// The typed text is offered as the new ledger's name only while no ledger is chosen.
			if(glCode==0) {
				intent.putExtra("NEWNAME", ledgerAutoComplete.getText().toString());
			}
			startActivityForResult(intent, 100);
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The ledger list cursor backs the autocomplete adapter for the activity's whole lifetime,
		// so it is closed only here.
		if(rpCursor != null) {
			rpCursor.close();
		}
	}

}
