/*
 * Runs the unit-of-measure screen. It saves either a simple unit (name, reserved name, decimal
 * places) or a compound unit built from a base unit, an additional unit and a conversion quantity.
 * A toggle switches the visible layout, and modeCode records which inputs saveUnit reads. A list
 * launch makes loadUom fill the form from the launch extras and lock the toggle; this runs before
 * the unit adapter is built, which receives initialMode. Saving goes through UnitOfMeasure.saveUom
 * and closes the screen, returning the id and name when FROM_TXN is Y.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;
import com.talmero.mAccountsFT.adapters.FilteredUserNameCursorAdapter;

public class UOM_MasterDe extends TalmeroActivity implements View.OnClickListener {
	
	EditText nameInput;
	EditText reservedNameInput;
	EditText decimalInput;
	TalmeroAutoCompleteTextView baseUnitInput;
	TalmeroAutoCompleteTextView addlUnitInput;
	EditText conversionInput;
	ImageView modeToggle;
	TextView typeLabel;
	TextView titleText;
	TextView hintText;
	LinearLayout simpleLayout;
	LinearLayout compoundLayout;
	String baseUnitName;
	String addlUnitName;
	String simpleFlag;
	String umName;
	String reservedName;
	String decimalText;
	String conversionQty;
	int decimalPlaces;
	long uomId;
	long baseUnitId;
	long addlUnitId;
	int  conversion;
	int selectedMode = 1; // the mode the toggle selects next; the screen opens in simple mode
	int width,height;
	/**
	 * SI for simple, CP for compound. saveUnit branches on it, and setUnitMode is the only method
	 * that changes it.
	 */
	String modeCode = "SI";
	
	ImageButton saveButton, closeButton;
	MAccountsDbHelper dbHelper;
	
	
	int companyId, primaryId, yearId;
	
	Bundle launchExtras;
	M_Accounts application;
	
	Context context;
	/**
	 * Mode handed to the unit adapter in onCreate; setUnitMode keeps it equal to modeCode.
	 */
	String initialMode= "SI";
	
	UnitOfMeasure uomTable;
	
	public UOM_MasterDe()
	{
		width =0;
		height =0;
	}
	
	public void loadUom () 
	{
		// The stored unit is read from the launch extras supplied by the caller, not from a
		// database query.
		uomId = launchExtras.getLong("_id");
		
		umName = launchExtras.getString("um_name");
		reservedName = launchExtras.getString("um_reservedname");
		decimalPlaces = launchExtras.getInt("um_noofdecimal");
		simpleFlag = launchExtras.getString("um_issimple");
		baseUnitId = launchExtras.getLong("um_baseunit");
		addlUnitId = launchExtras.getLong("um_addtnlUnit");
		conversion = launchExtras.getInt("um_conversion");
		// The toggle is disabled, so a loaded unit keeps its stored mode.
		modeToggle.setEnabled(false);
		Toast.makeText(context, "Second id is " + addlUnitId, 
				Toast.LENGTH_SHORT).show();
		// A missing flag counts as simple. Any value starting with Y, in any case, selects simple
		// mode, which matches the "Yes" that saveUnit writes.
		if(simpleFlag == null)
		{
			simpleFlag="Y";
		}
		if( simpleFlag.toUpperCase().startsWith("Y"))
		{
			selectedMode = 0;
		}
		else
		{
			
			selectedMode = 1;
		}
		setUnitMode(selectedMode);
		
		
		// Both unit names are looked up by the ids from the extras and shown in the compound
		// inputs.
		baseUnitName = uomTable.getUomName(baseUnitId);
		addlUnitName = uomTable.getUomName(addlUnitId);
		baseUnitInput.setText(baseUnitName);
		addlUnitInput.setText(addlUnitName);
		baseUnitInput.setSelection(baseUnitInput.length());
		conversionInput.setText(String.valueOf(conversion));

		nameInput.setText(umName);
		reservedNameInput.setText(reservedName);
		decimalInput.setText(String.valueOf(decimalPlaces));
		
		nameInput.setSelection(nameInput.length());
		
	}
	
	/**
	 * Shows the layout for the given mode and stores the opposite mode in the selectedMode field,
	 * so the next toggle click passes the other value. Example: with selectedMode 1, a click
	 * switches to compound (CP) and leaves 0; the next click switches back to simple (SI).
	 */
	public void setUnitMode (int selectedMode) {
		
		if (selectedMode == 0) {
			modeCode = "SI";
			modeToggle.setBackgroundResource(R.drawable.simple_background);
			simpleLayout.setVisibility(View.VISIBLE);
			compoundLayout.setVisibility(View.GONE);
			this.selectedMode=1;
			initialMode = "SI";
		}
		else {
			modeCode = "CP";
			modeToggle.setBackgroundResource(R.drawable.compound_background);
			simpleLayout.setVisibility(View.GONE);
			compoundLayout.setVisibility(View.VISIBLE);
			this.selectedMode=0;
			initialMode = "CP";
			
		}
	}
	
	public void saveUnit()
	{
		ContentValues uomValues;
		reservedName = reservedNameInput.getText().toString();
		umName = nameInput.getText().toString();
		decimalText = decimalInput.getText().toString();

//		Compound Mode fields
		conversionQty = conversionInput.getText().toString();
		baseUnitName = baseUnitInput.getText().toString();
		addlUnitName = addlUnitInput.getText().toString();
		
		
			uomValues = new ContentValues();
			uomValues.put("_id", uomId);
			uomValues.put("um_company", companyId);
			if (modeCode.equals("SI")) 
			{
				simpleFlag = "Yes";
				uomValues.put("um_name", umName);
				uomValues.put("um_reservedname", reservedName);
				uomValues.put("um_noofdecimal", decimalText);
				
			}
			
			else
			{
				simpleFlag = "N";
				// The compound name is built from the inputs. For example, base "Box", quantity
				// "12" and additional "Nos" give "Box of 12 Nos". The reserved name and decimal
				// places are not sent in this mode.
				umName = baseUnitName + " of " + conversionQty + " " + addlUnitName;
				uomValues.put("um_name", umName);
				uomValues.put("um_baseunit", baseUnitId);
				uomValues.put("um_addtnlUnit", addlUnitId);
				uomValues.put("um_conversion",conversionQty);
				
			}
			
			uomValues.put("um_issimple", simpleFlag);
			// The check uses the stored unit ids, not the typed names, so a compound unit needs
			// both ids nonzero. It runs only while the compound layout is visible.
			if ((compoundLayout.getVisibility() == View.VISIBLE) && (baseUnitId == 0 || addlUnitId == 0))
					{
						       Toast.makeText(context, "Please Enter Mandatory Values", Toast.LENGTH_SHORT).show();
						        return;
					}
						
					// Only a new unit takes the id returned by saveUom, which lets the result
					// intent below carry it.
					if (uomId == 0) {
						uomId = uomTable.saveUom(uomValues);
					}
					else { 
					uomTable.saveUom(uomValues);
					}
					if (launchExtras != null) {
						// FROM_TXN is present here, because onCreate sets it to N whenever extras
						// exist.
						if (launchExtras.getString("FROM_TXN").equals("Y")) {
							Intent resultValues = new Intent();
							resultValues.putExtra("_id", uomId);
							resultValues.putExtra("um_name", umName);
							this.setResult(RESULT_OK, resultValues);

							}
						}
				finish();
			
		}
		
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.m_closeButton:
		finish();
		break;
		case R.id.uom_modetoggle:
			setUnitMode(selectedMode);
			break;
		case R.id.m_saveButton:
			saveUnit();
			break;
		}
	}
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.uom_details);
	context = this;
	nameInput = (EditText) findViewById(R.id.uom_standardName);
	reservedNameInput = (EditText) findViewById(R.id.SL_Name_Input);
	decimalInput = (EditText) findViewById(R.id.uom_noOfDecimal);
	modeToggle = (ImageView) findViewById(R.id.uom_modetoggle);
	typeLabel = (TextView) findViewById(R.id.simpleModeLedDe);
	titleText = (TextView) findViewById(R.id.titleText);
	hintText = (TextView) findViewById(R.id.uomEditTxt6);
