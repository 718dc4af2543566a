/*
 * Edits a single discount record (description, percentage and linked ledger account) and saves or
 * deletes it through M_Discount. The primary key id and the ledger code accountId are the shared
 * state. They are filled from launch extras when FROM_LIST is Y, or from onActivityResult, where
 * request 1 returns a discount and request 2 a ledger picked in M_LedgerDE. clearFields resets
 * them. The autocomplete fields get suggestions from DiscountCursorAdapter and
 * LedgerCursorAdapter. Saving requires a description; the record is then written, and when the
 * screen was launched with FROM_TXN Y, its id is returned to the caller before the screen closes.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Discount;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.adapters.DiscountCursorAdapter;
import com.talmero.mAccountsFT.adapters.LedgerCursorAdapter;

public class Discount_MasterDE extends TalmeroActivity implements View.OnClickListener {

	/**
	 * companyId ends up equal to primaryId in onCreate, so records are stored under the primary
	 * company.
	 */
	int width=0, height=0, companyId, primaryId;
	Context activityContext;
	Bundle launchExtras;
	M_Accounts appState;
	/**
	 * id 0 marks a new discount. accountId is the ledger code of the linked account, and is 0 when
	 * none has been chosen.
	 */
	long id, accountId;
	M_Discount discountTable;
	TextView idLabel;
	TalmeroAutoCompleteTextView descriptionField, ledgerField;
	EditText percentageField;
	ImageButton deleteButton, saveButton, closeButton, backButton, clearButton;
	ImageButton pickLedgerButton, clearLedgerButton;
	
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	Cursor cursor, suggestionCursor;

	String description, ledgerName, percentage;
	
	
	/**
	 * glCode is narrowed to int for the lookup. If no row matches, the field is blanked but
	 * accountId is still set to glCode.
	 */
	final void showLedgerName(long glCode){
		// show ledger name
		M_Ledger ledger = new M_Ledger(activityContext);
		String ledgerName = "";
		Cursor ledgerCursor = ledger.getLedgerHelpByGlcode(((int)glCode), 0L);
		if (ledgerCursor.moveToFirst()){
			ledgerName = ledgerCursor.getString( ledgerCursor.getColumnIndex("name"));
		}
		ledgerField.setText(ledgerName);
		// The watcher cleared accountId on setText; the shown name belongs to this code.
		accountId = glCode;
		// The caret moves to the end and any open dropdown is dismissed, leaving only the chosen
		// name shown.
		ledgerField.setSelection(ledgerField.length());
		ledgerField.dismissDropDown();	
		ledgerCursor.close();
		
	}
	
	public void clearFields() {
		// Resetting id to 0 sends the next save down the new-discount branch, where id is replaced
		// by saveDiscount's return value.
		id = 0;
		idLabel.setText("0");
		accountId = 0;
		descriptionField.setText("");
		percentageField.setText("");
		ledgerField.setText("");
		
		descriptionField.requestFocus();
		
	}
	
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Cancelled results are ignored, leaving the form as it was.
         if (resultCode == RESULT_OK) {
           if (requestCode == 1) {
             Bundle bundle = data.getExtras();
             id = bundle.getLong("_id");
             idLabel.setText(String.valueOf(id));
             descriptionField.setText(bundle.getString("disc_desc"));
             // The percentage arrives as a double and is shown through String.valueOf, so 5
             // appears as 5.0.
             percentageField.setText(String.valueOf(bundle.getDouble("disc_perc")));
             descriptionField.setSelection(descriptionField.length());
             
             // show ledger name
             accountId = bundle.getLong("disc_account");
             showLedgerName(accountId);
             descriptionField.dismissDropDown();
             // hide the clear-account button
             clearLedgerButton.setVisibility(android.view.View.GONE);
             
           }
           if (requestCode == 2) {
               Bundle bundle = data.getExtras();

               // A ledger picked for request 2 replaces only the account; the description,
               // percentage and id stay as they are.
               accountId = bundle.getLong("_id");
               showLedgerName(accountId);
               ledgerField.setSelection(ledgerField.length());
               ledgerField.dismissDropDown();
              
             }

         }
      }

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()){
			case R.id.btn_delete:{
				// Deletes by the current id and leaves the screen open with the fields still
				// filled.
				discountTable.deleteDiscount(id);
				break;
			}
			case R.id.btn_save:{
				ContentValues cv = new ContentValues();				
				
				// getting values from view;
				description = descriptionField.getText().toString();
				ledgerName = ledgerField.getText().toString();
				// Only the description is checked. The percentage is stored exactly as typed,
				// including an empty string.
				percentage = percentageField.getText().toString();
				cv.put("disc_company", companyId);
				cv.put("disc_desc", description);
				cv.put("disc_primary", primaryId);
				cv.put("_id", id);
				cv.put("disc_account",accountId);
				cv.put("disc_perc", percentage);		
				// A blank description keeps the screen open with an error. Otherwise the record is
				// saved and the screen closes, handing the discount back to a calling transaction.
				if(description == null || description.length() == 0){
					descriptionField.setError("Enter the Discount");
					ToastUtil.showToast(this, "Please Enter the Mandatory Values ", Toast.LENGTH_SHORT);
   				}else{// Save and Come out
				
					// A new discount takes the id the insert gives, so a calling screen gets it back.
					if (id == 0) id = discountTable.saveDiscount(cv);
					else discountTable.saveDiscount(cv);
					// The default N means only an explicit Y sets a result. Otherwise the screen
					// finishes without one, which the caller receives as RESULT_CANCELED.
					if (launchExtras.getString("FROM_TXN", "N").equals("Y")) {
						Intent returnIntent = new Intent();
						returnIntent.putExtra("_id", id);
						setResult(RESULT_OK, returnIntent);
					}
					finish();
				}
				break;
			}
			case R.id.btn_cancel:{
				finish();
				break;
			}
			case R.id.btn_back: {
				finish();
				break;
			}
			case R.id.btn_clear: {
				
				clearFields();
				break;
			}
			case R.id.ib_pick_ledger: {
				Intent fileList = new Intent(this, M_LedgerDE.class);
				// The picked ledger comes back to onActivityResult under request code 2, where its
				// _id becomes accountId.
				fileList.putExtra("FROM_TXN", "Y");
				startActivityForResult(fileList, 2);
				break;
			}
			
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discount_master_de);
		setTitle("Discount Master");
		launchExtras = savedInstanceState;
		// launchExtras ends up as the intent's extras, or as a new Bundle with FROM_TXN set to N
		// when the intent carries none, so later getString calls never see null.
		launchExtras = getIntent().getExtras();
		if(launchExtras == null){
			launchExtras = new Bundle();
			launchExtras.putString("FROM_TXN", "N");
		}
		
		appState = (M_Accounts) this.getApplicationContext();
		Bundle setupExtras = appState.toBundle();
		companyId = setupExtras.getInt( "COMPANY");
		primaryId = setupExtras.getInt( "PRIMARY");
		
		// For example, COMPANY 3 with PRIMARY 1 leaves companyId at 1, which is the value saved in
		// disc_company.
		if(companyId != primaryId){
			companyId = primaryId;
		}
		
		Bundle screenSize = AppUtils.getScreenSize(this);
		width = screenSize.getInt("WIDTH");
		height = screenSize.getInt("HEIGHT");
			
		dbHelper = MAccountsDbHelper.getInstance(this);		
		activityContext = this;
	
		
		database = dbHelper.getWritableDatabase();
		discountTable = new M_Discount(this);
		
		idLabel = (TextView) findViewById(R.id.txt_id);
		deleteButton = (ImageButton) findViewById(R.id.btn_delete);
		saveButton = (ImageButton) findViewById(R.id.btn_save);
		closeButton = (ImageButton) findViewById(R.id.btn_cancel);
		backButton = (ImageButton) findViewById(R.id.btn_back);
		clearButton = (ImageButton) findViewById(R.id.btn_clear);
		
		pickLedgerButton = (ImageButton) findViewById(R.id.ib_pick_ledger);
		clearLedgerButton = (ImageButton) findViewById(R.id.ib_clear_account);
		
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		pickLedgerButton.setOnClickListener(this);
		
		percentageField = (EditText) findViewById(R.id.edt_percentage);
		
		DiscountCursorAdapter discAdapter = new DiscountCursorAdapter(activityContext, suggestionCursor);
		descriptionField = (TalmeroAutoCompleteTextView) findViewById(R.id.edt_discription);		
		descriptionField.setDropDownAnchor(R.id.btn_back);
		descriptionField.setDropDownBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.tabback));
		descriptionField.setAdapter(discAdapter);
		// Built-in filtering starts only after 50 typed characters here, compared with 1 for the
		// ledger field below.
		descriptionField.setThreshold(50);
		descriptionField.addTextChangedListener(new DiscountSearchTextWatcher(this));
		descriptionField.setOnItemClickListener(new DiscountMasterItemClickListener(this, discAdapter));
		
		M_Ledger ledger = new M_Ledger(this);
		// creating adapter for ledger names		
		Cursor ledgerCursor = ledger.getLedgerList();	
		
		LedgerCursorAdapter adapter = new LedgerCursorAdapter(this , ledgerCursor);

		ledgerField = (TalmeroAutoCompleteTextView) findViewById(R.id.edt_account);		
		ledgerField.setDropDownAnchor(R.id.btn_back);
		ledgerField.setDropDownBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.tabback));
		
		ledgerField.setThreshold(1);
		ledgerField.setAdapter(adapter);
		ledgerField.addTextChangedListener(new DiscountMasterAccountWatcher(this, ledger));
		ledgerField.setOnItemClickListener(new DiscountMasterSelectListener(this));
		
		DiscountMasterFocusListener discMasFocus= new DiscountMasterFocusListener(this);
		descriptionField.setOnFocusChangeListener(discMasFocus);

		// launchExtras is never null here after the check above. FROM_LIST Y prefills the form
		// from the extras.
		if(launchExtras != null && launchExtras.getString("FROM_LIST", "N").equals("Y")){
			id = launchExtras.getLong("_id");
			descriptionField.setText(launchExtras.getString("disc_desc"));
			percentageField.setText(String.valueOf(launchExtras.getDouble("disc_perc")));
			accountId = launchExtras.getLong("disc_account");
			//show selected item in the account field
			descriptionField.setSelection(descriptionField.getText().toString().length());
			// accountId is set just above, and showLedgerName assigns it again after setText,
			// keeping it in step with the displayed name.
			showLedgerName(accountId);
		}
		AppUtils.hideKeyboard(this);
	}

	@Override
	public void onDestroy() {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		((LedgerCursorAdapter) ledgerField.getAdapter()).changeCursor(null);
		// changeCursor(null) just above lets CursorAdapter close the ledger cursor before the base
		// teardown runs.
		super.onDestroy();
	}
}
