/*
 * Picks an XML file, starts ImportMastersINVTask on it, and holds helpers that move staged data
 * into the live opening tables. On first creation, onCreate empties ten tally_* staging tables and
 * launches XploreXml with request code 1. onActivityResult then starts the task with the chosen
 * path. sanitizeXmlFile rewrites a UTF-16 file without one control-character entity.
 * splitNameParts and stripSlashSuffix split text values. insertOpeningStock copies tally_op_stock
 * rows onto items matched by description. insertOpeningBills copies tally_m_bills into m_bills as
 * OP documents after resolving ledger ids by name, so ledgers must already exist in m_ledger.
 * rebuildOpeningBalances then adds balancing OP bills under the Sundry Debtors and Sundry
 * Creditors groups.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.FileUtils;
import com.talmero.mAccountsFT.Services.TalmeroActivity;
import com.talmero.mAccountsFT.Services.TalmeroTextView;
import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.XploreXml;
import com.talmero.mAccountsFT.Tables.M_Bills;
import com.talmero.mAccountsFT.Tables.M_Group;
import com.talmero.mAccountsFT.Tables.M_Item_Master;
import com.talmero.mAccountsFT.Tables.M_Ledger;
import com.talmero.mAccountsFT.Tables.M_OPBalance;
import com.talmero.mAccountsFT.Tables.M_TaxClassification;
import com.talmero.mAccountsFT.Tables.OpeningStockTable;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.Tables.UnitOfMeasure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.util.regex.Pattern;

/** Xml Import Master
 */

public class ImportMastersINV extends TalmeroActivity implements View.OnClickListener,View.OnTouchListener{

	/**
	 * Both point at this activity once onCreate runs; the table helpers and OpeningStockTable are
	 * built with this context.
	 */
	Context context;
	Activity activity;
	
	StringBuffer logBuffer = null;
	
	// UI Elements
	
	// Buttons
	Button cancelButton;
	
	// TextViews
	TalmeroTextView headerView;
	TalmeroTextView footerView;
	
	/**
	 * titleView, messageView and progressBar live inside this dialog and stay null until
	 * showProgressDialog has been called.
	 */
	Dialog progressDialog;
	TalmeroTextView titleView;
	TalmeroTextView messageView;
	ProgressBar progressBar;
	
	Dialog confirmDialog;
	
	// DB
	MAccountsDbHelper dbHelper ;
	SQLiteDatabase db;
	
	// Table Objects
	M_Accounts accounts;
	M_Group groupTable;
	M_Ledger ledgerTable ;
	UnitOfMeasure masterIdRegistry;
	M_Item_Master itemTable;
	M_TaxClassification taxTable;
	M_OPBalance opBalanceTable;
	M_Bills billsTable;
	Txn_Details txnDetailsTable;
	
	String[] nameParts;
	
	long openingId = 0L;
	long groupSortOrder;
	
	// Arguments
	int companyId;
	int yearId;
	int primaryId;
	
	NumberFormat numberFormat;

	long itemSalesGl;
	long itemPurchaseGl;
	long itemSalesTaxGl;
	long itemPurchaseTaxGl;
	
	String primaryText="";
	String groupText = "";
	String parentText = "";
	String ledgerText = "";
	String aliasText = "";
	String openingText = "";
	String typeText = "";
	String dateText = "";
	String amountText = "" ; 

	
	
	String logTag ="ImportMastersINV";
	
	int count = 0;
	
	Boolean importFlag = false;
	
	
	
	String fileType;
	String importType;
	String xmlFileName;
	String nameText;
	String ledgerName;
	String groupName;
	String parentName;
	String unitSimpleFlag;
	String unitReservedName;
	String tallyLedgerName;
	
	
	// Import Stock
	String itemCode    ;
	String unitName    ;
	String rateText    ;
	int decimalCount;
	
	 String fromDate;
	 String toDate;
	
	
	 Boolean stockImported = false;
	 Boolean billsImported = false;
	 Boolean ledgerImported = false;
	
	boolean skipFlag = false;

	int errorCount = 0;
	
	int stockCount = 0;
	int billCount = 0;
	int ledgerCount = 0;
	