//	For Compound Mode

	conversionInput = (EditText) findViewById(R.id.uom_noOfCompoundQty);
	baseUnitInput = (TalmeroAutoCompleteTextView) findViewById(R.id.uom_compoundUId);
	addlUnitInput = (TalmeroAutoCompleteTextView) findViewById(R.id.uom_compoundId2);
	
	simpleLayout = (LinearLayout) findViewById(R.id.simpleModeLed);
	compoundLayout = (LinearLayout) findViewById(R.id.compoundModeLed);
	
	simpleLayout.setVisibility(View.VISIBLE);
	compoundLayout.setVisibility(View.GONE);
	
	Bundle screenSize = AppUtils.getScreenSize(this);
    width = (int) screenSize.getInt("WIDTH");
    height = (int) screenSize.getInt("HEIGHT");

	closeButton = (ImageButton) findViewById(R.id.m_closeButton);
	saveButton = (ImageButton) findViewById(R.id.m_saveButton);
	
	saveButton.setOnClickListener(this);
	closeButton.setOnClickListener(this);
	modeToggle.setOnClickListener(this);
	application = (M_Accounts) getApplicationContext();
	
	uomTable = new UnitOfMeasure(this);
	
	Bundle appVariables = application.toBundle();
	companyId = appVariables.getInt("COMPANY");
	yearId = appVariables.getInt("YEAR");
	primaryId = appVariables.getInt("PRIMARY");
	
	if (companyId != primaryId) {
		companyId = primaryId;
	}
	
	dbHelper = MAccountsDbHelper.getInstance(this);
	
	 this.setTitle("Unit of Measurement Master");
	 
	 launchExtras = getIntent().getExtras();
     if (launchExtras != null) {
     	// Defaulting FROM_TXN to N lets saveUnit compare it without a null check.
     	if (launchExtras.getString("FROM_TXN") == null) launchExtras.putString("FROM_TXN","N");

     	if (launchExtras != null) {
     		if (launchExtras.getString("FROM_LIST", "N").equals("Y")) {
     			
     			loadUom ();
     		
     		}
     	}
     }
     
     // Both unit inputs share one adapter, which starts without a cursor. It is built with
     // initialMode after any loadUom call has set that mode.
     FilteredUserNameCursorAdapter simpleCursorAdapter = new FilteredUserNameCursorAdapter( this, null, initialMode );
    
     baseUnitInput.setDropDownBackgroundDrawable((context.getResources()).getDrawable(R.drawable.background_listview_shape));
     // Each dropdown is half the screen width read from AppUtils above.
     baseUnitInput.setDropDownWidth(width/2);
     baseUnitInput.setDropDownAnchor(R.id.m_saveButton);
     baseUnitInput.setAdapter(simpleCursorAdapter);
     baseUnitInput.setThreshold(1);
     baseUnitInput.setOnItemClickListener(new UomMasterItemClickListener(this));
     
     addlUnitInput.setDropDownBackgroundDrawable((context.getResources()).getDrawable(R.drawable.background_listview_shape));
     addlUnitInput.setDropDownWidth(width/2);
     addlUnitInput.setDropDownAnchor(R.id.m_saveButton);
     addlUnitInput.setAdapter(simpleCursorAdapter);
     addlUnitInput.setThreshold(1);
     addlUnitInput.setOnItemClickListener(new UomMasterSelectListener(this));
    
}
}
