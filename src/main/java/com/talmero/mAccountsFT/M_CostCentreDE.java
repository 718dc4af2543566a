/*
 * Runs the cost centre entry screen: a name and a parent picked through an autocomplete are saved
 * for the primary company by M_CostCentre. The company id always comes from the session's primary
 * company, so cost centres belong to the primary company even when a dependent company is open.
 * When the intent marks it as opened from the list, the existing id, name and parent prefill the
 * form, and save then passes that id on. Save finishes the screen only when a positive row id
 * comes back.
 */
package com.talmero.mAccountsFT;

import android.content.ContentValues;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroAutoCompleteTextView;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_CostCentre;
import com.talmero.mAccountsFT.adapters.CostCentreCursorAdapter;

public class M_CostCentreDE extends TalmeroActivity implements AdapterView.OnItemClickListener{
	EditText nameField;
	TalmeroAutoCompleteTextView parentField;
	String name, parentName;
	/**
	 * costCentreId and parentId stay 0 unless filled from list extras or by the listeners attached
	 * in onCreate.
	 */
	int parentId, companyId, year, primaryCompany, costCentreId;
	Context activityContext;
	M_Accounts accountsApp;
	ImageButton deleteButton, saveButton, closeButton, listButton, clearButton;
	M_CostCentre costCentre;
    int width = 0;
    int height = 0;
    /**
     * Returns -1 without saving when the name is empty or only whitespace, and shows a toast;
     * otherwise it returns whatever M_CostCentre.saveCostCentre gives for the row. The _id value
     * is costCentreId, 0 for a new entry.
     */
    public long saveCostCentre()
    {
		long rowId = -1;
		ContentValues vals;
		name = nameField.getText().toString();
    	if( (name.length() > 0) && (!name.trim().equals(""))) {
    		vals = new ContentValues();
    		vals.put("_id", costCentreId);
    		vals.put("cc_name", name);
    		vals.put("cc_parent", parentId);
    		vals.put("cc_company", companyId);
    		rowId = costCentre.saveCostCentre(vals);
    	}
    	else
    	{
			ToastUtil.showToast(M_CostCentreDE.this, "Please enter Cost Centre Name", Toast.LENGTH_SHORT);
    	}
    	return rowId;
    }
	@Override
	public void onClick(View v) 
	{
		super.onClick(v);
		switch(v.getId())
		{
			case R.id.imageButton2:
				// Only a positive row id closes the screen, so a blank name or a failed save keeps
				// the form open.
				if(saveCostCentre() > 0)
					finish();
			  break;
			default : break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cost_centre_entry);
		activityContext = this;
		costCentre = new M_CostCentre(activityContext);
		accountsApp = (M_Accounts)getApplicationContext();
		Bundle companyBundle = accountsApp.toBundle();
		companyId = companyBundle.getInt("COMPANY");
		year = companyBundle.getInt("YEAR");
		primaryCompany = companyBundle.getInt("PRIMARY");
		if(companyId != primaryCompany)
		{
			companyId = primaryCompany;  // Forcing it back to primary company
		}

		Bundle extras = this.getIntent().getExtras();
		nameField = (EditText) findViewById(R.id.etCostCentreUName);
		parentField = (TalmeroAutoCompleteTextView) findViewById(R.id.etCostCentreUParent);
		Bundle screenSize = AppUtils.getScreenSize(M_CostCentreDE.this);
		width = screenSize.getInt("WIDTH");		
		height = screenSize.getInt("HEIGHT");		
		CostCentreCursorAdapter parentAdapter = new CostCentreCursorAdapter(activityContext,null);
		parentField.setDropDownAnchor(R.id.imageButton2);
		parentField.setDropDownBackgroundDrawable(activityContext.getResources().getDrawable(R.drawable.background_gray));
		parentField.setAdapter(parentAdapter);
		// A threshold of 100 characters keeps the dropdown from opening on its own as the user
		// types; the dropdown is half the screen width and anchored under the save button.
		parentField.setThreshold(100);
		parentField.setDropDownWidth(width/2);
		parentField.addTextChangedListener(new CostCentreParentWatcher(M_CostCentreDE.this));
		parentField.setOnItemClickListener(new CostCentreItemClickListener(M_CostCentreDE.this));
		deleteButton = (ImageButton) findViewById(R.id.imageButton1);
		saveButton = (ImageButton) findViewById(R.id.imageButton2);
		closeButton = (ImageButton) findViewById(R.id.imageButton3);
		listButton = (ImageButton) findViewById(R.id.full_list_button);
		clearButton = (ImageButton) findViewById(R.id.reset);

		deleteButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		listButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		// getString with a default treats a missing FROM_LIST key as "N", meaning a new entry.
		String source = extras.getString("FROM_LIST", "N");
		if(source.equals("Y"))    
		{
			costCentreId = extras.getInt("_id");
			name = extras.getString("cc_name");
			parentId = extras.getInt("cc_parent");
			parentName = extras.getString("PARENTNAME");
			if(name != null)
			{
				nameField.setText(name);
				parentField.setText(parentName);
				nameField.setSelection(name.length());
			}
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}


}
