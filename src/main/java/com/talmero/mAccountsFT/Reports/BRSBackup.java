/*
 * Shows a ledger statement for one account over a date range: the opening balance, one row per
 * transaction, debit and credit totals, and the closing balance. Tapping a row lets the user edit
 * that row's brsDate. onCreate reads session values from the application bundle and takes the
 * account and period from the launching intent, then calls loadEntries. loadEntries queries the
 * statement cursor and the opening balance, fills the list and the total and balance views, and
 * leaves balance, opDebit and opCredit in fields that onClick later passes to the voucher and
 * opening-balance screens. A RESULT_OK from either screen reruns loadEntries. onItemClick inflates
 * a date panel into the tapped row. A later tap or a touch scroll removes it again, and these
 * calls share itemParams, itemLayout, popupView and itemHeight.
 */
package com.talmero.mAccountsFT.Reports;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_OPBalanceDE;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Txn.Transaction;
import com.talmero.mAccountsFT.Txn.TxnJV;
import com.talmero.mAccountsFT.adapter.TxnDetailAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Acts as its own click, scroll and list-item listener, so every registered view and the list
 * route back into the methods below.
 */
public class BRSBackup extends TalmeroActivity implements View.OnClickListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener{
	
	@Override
	public void onClick(View view) {
		
		// The base activity sees every click before the switch below; ib_print and ib_csv have no
		// case here, so only super.onClick handles them.
		super.onClick(view);
		TextView creditTV;
		TextView debitTV;
		switch(view.getId()){
		
		  case R.id.tbl_clRow:
		  {
		     debitTV = (TextView)findViewById(R.id.tv_clDebit);
		     creditTV = (TextView)findViewById(R.id.tv_clCredit);
		     
		     // Prefills a new JV voucher with this ledger's codes and the closing balance, placed
		     // on the side that loadEntries filled.
		     Intent intent = new Intent(getApplicationContext(),TxnJV.class);
		     intent.putExtra("FROM", "ACCLEDGER");
		     intent.putExtra("FOR", "NEWENTRY");
		     intent.putExtra("VOUTYPE", "JV");
		     intent.putExtra("led_name", ledgerName);
		     intent.putExtra("tr_glcode", glCode);
		     intent.putExtra("tr_slcode", slCode);
		     
		     // loadEntries stores balance as a non-negative magnitude, so the side is taken
		     // from whichever balance view is filled.
		     if(creditTV.getText().length()>0){
		    	 intent.putExtra("tr_debit", (double)0);
		    	 intent.putExtra("tr_credit",balance);
		     }
		     else{
		    	 intent.putExtra("tr_debit", balance);
		    	 intent.putExtra("tr_credit",(double)0);
		     }
		     
		     // A zero balance opens no voucher, but the activity still finishes below.
		     if(balance!=(double)0)
		         startActivityForResult(intent,requestCode);
		     
		     // the ledger is closed as well once this row is handled
		     finish();
		     break;
		  }
		     
		  case R.id.tbl_opRow:
		  {
		    // Sends the opening amounts as loadEntries left them, that is, divided by division
		    // when non-zero; for example, a stored op_debit of 50000 with division 1000 is sent as
		    // 50.
		    Intent intent = new Intent(getApplicationContext(),M_OPBalanceDE.class);
		    
		    intent.putExtra("FROM", "ACCLEDGER");
		    intent.putExtra("_id", opBalanceId);
		    intent.putExtra("op_debit", opDebit);
		    intent.putExtra("op_credit", opCredit);
		    
		    intent.putExtra("op_glcode", glCode);
		    intent.putExtra("op_slcode", slCode);
		    
		    // Uses the same requestCode as the voucher launch, so onActivityResult reloads after
		    // either screen returns OK.
		    startActivityForResult(intent,requestCode);
		    break;
		  }
						
		  case R.id.ib_cancel:
			  finish();
			  break;
		
		}
		
	}

	 String companyName;

	 /**
	  * One SwipeTouchListener instance is created in onCreate and reused for every date field that
	  * onItemClick inflates.
	  */
	 SwipeTouchListener touchListener;
	 EditText brsDateField;
	 ImageButton closeButton;
	 ImageButton printButton;
	 ImageButton exportButton;
	 
