/*
 * Runs the company master screen, where a company record is created, edited or deleted in the
 * m_company table. onCreate binds the views, reads the current session from the shared M_Accounts
 * bundle and, when the intent carries extras with "_id", fills the form through loadCompany. Four
 * checkbox buttons keep a "Y"/"N" string for saving plus an int flag holding the argument for
 * their next toggle call. Saving inserts when companyRowId is 0 and updates otherwise; a new
 * company with no primary gets default groups and ledgers and becomes its own primary. The session
 * bundle is refreshed when the saved row is the current company.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.ItemGroupTable;
import com.talmero.mAccountsFT.Tables.M_Company;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.adapters.CompanyCursorAdapter;

public class M_CompanyDE extends TalmeroActivity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {
	/**
	 * primaryCompany is 0 when the company has no primary yet, which on save triggers seeding of
	 * default groups and self-reference as primary.
	 */
	int currentCompanyId, financialYear, primaryCompany;
	EditText addressField,telephoneField,emailField;
	ImageButton saveButton, deleteButton, closeButton, listButton, clearButton;
	EditText  parentCompanyField , companyNameField, 	caEmailField, address1Field, address2Field, mobileField ;
	Spinner amtDivisionSpinner;
	TextView companyIdText;
	ImageView imagePreview;
	TableRow inventoryHeaderRow,inventoryDetailsRow;
	/**
	 * itThumb is the image path or URI saved in the it_thumb column; it is set by image picking or
	 * loading and cleared by resetForm.
	 */
	String itThumb, parentName, enteredName, address, address1, address2, telephoneNo, mobileNo, email, amtDivision ; 
	String vatNo;  
	String invDeclareText;
	private EditText vatNoField;
	Button pickImageButton;
	String imagePath;
	/**
	 * 0 means the form holds a new, unsaved company; any other value is the m_company _id that
	 * save will update.
	 */
	long companyRowId;
	String caEmailId;
	/**
	 * "Y"/"N" values written straight to the direct_delete column; companyInventoryBased, billwise
	 * and inventoryDeclare below follow the same convention.
	 */
	String directDelete = "N";
	/**
	 * Order matters: the spinner position plus one is stored as amt_division, so "Actual" is 1 and
	 * "Crore" is 4.
	 */
	String[] amtDivisionOptions = { "Actual", "Thousand", "Lakh", "Crore" };
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	Cursor cursor;
	M_Company companyTable;
	ImageButton directDeleteButton, inventoryButton, billwiseButton;
	String companyInventoryBased = "N";
	String billwise = "N";
	String yearFromDate, yearToDate;
	/**
	 * Each flag is the value passed to its setter on the next click: 0 ticks the box, 1 clears it,
	 * and the setter flips the flag afterwards.
	 */
	int directDeleteFlag = 0, inventoryFlag = 0, billwiseFlag = 0;
	M_Accounts accountsApp;
	Context activityContext;
	Bundle extras;
	M_Ledger ledgerTable;
	boolean fromMainMenu = false;
	String inventoryDeclare = "N";
	ImageView declareImage;
	TableRow declareTextRow, declarationRow;
	int declareFlag = 0;
	EditText declareTextField;
	String declareText;
	/**
	 * Looks up the MediaStore data column for the picked URI and stores the result in itThumb, so
	 * the value saved as it_thumb is this path rather than the raw URI. When the query yields no
	 * cursor, the previous itThumb is returned unchanged.
	 */
	private String getPathFromUri(Uri uri) {
		String[] projection = { MediaStore.MediaColumns.DATA };
		Cursor cursor = managedQuery(uri, projection, null, null, null);
		if (cursor != null) {
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
			cursor.moveToFirst();
			itThumb = cursor.getString(column_index);
			imagePreview.setVisibility(View.VISIBLE);
		}
		return itThumb;
	}

	/**
	 * Deletes by the id shown in companyIdText rather than by companyRowId. When other companies
	 * depend on this one, only its records are removed through M_Company and the company row
	 * itself stays; otherwise its data is removed, then the m_company row, unless the id is "0".
	 * onClick resets the form afterwards.
	 */
	private void deleteCompany() {
		boolean showWarning = false;
		String co_id = companyIdText.getText().toString();
		if (!co_id.isEmpty() && co_id != null) {
			int coCode = Integer.valueOf(co_id);
			M_Company companyTable = new M_Company(activityContext);
			showWarning = companyTable.hasDependentCompanies(coCode);
			if (showWarning) {
				companyTable.deleteCompanyRecords((int)companyRowId);
				ToastUtil.showToast(M_CompanyDE.this, "Dependant Company Exists, Only Transactions will be Deleted", Toast.LENGTH_SHORT);
			} else {
				companyTable.deleteCompanyData(coCode);
				String whereClause;
				int deleteCount;
				if (co_id != null && !co_id.equals("0")) {
					// companyRowId is overwritten with the displayed id here; resetForm sets it
					// back to 0 right after.
					companyRowId = Integer.parseInt(co_id);
					whereClause = "_id = '" + companyRowId + "'";
					deleteCount = database.delete("m_company", whereClause, null);
					Log.v("M_CompanyDE", "In Delete Txn " + deleteCount);
				}
			}
		}
	}
    /**
     * Returns the form to new-company state: a zero row id makes the next save insert, and each
     * checkbox setter is called with 1 so every box is cleared and every flag is ready to tick on
     * the next click.
     */
    private void  resetForm()
    {
		companyRowId = 0;
		companyIdText.setText("0");
		companyNameField.setText("");
		addressField.setText("");
		address1Field.setText("");
		address2Field.setText("");
		telephoneField.setText("");
		caEmailField.setText("");
		mobileField.setText("");
		emailField.setText("");
		imagePreview.setVisibility(View.GONE);
		itThumb = null;
		parentCompanyField.setText("");
		amtDivisionSpinner.setSelection(0);
		setDirectDelete(1);
    	// Inventory must be cleared before the declaration so both declaration rows end up hidden.
    	setInventoryBased(1);
    	setBillwise(1);
    	setInventoryDeclare(1);
    	companyNameField.requestFocus();
    }

	/**
	 * SQLiteDatabase.insert returns -1 on failure instead of throwing; if an SQLException is
	 * caught anyway, companyRowId keeps its earlier value, 0 for a new company.
	 */
	public long insertCompany(ContentValues vals) {

		try {
		  companyRowId = database.insert("m_company", null, vals);
		} catch (SQLException ex) {
			Log.v("M_CompanyDE", ex.toString());
		}
		return companyRowId;
	}

    /**
     * Fills the form from the m_company row with id companyRowId, then derives each checkbox state
     * from its stored "Y"/"N" value, treating null as "N". It also looks up the primary company's
     * name for the parent field and locks that field.
     */
    public void loadCompany() {

		String companyName;
		Cursor c;
		companyIdText.setText(String.valueOf(companyRowId));
		c = companyTable.getCompanyByRowId(companyRowId);
		if (c.moveToFirst()) {
			companyName = c.getString(c.getColumnIndex("company_name"));
			companyNameField.setText(companyName);
			vatNoField.requestFocus();
			String address = c.getString(c.getColumnIndex("address"));
			addressField.setText(address);
			String address1 = c.getString(c.getColumnIndex("address1"));
			address1Field.setText(address1);
			String address2 = c.getString(c.getColumnIndex("address2"));
			address2Field.setText(address2);
			String caEmailId = c.getString(c.getColumnIndex("ca_email_id"));
			caEmailField.setText(caEmailId);
			String telephoneNo = c.getString(c.getColumnIndex("telephone_no"));
			telephoneField.setText(telephoneNo);
			String mobileNo = c.getString(c.getColumnIndex("mobile_no"));
			mobileField.setText(mobileNo);
			vatNo = c.getString(c.getColumnIndex("vat_no"));
			vatNoField.setText(vatNo);
			// amt_division is stored as 1 to 4 and maps to spinner index value minus one; for
			// example 3 selects index 2, "Lakh". Any other value leaves the spinner where it was.
			int amtDiv = c.getInt(c.getColumnIndex("amt_division"));
			if (amtDiv == 1) {
				amtDivisionSpinner.setSelection(amtDiv - 1);
			} else if (amtDiv == 2) {
				amtDivisionSpinner.setSelection(amtDiv - 1);
			} else if (amtDiv == 3) {
				amtDivisionSpinner.setSelection(amtDiv - 1);
			} else if (amtDiv == 4) {
				amtDivisionSpinner.setSelection(amtDiv - 1);
			}
			String email = c.getString(c.getColumnIndex("email"));
			emailField.setText(email);
			itThumb = c.getString(c.getColumnIndex("it_thumb"));
			showImage(itThumb);
			primaryCompany = (int) c.getLong(c.getColumnIndex("primary_company"));
			directDelete = c.getString(c.getColumnIndex("direct_delete"));
			if (directDelete == null) {
				directDelete = "N";
			}
			setDirectDelete(directDelete.equals("Y") ? 0 : 1);
			
			companyInventoryBased = c.getString(c.getColumnIndex("inventory_based"));
			
			// inventoryDeclare is read before setInventoryBased runs below, because that setter
			// shows the declaration rows only when inventoryDeclare is already "Y".
			inventoryDeclare = c.getString(c.getColumnIndex("inv_declare"));
			declareText = c.getString(c.getColumnIndex("inv_declaretext"));
			declareTextField.setText(declareText);
			if(companyInventoryBased == null)
				companyInventoryBased = "N";
			if(companyInventoryBased.equals("Y"))
			{
				inventoryFlag = 0;
				setInventoryBased(inventoryFlag);				
			} else
			{
				inventoryFlag = 1;
				setInventoryBased(inventoryFlag);
			}

			billwise = c.getString(c.getColumnIndex("billwise"));
			if(billwise == null)
				billwise = "N";
			if(billwise.equals("Y"))
			{
				billwiseFlag = 0;
 				setBillwise(billwiseFlag);				
			} else
			{
				billwiseFlag = 1;
 				setBillwise(billwiseFlag);				
			}
			if(inventoryDeclare == null)
				inventoryDeclare = "N";
			if(inventoryDeclare.equals("Y"))
			{
				declareFlag = 0;
 				setInventoryDeclare(declareFlag);				
				
			} else
			{
				declareFlag = 1;
 				setInventoryDeclare(declareFlag);
			}
			String parentCompanyName = "";
			// The parent name comes from the row whose id is primary_company; a company that is
			// its own primary shows its own name.
			Cursor primaryCursor = companyTable.getCompanyByRowId(primaryCompany);
			if (primaryCursor.moveToFirst()) {
				parentCompanyName = primaryCursor.getString(primaryCursor.getColumnIndex("company_name"));
			}
			primaryCursor.close();
			parentCompanyField.setText(parentCompanyName);
			vatNoField.requestFocus();
			// Disabling focus keeps an existing company's parent from being edited through the
			// autocomplete.
			parentCompanyField.setFocusable(false);
			parentCompanyField.setFocusableInTouchMode(false);
		}
		c.close();
	}
    // Flag 0 ticks the checkbox, any other value clears it; the flag is then set for the next click
    public void setDirectDelete(int flag)
    {
    	if(flag == 0)
    	{
    		directDelete = "Y";
        	directDeleteButton.setBackgroundResource(R.drawable.ckboxdone);
        	directDeleteFlag = 1;
    	}
    	else
    	{
    		directDelete = "N";
        	directDeleteButton.setBackgroundResource(R.drawable.ckbox);
        	directDeleteFlag = 0;
    	}
    }
    public void showImage(String filePath)
    {
    	if(filePath != null)
    	{
			Uri imageUri = Uri.parse(filePath);
			imagePreview.setVisibility(View.VISIBLE);
			imagePreview.setImageURI(imageUri);
    	}
    }
    /**
     * Besides the checkbox image, ticking shows the inventory details row and shows the
     * declaration rows only if the declaration is also "Y"; clearing hides all three rows whatever
     * the declaration value.
     */
    public void setInventoryBased(int flag)
    {
    	if(flag == 0)
    	{
    		companyInventoryBased = "Y";
        	inventoryButton.setBackgroundResource(R.drawable.ckboxdone_small);
        	inventoryDetailsRow.setVisibility(View.VISIBLE);
        	if("Y".equals(inventoryDeclare))
        	{
            	declareTextRow.setVisibility(View.VISIBLE);
            	declarationRow.setVisibility(View.VISIBLE);
        	} 
        	inventoryFlag = 1;
    	}
    	else
    	{
    		companyInventoryBased = "N";
        	inventoryButton.setBackgroundResource(R.drawable.ckbox_small);
        	inventoryDetailsRow.setVisibility(View.GONE);
        	declareTextRow.setVisibility(View.GONE);
        	declarationRow.setVisibility(View.GONE);
        	inventoryFlag = 0;
    	}
    }
	/**
	 * Overwrites every column in vals on the row with _id companyRowId, so the caller must pass
	 * the complete set of fields.
	 */
	public void updateCompany(ContentValues vals) {

		String where_clause = "_id =" + companyRowId;
		database.update("m_company", vals, where_clause, null);

	}
    public void setBillwise(int flag)
    {
    	if(flag == 0)
    	{
    		billwise = "Y";
        	billwiseButton.setBackgroundResource(R.drawable.ckboxdone_small);
        	billwiseFlag = 1;
    	}
    	else
    	{
    		billwise = "N";
        	billwiseButton.setBackgroundResource(R.drawable.ckbox_small);
        	billwiseFlag = 0;
    	}
    }
    /**
     * Mirrors setInventoryBased: the declaration rows are visible only while both inventory and
     * declaration are "Y". companyInventoryBased must not be null here, which its "N" default and
     * the null checks in loadCompany ensure.
     */
    public void setInventoryDeclare(int flag)
    {
    	if(flag == 0)
    	{
    		inventoryDeclare = "Y";
        	declareImage.setBackgroundResource(R.drawable.ckboxdone_small);
        	if(companyInventoryBased.equals("Y"))
        	{
            	declareTextRow.setVisibility(View.VISIBLE);
            	declarationRow.setVisibility(View.VISIBLE);
        	} 
        	else
        	{
                	declareTextRow.setVisibility(View.GONE);
                	declarationRow.setVisibility(View.GONE);
        	}
        	declareFlag = 1;
    	}
    	else
    	{
    		inventoryDeclare = "N";
        	declareImage.setBackgroundResource(R.drawable.ckbox_small);
        	declareTextRow.setVisibility(View.GONE);
        	declarationRow.setVisibility(View.GONE);
        	declareFlag = 0;
    	}
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 
		// Handles only a successful result for request code 1. The URI string is previewed first,
		// then getPathFromUri replaces itThumb with the resolved path.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				Uri selectedImageUri = data.getData();
				showImage(data.getData().toString());
				imagePath = getPathFromUri(selectedImageUri);
				if (imagePath != null) {
					System.out.println("selectedImagePath is the right one for you!");
				} else {
					System.out.println("filemanagerstring is the right one for you!");
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		ContentValues vals;

		switch (v.getId()) {

		// Delete, then clear the form so the deleted id can no longer be saved as an update.
		case R.id.imageButton1:
			deleteCompany();
			resetForm();
			break;
		// Save: gathers every field into one ContentValues, used for both insert and update, and
		// rejects an empty company name before touching the database.
		case R.id.imageButton2:
			enteredName = companyNameField.getText().toString();
			address = addressField.getText().toString();
			address1 = address1Field.getText().toString();
			address2 = address2Field.getText().toString();
			telephoneNo = telephoneField.getText().toString();
			mobileNo = mobileField.getText().toString();
			email = emailField.getText().toString();
			parentName = parentCompanyField.getText().toString();
			caEmailId = caEmailField.getText().toString();
			vatNo = vatNoField.getText().toString();
			declareText = declareTextField.getText().toString();
			// The spinner position becomes a 1-based code; for example "Thousand" at position 1 is
			// stored as "2".
			amtDivision = String.valueOf(amtDivisionSpinner.getSelectedItemPosition() + 1);
			vals = new ContentValues();
			vals.put("company_name", enteredName);
			vals.put("address", address);
			vals.put("address1", address1);
			vals.put("address2", address2);
			vals.put("telephone_no", telephoneNo);
			vals.put("mobile_no", mobileNo);
			vals.put("email", email);
			vals.put("it_thumb", itThumb);
			vals.put("amt_division", amtDivision);
			vals.put("ca_email_id", caEmailId);
			vals.put("direct_delete", directDelete);
			vals.put("inventory_based", companyInventoryBased);
			vals.put("vat_no", vatNo);
			vals.put("primary_company", primaryCompany);
			vals.put("billwise", billwise);
			vals.put("inv_declare", inventoryDeclare);
			vals.put("inv_declaretext", declareText);

			if ((enteredName.equals(null)) || (enteredName.length() == 0)) {
				ToastUtil.showToast(M_CompanyDE.this, "Please Enter Company Name ", Toast.LENGTH_SHORT);
			} else {
				M_Group mGroup ;
				// A new company is inserted, and its id is pushed into the shared app state as
				// COCODE before the M_Group and ledger helpers run.
				if(companyRowId == 0)
				{
					companyRowId = insertCompany(vals);
					int cocode = (int) companyRowId;
					Log.v("M_CompanyDE", "New Company is " + companyRowId + " and " + cocode);
					Bundle bundle = new Bundle();
					bundle.putInt("COCODE", cocode);
					bundle.putString("inv_declaretext", declareText);
					accountsApp.loadFromBundle(bundle);
					Log.v("M_CompanyDE", "In CompanyDE Setting cocode " + cocode + " AND Primary " + primaryCompany);
					mGroup = new M_Group(activityContext);
					// With no primary, 0 or negative, the new company gets the internal account
					// groups, a round-off ledger and a primary item group under its own id.
					if(primaryCompany <= 0)
					{
						Log.v("M_CompanyDE", "In Primary !=0");
						mGroup.importTopLevelInternalGroups();
						mGroup.importSubInternalGroups();
						ledgerTable.getOrCreateRoundOff(companyRowId);
						ItemGroupTable itemGroupTable = new ItemGroupTable(activityContext);
						itemGroupTable.createPrimaryGroup(companyRowId);
					}
					// Only exactly 0 makes the new row its own primary by writing its id into
					// primary_company; the primaryCompany field itself keeps 0.
					if(primaryCompany == 0)
					{		
						String whereClause;
						ContentValues cv;
						cv = new ContentValues();
						cv.put("primary_company", companyRowId);
						whereClause = "_id='"+companyRowId+"'";
						database.update("m_company", cv, whereClause, null);
						
						Log.v("M_CompanyDE", "In CompanyDE Setting cocode " + cocode + " AND Primary " + primaryCompany + " and ls_where " + whereClause);
					}

				} else
				{
					updateCompany(vals);
				}
				Bundle bundle =  new Bundle();
				Log.v("M_CompanyDE", " LL ID is " + companyRowId + " AND " +currentCompanyId);
				// The session bundle is reloaded only when the saved company is the one currently
				// open, so its name, amount division, inventory and billwise settings take effect
				// at once. RESULT_OK is reported only when the main menu opened this screen.
				if((int) companyRowId == currentCompanyId)
				{
					bundle.putInt("COCODE", (int) companyRowId);
					bundle.putString("NAME",  enteredName);
					bundle.putInt("COYEAR", financialYear);
					bundle.putInt("PRIMARY", primaryCompany);
					bundle.putInt("amt_division", Integer.valueOf(amtDivision));
					bundle.putString("FROM_DATE", yearFromDate);
					bundle.putString("TO_DATE", yearToDate);
					bundle.putString("inv_declaretext", declareText);
					bundle.putString("inventory_based", companyInventoryBased);
					bundle.putString("billwise", billwise);
					Log.v("M_CompanyDE", "In CompanyDE Save Setting cocode " + companyRowId+" BillWise "+billwise);
					accountsApp.loadFromBundle(bundle);
					if(fromMainMenu)
					{
						setResult(RESULT_OK);
					}
				}
				finish();
			}
			break;
		case R.id.imageButton3:
			finish();
			break;
		case R.id.reset:
			resetForm();
			break;
		case R.id.btnDirectDelete:
			// Each checkbox click passes its stored flag, so consecutive clicks alternate between
			// ticking and clearing.
			setDirectDelete(directDeleteFlag);
			break;
		case R.id.inventoryButton:
			setInventoryBased(inventoryFlag);
			break;
		case R.id.billwiseButton:
			setBillwise(billwiseFlag);
			break;
		case R.id.declare_iamge:
			setInventoryDeclare(declareFlag);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_entry);
		setTitle("Company Master");
		activityContext = this;
		dbHelper = MAccountsDbHelper.getInstance(this);
		database = dbHelper.getWritableDatabase();
		companyTable = new M_Company(activityContext);
		accountsApp = M_Accounts.getInstance();
		companyIdText = (TextView) findViewById(R.id.cmpId);
		deleteButton = (ImageButton) findViewById(R.id.imageButton1);
		saveButton = (ImageButton) findViewById(R.id.imageButton2);
		closeButton = (ImageButton) findViewById(R.id.imageButton3);
		listButton = (ImageButton) findViewById(R.id.full_list_button);
		clearButton = (ImageButton) findViewById(R.id.reset);
		imagePreview = (ImageView) findViewById(R.id.imgCompanyLogo);
		pickImageButton = (Button) findViewById(R.id.btnCompLogo);
		directDeleteButton = (ImageButton) findViewById(R.id.btnDirectDelete);
		inventoryButton = (ImageButton) findViewById(R.id.inventoryButton);
		inventoryHeaderRow = (TableRow) findViewById(R.id.rowInventory);
		billwiseButton = (ImageButton) findViewById(R.id.billwiseButton);
		inventoryDetailsRow = (TableRow) findViewById(R.id.rowInvPurchase);
		declarationRow = (TableRow) findViewById(R.id.rowDeclaration);
		declareImage = (ImageView) findViewById(R.id.declare_iamge);
		declareTextField = (EditText) findViewById(R.id.company_declare_text);
		declareTextRow = (TableRow) findViewById(R.id.rowInvDeclare);
		declareImage.setOnClickListener(this);
		// Default declaration text shown for new companies; loadCompany replaces it with the
		// stored inv_declaretext.
		String decText ="I/We hereby certify that my/our registration certificate under the Maharashtra Value Added Tax Act, 2002 is in force on the date on which the sale of the goods specified in this Tax Invoice is made by me/us and that the transaction of sale covered by this Tax Invoice has been affected by me/us and it shall be accounted for in the turnover of sales while filing of return and the due tax, if any payable on the sale has been paid or shall be paid.";
		declareTextField.setText(decText);
		billwiseButton.setOnClickListener(this);
		ledgerTable = new M_Ledger(activityContext);
		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		listButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		directDeleteButton.setOnClickListener(this);
		inventoryButton.setOnClickListener(this);
		Bundle companyBundle = new Bundle();
		companyBundle = accountsApp.toBundle();
		currentCompanyId = companyBundle.getInt("COMPANY");
		primaryCompany = companyBundle.getInt("PRIMARY");
		financialYear = companyBundle.getInt("YEAR");
		yearFromDate = companyBundle.getString("FROM_DATE");
		yearToDate = companyBundle.getString("TO_DATE");
		invDeclareText = companyBundle.getString("inv_declaretext");
		
		pickImageButton.setOnClickListener(new PickImageListener(this));
		companyNameField = (EditText) findViewById(R.id.cmpName);
		addressField = (EditText) findViewById(R.id.cmpAddress);
		caEmailField = (EditText) findViewById(R.id.cmpCAEmail);
		address1Field = (EditText) findViewById(R.id.cmpAddress1);
		address2Field = (EditText) findViewById(R.id.cmpAddress2);
		telephoneField = (EditText) findViewById(R.id.cmpPhone);
		mobileField = (EditText) findViewById(R.id.cmpMobile);
		emailField = (EditText) findViewById(R.id.cmpEmail);
		parentCompanyField = (EditText) findViewById(R.id.cmpParentEdit);
		amtDivisionSpinner = (Spinner) findViewById(R.id.spnAmtIn);
		vatNoField = (EditText) findViewById(R.id.cmpVATNo);
		
		amtDivisionSpinner.setOnItemSelectedListener(this);
		vatNoField.setOnEditorActionListener(new CompanyEditorActionListener(M_CompanyDE.this));
		amtDivisionSpinner.setOnTouchListener(this);
		
		extras = this.getIntent().getExtras();

		ArrayAdapter<String> amtDivisionAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, amtDivisionOptions);
		amtDivisionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		amtDivisionSpinner.setAdapter(amtDivisionAdapter);
		amtDivisionSpinner.setFocusable(true);
		amtDivisionSpinner.setFocusableInTouchMode(true);
		// The "_id" extra only signals edit mode: the row actually loaded is the session's current
		// company. Without extras, primaryCompany is forced to 0 so a new company becomes its own
		// primary on save.
		if (extras != null) {
			if (extras.containsKey("_id")) {
				companyRowId = companyBundle.getInt("COMPANY");
				Log.v("M_CompanyDE", "Company Data "+companyRowId);
				 loadCompany();
			}
			if (extras.containsKey("MAINMENU")) {
				fromMainMenu = extras.getBoolean("MAINMENU");
			}
		} else {
			primaryCompany = 0;
			Log.v("M_CompanyDE", "Primary Company is set to 0");
		}
		CompanyCursorAdapter adapter = new CompanyCursorAdapter(this, cursor);
		AutoCompleteTextView parentAutoComplete = (AutoCompleteTextView) findViewById(R.id.cmpParentEdit);
		// The parent company suggestions start after one typed character.
		parentAutoComplete.setThreshold(1);
		parentAutoComplete.setAdapter(adapter);
		parentAutoComplete.setOnItemClickListener(new CompanyItemClickListener(M_CompanyDE.this));
		CompanyFocusListener focusListener = new CompanyFocusListener(M_CompanyDE.this);
		companyNameField.setOnFocusChangeListener(focusListener);
		AppUtils.hideKeyboard(M_CompanyDE.this);

	}
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
		// The spinner passes no view when the selection is set before its rows are laid out.
		boolean clean = selectedItemView == null || !selectedItemView.isDirty();
		// Moves focus after an amount division choice. For a new company, position 0 returns focus
		// to the name field, while other positions go to the address. When editing, an empty VAT
		// number gets focus; otherwise the VAT text is selected and focus goes to the address.
		if (extras == null && position == 0) {
			companyNameField.requestFocus();
		} else {
			if (extras != null && clean && vatNoField.getText().length() == 0) {
				vatNoField.requestFocus();
			} else if (extras != null && clean) {
				vatNoField.setSelection(0, vatNoField.getText().length());
				addressField.requestFocus();
			} else if (extras == null && clean) {
				addressField.requestFocus();
			}
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false lets the spinner go on handling the touch itself.
		return false;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Do nothing.
	}
}
