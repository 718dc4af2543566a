/*
 * Shows the opening trial balance for the company and year held in the M_Accounts session. Ledger
 * balances from M_OPBalance fill the list through an OPBalanceCursorAdapter, and the debit and
 * credit totals appear below it. loadList builds the list and totals; onCreate calls it once and
 * onRestart calls it again after the entry screen closes. The share button writes the same rows to
 * a CSV in external storage and passes that file's name to FileServicesDialog. formatAmount,
 * updateTotals and the CSV export all use the one DecimalFormat built in onCreate, so they must
 * not run before onCreate.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.M_OPBalanceDE;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.SwipeTouchListener;
import com.talmero.mAccountsFT.Services.ToastUtil;
import com.talmero.mAccountsFT.Tables.M_OPBalance;

import java.io.File;
import java.io.FileWriter;
import java.text.DecimalFormat;
import com.talmero.mAccountsFT.Services.FileUtils;

public class OPBalance_List extends TalmeroActivity implements View.OnClickListener {
	
	/**
	 * Request code for the M_OPBalance entry screen opened by ib_export. Nothing reads a result;
	 * the list reloads through onRestart when the user returns.
	 */
	private static int requestCode=100;
	M_OPBalance opBalance;
	M_Accounts accounts;
	TextView debitTotalView;
	TextView creditTotalView;
	ListView listView;
	ImageButton backButton;
	ImageButton exportButton,shareButton;
	SQLiteDatabase database;
	MAccountsDbHelper dbHelper;
	public Context context;
	Cursor cursor;
	android.widget.SimpleCursorAdapter adapter;
	/**
	 * Paired by index with columnIds: led_name goes to record_name, op_glcode to record_glcode,
	 * and so on. Both arrays must keep the same length and order.
	 */
	String [] columnNames = new String[]{"led_name","op_glcode","op_slcode","round_debit","round_credit"};
	int [] columnIds = new int[]{R.id.record_name,R.id.record_glcode,R.id.record_slcode,R.id.record_debit,R.id.record_credit};
	String csvFileName, zipName, companyName;
	String emailBody, emailSubject;
	String totalDebit,totalCredit;
	DecimalFormat formatter;
	int companyId,year,primaryId;
	int itemId;
    int selectedIndex;
	public boolean refreshing=false;
	 Handler handler=new OPBalanceHandler(this);
	    SwipeTouchListener touchListener;
	
	/**
	 * Builds a horizontal slide from x1 to x2 that starts after 100 ms and runs for 800 ms with an
	 * anticipate-overshoot curve. The listener is given the row position. It reads the context
	 * field, so it needs onCreate to have run.
	 */
	final Animation createSlideAnimation(float x1, float x2, int position) {
	        Animation slide = new TranslateAnimation(x1, x2, 0, 0);
	        slide.setStartOffset(100);
	        slide.setDuration(800);
	        slide.setAnimationListener(new OPBalanceAnimationListener(this, position));
	        
			Interpolator interpolator = AnimationUtils.loadInterpolator(context,
					android.R.anim.anticipate_overshoot_interpolator);
			slide.setInterpolator(interpolator);
			
	        return slide;
	    } 

		private void exportToCsv() {
			
			opBalance.getLedgerBalances();
			Log.v("EXPORT METHOD", " Company Name "+ companyName);
			// The CSV goes into the external "mAccounts" folder, where the share dialog looks for
			// FILENAME; the folder is created only if it is missing.
			File folder = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
			if (!folder.exists())
				folder.mkdirs();
			File csvFile = new File(folder,csvFileName);
			   			
				au.com.bytecode.opencsv.CSVWriter writer = null;
				try 
				{
					// If the file already exists, createNewFile returns false, but FileWriter
					// truncates it, so an earlier export for the same company is overwritten.
					csvFile.createNewFile();
					
					// CSV writer; a(String[]) writes one row
					writer = new au.com.bytecode.opencsv.CSVWriter(new FileWriter(csvFile));
					// Title rows put a blank first cell before the text, so the text sits in the
					// second column. writeNext writes the array as it is at that moment, so one
					// array is safely reused for each title row.
					String[] Header= {"",companyName};
					writer.writeNext(Header);
					
					Log.v("OPBalance_Master_List", "Head data "+ Header[1]);
					Header[1]="Opening Trial Balance";writer.writeNext(Header);
					Header[1]="From "+ fromDate+" To "+toDate;writer.writeNext(Header);
					Header[1]="----------------------------------------------";writer.writeNext(Header);
					String[] entries= { "Account","Debit","Credit"};
					writer.writeNext(entries);
					entries[0]="";entries[1]="";entries[2]="";
					writer.writeNext(entries);
				
					// A fresh cursor from the same query the list uses, so the file holds every
					// ledger row whatever the list's search filter shows.
					Cursor csvCursor=opBalance.getLedgerBalances();
					String[] colHeader = { "led_name","round_debit","round_credit" };
					int cursorRowCount= csvCursor.getCount();
					Log.v("OPBalance_Master_List", "cursor count "+cursorRowCount);
					String[] csvData = new String[colHeader.length];
					csvCursor.moveToFirst();
					int j;
					
					// Each row fills csvData with the three colHeader columns in order. csvData is
					// reused and overwritten for every row. Amounts go through the formatter, so a
					// round_debit of -250 is written as "(250.00)". The ledger name is written
					// unchanged.
					for (int index=0;index<cursorRowCount;index++){
						
						for(j=0; j <=2; j++) {
							
						    if (!csvCursor.isAfterLast()) { 
						       String value;
						       Log.v("OPBalance_Master_List", "HIJK:L"+csvCursor.getColumnName(csvCursor.getColumnIndex(colHeader[j])));
							   // getColumnName of getColumnIndex of a present column returns that
							   // same name, so this test picks the two amount columns, j equal to
							   // 1 and 2.
							   if(csvCursor.getColumnName(csvCursor.getColumnIndex(colHeader[j])).equals("round_debit") ||csvCursor.getColumnName(csvCursor.getColumnIndex(colHeader[j])).equals("round_credit")){	   
									  
									  Double DoubleValue=csvCursor.getDouble(csvCursor.getColumnIndex(colHeader[j]))* 1.0;
									  String doubleToCurrency = formatter.format(DoubleValue);
									  Log.v("OPBalance_Master_List", doubleToCurrency);
									  
									  csvData[j]=doubleToCurrency;	
								  }
							   else{
							  
					    	   	value =csvCursor.getString(csvCursor.getColumnIndex(colHeader[j]));
					           csvData[j]=value;
					           
							   }
						    }
						}
						writer.writeNext(csvData);
						csvCursor.moveToNext();
					}
					
					String[] endlines= { "-----------------------------------------------------","-----------------------------------------------------","-----------------------------------------------------" };
					writer.writeNext(endlines);
					// The totals row uses the strings stored by updateTotals. loadList has already
					// run it, so they are formatted the same way as the on-screen totals.
					endlines[0]="T O T A L ";endlines[1]=totalDebit;endlines[2]=totalCredit;
					writer.writeNext(endlines);
					endlines[0]="-----------------------------------------------------";endlines[1]="-----------------------------------------------------";endlines[2]="-----------------------------------------------------";
					writer.writeNext(endlines);
					writer.close();
					}
					catch (Exception sqlEx)
					{
					// Any failure is logged and the writer is closed quietly. The method still
					// returns normally, so onClick goes on to open the share dialog.
					Log.e("OPBalance_Master_List", sqlEx.getMessage(), sqlEx);
					FileUtils.closeQuietly(writer);
					}
			  
		}	
		
		/**
		 * For record_debit and record_credit the passed text is ignored. The amount is read from
		 * the cursor field at its current position and formatted, so the cursor must be on the row
		 * being drawn. Any other view, or a null cursor, returns data unchanged.
		 */
		public String formatAmount(TextView view,String data){
			String strvalue;
			Double value = 0.0;
			switch(view.getId()){
			case R.id.record_debit:
				 Log.v("OPBalance_Master_List",data); 
				 if(cursor != null){
					value =cursor.getDouble(cursor.getColumnIndex("round_debit"));
					strvalue = formatter.format(value);
					data = strvalue;
				 }
				
			        break;
			
			case R.id.record_credit:
			
				 if(cursor != null){
					value =cursor.getDouble(cursor.getColumnIndex("round_credit"));
					strvalue = formatter.format(value);
					data = strvalue;
				 }
				
			 break;
				 
			}
			
			return data;
		}
		
		/**
		 * Reads op_debit and op_credit from the first row of getTotalDebitCredit. If that cursor
		 * is empty, both stay 0.0 and show as "0.00". The formatted strings are also kept for the
		 * CSV totals row.
		 */
		public void updateTotals() {
		     Cursor cursor =opBalance.getTotalDebitCredit();
		     Double Debit =0.0,Credit=0.0;
		     	if (cursor.moveToFirst()) {
		     		Debit = cursor.getDouble(cursor.getColumnIndex("op_debit"));
		     		Credit = cursor.getDouble(cursor.getColumnIndex("op_credit"));
		     }
		     totalDebit=formatter.format(Debit);totalCredit=formatter.format(Credit);
		     debitTotalView.setText(totalDebit);
		     creditTotalView.setText(totalCredit);
	 
		}
	
	  /**
	   * The old cursor is closed only after the list has the new adapter. Closing it earlier would
	   * leave the list drawing from a closed cursor.
	   */
	  public void loadList() {
		  	
		  Cursor oldCursor = adapter != null ? adapter.getCursor() : null;
		  cursor=opBalance.getLedgerBalances();
		 
		  adapter= new OPBalanceCursorAdapter(this,this,R.layout.opordinary_balance_list,cursor,columnNames,columnIds);
		  listView.setAdapter(adapter);
		  if (oldCursor != null) oldCursor.close();
		  updateTotals();
		 //------------------Filter Cursor on Text
		  adapter.setFilterQueryProvider(new OPBalanceFilterQueryProvider(this));
	  }

	  /**
	   * deleteById returns how many rows were removed. Below 1 means nothing was deleted, which is
	   * shown as a dependency message. itemId must hold the row id before this call.
	   */
	  public void checkDependency(){
			  if (opBalance.deleteById((long) itemId)<1L) 
				  ToastUtil.showToast(this, "Dependency Exists - Cannot Delete ",
				            Toast.LENGTH_SHORT);
	  }
	  
	  @Override
		public void onClick(View view) {
			super.onClick(view);
			switch(view.getId()){
			case R.id.ib_back:
				finish();
				break;
			// exportToCsv runs to completion first, so the file exists before the dialog opens.
			// Only the bare file name is sent, and TO_CA goes as an empty string.
			case R.id.ib_share:
				exportToCsv();
				emailBody ="Hello Sir / Madam, \n\n PFA the Opening Trial Balance of "+ companyName+" exported from mAccounts.";
				emailSubject = "mAccounts: Opening Trial Balance of "+ companyName; 
				zipName ="Opening Trial balance_"+ companyName;
				Bundle bundle = new Bundle();
				bundle.putString("FILENAME",csvFileName);
				bundle.putString("SUBJECT",emailSubject);
				bundle.putString("BODY",emailBody);
				bundle.putString("ZIPNAME",zipName);
				bundle.putString("COMPANYNAME",companyName);
				bundle.putString("TO_CA","");
				Intent serviceIntent = new Intent(this, FileServicesDialog.class);
				serviceIntent.putExtras(bundle);
				startActivity(serviceIntent);
				break;
			 
			  case R.id.ib_export:
					startActivityForResult(new Intent(this, M_OPBalanceDE.class),requestCode);
					break; 
			}
		}
	
	 @Override  
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.opbalance_master_list);
			setTitle("Opening Trial Balance");
			dbHelper =MAccountsDbHelper.getInstance(this);
			database=dbHelper.getWritableDatabase();
			context = this;
			// The last group in the pattern sets the grouping size to three, and negatives are
			// wrapped in parentheses. In a comma-and-dot locale, -1500 becomes "(1,500.00)" and
			// 1234567.5 becomes "1,234,567.50".
			formatter = new DecimalFormat("##,##,##,##0.00");
			formatter.setMinimumFractionDigits(2);
			formatter.setNegativePrefix("(");
			formatter.setNegativeSuffix(")");
			
			accounts = M_Accounts.getInstance();
			Bundle selectedValues = accounts.toBundle(); 
			companyId = selectedValues.getInt("COMPANY");
			year =selectedValues.getInt("YEAR");
			primaryId=selectedValues.getInt("PRIMARY");
			companyName=selectedValues.getString("NAME");
			// fromDate and toDate are fields of TalmeroActivity
			fromDate=selectedValues.getString("FROM_DATE");
			toDate=selectedValues.getString("TO_DATE");
			// The file name carries the company name, so each company gets its own file and a
			// repeat export for the same company replaces it.
			csvFileName ="Opening_Trial_Balance_"+companyName+".csv";	
			
			
		listView = (ListView) findViewById(R.id.listView); 
		
     	opBalance = new M_OPBalance(this);
     		
		backButton = (ImageButton) this.findViewById(R.id.ib_back);
		shareButton = (ImageButton) this.findViewById(R.id.ib_share);
		exportButton = (ImageButton) this.findViewById(R.id.ib_export);
		// ib_new is PartyBalance_List's button in this shared layout; this list adds through ib_export.
		((View) this.findViewById(R.id.ib_new).getParent()).setVisibility(View.GONE);
			
		debitTotalView = (TextView) this.findViewById(R.id.tv_debit_value);
		creditTotalView = (TextView) this.findViewById(R.id.tv_credit_value);
	
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		exportButton.setOnClickListener(this);
			
		// Must come after listView, opBalance, the formatter and both total views are set, because
		// loadList and updateTotals use all of them.
		loadList();
		touchListener = new SwipeTouchListener();
		listView.setOnTouchListener(touchListener);
        listView.requestFocus();
		
		}

	
	/**
	 * Rebuilds the list and totals so entries saved on the entry screen show on return.
	 */
	@Override
	public void onRestart() {
	    super.onRestart();
	    loadList();
	}
}