	 PopupWindow popup;
	 
	 /**
	  * Non-null once any row has been expanded; onItemClick and onScrollStateChanged test it
	  * before they collapse the row held in itemLayout.
	  */
	 AbsListView.LayoutParams itemParams;
	 LinearLayout itemLayout;
	 View popupView;
	 /**
	  * Height of the tapped row before it is grown to 240, kept so the row can be restored to this
	  * height.
	  */
	 int itemHeight;
	  
	 int selectedPosition;
	
	ArrayList entries;
		
	Context context;
	AutoCompleteTextView accountField;
	ListView listView;
	
	Txn_Details txnDetails;
	M_Accounts app;
	int primaryId;
	int companyId;
	int yearId;
	int opBalanceId;
	
	Cursor txnCursor;
	M_Ledger ledger;	
	M_OPBalance opBalance;
	Bundle opBalanceBundle;
	
	TableRow opBalanceRow;
	TableRow newEntryRow;
	
	TextView openingDebitView;
	TextView openingCreditView;
	TextView openingLabel;
	
	TextView debitTotalView;
	TextView creditTotalView;
	
	TextView balanceDebitView;
	TextView balanceCreditView;
	
	String groupInternal;
	String inventoryBased = "N";
	/**
	 * Both arrays list the same columns, with tr_debit and tr_credit swapped; the third entry
	 * builds a short date from characters 1–2 and 4–5 of tr_docdate joined by '/'.
	 */
	String[] debitColumns = {"cross_leg","tr_doctype","substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)","tr_debit","tr_credit","tr_narration"};
    String[] creditColumns = {"cross_leg","tr_doctype","substr(tr_docdate,1,2)||'/'||substr(tr_docdate,4,2)","tr_credit","tr_debit","tr_narration"};
    /**
     * View ids that match debitColumns and creditColumns by position.
     */
    int viewIds[] = {R.id.tv_crossLeg,R.id.tv_docType,R.id.tv_date,R.id.tv_debit,R.id.tv_credit,R.id.tv_narr};
	
	long glCode;
	
	long slCode;
	 
	 int pendingIndex = 0;
	
	/**
	 * Static, so every launch from this class uses the value 1, and onActivityResult tests against
	 * it.
	 */
	private static int requestCode = 1;
	
	String ledgerName = "";
    
	Double openingDebit = (double)0;
	Double openingCredit = (double)0;

	/**
	 * Holds the date text for the row currently being edited, rewritten to dd/MM/yyyy by
	 * onItemClick.
	 */
	String brsDate = null;
	Double opDebit = (double)0;
	Double opCredit = (double)0;
	
	double scale = 0;
	
	/**
	 * Every amount read from the database is divided by this before display; 1 leaves amounts
	 * unchanged.
	 */
	int division = 1;
	
	/**
	 * After loadEntries this is a non-negative magnitude, and the filled balance view tells which
	 * side it belongs to.
	 */
	Double balance;
	String debitText; 
	String creditText;
	Double debitTotal;
	Double creditTotal;
	String fromDate;
	String toDate;
	String sessionFromDate; 
	 String sessionToDate;
	 DecimalFormat amountFormat;
	 String fileName;
	 
	 BigDecimal divisorDecimal;
	 
    @Override
	public void onDestroy() {
		super.onDestroy();
		// The caller receives result code 100 whenever this screen closes, matching the value set
		// in onCreate.
		setResult(100);
		// Releases the cursor that the latest loadEntries call left open.
		if(txnCursor!=null)
			txnCursor.close();
	}

