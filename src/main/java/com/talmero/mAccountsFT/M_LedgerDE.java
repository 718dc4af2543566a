/*
 * Runs the ledger master form. onCreate reads the company, year and primary ids from the
 * application bundle and binds the form views. When the launching intent asks for it, the form is
 * pre-filled with a name, a default group or a whole stored ledger. loadLedger and loadGroup copy
 * the ledger, tax classification, opening balance and group rows into the fields, and the group
 * name switches the form between the duties layout and the normal layout. Saving writes the ledger
 * row first, because its id feeds the opening balance row and the opening bill written after it.
 * drCrMode and drCrIndex are shared by the toggle button, loadLedger and save, and they decide the
 * sign of the opening bill.
 */
package com.talmero.mAccountsFT;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.M_TaxClassification;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.adapters.GroupCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerNameCursorAdapter;
import com.talmero.mAccountsFT.adapters.TaxClassificationCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Ledger_Master_List;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Ledger master entry screen: creates, edits and deletes a ledger and keeps its opening balance
 * row and its opening bill in step with it. subledgerFlag follows the sub-ledger switch: a loaded
 * ledger sets the switch, and a save reads it.
 */
public class M_LedgerDE extends TalmeroActivity implements TextWatcher, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {
	String subledgerFlag ="N";

