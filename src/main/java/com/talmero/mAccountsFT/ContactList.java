/*
 * Shows the device's contacts as a selectable list and marks each one whose display name already
 * exists as a customer name. On OK it saves the checked names that are not yet customers.
 * loadContacts fills the shared contacts list, which both the adapter and saveSelection read, by
 * comparing contacts-provider names against the customer master's cm_name values. saveSelection
 * passes the chosen names, with the glcode from the launching intent, to
 * M_Customer_Master.saveCustomerNames and then closes the screen.
 */
package com.talmero.mAccountsFT;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Contacts;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Tables.M_Customer_Master;
import com.talmero.mAccountsFT.Txn.LedgerArgs;
import com.talmero.mAccountsFT.adapter.SelectableTxnAdapter;

import java.util.ArrayList;
import java.util.List;

public class ContactList extends TalmeroActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	ListView contactList;
	List contacts = new ArrayList();
	EditText searchBox;
	Context activityContext;
	Button okButton;
	ArrayAdapter adapter;
	M_Customer_Master customerMaster;
	Bundle extras;
	int glcode;
  	
    @Override
    public void onCreate(Bundle icicle) {
      
		super.onCreate(icicle);
		setContentView(R.layout.contact_list);
		setTitle("Contact List");
		activityContext = this;
		contactList = (ListView) findViewById(R.id.list_contacts);
		// activityContext is assigned just above because loadContacts builds its own
		// M_Customer_Master from it while this adapter is being created.
		adapter = new SelectableTxnAdapter(this, loadContacts());
		searchBox = (EditText) findViewById(R.id.searchTxt);
		contactList.setAdapter(adapter);
		okButton = (Button) findViewById(R.id.btn_save);
		okButton.setOnClickListener(this);
		customerMaster = new M_Customer_Master(activityContext);
		extras = getIntent().getExtras();
		// The launching intent must carry extras. tr_glcode is read as an int, which gives 0 if
		// the key is absent, and it is later passed along with every saved name.
		glcode = extras.getInt("tr_glcode");
		contactList.setTextFilterEnabled(true);
		searchBox.addTextChangedListener(new ContactSearchWatcher(this));
		
    }
    
     private List loadContacts(){
         
        Cursor cursor = getContentResolver()
                .query(Contacts.People.CONTENT_URI,
                        null,
                        null,
                        null,
                        "name ASC");
        Bundle contactItem = new Bundle();
        M_Customer_Master cusomerMaster = new M_Customer_Master(activityContext);
        
        // accounts list already added in customer master
        ArrayList customers = new ArrayList();
        Cursor cursorCustomers = cusomerMaster.getCustomers();
        while (cursorCustomers.moveToNext()){
        	// Customer names are gathered first so that each contact can be checked against them
        	// in the loop below.
        	String customerName = cursorCustomers.getString(cursorCustomers.getColumnIndex("cm_name"));
        	customers.add(customerName);
        }
        cursorCustomers.close();
        
         while (cursor.moveToNext()) {
        	 
        	String ledgerName = cursor
                     .getString(cursor
                             .getColumnIndex("display_name"));
        	contactItem.putString("led_name", ledgerName);
        	
        	// Matching uses String.equals, so it is exact and case-sensitive: a contact named
        	// alpha gets OLD set to NO even if a customer named Alpha exists.
        	if(customers.contains(ledgerName))
        		contactItem.putString("OLD", "YES");
        	else
        		contactItem.putString("OLD", "NO");
        	
            contacts.add(new LedgerArgs(contactItem));
         }
         cursor.close();
         // The field itself is returned, so the adapter and saveSelection share one list, and
         // running this again would append every contact a second time.
         return contacts;
     }


	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v == okButton){
			saveSelection();
		}
		
	}
	
	
	public void saveSelection(){
		ArrayList selectedContacts = new ArrayList();
		Bundle contactBundle = new Bundle();
		for(int i=0; i < contacts.size(); i++){
			// Only rows that are checked and not flagged as existing customers are collected. If
			// none qualify, an empty list is still passed on and the screen still closes.
			if(((LedgerArgs)contacts.get(i)).getSelected() && !((LedgerArgs)contacts.get(i)).isOld()){
				contactBundle.putString("led_name", ((LedgerArgs)contacts.get(i)).getLedgerName());
				selectedContacts.add(new LedgerArgs(contactBundle));
			}
			
		}
		
		customerMaster.saveCustomerNames(selectedContacts, glcode);
		finish();
		
	}


	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		TextView ledgername = (TextView) view.getTag(R.id.txt_ledgername);
		CheckBox selector = ((CheckBox)view.getTag(R.id.chk));
	
	}


}
