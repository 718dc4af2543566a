/*
 * Runs a screen that maintains rows of m_group, made up of a name typed with ledger autocomplete
 * and a type text. Company code is replaced by the primary code before any write. Save requires
 * both name and type, then inserts when groupId is 0 and updates otherwise. When the launching
 * intent has FROM_TXN "Y", save returns the group id to the caller and finishes. Delete is refused
 * while any m_ledger row has led_group equal to the id.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.adapters.LedgerSearchCursorAdapter;

public class M_DefaultACDE extends TalmeroActivity implements View.OnClickListener {

	EditText typeInput;
	Spinner typeSpinner;
	ImageButton deleteButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton listButton;
	ImageButton clearButton;
	AutoCompleteTextView groupInput;
	TextView idText;
	Cursor groupCursor;
	Cursor ledgerCursor;
	int companyCode;
	/**
	 * Row id of the group on the form. A value of 0 means a new group, and clearForm restores it.
	 */
	long groupId;
	String groupName;
	String groupType;
	M_Ledger ledger;
	int yearCode;
	int primaryCode;
	int unusedYear;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase db;
	M_Accounts app;
	Bundle extras;
	// Constants for the database fields in Listview
	String[] groupColumns = { "group_name" };
	int[] groupViewIds = { R.id.talmeroName };
	Context context;
	
	/**
	 * Parses the id shown in idText and blocks the delete when m_ledger rows point at it. An id of
	 * "0" passes the check but deletes nothing. The form is cleared in both of those cases.
	 */
	private void deleteGroup() 
	{
		// Get id value from the screen
		String id = idText.getText().toString();
		
		// convert id to long value
		groupId = Integer.parseInt(id);
		
		Log.v("M_groupDE", "ll_id on delete "+groupId);
		AppUtils talmeroUtils = new AppUtils(M_DefaultACDE.this);
		int numberOfRows = 0;
		
		// Check for dependency before delete
		numberOfRows = talmeroUtils.countRows("m_ledger","led_group",(int)groupId);
		
		if(numberOfRows > 0)
		{
			ToastUtil.showToast(M_DefaultACDE.this,"Dependency Exists - Cannot Delete",Toast.LENGTH_SHORT);
		}
		else {
			// Delete the group
			if(id !=null && !id.equals("0")){
			
			    // The db field is not set in onCreate, so each write fetches the database from the
			    // helper first.
			    db = dbHelper.getWritableDatabase();
			    
			    // Delete where condition
			    String whereClause = "_id = '"+groupId+"'";
		
			    // Delete
			    int rows_deleted = db.delete("m_group",whereClause,null);
			    Log.v("M_groupDE", " NO. of rows deleted " +rows_deleted);
			    
			}
			clearForm();
	
		}
	}
	
	/* Insert group into the database */
	private void insertGroup(ContentValues groupValues){
		
		db = dbHelper.getWritableDatabase();
		// groupId becomes the new row id, or -1 if SQLiteDatabase.insert fails.
		groupId = db.insert("m_group",null,groupValues);
		
	}
	
	/* Clear the form after each operation */
	private void clearForm(){
		
		groupId = 0;
		
		idText.setText("0");
		groupInput.setText("");
		// INVALID_POSITION leaves the spinner with no selected type.
		typeSpinner.setSelection(AdapterView.INVALID_POSITION);
	}
	
	/* Update group in the database */
	private void updateGroup(ContentValues groupValues) 
	{	
		db = dbHelper.getWritableDatabase();
		
		String whereClause = "_id = '"+groupId+"'";
		// Updates only the row whose _id equals groupId, and does nothing if that row is gone.
		db.update("m_group",groupValues,whereClause,null);

	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		context = this;
		app = (M_Accounts) getApplicationContext();
		Bundle bundle = app.toBundle();
		companyCode = bundle.getInt("COMPANY");
		yearCode = bundle.getInt("YEAR"); 
		primaryCode = bundle.getInt("PRIMARY");
		      
	    // From here on both group_company and group_primary are written with the primary code.
	    if(companyCode!= primaryCode)companyCode = primaryCode;
		setContentView(R.layout.m_default_accounts);
		dbHelper = MAccountsDbHelper.getInstance(this);
		
		
		// bundle received by the activity
		extras = getIntent().getExtras();
		
		
		// Extras that lack FROM_TXN get "N", so the save path can call equals on it. With no
		// extras at all, extras stays null and the save check guards against that.
		if(extras!=null){
			
			if(extras.getString("FROM_TXN") == null)
			{
				extras.putString("FROM_TXN", "N");
			}
		}
	
		
		// get handles to text view and buttons
		idText = (TextView) findViewById(R.id.listId);
		typeSpinner = (Spinner) findViewById(R.id.groupCodeSpinner);
		typeInput = (EditText) findViewById(R.id.typeInput);
		deleteButton = (ImageButton) findViewById(R.id.deleteButton);
		saveButton = (ImageButton) findViewById(R.id.saveButton);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		listButton = (ImageButton) findViewById(R.id.listButton1);
		clearButton = (ImageButton) findViewById(R.id.clearButton);
		
		
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		listButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		groupInput = (AutoCompleteTextView) findViewById(R.id.groupInput);
	
		//get handle to recordset
		ledger = new M_Ledger(this);
		groupCursor = ledger.getLedgerList();
	
		// Initialize the spinner
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(context, R.array.group_type,R.layout.m_spinner_item);
		typeSpinner.setAdapter(adapter);
	
		// Fetch ledger cursor from the database	
		ledgerCursor = ledger.getLedgerList();
		LedgerSearchCursorAdapter ledgerAdapter =new LedgerSearchCursorAdapter(this, ledgerCursor);
		// A threshold of 1 shows ledger suggestions from the first character.
		groupInput.setThreshold(1);
		groupInput.setAdapter(ledgerAdapter);
		groupInput.setOnItemClickListener(new DefaultAccountItemClickListener(this, ledgerAdapter));
		
		// Apply focus listener
		DefaultAccountFocusListener listener = new DefaultAccountFocusListener(this);
	    groupInput.setOnFocusChangeListener(listener);
	}

	@Override
	public void onDestroy() {
		// groupCursor was opened in onCreate and is released when the activity is destroyed.
		if (groupCursor != null) groupCursor.close();
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.accounts_default, menu);
		return true;
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
	


	@Override
	public void onClick(View view) {
	
        // Always call super
		super.onClick(view);
		
		switch (view.getId()) {
		case R.id.deleteButton:
	
			// Delete the group
			deleteGroup();
			break;
	
		case R.id.saveButton:
	
			// save group
			groupName = groupInput.getText().toString();
			groupType = typeInput.getText().toString();
			Bundle bundle = app.toBundle();
	
			ContentValues groupValues = new ContentValues();
			groupValues.put("group_company",companyCode);
			groupValues.put("group_primary",primaryCode);
			
			
			groupValues.put("group_name",groupName);
			groupValues.put("group_type",groupType);
	
			// Both the name and the type text are required. Otherwise a toast is shown and nothing
			// is written.
			if (groupName == null || groupName.length() == 0 || groupType == null || groupType.length() == 0) 
			{
				
				ToastUtil.showToast(M_DefaultACDE.this,"Please enter the Mandatory Values",Toast.LENGTH_SHORT);
			}
			else {
				if (groupId == 0) {
	
					insertGroup(groupValues);
				
				}
				else {
	
					updateGroup(groupValues);
				
				}
	
				// From_txn called
				if (extras != null && extras.getString("FROM_TXN").equals("Y")) {
					
					Intent groupIntent = new Intent();
					groupIntent.putExtra("_id",groupId);
					setResult(RESULT_OK, groupIntent);
					finish();
	
				}
	
				// clear the form after saving the group
				clearForm();
			}
			break;
	
		case R.id.closeButton:
	
			finish();
			break;
	
		case R.id.clearButton:
			clearForm();
			break;
	
		default:
			break;
		}
	}

}
