/*
 * Runs the tax master screen, where a tax is a description, a percentage and a linked ledger
 * account, saved through M_TaxMaster. A record is loaded from launch extras with FROM_LIST set to
 * Y, or from a result with request code 1; otherwise the form starts empty. The account input has
 * its own ledger cursor, watcher and click listener, and setAccountName turns an account id into
 * the shown name. When launched with FROM_TXN set to Y, a save returns the new id, description and
 * percentage to the caller.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_TaxMaster;
import com.talmero.mAccountsFT.adapters.LedgerCursorAdapter;
import com.talmero.mAccountsFT.adapters.TaxDescCursorAdapter;

public class Tax_MasterDE extends TalmeroActivity implements View.OnClickListener {


	TalmeroAutoCompleteTextView descInput;
	/**
	 * Id of the tax being edited. clearForm sets it to 0, save sends it as _id, and afterwards it
	 * holds what save returned.
	 */
	long taxId;
	/**
	 * Ledger id linked to the tax. Save stops while it is 0, even if the account box has text.
	 */
	long accountId;

	// Fields from the text boxes
	EditText percInput;
	String percText;
	String accountName;

	// Buttons
	ImageButton deleteButton,backButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton clearButton;
	ImageButton lookupButton;

	// Launch extras
	Bundle launchExtras;

	TextView idView;
	/**
	 * Cursor handed to the ledger adapter in onCreate; onDestroy closes it.
	 */
	Cursor ledgerCursor;
	SQLiteDatabase database;

	int companyId,primaryId;

	MAccountsDbHelper dbHelper;
	Context context;

	M_Accounts app;
	M_TaxMaster taxMaster;
	ImageButton ledgerLookupButton;
	Cursor descCursor;
	Cursor suggestionCursor;
	String descText;
	TalmeroAutoCompleteTextView accountInput;
	int width,height;

	 public Tax_MasterDE()
	 {
		 
		// Filled from the screen size in onCreate.
		width = 0;
		 height= 0;
	}

	public void clearForm() {
		taxId = 0;
		idView.setText("0");
		accountId = 0;

		descInput.setText("");
		percInput.setText("");
		accountInput.setText("");
		descInput.requestFocus();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		Bundle resultValues;

		if (resultCode == Activity.RESULT_OK) {
			// Request code 1 carries a whole tax row and loads every field. Request code 2 is the
			// ledger lookup started from Tax_M_Ledger_lookup and replaces only the account.
			if (requestCode == 1)
			{
				resultValues = intent.getExtras();
				taxId = resultValues.getLong("_id");
				idView.setText(String.valueOf(taxId));
				descInput.setText(resultValues.getString("tax_desc"));
				descInput.setSelection(descInput.length());
				percInput.setText(resultValues.getString("tax_perc"));
				accountId = resultValues.getLong("tax_account");
				setAccountName(accountId);
				 percInput.setSelection(0,percInput.length());
					percInput.requestFocus();
					 descInput.dismissDropDown();
					 // Once a tax row is loaded, the tax lookup button is hidden.
					 lookupButton.setVisibility(View.GONE);
			}
			if (requestCode == 2)
			{
				resultValues = intent.getExtras();
				accountId = resultValues.getLong("_id");
				setAccountName(accountId);  
				
			}
		}
	}
	
	final void setAccountName(long groupId) {
		// The name stays empty when no ledger row matches the id, so the account box is cleared in
		// that case.
		String accountName = "";
		M_Ledger tb = new M_Ledger(context);
		Cursor glCursor = tb.getLedgerHelpByGlcode((int)groupId, 0);
		if (glCursor.moveToFirst())	{
			accountName = glCursor.getString(glCursor.getColumnIndex("name"));
		}
		accountInput.setText(accountName);
		// The watcher cleared accountId on setText; the shown name belongs to this id.
		accountId = groupId;
		accountInput.setError(null);
		accountInput.setSelection(accountName.length());
		glCursor.close();
	}  
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()) {
		case R.id.m_saveButton: 
				ContentValues taxValues;
			
			taxValues = new ContentValues();
			descText = descInput.getText().toString();
			percText = percInput.getText().toString();
			accountName = accountInput.getText().toString();
			taxValues.put("tax_company", companyId);
			// The record id and company ids are sent along with the form values, and the id
			// returned by save replaces taxId.
			taxValues.put("_id", taxId);
			taxValues.put("tax_primary",primaryId);
			taxValues.put("tax_desc", descText);
			taxValues.put("tax_perc", percText);
			taxValues.put("tax_account",accountId);
	
			// Checks run in order: account text, then percentage text, then the account id. The
			// first failure shows a message and stops the save.
			if(accountName == null || accountName.length()==0)
			{
				
				Toast.makeText(this, "Please enter the Tax Accounts", 
        				Toast.LENGTH_SHORT).show();
				break;
				
			}
			if(percText == null || percText.length()==0)
			{
				
				Toast.makeText(this, "Please enter the Tax Perc", 
        				Toast.LENGTH_SHORT).show();
				break;
				
			}
			if (accountId == 0) {
	    
				Toast.makeText(context, "Invalid Text Account", Toast.LENGTH_SHORT).show();
	         	return;
			}
			taxId = taxMaster.save(taxValues);
			        // Only a FROM_TXN launch gets a result intent with the saved id, description
			        // and percentage. Every successful save then finishes the screen.
			        if (launchExtras.getString("FROM_TXN", "N").equals("Y"))
			        {
						Intent resultValues = new Intent(); 
						resultValues.putExtra("_id", taxId);
						resultValues.putExtra("tax_desc", descText);
						resultValues.putExtra("tax_perc", percText);
						this.setResult(Activity.RESULT_OK,resultValues);
						this.finish();
					}
			        this.finish();
			
			break;
			case R.id.m_deleteButton:
				// deleteById receives the current taxId, which is 0 when nothing has been loaded.
				taxMaster.deleteById(taxId);
				clearForm();
				break;
				
			case R.id.m_clearButton:
				clearForm();
				break;
				
			case R.id.Tax_M_Ledger_lookup:
				Intent intlegr;
				intlegr = new Intent ( this, M_LedgerDE.class);
				intlegr.putExtra("FROM_TXN", "Y");
				startActivityForResult(intlegr, 2);
				break;
	
	        
			case R.id.m_closeButton:
				finish();
				break;
			case R.id.m_backButton:
				finish();
				break;
	
		}

	}




	@Override
	public void onDestroy() {
		if (ledgerCursor != null && !ledgerCursor.isClosed()) {
			ledgerCursor.close();
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tax_master_details);
		setTitle("Tax Maintenance");
		taxMaster = new M_TaxMaster(this);
		launchExtras = getIntent().getExtras();
		
		// A default bundle with FROM_TXN set to N lets the save path read that key without a null
		// check.
		if (launchExtras == null)
		{
			launchExtras = new Bundle();
			launchExtras.putString("FROM_TXN","N");
		}

		app = (M_Accounts) getApplicationContext();


		Bundle appVariables = app.toBundle();
		companyId = appVariables.getInt("COMPANY");
		primaryId = appVariables.getInt("PRIMARY");

		// The company id is replaced by the primary id whenever they differ, so taxes are stored
		// under the primary company.
		if (companyId != primaryId) {
			companyId = primaryId;
		}

		dbHelper = MAccountsDbHelper.getInstance(this);
		
		context = this;
		database = dbHelper.getWritableDatabase();
		idView = (TextView) findViewById(R.id.tax_id_show);
		deleteButton = (ImageButton) findViewById(R.id.m_deleteButton);
		saveButton = (ImageButton) findViewById(R.id.m_saveButton);
		closeButton = (ImageButton) findViewById(R.id.m_closeButton);
		backButton = (ImageButton) findViewById(R.id.m_backButton);
		clearButton = (ImageButton) findViewById(R.id.m_clearButton);
		ledgerLookupButton = (ImageButton) findViewById(R.id.Tax_M_Ledger_lookup);
		
		lookupButton = (ImageButton) findViewById(R.id.TaxLookupButton);
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		ledgerLookupButton.setOnClickListener(this);
	    percInput = (EditText) findViewById(R.id.taxpercentage);

		// descCursor is still null here, so the description adapter starts with no rows.
		TaxDescCursorAdapter descAdapter = new TaxDescCursorAdapter (this, descCursor);
		descInput = (TalmeroAutoCompleteTextView) findViewById(R.id.taxname);
		descInput.setDropDownAnchor(R.id.m_backButton);
		descInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_listview_shape));
		Bundle screenSize = AppUtils.getScreenSize(this);
		width = (int) screenSize.getInt("WIDTH");
		height = (int) screenSize.getInt("HEIGHT");
		descInput.dismissDropDown();
		descInput.setAdapter(descAdapter);
		// A threshold of 100 means typing opens the description dropdown only after 100
		// characters.
		descInput.setThreshold(100);
		descInput.addTextChangedListener(new TaxMasterTextWatcher(this));
		descInput.setOnItemClickListener (new TaxMasterItemClickListener(this, descAdapter));
		
		M_Ledger led = new M_Ledger(this);
		ledgerCursor = led.getLedgerList();
		LedgerCursorAdapter  ledgerAdapter = new LedgerCursorAdapter(this,ledgerCursor);
		accountInput = (TalmeroAutoCompleteTextView) findViewById(R.id.taxAccount);
		accountInput.setDropDownAnchor(R.id.m_backButton);
		accountInput.setDropDownBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_listview_shape));
		accountInput.setAdapter(ledgerAdapter);
		// The account list opens from the first typed character.
		accountInput.setThreshold(1);
		accountInput.addTextChangedListener(new TaxMasterAccountWatcher(this,led));
		accountInput.setOnItemClickListener(new TaxMasterAccountClickListener (this )) ;
		descInput.setOnFocusChangeListener(new TaxMasterFocusListener(this));

		
		Bundle resultValues = getIntent().getExtras();
    	
    	if (resultValues != null) {
    		// A list launch preloads the form. setAccountName runs after accountId is read, so the
    		// shown name and the id match.
    		if (resultValues.getString("FROM_LIST","N").equals("Y")) {
    			taxId = resultValues.getLong("_id");
				descInput.setText(resultValues.getString("tax_desc"));
			
				percInput.setText(resultValues.getString("tax_perc"));
				accountId = resultValues.getLong("tax_account");
				setAccountName(accountId);
				descInput.setSelection(descInput.length());
				descInput.requestFocus();
			
    		}
    	} 		

		AppUtils.hideKeyboard(this);
		
	}  
	
}