	boolean pending = false;
	
	String lastLedgerName = "";
	String lastGroupName = "";
	String lastItemName = "";
	String deleteBillName = "";
	
	/**
	 * Overwritten for every row read in insertOpeningStock, so after it finishes they hold the
	 * last row's values.
	 */
	double opValue = 0;
	double opStock = 0;
	double opAdjStock = 0;
	double opRate = 0;
	
	File xmlFile;
	boolean hasItemGroups;
	boolean hasItems;
	String billwiseFlag;
	
	boolean fileConverted = false;
	String convertedFileName = "";
	// Master being read by TallyMasterINVHandler and copied by ImportMastersINVTask.
	String additionalUnits, address, address1, address2, adjustedStockText, baseUnits, uomName,
			billName, conversion, costCentreName, decimalPlaces, denominator, groupDeemedPositive, groupRevenue, isDeemedPositive,
			isRevenue, isSimpleUnit, ledgerParent, openingStockText, parentGroup, pincode, rawText,
			reservedName, unitRecordName, decimalCountText;
	StringBuffer textBuffer = new StringBuffer();
	String[] openingBalanceParts;
	boolean deemedPositiveFlag, retried, revenueFlag, rootGroupFlag, written;
	double adjustedStock, openingRate, openingStock, openingValue;
	int addressLineCount, itemId;
	long purchaseGl, salesGl;
	
	
	/**
	 * Reads the file as UTF-16 and writes each line, minus the entity, to a fixed file under
	 * external storage that is overwritten on every call. It returns that file, or null after
	 * closing the readers and writer if anything throws, so callers must check for null.
	 */
	public File sanitizeXmlFile(File original)
	{
		FileReader fileReader = null;
		FileWriter fileWriter = null;
		BufferedReader bufferedReader = null;
		try{
			fileReader = new FileReader(original);
			
			String sanitizedPath = Environment.getExternalStorageDirectory()+"/mAccounts/" +"newxmlfile.xml";
			fileWriter = new FileWriter(sanitizedPath,false);
			
			FileInputStream fileInputStream = new FileInputStream(original);
			// Java's UTF-16 decoder follows a byte-order mark when one is present and reads
			// big-endian when none is.
			bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream,"UTF-16"));
			
			String inputLine ;
			
			do
			{
				inputLine = bufferedReader.readLine();
				
				// readLine returns null only at end of file, which is the loop's single exit.
				if(inputLine == null)
					break;
					
					// Strip the control character entity from each line
					if(inputLine.contains("&#4;"))
						inputLine = inputLine.replace("&#4;", "");
					
					
					// Lines are rejoined with a bare newline and written with FileWriter's default
					// charset, so the copy's encoding and line endings can differ from the
					// original's.
					fileWriter.append(inputLine+"\n");
					
					
			
			}
			while(true);
			
			bufferedReader.close();
			fileReader.close();
			fileWriter.close();
			
