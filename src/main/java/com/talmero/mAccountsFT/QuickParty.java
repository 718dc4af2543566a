/*
 * Screen for managing the parties under one group. A group is picked through an autocomplete fed
 * by the subledger list. Existing customers of that group can be loaded into a shared list shown
 * through an adapter, and blank rows can be appended. The whole list can then be saved, or a
 * contact list opened for the group. Loading and opening contacts both need a positive groupCode
 * first. The adapter holds the same list object, so changes show after the views are invalidated.
 */
package com.talmero.mAccountsFT;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Customer_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Txn.AccountSelection;
import com.talmero.mAccountsFT.adapter.BundleRowAdapter;
import com.talmero.mAccountsFT.adapters.SubledgerNameCursorAdapter;

import java.util.ArrayList;

public class QuickParty extends TalmeroActivity implements View.OnClickListener {
	
	Bundle settings;
	Context activityContext;
	int companyId;
	M_Accounts accountsApp;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	M_Customer_Master customerMaster;
	AutoCompleteTextView partySearch;
	AccountSelection newParty;
	/**
	 * Static and recreated in every onCreate; the adapter is bound to this same instance, so clear
	 * and add calls reach the screen without rebinding.
	 */
	static ArrayList parties;
	ListView partyList;
	BundleRowAdapter partyAdapter;
	ImageButton addButton;
	ImageButton loadButton;
    ImageButton saveButton;
    ImageButton contactsButton;
	int groupCode;
	int primaryCode;
	/**
	 * Request code passed with the ContactList launch so its result can be told apart from other
	 * activity results.
	 */
	private static int contactRequestCode = 100;
	
	public void loadParties() {
		
		Cursor partiesCursor = customerMaster.getCustomersByLedger(groupCode);
		
		// The count is read once and drives the loop, so the cursor is advanced exactly that many
		// times.
		int namesC = partiesCursor.getCount();
		Bundle partyGroupsBundle = new Bundle();
		partiesCursor.moveToFirst();
    	// Cleared before reading, so a second load replaces the rows rather than appending, and
    	// any unsaved added rows are dropped.
    	parties.clear();
    	// Reads every row, starting from the first one
    	for (int i=0;i<namesC;i++) {
    		
    		String partyName = partiesCursor.getString(partiesCursor.getColumnIndex("cm_name"));
    		int partyCode = partiesCursor.getInt(partiesCursor.getColumnIndex("cm_slcode"));
    		partyGroupsBundle.putString("led_name", partyName);
    		// Each loaded row carries the current group as its tr_glcode and the customer's
    		// cm_slcode as its tr_slcode.
    		partyGroupsBundle.putInt("tr_glcode", groupCode);
    		partyGroupsBundle.putInt("tr_slcode",partyCode);
    		AccountSelection tempParty = new AccountSelection(partyGroupsBundle);
    		parties.add(tempParty);
    		partiesCursor.moveToNext();
    	}
    	partiesCursor.close();
    	
    	// With zero rows the list has still been cleared above; the toast only reports that
    	// nothing came back.
    	if (namesC > 0) {
    	  partyList.invalidateViews();
    	}
    	else {
    		ToastUtil.showToast(this,"No Parties found ", Toast.LENGTH_SHORT);
    	}
		
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch(v.getId()) {
		 
		 case R.id.QuickPartyAdd:
			 Bundle bundle = new Bundle();
			 // An empty bundle gives a blank row; with 3 rows present, the add makes size 4 and
			 // selection moves to index 3, the new row.
			 newParty = new AccountSelection(bundle);
			 parties.add(newParty);
			 partyList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			 partyList.setFocusableInTouchMode(true);
			 partyList.setFocusable(true);
			 partyList.setSelection(parties.size() - 1);
			 partyList.setSelected(true);
			 partyList.requestFocus();
			 
			 break;
			 
		 case R.id.QuickPartyLoadParties:
			 if (groupCode <= 0) {
				 ToastUtil.showToast(this,"Please Select the Party Group",Toast.LENGTH_SHORT);
				 partySearch.requestFocus();
			 }
			 else {
				 loadParties();
			 }
			 
			 break;
			 
		 case R.id.QuickPartySave:
			 // Saves the whole list, blank rows included, under the current group, then redraws so
			 // any saved changes appear.
			 customerMaster.saveCustomerList(parties,groupCode);
			 partyList.invalidateViews();
			 break;
		 case R.id.QuickPartyContacts:
			 // Same guard as loading: without a chosen group the search box is focused instead.
			 if (groupCode <= 0) {
				 ToastUtil.showToast(this,"Please Select the Party Group",Toast.LENGTH_SHORT);
				 partySearch.requestFocus();
			 }
			 else {
				 intent = new Intent(this, ContactList.class);
				 // The group travels to ContactList as the tr_glcode extra.
				 intent.putExtra("tr_glcode", groupCode);
				 startActivityForResult(intent, contactRequestCode );
				 
			 }
			 
			 break;
			 
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickparty);
		setTitle("Quick Party");
		
		activityContext = this;
		accountsApp = M_Accounts. getInstance();
		settings = accountsApp.toBundle();
		companyId = settings.getInt("COMPANY");
		primaryCode = settings.getInt("PRIMARY");
		
		customerMaster = new M_Customer_Master(activityContext);
		
		// After this, companyId always equals primaryCode.
		if(companyId != primaryCode)
		{
			companyId = primaryCode;
		}
		
		partyList = (ListView)findViewById(R.id.QuickPartyListView);
		saveButton = (ImageButton)findViewById(R.id.QuickPartySave);
		addButton = (ImageButton)findViewById(R.id.QuickPartyAdd);
		loadButton = (ImageButton)findViewById(R.id.QuickPartyLoadParties);
		contactsButton = (ImageButton)findViewById(R.id.QuickPartyContacts);
		
		addButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		loadButton.setOnClickListener(this);
		contactsButton.setOnClickListener(this);
		
		dbHelper = MAccountsDbHelper.getInstance(this);
		// Writable database taken from the shared helper instance.
		database = dbHelper.getWritableDatabase();
		parties = new ArrayList();
		partyAdapter = new BundleRowAdapter(this,parties);
		if ( partyAdapter != null ) {
		} else {
			Log.v("QuickParty", "Party list is null");
		}
		partyList.setAdapter(partyAdapter);
		
		M_Ledger ledger = new M_Ledger(this);
		// Subledger cursor backs the autocomplete; with threshold 1, suggestions appear after the
		// first typed character.
		Cursor partyCursor = ledger.getSubledgerList();
		SubledgerNameCursorAdapter partyNameAdapter = new SubledgerNameCursorAdapter(this,partyCursor);
		
		partySearch = (AutoCompleteTextView)findViewById(R.id.QuickPartyEditText);
        partySearch.setThreshold(1);
        partySearch.setAdapter(partyNameAdapter);
        // Picks in the autocomplete are handled by a separate listener that receives this
        // activity.
        partySearch.setOnItemClickListener(new QuickPartyItemClickListener(this));
		
	}

}
