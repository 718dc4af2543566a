/*
 * Runs the customer (party) maintenance screen, which creates, edits and deletes rows of
 * m_customer_master. An existing customer is loaded from the list screen's result (request 1).
 * Save checks that a group and a name are present, fills a blank subledger code with the group's
 * highest code plus one, and then inserts or updates. It chooses between the two by whether
 * customerId is 0. When the screen was opened with FROM_TXN set to "Y", a successful save hands
 * the id, name, group and subledger code back to the caller and finishes. Delete is refused while
 * order or transaction rows still refer to the customer.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Customer_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.adapters.CustomerCursorAdapter;
import com.talmero.mAccountsFT.adapters.SubledgerNameCursorAdapter;
import com.talmero.mAccountsFT.mHelp.Customer_Master_List;

public class M_CustomerMasterDE  extends TalmeroActivity implements View.OnClickListener {
	
	ImageButton deleteButton;
	ImageButton saveButton;
	ImageButton closeButton;
	ImageButton listButton;
	ImageButton lookupButton;
	ImageButton clearButton;
	ImageButton listLedgerButton;
	EditText addressInput;
	EditText address1Input;
	EditText address2Input;
	EditText pincodeInput;
	EditText custNoInput;
	EditText vatInput;
	EditText ledgerInput;
	EditText slCodeInput;
	TextView idText;
	TextView balanceText;
	Cursor customerCursor;
	Cursor masterCursor;
	Cursor ledgerCursor;
	AutoCompleteTextView nameInput;
	Context context;
	MAccountsDbHelper dbHelper;
	SQLiteDatabase db;
	/**
	 * Row id of the customer on the form. A value of 0 means a new record, so save inserts.
	 * insertCustomer sets it to -1 when the insert fails.
	 */
	long customerId; 
	
	/**
	 * Ledger (group) code for the customer. Save refuses while it is 0, and clearForm resets it to
	 * 0.
	 */
	long groupId;
	String name;
	String address;
	String address1;
	String address2;
	String pincode;
	String custNo;
	String vatNo;
	/**
	 * Numeric subledger code. The transaction dependency check in deleteCustomer uses it, and a
	 * save from a transaction returns it.
	 */
	int subledgerCode;
	String slCode;
	String ledgerName;
    int companyCode;
	int primaryCode;
	M_Accounts app;
	Bundle state;
	/**
	 * Stays "N" unless the launching intent carries FROM_TXN. When it is "Y", a successful save
	 * returns the record to the caller instead of staying open.
	 */
	String fromTxn = "N";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_cust_master_entry);
		setTitle("Party Maintenance");
		app = (M_Accounts) getApplicationContext();
	    context = this;
	    
	    Bundle bundle = app.toBundle();
		companyCode = bundle.getInt("COMPANY"); 
		primaryCode = bundle.getInt("PRIMARY");
		      
	    // From here on companyCode equals primaryCode, so cm_cocode and cm_primary get the same
	    // value and the transaction check filters on the primary code.
	    if(companyCode!= primaryCode)companyCode = primaryCode;
	    
		dbHelper = MAccountsDbHelper.getInstance(context);
		db = dbHelper.getWritableDatabase();
		
		// The default "N" is overridden only when the caller actually passed the extra.
		if (getIntent().getStringExtra("FROM_TXN") != null)
        {     
			fromTxn = getIntent().getStringExtra("FROM_TXN");
        }
		
		state = savedInstanceState;
		
		if(state == null)
		{
			
			state = new Bundle();
			state.putString("FROM_TXN", "Y");	
			
		}
	
	
		// get handles to text view and buttons
		idText = (TextView) findViewById(R.id.listId);
		balanceText = (TextView) findViewById(R.id.balInput);
		
		deleteButton = (ImageButton) findViewById(R.id.deleteButton);
		saveButton = (ImageButton) findViewById(R.id.saveButton);
		closeButton = (ImageButton) findViewById(R.id.closeButton);
		listButton = (ImageButton) findViewById(R.id.listButton1);
		clearButton = (ImageButton) findViewById(R.id.clearButton);
		listLedgerButton = (ImageButton) findViewById(R.id.listGroupBtn);
		lookupButton = (ImageButton) findViewById(R.id.lookupBalBtn);
	
		
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		listButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		listLedgerButton.setOnClickListener(this);
		
		addressInput = (EditText) findViewById(R.id.addressInput);
		address1Input = (EditText) findViewById(R.id.address1Input);
		address2Input = (EditText) findViewById(R.id.address2Input);
		pincodeInput = (EditText) findViewById(R.id.pincodeInput);
		custNoInput = (EditText) findViewById(R.id.custNoInput);
		vatInput = (EditText) findViewById(R.id.vatnoInput);
		ledgerInput = (EditText) findViewById(R.id.ledgerInput);
		slCodeInput = (EditText) findViewById(R.id.slCodeInput);
		
	    M_Customer_Master customerMaster = new M_Customer_Master(context);
		masterCursor = customerMaster.getCustomers();
		final CustomerCursorAdapter customerAdapter = new CustomerCursorAdapter(this, masterCursor);
		
		nameInput = (AutoCompleteTextView) findViewById(R.id.nameInput);
		nameInput.setThreshold(50);
		nameInput.setAdapter(customerAdapter);
		nameInput.addTextChangedListener(new CustomerSearchWatcher(this,customerMaster));
	
		nameInput.setOnItemClickListener(new  CustomerItemClickListener(this,customerAdapter));
		   //get handle to recordset
		M_Ledger ledger = new M_Ledger(this);
		
		ledgerCursor = ledger.getSubledgerList();
		
		final SubledgerNameCursorAdapter ledgerNameAdapter = new SubledgerNameCursorAdapter(context, ledgerCursor);	
	    AutoCompleteTextView categoryInput = (AutoCompleteTextView) findViewById(R.id.ledgerInput);
	    // A threshold of 1 starts ledger suggestions from the first typed character.
	    categoryInput.setThreshold(1);
	    categoryInput.setAdapter(ledgerNameAdapter);
		categoryInput.addTextChangedListener(new CustomerLedgerWatcher(this,ledger,categoryInput));
		categoryInput.setOnItemClickListener(new CustomerGlClickListener(this));
	}

	@Override
	public void onDestroy() {
		// Both cursors were opened in onCreate and back the adapters for the activity's whole
		// life, so they are closed only here.
		if (masterCursor != null) masterCursor.close();
		if (ledgerCursor != null) ledgerCursor.close();
		super.onDestroy();
	}
	
	/**
	 * Reads the id from idText and does nothing when it is empty. The delete is refused if
	 * m_order_master has rows with om_custid equal to the id. It is also refused if TXN_DETAILS
	 * has rows for this company, groupId and subledgerCode. An id of "0", the cleared form, passes
	 * both checks but skips the delete. A successful delete clears the form.
	 */
	private void deleteCustomer() 
	{
		String id = idText.getText().toString();
		
		if(id.length() > 0){
		
			customerId = Integer.parseInt(id);
			
			AppUtils talmeroUtils = new AppUtils(context);
			Log.v("M_CustomerMasterDE","ID is " + customerId);
	
			int numberOfRows = 0;
			numberOfRows = talmeroUtils.countRows("m_order_master","om_custid",(int)customerId);
			if(numberOfRows > 0)
			{
				Toast.makeText(context, "Dependency Exists - Cannot Delete", Toast.LENGTH_SHORT).show();
				ToastUtil.showToast(M_CustomerMasterDE.this," Dependency Exists - Cannot Delete",Toast.LENGTH_SHORT);
			}
			else {
				String query = "SELECT COUNT(*) no_of_rows FROM TXN_DETAILS WHERE tr_cocode ='"+companyCode+"' AND tr_glcode='"+groupId+"' AND tr_slcode='"+subledgerCode+"'";
				Cursor cursor =db.rawQuery(query, null);
				// COUNT(*) always yields one row, so the delete is blocked exactly when the count
				// is above 0.
				if(cursor.moveToFirst() && cursor.getLong(cursor.getColumnIndex("no_of_rows")) > 0){
						
					ToastUtil.showToast(M_CustomerMasterDE.this," Dependency Exists in Transactions - Cannot Delete",Toast.LENGTH_SHORT);
					
				}else if(id !=null && !id.equals("0")){
						
					String whereClause = "_id = '"+customerId+"'";
						
					db.delete("m_customer_master",whereClause,null);
					clearForm();
				}
				cursor.close();
				
				
			}
		}
	}
	
	/**
	 * Resetting customerId and groupId to 0 makes the next save an insert. The ledger field
	 * becomes focusable again after showLedgerName locked it.
	 */
	private void clearForm(){
		
		customerId = 0;
		groupId = 0;
		idText.setText("0");
		nameInput.setText("");
		addressInput.setText("");
		address1Input.setText("");
		address2Input.setText("");
		pincodeInput.setText("");
		custNoInput.setText("");
		slCodeInput.setText("");
		vatInput.setText("");
		ledgerInput.setText("");
		ledgerInput.setFocusable(true);
		ledgerInput.setFocusableInTouchMode(true);
		nameInput.requestFocus();
	}
	
	/**
	 * Overwrites every column in customerValues on the row whose _id equals customerId. Nothing
	 * changes if no row matches.
	 */
	private void updateCustomer(ContentValues customerValues) 
	{
		String whereClause = "_id =" + customerId;
		db.update("m_customer_master",customerValues,whereClause,null);
	}
	
	/**
	 * Looks up the ledger name for glCode and leaves the field empty when no row is found. The
	 * field is then made non-focusable, so the group cannot be retyped until clearForm.
	 */
	public void showLedgerName(long glCode){
		M_Ledger ledger = new M_Ledger(this);
		String name = "";
		Cursor cursor = ledger.getLedgerHelpByGlcode((int)glCode, 0L);
		if (cursor.moveToFirst()) {
					// Get ledger name 
		 name = cursor.getString(cursor.getColumnIndex("name"));
		 
		}
		cursor.close();
		ledgerInput.setText(name);
		ledgerInput.setFocusable(false);
		Log.v("M_CustomerMasterDE","The group is"+ name);
	}
	
	/**
	 * Stores the new row id in customerId. A SQLException is mapped to -1, the same value
	 * SQLiteDatabase.insert returns on failure, so the caller checks only for -1.
	 */
	public void insertCustomer(ContentValues customerValues)
	{		
		try {
			customerId = db.insert("m_customer_master",null,customerValues);
			
		}
		catch (SQLException e)
		{
			Log.v("M_CustomerMasterDE",e.toString());
			customerId = -1;
		
		}			
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	
         
         if (resultCode == RESULT_OK) {
               
             // Request 1 comes from Customer_Master_List. It copies every stored column into the
             // form, including the hidden id and group code, so the next save becomes an update.
             if (requestCode == 1) {
               Bundle bundle = data.getExtras();
               customerId = bundle.getInt("_id");
               idText.setText(String.valueOf(customerId));
               nameInput.setText(bundle.getString("cm_name"));
               addressInput.setText(bundle.getString("cm_address"));
               address1Input.setText(bundle.getString("cm_address1"));
               address2Input.setText(bundle.getString("cm_address2"));
               pincodeInput.setText(bundle.getString("cm_pincode"));
               custNoInput.setText(bundle.getString("cm_custno"));
               vatInput.setText(bundle.getString("cm_vatno"));
               slCodeInput.setText(bundle.getString("cm_slcode"));
               groupId = bundle.getInt("cm_glcode");
               custNo = custNoInput.getText().toString();
 			   Log.v("M_CustomerMasterDE","The group id from list is "+ String.valueOf(groupId) +" AND Customer No is "+ custNo);
 			   showLedgerName(groupId);
 			   addressInput.requestFocus();
               // cm_slcode must hold numeric text here, otherwise Integer.valueOf throws.
               subledgerCode = Integer.valueOf(bundle.getString("cm_slcode"));
			   // The lookup button is hidden once an existing customer is loaded.
			   lookupButton.setVisibility(View.GONE);
           	 	}
             // Request 2 comes from the ledger screen, and only its name is copied into the ledger
             // field.
             if (requestCode == 2) {
 			         Bundle bundle = data.getExtras();
 			   
 			         bundle.getInt("_id");
 			         ledgerInput.setText(bundle.getString("led_name"));
 			         
             		}
         	 	}
	}
	
	@Override
	public void onClick(View view) {
		
		super.onClick(view);
		
		Intent listIntent;
		
		switch (view.getId()) {
		case R.id.deleteButton:
			
			deleteCustomer();
			break;
			
		case R.id.saveButton:
			
			name = nameInput.getText().toString();
			address = addressInput.getText().toString();
			address1 = address1Input.getText().toString();
			address2 = address2Input.getText().toString();
			pincode = pincodeInput.getText().toString();
			custNo = custNoInput.getText().toString();
			vatNo = vatInput.getText().toString();
			slCode = slCodeInput.getText().toString();
			ledgerName = ledgerInput.getText().toString();
			
			ContentValues customerValues = new ContentValues();
			Log.v("M_CustomerMasterDE","Customer no is "+ custNo.toString());
			
			// A blank subledger code becomes the group's max_ledcode plus one, for example 104 →
			// 105. If the cursor has no row, slCode stays blank. This runs before the group and
			// name checks.
			if(slCode == null || slCode.length()<=0){
			
			
				M_Customer_Master customer = new M_Customer_Master(context);
				Cursor cursor = customer.getMaxLedgerCode(groupId);
				
				if (cursor.moveToFirst()) {
							// get max ledgercode
					 subledgerCode = cursor.getInt(cursor.getColumnIndex("max_ledcode"));
					 subledgerCode += 1;
					 slCode = String.valueOf(subledgerCode);
				}
				cursor.close();
			}
			
			
			// The group is checked before the name. The first failure shows a toast, moves focus
			// to that field and writes nothing.
			if(groupId == 0){
				ToastUtil.showToast(M_CustomerMasterDE.this, "Please Enter the Customer Group ", Toast.LENGTH_SHORT);
				ledgerInput.requestFocus();
				
			}
			else if(name == null || name.length() <= 0){
				
				ToastUtil.showToast(M_CustomerMasterDE.this, "Please Enter the Customer Name", Toast.LENGTH_SHORT);
				nameInput.requestFocus();
			}else{
				
	 
			customerValues.put("cm_cocode",companyCode);
			customerValues.put("cm_primary",primaryCode);
			customerValues.put("cm_name",name);
			customerValues.put("cm_address",address);
			customerValues.put("cm_address1",address1);
			customerValues.put("cm_address2",address2);
			customerValues.put("cm_pincode",pincode);
			customerValues.put("cm_custno",custNo);
			customerValues.put("cm_vatno",vatNo);
			customerValues.put("cm_slcode",slCode);
			customerValues.put("cm_glcode",groupId);
			
			if(customerId == 0)
			{	
				insertCustomer(customerValues);
				// Resetting customerId to 0 means a retry inserts again. The break skips both the
				// return to the caller and the form reset, so the typed values stay.
				if(customerId == -1)
				{
					customerId = 0;
					ToastUtil.showToast(M_CustomerMasterDE.this, "Unable to save the Customer", Toast.LENGTH_SHORT);
					break;
				}
				
			}
			else{
		
				updateCustomer(customerValues);
				
			}

			// Sends back the id (cast to int), name, group and subledgerCode. subledgerCode is
			// taken from the saved code when that code is numeric.
			if(fromTxn.equals("Y"))
			{
				try { subledgerCode = Integer.parseInt(slCode); } catch (NumberFormatException e) { }
				Intent customerIntent = new Intent();
				customerIntent.putExtra("_id", (int)customerId);
				customerIntent.putExtra("cm_name", name);
				customerIntent.putExtra("cm_glcode", groupId);
				customerIntent.putExtra("cm_slcode", subledgerCode);
				setResult(RESULT_OK, customerIntent);
				// finish() does not end this method, so clearForm below still runs.
				finish();
			}
			
			clearForm();
			}
			
			break;
		case R.id.closeButton:
			finish();
			break;
	
		case R.id.clearButton:
			clearForm();
			break;
		
		case R.id.listButton1:
			
			listIntent = new Intent(M_CustomerMasterDE.this, Customer_Master_List.class);					
			// Request code 1 selects the customer branch in onActivityResult.
			startActivityForResult(listIntent, 1);
			break;
		case R.id.listGroupBtn:
			
			Intent i = new Intent(M_CustomerMasterDE.this, M_LedgerDE.class);
			// Passing FROM_TXN "Y" makes the ledger screen return its saved record under request
			// code 2.
			i.putExtra("FROM_TXN", "Y");
			startActivityForResult(i, 2);
			break;
	
		default:
			break;
		}
		
		
			
	}
}