			return new File(sanitizedPath);
		}
		
		catch (Exception e) {
			
			FileUtils.closeQuietly(bufferedReader);
			FileUtils.closeQuietly(fileReader);
			FileUtils.closeQuietly(fileWriter);
			return null;
		}
		
	}

	
	public void showProgressDialog()
	{
		progressDialog = new Dialog(this, R.style.Theme_TransparentTest);
		progressDialog.setContentView(R.layout.progress_dialog);

		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);

		titleView= (TalmeroTextView) progressDialog.findViewById(R.id.title);
		messageView = (TalmeroTextView) progressDialog.findViewById(R.id.message);
		progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);

		titleView.setText("Import Masters");
		messageView.setText("Importing Masters...Please Wait!");

		progressDialog.show();
	}
	
	/**
	 * Returns two parts: the text before the first space or slash, and a second part picked by
	 * count. "A B C D E" gives A and D, "A B" gives A and "", "A B C" gives A and C. With no
	 * space, "Kg/Gm" gives Kg and "", and "A/B/C" gives A and B. With neither, the second element
	 * stays null.
	 */
	public String[] splitNameParts(String input)
	{
		String[] splitText = new String[2];
		
		input = input.trim();
		
		boolean splitOnSpace = false;
		
		if(input != null && input.contains(" "))
		{
			
			
			// Splitting on a single space keeps empty pieces between doubled spaces, so "A  B" has
			// three parts and yields A and B.
			String[] parts = input.split(" ");
			
			splitOnSpace = true;
			
			splitText[0]=parts[0];
			
			if(parts.length == 5)
				splitText[1]=parts[3];
			else if(parts.length == 2)
				splitText[1]="";
			else
			splitText[1]=parts[parts.length-1];
			
		}
		
		else
		{
			
			splitText[0]=input;
		}
				
			if(!splitOnSpace)
			{
				
				
				if(input != null && input.contains("/"))
				{
					
				
					String[] parts = input.split("/");
					
					splitText[0]=parts[0];
					
					if(parts.length == 2)
					splitText[1]="";
					else
					splitText[1]=parts[1];
				}
				else
					splitText[0]=input;
			}
			
			return splitText;
			
		
	}
	
	/**
	 * Example: "1,200/Nos" gives "1200". Without a slash, the untrimmed input is returned with its
	 * commas removed. Split drops trailing empty pieces, so "abc/" gives "abc", while "/x" gives
	 * "".
	 */
	public String stripSlashSuffix(String input)
	{
		
		String trimmed = input.trim();
		
		if(trimmed != null && trimmed.contains("/"))
		{
			
			String[] splitText = trimmed.split("/");
			
			return splitText[0].replace(",", "");
			
		}
		
		else
		{
		
			return input.replace(",", "");
		}
		
	}

	
	/**
	 * For each staged row whose op_itname matches an item description, writes the stock, adjusted
	 * stock, value and rate for this company and year. Rows whose item lookup returns zero or less
	 * are skipped.
	 */
	public void insertOpeningStock()
	{
		String query = (new StringBuilder(" SELECT * FROM tally_op_stock")).toString();
    	
    	
    	Cursor tallyStockCursor = db.rawQuery(query, null);
    	
    	tallyStockCursor.moveToFirst();
    	
    	ContentValues iv;
    	long itemid;
    	Cursor itemOpeningCursor;
    	long op_id = 0L;
    	
    	String stockitem;
    	
    	iv = new ContentValues();
    	
    	OpeningStockTable opTab = new OpeningStockTable(context);
    	
    	while(!tallyStockCursor.isAfterLast())
    	{
    		
    		 stockitem = tallyStockCursor.getString(tallyStockCursor.getColumnIndex("op_itname"));
    		 opStock = tallyStockCursor.getDouble(tallyStockCursor.getColumnIndex("op_stock"));
			 opAdjStock = tallyStockCursor.getDouble(tallyStockCursor.getColumnIndex("op_adustock"));
			 opValue = tallyStockCursor.getDouble(tallyStockCursor.getColumnIndex("op_value"));
			 opRate = tallyStockCursor.getDouble(tallyStockCursor.getColumnIndex("op_rate")); 
			 
			 itemid = itemTable.getItemIdByDesc(stockitem);
			 
			 
			 
			 if(itemid > 0L)
			 {
			 
			 
			 
			 // Reset per row so an item without an opening record gets _id 0, not the previous
			 // item's id.
			 op_id = 0L;
			 itemOpeningCursor = opTab.getOpeningStock(itemid);
			 
			 if(itemOpeningCursor.moveToFirst())
			 {
				 
				 op_id = itemOpeningCursor.getLong(itemOpeningCursor.getColumnIndex("_id"));
			 }
			 	
			 // The same ContentValues is reused, so clearing it keeps keys from the previous row
			 // out of this save.
			 iv.clear();
			 
			 iv.put("_id", op_id);
			 iv.put("op_cocode", companyId);
			 iv.put("op_coyear", yearId);
			 iv.put("op_itemid", itemid);
			 iv.put("op_stock", opStock);
			 iv.put("op_adustock", opAdjStock);
			 iv.put("op_value", opValue);
			 iv.put("op_rate", opRate);
			 opTab.saveOpeningStock(iv);
			 itemOpeningCursor.close();
			 
			 }
    		 
    		 tallyStockCursor.moveToNext();
    	}
		 
		 tallyStockCursor.close();
		
	}
	
	/* Create Bills for Opening Ledgers if the Bill Details are entered */
	
	public void insertOpeningBills()
	{
		// Resolves each staged bill's ledger id by matching bl_glname to led_name within this
		// company. A bill with no matching ledger gets NULL, which getLong later reads as 0.
		String query = "UPDATE tally_m_bills SET bl_glcode = (SELECT _id from m_ledger " +
				" where bl_glname = led_name and led_company ="+companyId+")" ;
		
		db.execSQL(query);

		
		
		// Delete the existing opening bills
		
		billsTable.deleteAllOpeningBills();
		
		
		
		// Existing opening bills are removed first, so the loop below rebuilds the full set from
		// the staging table.
		Cursor tallyBillCursor = billsTable.getTallyBills();
		
		tallyBillCursor.moveToFirst();
		
		String billDate;
		String billName;
		String advanceFlag;
		String billType;
		double billAmount = 0.0;
		String creditPeriod;
		String dueDate;
		long ledgerCode;
		
		while(!tallyBillCursor.isAfterLast())
		{
			 ledgerCode =  tallyBillCursor.getLong(tallyBillCursor.getColumnIndex("bl_glcode"));
			 billDate = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_date"));
			 
			 billName = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_name"));
			 advanceFlag = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_isadvance"));
			 billType = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_type"));
			 
			 billAmount = tallyBillCursor.getDouble(tallyBillCursor.getColumnIndex("bl_amount"));
			 creditPeriod = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_creditperiod"));
			 dueDate = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_duedate"));
			 
			 
			 
			 
			 
			 
			 	
				billsTable.deleteBillsByName(deleteBillName); // Delete the Bills
			 
				long docKey = 0L;
				
				// Each bill takes the current highest OP document number plus one, so numbering
				// continues across inserts, for example 4 then 5 then 6.
				docKey = billsTable.getMaxDocNo("OP");
				
				docKey += 1;

						
			 
			 ContentValues bv = new ContentValues();
			 
			 bv.put("bl_cocode", companyId);
			 bv.put("bl_coyear", yearId);
			 bv.put("bl_doctype","OP");
			 bv.put("bl_docno", docKey);
			 bv.put("bl_glcode", ledgerCode);
			 bv.put("bl_date", billDate);
			 bv.put("bl_name",billName);
			 bv.put("bl_isadvance",advanceFlag);
			 bv.put("bl_type",billType);
			 bv.put("bl_amount",billAmount );
			 bv.put("bl_creditperiod",creditPeriod );
			 bv.put("bl_duedate",dueDate );
			 bv.put("bl_isOpening","Y");
			 
			 db.insert("m_bills",null ,bv);
		
		
			 tallyBillCursor.moveToNext();
		}
		
		tallyBillCursor.close();
		
	}

	
	
	
	
	/**
	 * Runs two passes, first over Sundry Debtors and then over Sundry Creditors. For each ledger
	 * under that group's tree, it compares the opening debit minus credit with the ledger's bill
	 * total and inserts one OP bill for the gap. A final delete then removes OP bills of ledgers
	 * whose opening debit and credit are both zero.
	 */
	public void rebuildOpeningBalances()
	{
		
		
		
		for(int i=0; i<=1;i++)
		{
		
		
		// PATH is emptied each pass so the second root's groups are not mixed with the first's.
		db.execSQL("DELETE FROM PATH");
		
		String rootQuery;
		
		if(i == 0)
			rootQuery = "SELECT * from m_group where group_name = '"+"Sundry Debtors"+"'";
		else
			rootQuery = "SELECT * from m_group where group_name = '"+"Sundry Creditors" + "'";
		
		
		
		// Stays 0 when the named group does not exist for this company; the insert below then
		// matches groups whose root or parent is 0.
		long rootId = 0L;
		
		rootQuery = rootQuery + " AND group_company = "+companyId+"" ;
		
		Cursor rootCursor = db.rawQuery(rootQuery, null);
		
		if(rootCursor.moveToFirst())
		{
			rootId = rootCursor.getLong(rootCursor.getColumnIndex("_id"));  
		}
		
		rootCursor.close();
		
		String pathInsert = "INSERT INTO Path SELECT group_company,_id,group_parent,group_root FROM m_group a " +
				"  WHERE a.group_company = "+companyId+" and ( a.group_root = "+rootId + " or a.group_parent = "+rootId+"" +
				" or a._id = "+rootId+")";
		
		db.execSQL(pathInsert);
		
        // Rows whose group id equals its own parent or root id are left out of the walk.
        Cursor pathCursor = db.rawQuery("SELECT * from Path WHERE group_id != group_parent and group_id != group_root ",null);
		
        pathCursor.moveToFirst();

		
        while(!pathCursor.isAfterLast())
        {
			
        	String ledgerQuery = "SELECT * From m_ledger where led_group ="+pathCursor.getLong(pathCursor.getColumnIndex("group_id"));
			
			
        	
			Cursor ledgerCursor = db.rawQuery(ledgerQuery,null);
			
			ledgerCursor.moveToFirst();
		
			
        	while(!ledgerCursor.isAfterLast())
			{
			
				
				
					long ledgerId = ledgerCursor.getLong(ledgerCursor.getColumnIndex("_id"));
					
					
					Cursor debitCursor =  opBalanceTable.getRowsForGlAccount(ledgerId,0L);
					
					debitCursor.moveToFirst();

					// Reset per ledger but not per opening row, so within one ledger a row can
					// carry over the previous row's value.
					double diffBalance = 0.0;
					
					
					long glCode = 0;
					
					while(!debitCursor.isAfterLast())
					{
						
						 glCode = debitCursor.getLong(debitCursor.getColumnIndex("op_glcode"));
						
						double opBalance = billsTable.getOpeningAmount(glCode);
						
						double netBalance = debitCursor.getDouble(debitCursor.getColumnIndex("op_debit"))-debitCursor.getDouble(debitCursor.getColumnIndex("op_credit"));
					
						if(netBalance != opBalance)
						{
							// Example: net 500 with bill total -200 gives 300, negated below to
							// -300. When net equals the bill total, the earlier value is kept and
							// only its sign flips, so a fresh 0 stays 0.
							diffBalance = netBalance + opBalance;
						}
					
						diffBalance = diffBalance * -1;
						
						
						
						// No bill is written for a zero gap or a zero net balance.
						if(diffBalance != 0 && netBalance != 0)
						{
						
						Log.v(logTag,"Net Balance "+netBalance+" OP Balance "+opBalance+" Diff Balance "+diffBalance);
						
						// The bill is dated one day before the period's fromDate and named OP/
						// plus the ledger id, with document number 1.
						String opBillDate = AppUtils.addDaysToDate(context,fromDate,-1);
						
						String opBillName = "OP"+"/"+glCode;
						
						// Create Opening Balances
						ContentValues opv = new ContentValues();
						
						opv.put("bl_cocode", companyId);
						opv.put("bl_coyear", yearId);
						opv.put("bl_doctype","OP");
						opv.put("bl_docno", 1);
						opv.put("bl_glcode", glCode);
						opv.put("bl_date", opBillDate);
						opv.put("bl_name",opBillName);
						opv.put("bl_isadvance","N");
						opv.put("bl_type","");
						opv.put("bl_amount",diffBalance );
						opv.put("bl_isOpening","Y");
						
						db.insert("m_bills",null ,opv);
						
						}
						
						debitCursor.moveToNext();
					}
					
					debitCursor.close();
					
					ledgerCursor.moveToNext();
					
				}
				
			
				pathCursor.moveToNext();
				
				ledgerCursor.close();
				
			}
			
			pathCursor.close();

		}
			
		
		// Remove opening bills of ledgers without an opening balance
		String deleteSI = "DELETE FROM m_bills  WHERE bl_glcode in " +
				" (select op_glcode from m_opbalance where op_debit = 0 and op_credit = 0 and op_cocode = "+companyId+") " +
				" and bl_doctype = 'OP' and bl_cocode ="+companyId ;
		
		db.execSQL(deleteSI);
		
		
			
			
	}
	
	/**
	 * Empties every staging table, including opening stock, bills and cost centres.
	 */
	public void clearTallyTables()
	{
		db.delete("tally_group", null, null);
		db.delete("tally_ledger", null, null);
		db.delete("tally_voucher", null, null);
		db.delete("tally_vd", null, null);
		db.delete("tally_uom", null, null);
		db.delete("tally_item_group", null, null);
		db.delete("tally_item_master", null, null);
		db.delete("tally_op_stock", null, null);
		db.delete("tally_m_bills", null, null);
		db.delete("tally_costcentre", null, null);
	}
	
	
	
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent xploreIntent)
	{
		if(resultCode == RESULT_CANCELED)
			finish();

		// Request code 1 is the one onCreate uses to launch XploreXml; on cancel, finish() has
		// already been scheduled and this test is false.
		if((resultCode == RESULT_OK) && (requestCode == 1))
		{
			xmlFileName = xploreIntent.getStringExtra("XMLFILENAME");
			new ImportMastersINVTask(ImportMastersINV.this,context,xmlFileName).execute();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		
		
		
		switch(v.getId())
		{
		// Closes the confirmation dialog and the screen; the base activity has already seen the
		// click.
		case R.id.cancelButton:
			confirmDialog.dismiss();
			finish();
			break;
			
			
		
	
			
		}
		
	}

	

	@Override
	public void onCreate(Bundle androidswich_ledgerstate)
	{
		super.onCreate(androidswich_ledgerstate);
		
		context = this;
		activity = this;
				
		accounts = M_Accounts.getInstance();
		
		groupTable = new M_Group(context);
		ledgerTable = new M_Ledger(context);
		
		masterIdRegistry = new UnitOfMeasure(context);
		taxTable = new M_TaxClassification(context);
		itemTable = new M_Item_Master(context);
		billsTable = new M_Bills(context);
		txnDetailsTable = new Txn_Details(context);
		numberFormat = NumberFormat.getInstance();
			
		Bundle bundle = accounts.toBundle();		
		
		opBalanceTable = new M_OPBalance(context);
		
		// Arguments from the Screen 
		
		companyId = bundle.getInt("COMPANY");
		yearId = bundle.getInt("YEAR");
		primaryId = bundle.getInt("PRIMARY");
		
		// fromDate is the date rebuildOpeningBalances subtracts a day from to date its balancing
		// bills.
		fromDate = bundle.getString("FROM_DATE");
		toDate = bundle.getString("TO_DATE");
		
		billwiseFlag = bundle.getString("billwise");
		
		// A bundle without a billwise entry is treated as N.
		if(billwiseFlag == null)
			billwiseFlag = "N";
		
		dbHelper = MAccountsDbHelper.getInstance(this);
		db = dbHelper.getWritableDatabase();
		
		if(androidswich_ledgerstate == null)
			clearTallyTables();
		
		
		setTitle("Import Masters");
			
		// The intent is always built but started only on first creation; a recreated screen
		// receives the pending result instead.
		Intent intent = new Intent(this, XploreXml.class);
		
		intent.putExtra("FILETYPE", ".xml");
		intent.putExtra("import_type", "Import Masters");
		
		if(androidswich_ledgerstate == null)
			startActivityForResult(intent,1);
		
		logBuffer = new StringBuffer();
		
		
		setContentView(R.layout.activity_account_list_layout);
		
	
	}

	

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Only the cancel button is tinted; returning false lets the click still be dispatched.
		int onTouchColor = getResources().getColor(R.color.dark_blue);
		
		switch(v.getId())
		{
		
		case R.id.cancelButton:
			cancelButton.setBackgroundColor(onTouchColor);
			break;
			

		}
		
		
		return false;
	}
	
	/**
	 * Compiled once per class load and shared by all instances, matching a literal ampersand and
	 * the spaced lt and gt entity forms.
	 */
	static Pattern ampersandPattern = Pattern.compile("&");
	static Pattern ltEntityPattern = Pattern.compile("& lt;");
	static Pattern gtEntityPattern = Pattern.compile("& gt;");
	
}
