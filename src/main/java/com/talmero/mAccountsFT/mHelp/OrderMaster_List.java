/*
 * Lists order-master documents of the voucher type given by the VOUTYPE extra. The codes OD, PU,
 * SA, SR and PR each set their own title. Rows come from M_Order_Master.getOrdersByDocType, and
 * the search field with OrderMasterFilterQueryProvider narrows them. Tapping a row copies its
 * header columns into an intent for OrderDetail_List. The ib_new button opens a new entry screen
 * for the same type. onRestart queries again with voucherType, which the last tapped row may have
 * reset.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.SOP.SOP;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_Order_Master;
import com.talmero.mAccountsFT.Txn.OrderDetail_List;
import com.talmero.mAccountsFT.Txn.PUSA;

public class OrderMaster_List extends TalmeroActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	public Context context;
	Cursor cursor;
    android.widget.SimpleCursorAdapter adapter;
	int itemId;
	M_Order_Master orderMaster;
	ImageButton backButton;
	String voucherType;
	M_Accounts accounts;
	int docNo,coCode,coYear,custId;
	String docDate,acDocType,refNo, sysId;
	int acDocNo;
	EditText searchField;
	
	 @Override  
		public void onCreate(Bundle savedInstanceState) {
			
			super.onCreate(savedInstanceState);
			setContentView(R.layout.order_master_list);
			
			dbHelper =MAccountsDbHelper.getInstance(this);
			database=dbHelper.getWritableDatabase();
			context = this;
			
			accounts = (M_Accounts)context.getApplicationContext();
			// Company and year come from the session here, but a row tap overwrites them with that
			// row's om_cocode and om_coyear.
			Bundle selectedValues = accounts.toBundle(); 
			coCode = selectedValues.getInt("COMPANY");
			coYear =selectedValues.getInt("YEAR");
			
			// The field named backButton holds the ib_new button, which onClick treats as the
			// new-entry button.
			backButton = (ImageButton) this.findViewById(R.id.ib_new);
			backButton.setOnClickListener(this);
			String [] columnNames = new String[]{"om_refno","om_docdate","name"};
			 int [] columnIds = new int[]{R.id.record_docno,R.id.record_date,R.id.record_customer};
			 ListView listView = (ListView) findViewById(R.id.listView);
			 // VOUTYPE must be present, because equals is called on it and a missing extra throws
			 // a NullPointerException. An unknown code keeps the default title and is still
			 // queried.
			 voucherType = getIntent().getStringExtra("VOUTYPE");
		      if(voucherType.equals("OD")){
		    		setTitle("Order List");	    	           	
				}
		      else if(voucherType.equals("PU")){
		    		setTitle("Purchase Transactions");	    	           	
				}
		      else if(voucherType.equals("SA")){
		    		setTitle("Sale Transactions");	    	           	
				}
		      else if(voucherType.equals("SR")){
		    		setTitle("Sales Return Transactions");	    	           	
				}
		      else if(voucherType.equals("PR")){
		    		setTitle("Purchase Return Transactions");	    	           	
				}
			  orderMaster = new M_Order_Master(this);
			  cursor =orderMaster.getOrdersByDocType(voucherType);
			  // SimpleCursorAdapter needs an _id column in the cursor; om_refno, om_docdate and
			  // name fill the three row fields.
			  adapter= new android.widget.SimpleCursorAdapter(this,R.layout.order_master_list_item,cursor,columnNames,columnIds);
			  listView.setAdapter(adapter);
			  listView.setOnItemClickListener(this);
			  listView.requestFocus();  						
			searchField =(EditText)findViewById(R.id.et_search_list);				
			searchField.addTextChangedListener(new OrderMasterTextWatcher(this));
			adapter.setFilterQueryProvider(new OrderMasterFilterQueryProvider(this));	
		 }	
	 
	@Override
		public void onClick(View view) {
			super.onClick(view);
			switch (view.getId()) {
			
			// This button starts a new PUSA entry of the current voucher type; a new order (OD)
			// is taken on the sales order pad.
			case R.id.ib_new: 
				Intent intent = new Intent(this,voucherType.equals("OD") ? SOP.class : PUSA.class);
				intent.putExtra("VOUTYPE", voucherType);		
				startActivity(intent);
				break;
				
			}
	}
	
	 @Override
		public void onItemClick(AdapterView av, View v, int position, long id) {
			// id is the _id of the tapped row, as supplied by the adapter.
			itemId = (int)id;
			// The tapped row is read from the list, whose cursor a search may have replaced.
			cursor = (Cursor) av.getItemAtPosition(position);
			docNo =cursor.getInt(cursor.getColumnIndex("om_docno"));
			// voucherType is replaced by the row's own om_doctype, and onRestart later queries
			// with this value.
			voucherType =cursor.getString(cursor.getColumnIndex("om_doctype"));
			docDate =cursor.getString(cursor.getColumnIndex("om_docdate"));
			custId =cursor.getInt(cursor.getColumnIndex("om_custid"));
			coCode =cursor.getInt(cursor.getColumnIndex("om_cocode"));
			coYear =cursor.getInt(cursor.getColumnIndex("om_coyear"));			
			acDocType =cursor.getString(cursor.getColumnIndex("om_acdoctype"));
			acDocNo =cursor.getInt(cursor.getColumnIndex("om_acdocno"));
			refNo =cursor.getString(cursor.getColumnIndex("om_refno"));
			sysId =cursor.getString(cursor.getColumnIndex("om_sysid"));
			 	
			 	Intent intent =new Intent();
			 	// The type goes out under both VOUTYPE and om_doctype. The other keys copy the
			 	// column names, so OrderDetail_List reads them under those names.
			 	intent.putExtra("VOUTYPE", voucherType);
			 	intent.putExtra("_id",itemId);
				intent.putExtra("om_docno", docNo);
				intent.putExtra("om_doctype", voucherType);
				intent.putExtra("om_docdate",docDate);
				intent.putExtra("om_custid",custId);
				intent.putExtra("om_cocode",coCode);
				intent.putExtra("om_coyear",coYear);				
				intent.putExtra("om_acdoctype",acDocType);
				intent.putExtra("om_acdocno",acDocNo);
				intent.putExtra("om_refno",refNo);
				intent.putExtra("om_sysid",sysId); 						 
				intent.setClass(this, OrderDetail_List.class);
				startActivity(intent);

		}
	 
	 @Override
		public void onRestart() {
		    super.onRestart();
	 	
	 	// changeCursor closes the previous cursor, so the list shows a fresh read after returning
	 	// from the detail or entry screen.
	 	cursor = orderMaster.getOrdersByDocType(voucherType);
	 	adapter.changeCursor(cursor);
	 }
		
}