	/**
	 * Handles the two screens this form starts. Request 1 is the ledger master list and returns a
	 * ledger id to load. Request 2 is the group entry screen and returns a new group id. A result
	 * other than RESULT_OK is ignored, so backing out of either screen leaves the form as it was.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				ledgerIntId = data.getIntExtra("_id",0);
				loadLedger(ledgerIntId);
				// After loadLedger fills the group text, the caret goes to its end and the group
				// drop-down is closed so suggestions do not cover the loaded form.
				groupEdit.setSelection(groupEdit.length());
				groupEdit.requestFocus();
				((TalmeroAutoCompleteTextView)groupEdit).dismissDropDown();
			}

			if (requestCode == 2) {
				// The group id is read from the extras bundle as a long, while request 1 reads an
				// int extra. loadGroup then sets the group text and picks the layout.
				groupIntId = data.getExtras().getLong("_id");
				Log.v("M_LedgerMain", " The id is " + groupIntId);
				loadGroup(groupIntId);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		// A zero Integer that seeds op_slcode, op_debit and op_credit before the chosen side is
		// overwritten with the amount.
		Integer trueInt = 0;

		super.onClick(v);
		switch (v.getId()) {
		// Passing the current drCrIndex makes each press alternate between Dr and Cr, because
		// setDrCr stores the opposite index.
		case R.id.dr_cr_button:
			setDrCr(drCrIndex);
			break;
		case R.id.close_button:
			finish();
			break;
		case R.id.clear_button:
			clearForm();
			break;
		case R.id.master_list_button:
			Intent listIntent = new Intent(this, Ledger_Master_List.class);
			startActivityForResult(listIntent,1);
			break;
		case R.id.delete_button:
			// A result below one is taken as a blocking dependency. Only a toast is shown, and the
			// form stays open with its data.
			if (ledgerTable.deleteLedger(ledgerIntId) < 1) { 
				ToastUtil.showToast(this, "Dependency Exists - Cannot Delete", Toast.LENGTH_SHORT);
			}
			break;
		case R.id.save_button:
			// Every field is read again here, so the saved values are what is on screen at the
			// moment of the press.
			ledgerName = ledgerNameInput.getText().toString();
			groupText  = groupEdit.getText().toString();
			address    = addressEdit.getText().toString();
			address1   = address1Edit.getText().toString();
			address2   = address2Edit.getText().toString();
			pincode    = pincodeEdit.getText().toString();
			vatNo      = vatNoEdit.getText().toString();
			openingText = openingEdit.getText().toString();
			// The duty basis is always stored as VAT RATE. taxType comes from the spinner, whose
			// four entries line up with selectTaxType.
			basicTaxType    = "VAT RATE";
			taxType    = taxTypeSpinner.getSelectedItem().toString();
			
			ContentValues ledgerValues = new ContentValues();
			// led_company gets companyId, which onCreate has already replaced with primaryId, so
			// ledgers are kept under the primary company.
			ledgerValues.put("led_company",companyId);
			ledgerValues.put("led_primary",primaryId);
			ledgerValues.put("_id",ledgerIntId);
			ledgerValues.put("led_name",ledgerName);
			ledgerValues.put("led_group",groupIntId);
			subledgerFlag = subledgerSwitch.isChecked() ? "Y" : "N";
			ledgerValues.put("led_subledger",subledgerFlag);
			ledgerValues.put("led_address",address);
			ledgerValues.put("led_address1",address1);
			ledgerValues.put("led_address2",address2);
			ledgerValues.put("led_pincode",pincode);
			ledgerValues.put("led_vatno",vatNo);
			ledgerValues.put("led_taxid",taxClassId);
			ledgerValues.put("led_taxtype",taxType); 
			ledgerValues.put("led_taxsubtype",taxSubType);
			ledgerValues.put("led_taxrate",taxRate);
			ledgerValues.put("led_basictaxtypeduty",basicTaxType);

				
			// Validation runs after the ContentValues are built but before anything is written. An
			// empty name or a missing group leaves the database untouched and keeps the form open.
			if ((ledgerName == null) || (ledgerName.length() == 0)) {
				ToastUtil.showToast(this, "Please enter the Mandatory Values", Toast.LENGTH_SHORT);
				ledgerNameInput.requestFocus();
				return;
			}

			// A group id of 0 means no group was picked, loaded or defaulted.
			if((groupIntId==0))
			{
				ToastUtil.showToast(this, "Please Select Group", Toast.LENGTH_SHORT);
				groupEdit.requestFocus();
				return;
			}

			// For a new ledger, saveLedger's return value becomes ledgerIntId. That id is then
			// used by the opening balance row, the bill reference and the activity result.
			if (ledgerIntId == 0) {
				ledgerIntId = ledgerTable.saveLedger(ledgerValues);
			} else {
				ledgerTable.saveLedger(ledgerValues);
			}
			
			// Save into Opening Balance Table
			ContentValues values = new ContentValues();
			// Carries the id of the opening row loadLedger found, or 0 when none was found or the
			// form was cleared.
			values.put("_id",opBalanceId);
			// The opening balance is filed under originalCompanyId, while the ledger and the bill
			// use the primary company. For example, company 3 with primary 1 gives op_cocode 3 and
			// led_company 1.
			values.put("op_cocode",originalCompanyId);
			values.put("op_coyear",yearId);
			values.put("op_glcode",ledgerIntId);
			values.put("op_slcode",trueInt);
			values.put("op_debit",trueInt);
			values.put("op_credit",trueInt);

			// The BigDecimal from parseAmount is turned into a double for the bill. If its text
			// cannot be parsed as a double, the bill amount falls back to 0.0.
			openingAmount = AppUtils.parseAmount(openingText);
			String textBalance = String.valueOf(openingAmount);
			double doubleBalance;
			try {
				doubleBalance = Double.valueOf(textBalance);
			} catch (Exception e) {
				doubleBalance = 0.0;
			}
			
			// enter negative value if debit value is entered
			if (drCrMode.equals("Dr")) {
				// Only one side gets the amount and the other keeps 0. For example, 1500.00 Dr
				// stores op_debit 1500.00, op_credit 0 and a bill amount of -1500.0.
				values.put("op_debit",String.valueOf(openingAmount));
				doubleBalance *= -1.0;
			} else {
				values.put("op_credit",String.valueOf(openingAmount));
				// leave +ve value
			}
			
			opBalanceTable.saveBalance(values);

			// The ledger's opening bills are deleted before the new one is written, so each save
			// replaces them rather than stacking them. With a zero balance the old bill is removed
			// and none is inserted.
			M_Bills bills=new M_Bills(baseContext);
			// The bill reference is OP/ followed by the ledger id, for example OP/42 for ledger
			// 42.
			String refNo = "OP" + "/" + ledgerIntId;
			bills.deleteOpeningBills(ledgerIntId);
			// The bill date is yearFromDate passed to AppUtils.addDaysToDate with an offset of -1.
			String newDate = AppUtils.addDaysToDate(baseContext,yearFromDate,-1);
			
			ContentValues b_values = new ContentValues();
			// bl_cocode uses the primary company like the ledger row, and bl_docno is fixed at 1
			// for every opening bill.
			b_values.put("bl_cocode",companyId);
			b_values.put("bl_coyear",yearId);
			b_values.put("bl_doctype","OP");
			b_values.put("bl_date",newDate);
			b_values.put("bl_docno",1);
			b_values.put("bl_glcode",ledgerIntId);
			b_values.put("bl_date",newDate);
			b_values.put("bl_name",refNo);
			b_values.put("bl_isadvance","N");
			b_values.put("bl_type","");
			b_values.put("bl_amount",doubleBalance);
			b_values.put("bl_isOpening","Y");
			// A zero amount, which includes text that could not be parsed, writes no bill.
			if(doubleBalance!=0) {
				database.insert("m_bills", null, b_values);
			}
			// extras is the launch intent's bundle. onCreate makes sure it holds FROM_TXN, so the
			// getString below does not return null.
			if(extras != null)
            {
                // When the form was opened from a transaction, the result hands back the id, name,
                // group id and group_internal, so the calling screen can use the new ledger at
                // once.
                if(extras.getString("FROM_TXN").equals("Y"))
                {
                	Log.v("M_LedgerMain", "In Intent " + ledgerIntId);
                	Intent intent = new Intent();
                	intent.putExtra("_id", ledgerIntId);
                	intent.putExtra("led_name", ledgerName);
                	intent.putExtra("led_group", groupIntId);
                	intent.putExtra("group_internal", groupInternal);
                	setResult(RESULT_OK, intent);
                	finish();
                }

                // The accounting ledger path needs both an ACCLEDGER key in the bundle and FROM
                // set to ACCLEDGER.
                if(extras.containsKey("ACCLEDGER"))
                {
                	if(extras.getString("FROM").equals("ACCLEDGER"))
                	{
                		Intent intent = new Intent();
                		intent.putExtra("_id", ledgerIntId);
                		intent.putExtra("led_name", ledgerName);
                		intent.putExtra("led_group", groupIntId);
                		intent.putExtra("group_internal", groupInternal);
                		setResult(RESULT_OK, intent);
                		finish();
                	}
                }
            }

			
			// Every save that passes validation closes the form, with or without a result.
			finish();
			break;
		case R.id.btn_addgrp:
			// The group screen is told FROM_TXN=Y and started with request 2, so its saved group
			// comes back through onActivityResult.
			Intent trans_group = new Intent(this,M_GroupDE.class);
			trans_group.putExtra("FROM_TXN", "Y");
			startActivityForResult(trans_group,2);
			break;
		}
	}

	/**
	 * DUTIES shows the tax classification, duty and tax type rows and hides the opening balance,
	 * Dr/Cr, address, pincode, VAT number, phone and email rows. Any other mode does the reverse.
	 * The CST and Excise rows are not touched in either branch.
	 */
	public void setTaxMode(String mode) {
		if (mode.equals("DUTIES")) {
			taxClassInput.setVisibility(View.VISIBLE);
			rowDutyType.setVisibility(View.VISIBLE);
			rowDutyRate.setVisibility(View.VISIBLE);
			rowTaxClass.setVisibility(View.VISIBLE);
			rowVatRate.setVisibility(View.VISIBLE);
			rowDutyName.setVisibility(View.VISIBLE);
			rowDutySub.setVisibility(View.VISIBLE);
			
			rowTaxRate.setVisibility(View.VISIBLE);
			rowTaxTypeRow.setVisibility(View.VISIBLE);
			rowOpening.setVisibility(View.GONE);
			rowDrCr.setVisibility(View.GONE);
			rowPincode.setVisibility(View.GONE);
			rowVatNo.setVisibility(View.GONE);
			rowAddressTwo.setVisibility(View.GONE);
			rowAddressOne.setVisibility(View.GONE);
			rowEmail.setVisibility(View.GONE);
			rowPhone.setVisibility(View.GONE);
		} else {
			taxClassInput.setVisibility(View.GONE);
			rowDutyType.setVisibility(View.GONE);
			rowDutyRate.setVisibility(View.GONE);
			rowTaxClass.setVisibility(View.GONE);
			rowVatRate.setVisibility(View.GONE);
			rowDutyName.setVisibility(View.GONE);
			rowDutySub.setVisibility(View.GONE); 
			rowTaxRate.setVisibility(View.GONE);
			rowTaxTypeRow.setVisibility(View.GONE);
			
			rowOpening.setVisibility(View.VISIBLE);
			rowDrCr.setVisibility(View.VISIBLE);
			rowPincode.setVisibility(View.VISIBLE);
			rowVatNo.setVisibility(View.VISIBLE);
			rowAddressTwo.setVisibility(View.VISIBLE);
			rowAddressOne.setVisibility(View.VISIBLE);
			rowEmail.setVisibility(View.VISIBLE);
			rowPhone.setVisibility(View.VISIBLE);
		}
	}

/**
 * Keeps ledgerName in step with the name field, although the save path reads the field again
 * anyway.
 */
public void afterTextChanged(Editable ledName) {
	
	ledgerName = ledgerNameInput.getText().toString();
	
	}

