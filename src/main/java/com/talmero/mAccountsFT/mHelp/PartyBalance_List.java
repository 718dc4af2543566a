/*
 * Lists the party opening balances under one general-ledger code, passed in the op_glcode extra,
 * along with each customer's name from M_OPBalance.getRowsWithCustomerName. It uses the same
 * layout as the opening trial balance list. Amounts are formatted from their bound text in
 * formatAmount. A search field with PartyBalanceFilter narrows the rows, ib_new opens the balance
 * entry screen, and onRestart reloads the rows for the same code.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_OPBalanceDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Tables.M_OPBalance;

import java.text.DecimalFormat;

public class PartyBalance_List extends TalmeroActivity implements View.OnClickListener {
static int requestCode=100;
ListView listView;
ImageButton addButton;
SQLiteDatabase database;
MAccountsDbHelper dbHelper;
public Context context;
Cursor cursor;
android.widget.SimpleCursorAdapter adapter;
M_OPBalance opBalance;
double debitTotal, creditTotal;
AutoCompleteTextView searchField;
Bundle extras;
String partyName;
int glCode, rowCount, selectedIndex, recalculate;

   /**
    * Unlike the trial-balance list, this formats the bound text itself. A null or empty value
    * counts as "0.00", and "-1500" becomes "(1,500.00)" for the two amount views and
    * tv_sub_balance_value. Other views get the original text back, even if it is null. Text that
    * is not a number throws NumberFormatException.
    */
   public String formatAmount(TextView view, String data){
   String strvalue;
   Double value = 0.0;
   String format =data ;
   final DecimalFormat formatter = new DecimalFormat("##,##,##,##0.00");
   formatter.setMinimumFractionDigits(2);
   formatter.setNegativePrefix("(");
  formatter.setNegativeSuffix(")");
  if(data==null || data.isEmpty()){
	  data="0.00";
  }
  
   switch(view.getId()){
   
   case R.id.record_debit:
	      
   		value =Double.valueOf(data) ; 
   		
           strvalue = formatter.format(value);
           format =strvalue;
           break;
   case R.id.record_credit:
	    
	    value =Double.valueOf(data) ; 

        strvalue = formatter.format(value);
        format =strvalue;
        break;
	
   case R.id.tv_sub_balance_value:
	value =Double.valueOf(data) ;

    strvalue = formatter.format(value);
 	format =strvalue;
   }
   			return format;
	
   }//---Fmt Amount
  
   @Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()){
		  case R.id.ib_new:
				Intent intent =new Intent(this,M_OPBalanceDE.class);
				startActivity(intent);
				break; 
		}
	} 
   
   @Override  
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opbalance_master_list);
		dbHelper =MAccountsDbHelper.getInstance(this);
		database=dbHelper.getWritableDatabase();
		context = this;
		
		String [] columnNames = new String[]{"cm_name","op_glcode","op_slcode","op_debit","op_credit"};
	    int [] columnIds = new int[]{R.id.record_name,R.id.record_glcode,R.id.record_slcode,R.id.record_debit,R.id.record_credit};
	    
	    listView = (ListView) findViewById(R.id.listView); 
     	opBalance = new M_OPBalance(this);
     	addButton = (ImageButton) findViewById(R.id.ib_new);
		addButton.setOnClickListener(this);
		 extras= getIntent().getExtras();
		 // columnNames[1] is "op_glcode", so the key matches the column. Without extras, getExtras
		 // gives null and getInt fails; with extras but no key, the code is 0.
		 glCode = extras.getInt(columnNames[1]);
		 Cursor querycursor =opBalance.getRowsWithCustomerName(glCode);
		 adapter= new PartyBalanceCursorAdapter(this,this,R.layout.opordinary_balance_list,  querycursor,columnNames,columnIds);
		listView.setAdapter(adapter);
		 listView.requestFocus();
		   listView.setOnItemClickListener(new PartyBalanceItemClick(this));
		   searchField = (AutoCompleteTextView)findViewById(R.id.et_search_list);				
			  searchField.addTextChangedListener(new PartyBalanceTextWatcher(this));
			  adapter.setFilterQueryProvider(new PartyBalanceFilter(this));	
			
	}//---OnCreate
	
	
	@Override
	public void onRestart() {
	    super.onRestart();
	    // changeCursor closes the old cursor, and invalidateViews redraws the rows already on
	    // screen.
	    cursor =opBalance.getRowsWithCustomerName(glCode);
		adapter.changeCursor(cursor);
		listView.invalidateViews();
	}
	
	
}//-END