    /** Called when the activity is first created. */
    @Override
      public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.account_ledger);
          setResult(100);
          
          context = this;
          
          entries = new ArrayList();
          app = (M_Accounts)context.getApplicationContext();
          touchListener = new SwipeTouchListener();
          Bundle appvars = app.toBundle();
          // DecimalFormat groups by the last grouping interval in the pattern, so 1234567.5
          // formats as 1,234,567.50; the prefix and suffix below show -1234 as (1,234.00).
          amountFormat = new DecimalFormat("##,##,##,##0.00");
          amountFormat.setMinimumFractionDigits(2);
          amountFormat.setNegativePrefix("(");
	      amountFormat.setNegativeSuffix(")");
          companyId = appvars.getInt("COMPANY");
          yearId = appvars.getInt("YEAR");
          primaryId = appvars.getInt("PRI MARY");
          
          sessionFromDate = appvars.getString("FROM_DATE");
          sessionToDate = appvars.getString("TO_DATE");
          companyName = appvars.getString("NAME");
          inventoryBased = appvars.getString("inventory_based");
          // Defaults to "N" when the application bundle lacks the key.
          if (inventoryBased == null) inventoryBased = "N";
          opBalanceRow = (TableRow)findViewById(R.id.tbl_opRow);
          newEntryRow = (TableRow)findViewById(R.id.tbl_clRow);
          
          openingDebitView = (TextView)findViewById(R.id.tv_opDebit);
          openingCreditView = (TextView)findViewById(R.id.tv_opCredit);
          
          openingLabel = (TextView)findViewById(R.id.tv_opDate);
          
          debitTotalView = (TextView)findViewById(R.id.tv_totDebit);
          creditTotalView = (TextView)findViewById(R.id.tv_totCredit);
          
          balanceDebitView = (TextView)findViewById(R.id.tv_clDebit);
          balanceCreditView = (TextView)findViewById(R.id.tv_clCredit);
          
          //Listeners
          
          closeButton = (ImageButton)findViewById(R.id.ib_cancel);
          printButton = (ImageButton)findViewById(R.id.ib_print);
          exportButton = (ImageButton)findViewById(R.id.ib_csv);
          
          closeButton.setOnClickListener(this);
          printButton.setOnClickListener(this);
          exportButton.setOnClickListener(this);
          
          listView = (ListView)findViewById(R.id.talmeroList);
                    
          listView.setOnItemClickListener(this);
          
          Bundle divisionsetting = AppUtils.getDivisionSettings(); 
          division = divisionsetting.getInt("DIVISION");
          
          // Warns once that every amount shown is scaled by the denomination setting.
          if(division!=1){
        	  ToastUtil.showToast(this, "Amount Denomination in "+divisionsetting.getString("DIVTEXT"), 0);
          }
          
          divisorDecimal = new BigDecimal(division);
          
          Bundle b = this.getIntent().getExtras();
          
          if(b!=null){
        	
        	 ledgerName = b.getString("led_name");  
        	     
        	 // Read from the extras here but replaced with zero just below; only the FROM_TXN path
        	 // keeps a non-zero slCode.
        	 glCode = b.getLong("tr_glcode");
        	 slCode = b.getLong("tr_slcode");
        	 
            // the sub-ledger code from the extras is not used here
            slCode = (long)0;
           
            fromDate = b.getString("FROM_DATE");
			toDate = b.getString("TO_DATE");
			groupInternal = b.getString("group_internal");
         
          }
          
         // When FROM_TXN is present, these intent values replace all of those read above, and
         // slCode keeps the passed value.
         if(getIntent().getStringExtra("FROM_TXN")!=null){
        	 
        	 ledgerName = getIntent().getStringExtra("led_name");  
        	 
        	 glCode = getIntent().getLongExtra("tr_glcode", (long)0);
        	 slCode = getIntent().getLongExtra("tr_slcode",(long)0);
        	 fromDate = getIntent().getStringExtra("FROM_DATE");
 			 toDate = getIntent().getStringExtra("TO_DATE");
        	 groupInternal = getIntent().getStringExtra("group_internal");
         
         }
       
        // With no period passed in, the session period is used; toDate is replaced only in this
        // case, as a pair with fromDate.
        if(fromDate == null){
       
          fromDate = sessionFromDate;
          toDate = sessionToDate;
        }
        
        accountField = (AutoCompleteTextView)findViewById(R.id.et_Search);
        txnDetails = new Txn_Details(this);
        
        ledger = new M_Ledger(this);
                
        opBalance = new M_OPBalance(context);
        
        // Built from ledgerName as it stands now, before loadEntries replaces the name with the
        // one from the ledger table.
        fileName = ledgerName+"_"+companyName+".csv";
    	
        // Must run after txnDetails, ledger and opBalance exist, because loadEntries queries all
        // three.
        loadEntries();
        
        listView.setOnScrollListener(this);
    }
    
    @Override
	public void onBackPressed() {
    	super.onBackPressed();
    	if (popup!=null)    		
    		popup.dismiss();
	}

	public void loadEntries(){
    
    	 // loadEntries reruns after each OK result, so the previous statement cursor is closed
    	 // before it is replaced.
    	 if(txnCursor!=null)
    		 txnCursor.close();
    	 txnCursor = txnDetails.getLedgerStatement(glCode,slCode,fromDate,toDate);
    	
        // Fetches the balance carried into the period as of fromDate, along with its row id for
        // the opening-balance editor.
        opBalanceBundle = opBalance.getClosingBalance(glCode, slCode,fromDate);
        
        opDebit = opBalanceBundle.getDouble("op_debit");
        opCredit = opBalanceBundle.getDouble("op_credit");
        opBalanceId = opBalanceBundle.getInt("_id");
        
        // Both views are cleared when neither side is positive; otherwise only the debit side is
        // shown if it is non-zero, and the credit side otherwise. The side shown is divided by
        // division, so a credit of 2500 with division 100 displays as 25.00.
        if(!(opDebit <=0 && opCredit<=0)){
    	             
            String OPDebit = "";
            String OPCredit = "";
            
	        if(opDebit != 0){
	        	opDebit = opDebit/division;
	         	OPDebit = amountFormat.format(opDebit);
	         	OPCredit = "";
            }
            
            else if(opCredit != 0){
                  
            	opCredit = opCredit/division;
	            OPCredit = amountFormat.format(opCredit);
    	        OPDebit = "";
		            
            }
            
             openingDebitView.setText(OPDebit);
    	     openingCreditView.setText(OPCredit);
            
    	} else {//opbalance not zero
    	     openingDebitView.setText("");
    	     openingCreditView.setText("");
    	}
        
        // Replaces ledgerName with the name stored in the ledger table for these codes, when a row
        // exists.
        Cursor nextCursor = ledger.getLedgerHelpByGlcode(glCode,slCode);
        
        if(nextCursor.moveToFirst()){
                
                ledgerName = nextCursor.getString(nextCursor.getColumnIndex("name"));
    	        
    	        	 Log.v("AccLedger", ledgerName);
        	}
        	nextCursor.close();
    	
        	 setTitle(ledgerName);
        	 
        	 // Totals restart at zero because this method runs again after every reload.
        	 debitTotal = (double)0;
        	 creditTotal = (double)0;
        	 
        	 int count = txnCursor.getCount();
        
        	 entries.clear();      	
        	 Bundle txnData;
        	 // One Bundle is refilled for every row and handed to each new Transaction, and each
        	 // Transaction is added to entries in cursor order.
        	 txnData = new Bundle();
        	 
        	 txnCursor.moveToFirst();
        	  
        	 for(int i=0;i<count;i++){
        	
        		 txnData.putString("tr_doctype",txnCursor.getString(txnCursor.getColumnIndex("tr_doctype")));
        	
        		 txnData.putInt("tr_docno",txnCursor.getInt(txnCursor.getColumnIndex("tr_docno")));
		     
        		 txnData.putString("led_name",txnCursor.getString(txnCursor.getColumnIndex("cross_leg")));
        		 txnData.putString("tr_docdate", txnCursor.getString(txnCursor.getColumnIndex("tr_docdate")));
        		 txnData.putDouble("tr_debit", txnCursor.getDouble(txnCursor.getColumnIndex("tr_debit")));
			     txnData.putDouble("tr_credit", txnCursor.getDouble(txnCursor.getColumnIndex("tr_credit")));
			     txnData.putString("tr_doctype", txnCursor.getString(txnCursor.getColumnIndex("tr_doctype")));
			     txnData.putString("tr_narration", txnCursor.getString(txnCursor.getColumnIndex("tr_narration")));
			     		     
			     // Raw database amounts are summed here and scaled once after the loop.
			     debitTotal = debitTotal+txnCursor.getDouble(txnCursor.getColumnIndex("tr_debit"));
			     creditTotal = creditTotal+txnCursor.getDouble(txnCursor.getColumnIndex("tr_credit"));
			     
			     txnData.putString("txn_clrdate", txnCursor.getString(txnCursor.getColumnIndex("txn_clrdate")));
			     
			     Transaction txn = new Transaction(txnData);
			     
			     entries.add(txn);
			     
			     txnCursor.moveToNext();
			     
		     }
        	 
		     // Division is applied before the opening amounts are added, because those were
		     // already divided above; for example, raw debits of 150000 with division 1000 and
		     // opDebit 20 give a debitTotal of 170.
		     debitTotal = debitTotal/division;
		     creditTotal = creditTotal/division;
		     
		     debitTotal = debitTotal+opDebit;
		     creditTotal = creditTotal+opCredit;		     
		    	
			  debitText = amountFormat.format(debitTotal);
			  creditText = amountFormat.format(creditTotal);
		    	
			  debitTotalView.setText(debitText);
			  creditTotalView.setText(creditText); 
		     
		     // For example, debits of 170 and credits of 200 give -30. The else branch flips this
		     // to 30, shows 30.00 under credit, and leaves balance as 30 for onClick.
		     balance = debitTotal-creditTotal;
		     
		     String bal = amountFormat.format(balance);
		    	
		     if(balance>=0){
		    	
		    	 balanceDebitView.setText(bal);
		    	 balanceCreditView.setText("");
		     }
		     
		    else {		     
		    
		    	 balance = balance*-1;
		    	 bal = amountFormat.format(balance);
		    	
		    	 balanceCreditView.setText(bal);
		    	 balanceDebitView.setText("");
		    }
		     
		    if(groupInternal==null)
		    	groupInternal = "N";
	        	  
	         TxnDetailAdapter adapter = new TxnDetailAdapter(this,entries);
	         listView.setAdapter(adapter);
	         listView.requestFocus();
			 
			 // A cursor with no rows cannot move to first, which is how the empty statement is
			 // detected.
			 if(!txnCursor.moveToFirst()){
				 
				 ToastUtil.showToast(this, "No Entries for the Account", 0);
				
			}//tr zero check
            
      }//loadentries

	/**
	 * Reads the field as day/month/year split on '/'. An empty field uses today as dd/MM/yyyy.
	 */
	public void showDatePicker(View view){
		
		String dateText = ((TextView)view).getText().toString();
		// The fields are taken as day, month and year positions; a field without three
		// '/'-separated numbers throws here.
		String[] dateParts = (dateText.length()<=0 ? new SimpleDateFormat("dd/MM/yyyy").format(new Date()) : dateText).split("/");
		
		int year = Integer.valueOf(dateParts[2]);
		int month = Integer.valueOf(dateParts[1]);
		int day = Integer.valueOf(dateParts[0]);
		
		// DatePickerDialog months are zero-based, so the field's month is reduced by one.
		DatePickerDialog dialog = new DatePickerDialog(context, 0, new BRSDateSetListener(this), year, month-1, day);
		
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		
		// If parsing fails, the limit stays at the current time and a toast reports the error.
		Date maxDate = new Date();
		try {
			maxDate = format.parse(sessionToDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		
		Date minDate = new Date();
		try {
			minDate = format.parse(sessionFromDate);
		} catch (ParseException e) {
			e.printStackTrace();
			Toast.makeText(context, "Date Parsing Error ", Toast.LENGTH_SHORT).show();
		}
		
		// 23 hours past the period end so its last day stays selectable
		dialog.getDatePicker().setMaxDate(maxDate.getTime()+82800000L);
		// The picker is held within the session period, not within the report's fromDate–toDate
		// range.
		dialog.getDatePicker().setMinDate(minDate.getTime());
		
		Log.v("AccLedger", "Max time is "+maxDate.getTime()+" And min time is "+minDate.getTime());
		
		dialog.show();
	}
   
    @Override
    protected void onActivityResult (int reqCode, int resCode, Intent data) {
    	
    	// Only a successful result for this activity's request code triggers a reload; other
    	// results leave the list as it is.
    	if(resCode== RESULT_OK){
    		if(reqCode == requestCode){
    			  loadEntries();
            }
    	}
    	
    }//onactivity   
    
	@Override
	public void onItemClick(AdapterView parent, View view, int row, long id) {
        
        selectedPosition = row;
        
        // A still-attached panel means another row is expanded, so that row is shrunk back to
        // itemHeight and the panel is removed before a new one opens.
        if(itemParams!=null){
            
           if(popupView.getParent()!=null){
        	   
        	   AbsListView.LayoutParams collapsedParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,itemHeight);
        	   itemLayout.setLayoutParams(collapsedParams);
        	   view.requestLayout();
		       itemLayout.removeView(popupView);
		    
           }//remove view
    	
        }//itemparams not null
        	
	     if(popup!=null)
	    	     popup.dismiss();
	       
	     itemLayout = (LinearLayout)view.findViewById(R.id.ll_accLedgerRow);
	     int location[] = new int[2];
	     // The row's height is saved before it is grown below.
	     itemHeight = view.getHeight();
	    
	    String docType = ((Transaction)entries.get(row)).getDocType();
		int docNo = ((Transaction)entries.get(row)).getDocNo();
		String docDate = ((Transaction)entries.get(row)).getDocDate();
		// The stored txn_clrdate for this row, null or empty when none is set.
		brsDate = ((Transaction)entries.get(row)).getClearDate();
	    
	    popupView = getLayoutInflater().inflate(R.layout.brs_date, null);
       
	      popup = new PopupWindow(popupView,AbsListView.LayoutParams.FILL_PARENT,240,true);
		       
        popup.setAnimationStyle(android.R.style.Animation_Dialog);
	       
		   view.getLocationOnScreen(location);
		   
		   Log.v("AccLedger", "Location is "+location[0]+" ANd y is "+location[1]);
	  			 
	  	   int mrleft = location[0];
	  	   int mrtop = location[1]+150;
	  		    
	  	   // Grows the tapped row to 240 pixels so the inflated panel fits inside it.
	  	   itemParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 240);
		
	  	   view.setLayoutParams(itemParams);
	  	   
	  	   view.requestLayout();
		       
		   itemLayout.addView(popupView);
	            
	    brsDateField = (EditText)popupView.findViewById(R.id.et_BRSDate);
	    
	    Log.v("AccLedger", "BRS is "+brsDate);
	        
	    if(brsDate == null) 
	           brsDate = "";
   		       
        if(brsDate.length()<=0){
        		
        	// Without a stored date, the field starts at the document date plus two days.
        	brsDate = txnDetails.addDaysToDate(docDate, 2);
        			
        	brsDateField.setText(brsDate);//dd/mm/yyyy
       		
        }
        	
        else {
        		
        	String dn = brsDate;
        	// Reads the stored value by position, with the year at 0–3, the month at 5–6 and the
        	// day at 8–9, so YYYY-MM-DD becomes DD/MM/YYYY; strings shorter than ten characters
        	// throw.
        	brsDate = dn.substring(8,10)+"/"+dn.substring(5,7)+"/"+dn.substring(0,4);
        		
        	brsDateField.setText(brsDate);//dd/mm/yyyy
       		
        }
          
        brsDateField.setOnTouchListener(touchListener);
        brsDateField.setOnClickListener( new BackupIgnoreClickListener(this));
        brsDateField.setOnFocusChangeListener(new BackupDateFocusListener(this));
        
         ImageButton submitButton = (ImageButton)popupView.findViewById(R.id.cb_ok);
         ImageButton closeButton = (ImageButton)popupView.findViewById(R.id.cb_cancel);
        
         closeButton.setOnClickListener(new BackupRemoveViewClickListener(this,view));
         // The OK button carries docType, docNo and the row view so the handler can identify the
         // entry and collapse the row.
         submitButton.setOnClickListener(new BRSDocumentClickListener(this,docType,docNo,view));
	}
	 
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}//onscroll
	 
	@Override
	public void onScrollStateChanged(AbsListView lview, int scrollState) {
		Log.v("AccLedger","scr state "+scrollState);
			// the list is being dragged by touch
			if(scrollState == SCROLL_STATE_TOUCH_SCROLL)
			
				if(itemParams!=null && popupView.getParent()!=null){
				
				    AbsListView.LayoutParams restoreParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,itemHeight);
					
					itemLayout.setLayoutParams(restoreParams);
					
					itemLayout.removeView(popupView);
				}
		
	}//onscstchng
	
}