	/**
	 * The indices follow taxTypeOptions (CST, EXCISE, OTHERS, VAT) and the comparisons ignore
	 * case. So "excise" picks 1, and any unmatched value, including VAT, picks 3.
	 */
	public void selectTaxType(String type) {
		if (type.equalsIgnoreCase("CST")) {
			taxTypeSpinner.setSelection(0);
		} else if (type.equalsIgnoreCase("EXCISE")) {
			taxTypeSpinner.setSelection(1);
		} else if (type.equalsIgnoreCase("OTHERS")) {
			taxTypeSpinner.setSelection(2);
		} else {
			taxTypeSpinner.setSelection(3);
		}
	}

	public void beforeTextChanged(CharSequence s,int start,
		int count, int after) {

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * The steps run in this order: settings and extras are read before the views are bound, and
	 * the views are bound before loadLedger fills them. The tax type spinner gets its adapter
	 * last, so the tax type found by loadLedger is applied again once the spinner has entries.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ledger_item);
		setTitle("Ledger Master");
		baseContext = getBaseContext();
		activity = this;
		// Read Global Settings 				
		accountsApp = (M_Accounts)getApplicationContext();
		Bundle params = accountsApp.toBundle();
		ledgerTable = new M_Ledger(this);
		groupTable = new M_Group(baseContext);
		companyId  = params.getInt("COMPANY");
		yearId	  = params.getInt("YEAR");
		primaryId  = params.getInt("PRIMARY");
		// A missing billwise setting defaults to N.
		billWiseFlag = params.getString("billwise");
		if (billWiseFlag == null) {
			billWiseFlag = "N";
		}
		yearFromDate  = params.getString("FROM_DATE");
		yearToDate  =  params.getString("TO_DATE");
		// originalCompanyId keeps the selected company before companyId is replaced by the primary
		// one.
		originalCompanyId = companyId;
		if (companyId != primaryId) companyId = primaryId; // reset companyId to Primary if needed 
		
		// DecimalFormat uses only the last grouping size, here three digits, so 1234567.5 formats
		// as 1,234,567.50. With the prefix and suffix below, a negative value becomes
		// (1,234,567.50).
		amountFormat = new DecimalFormat("##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);

		//		Show negative values in parentheses
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");

		// extras is replaced by the intent extras a few lines later, so only the intent's bundle
		// is used from here on.
		extras = savedInstanceState;
		groupInput = (TalmeroAutoCompleteTextView)findViewById(R.id.ledgerGroup);
		txn_details = new Txn_Details(baseContext);
		extras = getIntent().getExtras();
		if(extras != null) {
			// Setting FROM_TXN to N when it is absent lets the save path call equals on it without
			// a null check.
			if(extras.getString("FROM_TXN") == null)
			{
				extras.putString("FROM_TXN", "N");
			}

			// newName pre-fills the name field further down and sends focus to the VAT number
			// field.
			if ( extras.getString("NEWNAME") != null ) {
				newName = extras.getString("NEWNAME");
			}
			if(extras.containsKey("GROUP_TYPE"))
	    	{
	    		groupType = extras.getString("GROUP_TYPE");
	    		// GROUP_TYPE SD or SC presets Sundry Debtors or Sundry Creditors. This call needs
	    		// groupInput, which is bound above.
	    		if (groupType != null ) applyDefaultGroup();
	    	}
		}
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();

		btnDelete = (ImageButton)findViewById(R.id.delete_button);
		btnSave = (ImageButton)findViewById(R.id.save_button);
		btnClose = (ImageButton)findViewById(R.id.close_button);
		btnMasterList = (ImageButton)findViewById(R.id.master_list_button);
		btnClear = (ImageButton)findViewById(R.id.clear_button);
		btnAddGroup = (ImageButton)findViewById(R.id.btn_addgrp);
		btnSearch = (ImageButton)findViewById(R.id.search_button);

		// set up tax classifications for VAT, CST, EXCISE
		taxTypeSpinner = (Spinner)findViewById(R.id.ledgerTaxType);
		taxTypeSpinner.setOnItemSelectedListener(this);
		dutyEdit = (EditText) findViewById(R.id.ledgerDuty);
		taxSubTypeEdit = (EditText) findViewById(R.id.ledgerTaxSubType);
		vatRateEdit = (EditText) findViewById(R.id.ledgerVatRate);
		taxClassInput = (TalmeroAutoCompleteTextView)findViewById(R.id.ledgerTaxClass);

		rowOpening = (TableRow)findViewById(R.id.row_opening);
		rowDrCr    = (TableRow)findViewById(R.id.row_drCr);
		rowVatRate = (TableRow)findViewById(R.id.rowVatRate);
		rowTaxClass = (TableRow)findViewById(R.id.rowTaxClass);
		rowDutyType = (TableRow)findViewById(R.id.rowDuty);
		rowDutyRate = (TableRow)findViewById(R.id.rowTaxRate);
		rowDutyName = (TableRow)findViewById(R.id.rowDutyName);
		rowDutySub  = (TableRow)findViewById(R.id.rowDutySub);
		rowCstField = (TableRow)findViewById(R.id.rowCST);
		rowExciseField = (TableRow)findViewById(R.id.rowExcise);
		rowTaxRate  = (TableRow)findViewById(R.id.rowDutyRate);
		rowTaxTypeRow = (TableRow)findViewById(R.id.rowTaxType);
		rowPincode = (TableRow)findViewById(R.id.rowPincode);
		rowVatNo = (TableRow)findViewById(R.id.rowVatNo);
		rowAddressTwo = (TableRow)findViewById(R.id.rowAddress2);
		rowAddressOne = (TableRow)findViewById(R.id.rowAddress1);
		rowPhone = (TableRow)findViewById(R.id.rowPhone);
		rowEmail = (TableRow)findViewById(R.id.rowEmail);
		
		btnDrCr   = (ImageButton)findViewById(R.id.dr_cr_button);
		titleLabel = (TextView)findViewById(R.id.labelTitle);
		titleLabel.requestFocus();
		titleLabel.setSelected(true);

		btnDelete.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		btnClose.setOnClickListener(this);
		btnMasterList.setOnClickListener(this);
		btnClear.setOnClickListener(this);
		btnAddGroup.setOnClickListener(this);
		btnDrCr.setOnClickListener(this);
		setDrCr(drCrIndex);
		
		opBalanceTable = new M_OPBalance(baseContext);
		idLabel     =	(TextView)findViewById(R.id.ledgerMainLedgerId);
		ledgerNameInput 	=	(TalmeroAutoCompleteTextView)findViewById(R.id.et_ledname);
		groupEdit 	=	(EditText)findViewById(R.id.ledgerGroup);
		subledgerSwitch = (Switch)findViewById(R.id.ledgerSubLedger);
		addressEdit  =  (EditText)findViewById(R.id.ledgerAddress);
		address1Edit  =	(EditText)findViewById(R.id.ledgerAddress_1);
		address2Edit    =	(EditText)findViewById(R.id.ledgerAddress_2);
		pincodeEdit       =   (EditText)findViewById(R.id.ledgerPincode);
		vatNoEdit	       =   (EditText)findViewById(R.id.ledgerVatNo);
		openingEdit = (EditText)findViewById(R.id.ledgerOpening);

		if (newName != null ) {
			if (newName.length() >0 ) {
				ledgerNameInput.setText(newName);
				vatNoEdit.requestFocus();
			}
		}
		
		ledgerCursor = ledgerTable.getLedgerList();	

		LedgerNameCursorAdapter ledgerCursorAdapter = new LedgerNameCursorAdapter(this,ledgerCursor);
		ledgerCursor.close();
		ledgerNameInput = (TalmeroAutoCompleteTextView)findViewById(R.id.et_ledname);
		ledgerNameInput.setDropDownAnchor(R.id.master_list_button);
		ledgerNameInput.setDropDownBackgroundDrawable(baseContext.getResources().getDrawable(R.drawable.scrollbar));

		Bundle screen = AppUtils.getScreenSize(this);
		dialogWidth = screen.getInt("WIDTH");
		dialogHeight = screen.getInt("HEIGHT");

		ledgerNameInput.setThreshold(100);
		ledgerNameInput.dismissDropDown();
		ledgerNameInput.setOnItemClickListener(new LedgerItemClickListener(this));

	    GroupCursorAdapter groupCursorAdapter = new GroupCursorAdapter(this, null);
	    groupInput.setDropDownBackgroundDrawable(baseContext.getResources().getDrawable(R.drawable.scrollbar));
	    groupInput.setDropDownWidth(dialogWidth/2);
	    groupInput.setDropDownAnchor(R.id.save_button);
	    groupInput.setAdapter(groupCursorAdapter);
	    // Group suggestions appear from the first typed character. Each click listener is given
	    // the adapter so it can resolve the picked row.
	    groupInput.setThreshold(1);
	    groupInput.setOnItemClickListener(new LedgerGroupClickListener(this, groupCursorAdapter));
	    
	    // set tax classification
	    TaxClassificationCursorAdapter taxCursorAdapter = new TaxClassificationCursorAdapter(this, null);
	    taxClassInput.setDropDownBackgroundDrawable(baseContext.getResources().getDrawable(R.drawable.scrollbar));
	    taxClassInput.setDropDownWidth(dialogWidth/2);
	    taxClassInput.setDropDownAnchor(R.id.save_button);
	    taxClassInput.setAdapter(taxCursorAdapter);
	    taxClassInput.setThreshold(1);
	    taxClassInput.setOnItemClickListener(new LedgerTaxClickListener(this,taxCursorAdapter));
	    groupEdit.addTextChangedListener(new LedgerGroupTextWatcher(this));
	    LedgerNameFocusListener ledgListFocus = new LedgerNameFocusListener(this);
		ledgerNameInput.setOnFocusChangeListener(ledgListFocus);
		groupEdit.setOnFocusChangeListener(ledgListFocus);
		// Check Intent if we are to load a ledger in the form
		if (extras != null) {
			// FROM_LIST=Y loads the ledger whose id is an int extra. The FROM=ACCLEDGER branch
			// below reads the id as a long and moves focus to the opening amount.
			if (extras.getString("FROM_LIST","N").equals("Y")) {
				ledgerIntId= extras.getInt("_id");
				loadLedger(ledgerIntId);
			}
		}
		
		// Check if from Accounting Ledger Module
		if (extras != null) {
			if (extras.getString("FROM","N").equals("ACCLEDGER")) {
	                ledgerIntId= extras.getLong("_id");
	                loadLedger(ledgerIntId);
	                if (openingEdit != null) openingEdit.requestFocus();
	          }
		}
		
		taxTypeSpinner.setOnTouchListener(this);
	    //Creating the ArrayAdapter instance having the tax type list
		 ArrayAdapter transactionAdapter = new ArrayAdapter(baseContext,android.R.layout.simple_spinner_dropdown_item,taxTypeOptions);
		 transactionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	            
	     //Setting the ArrayAdapter data on the Spinner
		 taxTypeSpinner.setAdapter(transactionAdapter);
		 // loadLedger ran before the spinner had an adapter, so its tax type selection is repeated
		 // here once the four options exist.
		 if (taxType != null) selectTaxType(taxType);

		 taxTypeSpinner.setFocusable(true); taxTypeSpinner.setFocusableInTouchMode(true);         
		AppUtils.hideKeyboard(this);
		
	}
	
	/**
	 * Returning false lets the spinner handle the touch itself.
	 */
	public boolean onTouch(View view, MotionEvent motionEvent) {
		return false;
	}

	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
	}
	public void onNothingSelected(AdapterView<?> parent) {
	}


	/**
	 * Resets the form to an empty Dr entry, with drCrIndex left at 1 so the next toggle gives Cr.
	 * With groupIntId back at 0, a save asks for a group again.
	 */
	private void clearForm() {
		TextView myHeading = (TextView) findViewById(R.id.ledgerMainLedgerId);
		// With the ids back at 0, the next save inserts a new ledger instead of updating one.
		ledgerIntId = 0;
		opBalanceId = 0;
		myHeading.setText(Long.toString(ledgerIntId));
		groupIntId = 0;
		ledgerNameInput.setText("");
		groupEdit.setText("");
		addressEdit.setText("");
		address1Edit.setText("");
		address2Edit.setText("");
		pincodeEdit.setText("");
		vatNoEdit.setText("");
		openingEdit.setText("");
		ledgerNameInput.requestFocus();
		btnDrCr.setBackgroundResource(R.drawable.drbutton);
		setDrCr(0);
	}

	/**
	 * Copies the group's name, internal code and reserved name into fields. Only the exact name
	 * Duties & Taxes selects the duties layout. If no row is found, the name stays empty, the
	 * normal layout is used and groupInternal keeps its earlier value.
	 */
	private void loadGroup(long id) {
		M_Group group = new M_Group(baseContext);
		Cursor c = group.getGroup(id);
		String groupName = "";
		if (c.moveToFirst()) {
			groupName     = c.getString(c.getColumnIndex("group_name"));
			groupInternal = c.getString(c.getColumnIndex("group_internal"));
			reservedName = c.getString(c.getColumnIndex("reserved_name"));
			lastGroupInternal = groupInternal;
			this.groupName = groupName; // save the groupName
		}
		c.close();
		if (groupName.equals("Duties & Taxes")) {
			setTaxMode("DUTIES");
		} else {
			setTaxMode("NORMAL");
		}
		groupEdit.setText(groupName);
	}

	/**
	 * Only SD and SC are handled. Any other type, or a name the group table does not find (id 0),
	 * leaves groupIntId and the group text unchanged.
	 */
	public void applyDefaultGroup() {
		// type = {SD = Sundry Debtors, SC = Sundry Creditors}
		long groupId = 0;
		String groupName = "";
		if (groupType.equals("SD")) {
			groupId = groupTable.findGroupIdByName("Sundry Debtors"); // get Sundry Debtor's Id
			groupName = "Sundry Debtors";
		} else
		 if (groupType.equals("SC")) {
			groupId = groupTable.findGroupIdByName("Sundry Creditors"); // get Sundry Creditor
			groupName = "Sundry Creditors";
		}
		
		if (groupId != 0) {
			groupIntId = groupId;
			groupInput.setText(groupName);
		}
	}
	
	/**
	 * Mode 0 selects Dr and any other value selects Cr, and drCrIndex is set to the opposite
	 * index. For example, starting at 0 gives Dr with index 1, a press gives Cr with index 0, and
	 * the next press gives Dr again.
	 */
	public void setDrCr( int mode) {
		if (mode == 0) {
			drCrMode = "Dr";
			btnDrCr.setBackgroundResource(R.drawable.drbutton);
			drCrIndex = 1;
		} else {
			drCrMode = "Cr";
			btnDrCr.setBackgroundResource(R.drawable.crbutton);
			drCrIndex = 0;
		}
	}
	/**
	 * Fills the form from the ledger row, its first tax classification row and its opening balance
	 * row. opBalanceId is reset to 0 first, so a ledger without an opening row is not saved
	 * against the previous ledger's row id.
	 */
	public void loadLedger(long id) {

		M_TaxClassification taxClassificationTable = new M_TaxClassification(this);
		ledgerIntId = id;
		opBalanceId = 0;
		Cursor ledgerCursor = ledgerTable.getLedgerHelpByGlcode(id,0);
		Cursor taxCursor = taxClassificationTable.getByLedgerId(ledgerIntId);

		if (ledgerCursor.moveToFirst()) {
			subledgerFlag=ledgerCursor.getString(ledgerCursor.getColumnIndex("led_subledger"));
			subledgerSwitch.setChecked("Y".equals(subledgerFlag));
			ledgerNameInput.setText(ledgerCursor.getString(ledgerCursor.getColumnIndex("name")));
			addressEdit.setText(ledgerCursor.getString(ledgerCursor.getColumnIndex("led_address")));
			address1Edit.setText(ledgerCursor.getString(ledgerCursor.getColumnIndex("led_address1")));
			address2Edit.setText(ledgerCursor.getString(ledgerCursor.getColumnIndex("led_address2")));
			pincodeEdit.setText(ledgerCursor.getString(ledgerCursor.getColumnIndex("led_pincode")));
			vatNoEdit.setText(ledgerCursor.getString(ledgerCursor.getColumnIndex("led_vatno")));
			// If the row holds no group, the fallback after the cursors are closed looks it up
			// through getLedgerGroupId.
			groupIntId = ledgerCursor.getInt(ledgerCursor.getColumnIndex("led_group"));
			ledgerNameInput.setSelection(ledgerNameInput.getText().toString().length()); // place the cursor at the end
			if (taxCursor.moveToFirst()) {
				taxClassId = taxCursor.getLong(taxCursor.getColumnIndex("_id"));
				taxClassName = taxClassificationTable.getNameById(taxClassId); // get the name from the _id
				
				taxType = taxCursor.getString(taxCursor.getColumnIndex("tc_taxtype"));
				taxSubType = taxCursor.getString(taxCursor.getColumnIndex("tc_subtaxtype"));
				taxRate = taxCursor.getDouble(taxCursor.getColumnIndex("tc_rateofvat"));
				taxClassInput.setText(taxClassName);
				selectTaxType(taxType);
				taxSubTypeEdit.setText(taxSubType);
				vatRateEdit.setText(String.valueOf(taxRate));
			}

			// Records the group the ledger had when it was loaded.
			savedGroupId = groupIntId;
			// display the opening balance of this ledger
			Cursor opbalCursor = opBalanceTable.getRowsForGlAccount(ledgerIntId,0);
			Double drAmount = 0.0;
			Double crAmount = 0.0;
			BigDecimal newAmount = new BigDecimal("0.00");
			if (opbalCursor.moveToFirst()) {
				opBalanceId = opbalCursor.getLong(opbalCursor.getColumnIndex("_id"));
				drAmount = opbalCursor.getDouble(opbalCursor.getColumnIndex("op_debit"));
				crAmount = opbalCursor.getDouble(opbalCursor.getColumnIndex("op_credit"));
				// A positive debit is shown as the debit amount with Dr. Anything else shows the
				// credit amount with Cr, so a row with both sides at 0 appears as 0.00 Cr. For
				// example, op_debit 2500 and op_credit 0 show 2,500.00 and Dr.
				if (drAmount > 0) {
					newAmount = BigDecimal.valueOf(drAmount);
					debitText = amountFormat.format(newAmount); // set amount to the text field
					openingEdit.setText(debitText);
					drCrIndex =0;
					setDrCr(drCrIndex);
				} else {
					newAmount = BigDecimal.valueOf(crAmount);
					creditText = amountFormat.format(newAmount);
					openingEdit.setText(creditText);
					drCrIndex = 1;
					setDrCr(drCrIndex);
				}
			}
			opbalCursor.close();
		}
		ledgerCursor.close();
		taxCursor.close();
		idLabel.setText(Long.toString(ledgerIntId));
		
		// loadGroup runs only for a positive id, so with no group found, the group text and layout
		// keep their earlier state.
		if (groupIntId == 0) {
			groupIntId = ledgerTable.getLedgerGroupId(ledgerIntId);
		}
		
		if (groupIntId > 0) {
			loadGroup(groupIntId);
		}
	}

	// open sqlite database
	MAccountsDbHelper dbHelper;
	SQLiteDatabase database;

	M_OPBalance opBalanceTable;
	M_Accounts accountsApp;
	M_Ledger ledgerTable;
	M_Group  groupTable;
	Txn_Details txn_details;
	Cursor ledgerCursor;
	TalmeroAutoCompleteTextView groupInput;
	
	/**
	 * ledgerIntId 0 means the next save inserts a new ledger, and opBalanceId 0 means no opening
	 * row is known.
	 */
	long groupIntId, opBalanceId, ledgerIntId;
	long savedGroupId = 0;
	
	
	/**
	 * After onCreate, companyId holds the primary company. dialogWidth is halved for the drop-down
	 * widths.
	 */
	int companyId,yearId,primaryId,dialogHeight,dialogWidth;
	/**
	 * drCrMode starts as Dr and changes only through setDrCr. The save path compares it with the
	 * exact string Dr.
	 */
	String yearFromDate,yearToDate,billWiseFlag,taxClassName,openingText,debitText,creditText,groupInternal,lastGroupInternal = "",drCrMode = "Dr",groupText,pincode,vatNo,ledgerName,taxType,address,address1,address2;
	Bundle extras;
	double taxRate;
	long taxClassId;
	String groupType; // for selecting default GROUP if FROM Txn
	String groupName; // selected group name
	String reservedName; // group reserved name
	Activity activity;
	String basicTaxType;
	String taxSubType;
	
	TextView idLabel, titleLabel;
	EditText openingEdit,vatNoEdit,pincodeEdit,addressEdit,address1Edit,address2Edit,groupEdit,dutyEdit,taxSubTypeEdit,vatRateEdit;
	TableRow rowOpening,rowDrCr,rowVatRate,rowTaxClass,rowDutyType,rowDutyRate,rowDutyName,rowDutySub,rowCstField,rowExciseField,rowTaxRate,rowTaxTypeRow,rowPincode,rowVatNo,rowAddressTwo,rowAddressOne,rowEmail,rowPhone; 
	Switch subledgerSwitch;
	TalmeroAutoCompleteTextView taxClassInput;
	TalmeroAutoCompleteTextView ledgerNameInput;
	
	String newName;
	String pendingText; // group name picked from the suggestions
	ImageButton btnDelete,btnSave,btnClose,btnMasterList,btnClear,btnSearch,btnDrCr,btnAddGroup; 
	int originalCompanyId;
	String[] drCrOptions = new String[]{"Dr","Cr"};
		/**
		 * The order must match the indices used in selectTaxType.
		 */
		String[] taxTypeOptions = new String[]{"CST", "EXCISE", "OTHERS", "VAT"};
	Spinner taxTypeSpinner;
	BigDecimal openingAmount;
	DecimalFormat amountFormat;
	public Context baseContext;
	/**
	 * Holds the mode the next setDrCr(drCrIndex) call will pick, not the current one. It is 1
	 * while Dr is shown and 0 while Cr is shown.
	 */
	int drCrIndex = 0;
}
