/*
 * Imports a voucher XML export into the app's database as a background task. runImport gets a path
 * to parse: either the file named in the launch extras, or a temporary file it first writes under
 * the mAccounts folder on external storage from the stored message text. parseXmlFile then runs a
 * SAX parse with a TallyVoucherHandler built around this task. After that, updateTaxDetails and
 * importVouchers copy rows from the tally_ prefixed tables into the live tables. All working
 * state, the database and the table helpers sit on the shared ImportDataByString object, which the
 * public setters and insert methods here read and write. Progress and the closing finish or error
 * dialog are shown only on the sdcard path; on the stored-message path the temporary file is
 * deleted when the task ends.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Services.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Random;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Takes no input, publishes Integer percentages (10, 40, 60 and 100 in that order) and returns no
 * result; each UI-thread callback only delegates to finishImport or updateProgress.
 */
public class XmlImportTask extends AsyncTask<Void, Integer, Void> {
	Context context;
	/**
	 * Holds every piece of per-import state, so the order in which its fields are set by the
	 * methods below matters.
	 */
	final ImportDataByString importData;
	/**
	 * importFile is the path to parse; importFileValue holds the raw XML text on the
	 * stored-message path.
	 */
	String importFile="";String importFileValue="";
	/**
	 * Keeps this value only when extras is null.
	 */
	boolean fromSdcard = true;
	
	/**
	 * Worked out once when the task is built; on the stored-message path the temporary XML file is
	 * written here.
	 */
	String baseDir = Environment.getExternalStorageDirectory()+ "/mAccounts/";
	/**
	 * Missing keys keep their defaults, except import_from_sdcard: a bundle without it gives false
	 * from getBoolean and selects the stored-message path.
	 */
	public XmlImportTask(ImportDataByString importData,Context context,Bundle extras){
		super();
		this.importData=importData;
		this.context=context;
		
		if(extras!=null)
		{
			fromSdcard = extras.getBoolean("import_from_sdcard");
			if(extras.containsKey("import_file"))
				importFile=extras.getString("import_file");
			if(extras.containsKey("import_filevalue"))
				importFileValue=extras.getString("import_filevalue");
		}
		
	}
	/**
	 * Draws random names of the form prefix, number, suffix until the full path (prefix included)
	 * does not exist, then returns a separate random number plus suffix with no prefix; runImport
	 * joins that bare name to baseDir.
	 */
	private String uniqueFileName(String prefix,String suffix)
	{
		Random random = new Random();
		String uniqueString = prefix +Math.abs(random.nextInt()) + suffix;
		File tempFile = new File(uniqueString);
		
		// The exists check runs on the prefixed path, so baseDir must be part of the prefix for it
		// to test the import folder.
		while(tempFile.exists())
		{
			uniqueString = prefix +Math.abs(random.nextInt()) + suffix;
			tempFile = new File(uniqueString);			
			if(!tempFile.exists()){
				break;
			}			
		}		
		return Math.abs(random.nextInt()) + suffix;
	
	}
	/**
	 * Resets errorBundle so validateTransaction errors from an earlier run do not carry over. Any
	 * exception in parsing, tax update or voucher copy clears success and skips the remaining
	 * steps. Returns null on every path.
	 */
	public Bundle parseXmlFile(String fileName)
	{
		importData.errorBundle = new Bundle();
	
		try {
			
			Log.v(importData.tag,"get REading file name "+fileName);
			// Kept on importData so finishImport can delete this same file once the task ends.
			importData.xmlFile = new File(fileName);
			SAXParserFactory factory = SAXParserFactory.newInstance();

			SAXParser saxParser = factory.newSAXParser();

			importData.xmlBuffer = new StringBuffer();
		
			// The handler is given this task, so it can reach the public setters and insert
			// methods below while it parses.
			TallyVoucherHandler parser= new TallyVoucherHandler(XmlImportTask.this);
			FileInputStream inputStream = new FileInputStream(importData.xmlFile);
			try {
				InputSource source = new InputSource(inputStream);
				
				// The byte stream is decoded as UTF-8.
				source.setEncoding("UTF-8");			
				saxParser.parse(source, parser);
			} finally {
				inputStream.close();
			}
			publishProgress(40);
			
			// Must run before importVouchers, because importVouchers copies tally_order_detail
			// rows and they need the tax rate, ledger and amount written here first.
			updateTaxDetails();
			importVouchers();
			importData.finish();
		} catch (Exception ex) {
			importData.success=false;
			ex.printStackTrace();
		}		

		return null;
	}
	
	/**
	 * On the stored-message path this writes the XML text to a file first, since parseXmlFile only
	 * reads from a path.
	 */
	protected Void runImport(Void... params) {
		
		if(!fromSdcard)
		{
		      importFileValue = importData.inMsgTable.getFileValue();
		      // Returns a bare file name; it becomes a full path only at the end of the successful
		      // write.
		      importFile = uniqueFileName(baseDir,".xml");
		      
		    FileWriter fileWriter;
			try {
				 // FileWriter replaces any file with the same name.
				 fileWriter = new FileWriter(new File(baseDir, importFile));
				 try {
					 fileWriter.write(importFileValue);
				 } finally {
					 fileWriter.close();
				 }
				 // On IOException this line is skipped, so importFile stays a bare name and
				 // success is cleared.
				 importFile = baseDir+importFile;
			} catch (IOException e) {
				Log.v(importData.tag, e.toString());
				importData.success=false;
			}
		 
		}
		Log.v(importData.tag,"get read value "+importFileValue);
		// 10 marks the file as ready; parseXmlFile publishes 40 after parsing, importVouchers 60
		// after copying.
		publishProgress(10);
		importData.resultBundle = new Bundle();
		importData.resultBundle = parseXmlFile(importFile);
		publishProgress(100);
		return null;
	}
	
	@Override
	protected void onPostExecute(Void result) {
		finishImport(result);		
	}
	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		// The progress dialog is shown only on the sdcard path, matching the checks in
		// updateProgress and finishImport.
		if(fromSdcard)
			importData.showImportProgress();
	}
	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return runImport(params);
	}
	/**
	 * Writes one bill allocation to the tally_m_bills table from the current bill fields, then
	 * clears the per-bill fields. Nothing is inserted when billName is null or empty.
	 */
	public void insertBill()
	{

		
		// Cleared even when no bill row is written.
		importData.inBillAmount=false;
		
		Log.v(importData.tag,"Bill Name "+importData.billName+" Amount "+importData.billAmountText);		
		if(importData.billName!=null&&importData.billName.length()>0)
		{		
			try{
					// Empty, null or non-numeric amount text gives 0 instead of an exception.
					importData.billAmount=Double.valueOf(importData.billAmountText);
				}
				catch(Exception ex){
					importData.billAmount=0;				
				}
	
				ContentValues billValue = new ContentValues();			
				// Sales and purchase bills take the current lastSrNo, all others the next one;
				// with lastSrNo 3, an SA bill gets srno 3 and a JV bill srno 4.
				if(importData.docType.equals("SA")||importData.docType.equals("PU"))
					importData.billSrNo=importData.lastSrNo;
				else
					importData.billSrNo=importData.lastSrNo+1;
				billValue.put("bl_doctype", importData.docType);
				billValue.put("bl_docno", importData.docNo);
				billValue.put("bl_srno", importData.billSrNo);
				billValue.put("bl_date", importData.date);
				billValue.put("bl_name", importData.billName);
				billValue.put("bl_type",importData.billType);
				billValue.put("bl_creditperiod",importData.billCreditPeriod);
				billValue.put("bl_isadvance",importData.billIsAdvance);
				billValue.put("bl_glname", importData.glName);
				billValue.put("bl_amount", importData.billAmount);
				billValue.put("bl_sysid",importData.sysId);
				// insert returns -1 on failure; the value is only logged.
				long billId = importData.database.insert("tally_m_bills", null, billValue);
				Log.v(importData.tag,"Insert Value "+ billId);
				// Now  clear billcreditperiod, billisadvance and billamounttext
				importData.billCreditPeriod="";importData.billIsAdvance="";importData.billAmountText="";
			
		}			
				
	}
	/**
	 * Inserts one ready-built row into txn_details and keeps its row id in importData.txnId.
	 */
	public void insertTxnDetail(ContentValues values)
	{
		long txnId = importData.database.insert("txn_details", null, values);
		importData.txnId=txnId;
		
	}

	/**
	 * Runs on the UI thread after runImport. Only the sdcard path shows the outcome; the other
	 * path only removes its temporary file.
	 */
	protected void finishImport(Void result)	
	{		
		super.onPostExecute(result);
		
		if(fromSdcard)
		{
			if(importData.success)
				importData.finish();		
			else
			{
				importData.showErrorDialog();
			} 
		}
		else if(!fromSdcard&&importData.xmlFile.exists())
		{
			// xmlFile is set near the top of parseXmlFile, before anything there can throw.
			Log.v(importFile,"deleting file is "+importData.xmlFile.getAbsolutePath());
			importData.xmlFile.delete();	
		}
				
	}
	/**
	 * Only values[0] is read; on the stored-message path no progress bar is touched.
	 */
	protected void updateProgress(Integer... values)	
	{			
		if(fromSdcard)
		{
			importData.progressBar.setProgress(values[0]);
			super.onProgressUpdate(values);
		}		
	}
	
	/**
	 * Checks the voucher just parsed: debits equal to credits, then date inside the financial
	 * period. Returns 1 when valid, after clearing any earlier copy of the same sysId and
	 * resetting the running totals. Returns -1 otherwise, with the error in errorBundle.
	 */
	public int validateTransaction()
	{
		
		int result = -1;		
		
		
		// The difference is stored before the check, so it is kept on both outcomes.
		importData.difference=importData.totalCredit.subtract(importData.totalDebit);
						
		// compareTo ignores scale, so 100.0 and 100.00 count as equal, where BigDecimal.equals
		// would not.
		if(importData.totalCredit.compareTo(importData.totalDebit)!=0)
		{ 		
			Log.v(importData.tag,"Debit is "+importData.totalDebit+" And Credit is "+importData.totalCredit);
			// Totals are zeroed on failure too, so the next voucher starts its sums from zero.
			importData.totalDebit=new BigDecimal(0);
			importData.totalCredit=new BigDecimal(0);
			importData.debitTemp=new BigDecimal(0);
			importData.creditTemp=new BigDecimal(0);			
			
			importData.errorBundle.putString("ERROR","Debit/Credit Not Matching for "+importData.sysId);
			importData.errorBundle.putLong("ERROR_KEY",-1);
			importData.success=false;importData.valid=false;
		}
		
		else if (AppUtils.checkDateRange(importData.date) < 1) {
			importData.errorBundle.putString("ERROR",
					"Date in XML is not in the range of Financial Period ");
			importData.errorBundle.putLong("ERROR_KEY",-1);
			importData.valid = false;
			importData.success=false;
		}
		else {
			
			// For a voucher that already exists, all rows with its sysId in the company are
			// deleted first, so importing it again replaces the rows instead of adding copies.
			if(importData.valid==true&&importData.txnExists)
			{		

				String delete_Txn = " DELETE FROM txn_details  WHERE tr_cocode = '"
						+ importData.companyId
						+ "' AND  (tr_sysid =?)";
				importData.database.execSQL(delete_Txn, new Object[]{importData.sysId});
				String delete_Bill="";
				delete_Bill=" DELETE FROM m_bills WHERE bl_cocode='"+importData.companyId+" ' AND bl_sysid =?";			
				importData.database.execSQL(delete_Bill, new Object[]{importData.sysId});
					
				// Only these four document types carry item lines and tax objects.
				if (importData.docType.equals("SA") || importData.docType.equals("PU") ||importData.docType.equals("SR") || importData.docType.equals("PR")) 
				{

					// Now Order Detail and MTax Object
					String delete_Order="";
					delete_Order=" DELETE FROM m_order_detail  WHERE od_cocode = '"
							+ importData.companyId
							+ "' AND  (od_sysid =?  OR od_sysid =?)";
					// The same sysId is bound to both placeholders.
					importData.database.execSQL(delete_Order, new Object[]{importData.sysId, importData.sysId});

					String delete_TaxObject="";
					delete_TaxObject=" DELETE FROM m_taxobject  WHERE to_cocode = '"
							+ importData.companyId
							+ "' AND  (to_sysid =?  OR to_sysid =?)";
					Log.v(importData.tag,"Tax Object delete "+delete_TaxObject);
					importData.database.execSQL(delete_TaxObject, new Object[]{importData.sysId, importData.sysId});

				}

				
				
			}
			// Resets the per-voucher counters and sets valid back to true, so the next voucher is
			// judged on its own.
			importData.creditTemp = new BigDecimal(0);
			importData.debitTemp = new BigDecimal(0);
			importData.lastSrNo = 0;
			importData.totalCredit = new BigDecimal(0);
			importData.totalDebit = new BigDecimal(0);
			importData.debitTemp = new BigDecimal(0);
			importData.creditTemp = new BigDecimal(0);	
			importData.valid=true;
			result=1;
		}				
		return result;
	}

	/**
	 * The name is ignored; uomId is always set to 1 and returned.
	 */
	public int setDefaultUom(String uomName)
	{
		importData.uomId=1;
		return importData.uomId;
		
	}
	/**
	 * Copies each tally_m_taxobject row's class rate, tax ledger and tax amount onto the matching
	 * tally_order_detail rows.
	 */
	public void updateTaxDetails()
	{
		Cursor allTaxObjects = importData.database.rawQuery(
				"SELECT * FROM tally_m_taxobject", null);
		allTaxObjects.moveToFirst();

		// Loop through M Tax Object
		while (!allTaxObjects.isAfterLast()) {

			String docType = allTaxObjects.getString(allTaxObjects
					.getColumnIndex("to_doctype"));
			long docNo = allTaxObjects.getLong(allTaxObjects
					.getColumnIndex("to_docno"));
			long itCode = allTaxObjects.getLong(allTaxObjects
					.getColumnIndex("to_itcode"));				
			allTaxObjects.getString(allTaxObjects
					.getColumnIndex("to_sysid"));
			long taxGl = allTaxObjects.getLong(allTaxObjects
					.getColumnIndex("to_taxledger"));
			double taxPerc = allTaxObjects.getDouble(allTaxObjects
					.getColumnIndex("to_classrate"));
			double taxAmount = allTaxObjects.getDouble(allTaxObjects
					.getColumnIndex("to_taxamount"));		
			importData.amountFormat.format(taxPerc);			
			// Rows are matched on doc type, doc number and item code, so every line of the same
			// item in a document gets the same tax values, and a later tax object for that item
			// overwrites an earlier one.
			String sql=" UPDATE tally_order_detail SET od_taxperc =?,      od_taxgl   =?,      od_taxamt   =?";  
			sql=sql+"  WHERE od_doctype =?";
			sql=sql+"  AND   od_docno   =?";
			sql=sql+"  AND   od_itcode  =? "; 
			importData.database.execSQL(sql, new Object[]{taxPerc, taxGl, taxAmount, docType, docNo, itCode});						
			allTaxObjects.moveToNext();
		}
		// The cursor is closed only after the loop; an exception inside the loop leaves it open.
		if(allTaxObjects!=null)
			allTaxObjects.close();				
	}
	/**
	 * Splits a billed quantity text into four parts: [first token, second token, fifth token,
	 * sixth token]. This happens only when splitting on single spaces gives exactly six tokens, so
	 * "a b c d e f" becomes [a, b, e, f]. Other counts keep just the first token, with "" for the
	 * rest.
	 */
	public String[] splitBilledQty(String billedQty)
	{
			String [] qtyArray = new String[4];
			String actualQty="";
			actualQty = billedQty.trim();
			Log.v(importData.tag,"Sam billed Qty "+actualQty);
			if(actualQty!=null&&actualQty.contains(" "))
			{
				// Splits on each single space, so two spaces in a row add an empty token and
				// change the count checked below.
				String[] parts = actualQty.split(" ");
				
				Log.v(importData.tag, "splited value is "+actualQty+" split length "+parts.length);
				qtyArray[0]=parts[0];
				if(parts.length==6)
				{
					qtyArray[1]=parts[1];qtyArray[2]=parts[4];qtyArray[3]=parts[5];
				}
				else{
					qtyArray[1]="";qtyArray[2]="";qtyArray[3]="";					
				}
			}
			else{ 
				
				// Without a space the whole trimmed text is the quantity.
				qtyArray[0]= actualQty;qtyArray[1]="";qtyArray[1]="";qtyArray[2]=""; qtyArray[3]="";
				
			}
			
			return qtyArray;
	}
	/**
	 * Moves each parsed document from the tally_ tables into txn_details, m_txncc, m_bills,
	 * m_order_detail and m_taxobject. Each document gets a new number. Cursors, the glCode, srNo
	 * and sysId of each line, and ContentValues objects pass data from one step to the next.
	 */
	public void importVouchers(){
		
		
		Cursor billCountCursor = importData.database.rawQuery(" SELECT count(1) bill_count FROM tally_m_bills ",null);
		long bill_count=0;
		if(billCountCursor.moveToFirst())
		{
			bill_count = billCountCursor.getLong(billCountCursor.getColumnIndex("bill_count"));			
			
		}
		billCountCursor.close();
		if(bill_count>0)
		{
			// A bill whose ledger name has no match for the company gets NULL in bl_glcode,
			// because the subquery returns no row.
			String sql = "UPDATE tally_m_bills  SET bl_glcode = (SELECT _id from m_ledger  where bl_glname = led_name and led_company ="+importData.companyId+")";
			importData.database.execSQL(sql);
			
		}
		// One row per distinct doc type and doc number in the tally transaction lines.
		Cursor txnCursor = importData.txnDetails.getTallyDocKeys();
		// Loop through distinct Details
		txnCursor.moveToFirst();	
		importData.txnCount=0;	
		
	
		while(!txnCursor.isAfterLast()){
			
			String docType = txnCursor.getString(txnCursor.getColumnIndex("tr_doctype"));
			Long docNo = txnCursor.getLong(txnCursor.getColumnIndex("tr_docno"));
			
			// Now we have to read transaction details from txn_details table
			Cursor txnDetail = importData.txnDetails.getTallyTxnsByDoc(docType,docNo);
			

			// The live number is the highest existing number for that type plus one; if the
			// largest is 57 this document becomes 58, and all its lines, cost centres, bills,
			// order lines and tax objects share it.
			long maxDocNo=importData.txnDetails.getMaxDocNo(importData.companyId, importData.yearId,docType);
			
			// Calculate Document No.
			
			Long newDocNo=maxDocNo+1;		
			
			txnDetail.moveToFirst();
			// One ContentValues is reused for every line; each key is set again on each pass, so
			// no value leaks from the line before.
			ContentValues values = new ContentValues();
			// Counts documents, not lines.
			importData.txnCount++;
			while(!txnDetail.isAfterLast()){
				
				// Now we have to read values from txn detail and trigger it when document no and doctype value is same
				Long srNo = txnDetail.getLong(txnDetail.getColumnIndex("tr_srno"));
				String date = txnDetail.getString(txnDetail.getColumnIndexOrThrow("tr_docdate"));
				// Overwritten on each line, so after the loop sysId holds the last line's value;
				// the order and tax object queries below use that one.
				importData.sysId = txnDetail.getString(txnDetail.getColumnIndex("tr_sysid"));
				Long glCode = txnDetail.getLong(txnDetail.getColumnIndex("tr_glcode"));
				Long slCode=0L;
				Double debit = txnDetail.getDouble(
						        txnDetail.getColumnIndex("tr_debit"));
				Double credit = txnDetail.getDouble(
						         txnDetail.getColumnIndex("tr_credit"));
				importData.narration = txnDetail.getString(
								txnDetail.getColumnIndex("tr_narration"));
				importData.acAllocation = txnDetail.getString(
						        txnDetail.getColumnIndex("txn_acallocation"));
				importData.rateOfTax = txnDetail.getDouble(
						        txnDetail.getColumnIndex("tr_rateoftax"));
				String txnInvoice = txnDetail.getString(txnDetail.getColumnIndex("tr_isinv"));
				String txnBillName = txnDetail.getString(txnDetail.getColumnIndex("tr_billname"));
				importData.rateText = importData.amountFormat.format(importData.rateOfTax);
				Log.v(importData.tag,"Tax Rate is "+importData.rateText);
				
				values.put("tr_cocode",importData.companyId);
				values.put("tr_coyear",importData.yearId);
				values.put("tr_doctype",docType);
				values.put("tr_docno",newDocNo);			
				values.put("tr_srno",srNo);
				values.put("tr_docdate",date);			
				values.put("tr_glcode",glCode);
				values.put("tr_slcode",slCode);
				values.put("tr_debit",debit);
				values.put("tr_credit",credit);
				values.put("tr_sysid",importData.sysId);
				values.put("tr_narration",importData.narration);
				values.put("txn_acallocation",importData.acAllocation);
				values.put("tr_rateoftax",importData.rateText);
				values.put("tr_isinv",txnInvoice);
				values.put("tr_billname",txnBillName);
				
				
				
				// Both branches insert the same row into txn_details and store its id in
				// importData.txnId.
				if(docType.equals("BP"))
				{
					insertTxnDetail(values);
				}
				else
				{
					long txnId = importData.database.insert("txn_details", null, values);
					importData.txnId=txnId;
					
				}
				
				// Now we have to check whether cost centre is enable or not.
				// First Check if incoming record is already exist in m_txncc_table or not. If it then delete it
			
				Cursor ccDetail = importData.txnCcTable.getByVoucher(docType,docNo,srNo,"TALLY");  
				ccDetail.moveToFirst();
				// Existing rows for the same doc type, srno and sysId are removed before
				// inserting, so a repeated import does not double them.
				if(ccDetail.getCount()>0) // If costcentre exist then delete all cc for received document no and sr no
				{
					String delete_ccTxn="DELETE FROM m_txncc WHERE tcc_company= "+importData.companyId+" AND tcc_coyear="+importData.yearId+" AND tcc_doctype=? AND tcc_srno=? AND tcc_sysid=?";
					importData.database.execSQL(delete_ccTxn, new Object[]{docType, srNo, importData.sysId});
				}
				while(!ccDetail.isAfterLast())
				{
					long tcc_gl = ccDetail.getLong(ccDetail.getColumnIndex("tcc_gl"));
					long tcc_ccode = ccDetail.getLong(ccDetail.getColumnIndex("tcc_code"));
					double tcc_debit = ccDetail.getDouble(ccDetail.getColumnIndex("tcc_debit"));
					double tcc_credit = ccDetail.getDouble(ccDetail.getColumnIndex("tcc_credit"));
					ContentValues ccValues = new ContentValues();
					ccValues.put("tcc_company",importData.companyId);
					ccValues.put("tcc_coyear",importData.yearId);
					ccValues.put("tcc_doctype",docType);
					ccValues.put("tcc_docno",newDocNo);
					ccValues.put("tcc_srno",srNo);
					ccValues.put("tcc_date",date);
					ccValues.put("tcc_gl",tcc_gl);
					ccValues.put("tcc_code",tcc_ccode);
					ccValues.put("tcc_debit",tcc_debit);
					ccValues.put("tcc_credit",tcc_credit);
					ccValues.put("tcc_sysid",importData.sysId);
					importData.database.insert("m_txncc", null, ccValues);
					ccDetail.moveToNext();
				}
				ccDetail.close();
			
				Log.v(importData.tag,"Subcategory "+importData.isSubCategory+" AND "+importData.isSalesOrPurchase);
				// For sales or purchase vouchers, a line posted to a ledger in the DUTIES & TAXES
				// group fills in the tax rate on the document's order lines.
				if(!importData.isSubCategory&&importData.isSalesOrPurchase){ // If it is subcategory then avoid statement
				// If it is Duties & Taxes then we have to update od_taxperc and od_taxgl in orderdetail.
				
					Cursor groupDetail=null;
					if(docType.equals("SA")||docType.equals("PU")||docType.equals("SR") || docType.equals("PR"))
					
					{
						groupDetail = importData.groupTable.getGroupOfLedger(glCode);
						
						if(groupDetail.moveToFirst()){
							String reservedName = groupDetail.getString(groupDetail.getColumnIndex("reserved_name"));
							if(reservedName==null){
								Log.v(importData.tag,"Group Name null is "+glCode);
								reservedName="";
							}
							Log.v(importData.tag,"Group Name is "+reservedName+" AND GLCODE is "+glCode);
							// The group name check ignores case; a null reserved name is treated
							// as "", so it never matches.
							if(reservedName.equalsIgnoreCase("DUTIES & TAXES")&&importData.rateOfTax>0){
								
								// Update Tax Rates and Tax glCode
								importData.rateText = importData.amountFormat.format(importData.rateOfTax);
								// Runs before the order lines are copied further down, so the rate
								// and tax ledger set here reach m_order_detail.
								String update_order = " UPDATE tally_order_detail SET od_taxperc = "+importData.rateText;
								update_order = update_order+",od_taxgl = "+glCode;
								update_order = update_order+" WHERE od_cocode ="+importData.companyId;
								// Only priced lines with no tax rate yet are touched, so values
								// already set by updateTaxDetails are kept.
								update_order = update_order+" AND od_sysid =? AND od_itrate > 0 AND (od_taxperc = 0 OR od_taxperc is null )";
								importData.database.execSQL(update_order, new Object[]{importData.sysId});
								Log.v(importData.tag,"Tax Issue "+update_order);				
							}
						}							
					}
					if(groupDetail!=null)
						groupDetail.close();				
				}
				// Now we have to insert value in bill table if exists for received record
				if(bill_count>0)
				{			
					
					// The bill lookup uses newDocNo, not the tally docNo.
					Cursor billRef = importData.billTable.findTallyBill(docType,newDocNo,srNo,glCode,importData.sysId);				
					billRef.moveToFirst();				
					while(!billRef.isAfterLast()){
						
						Long blGL = billRef.getLong(billRef.getColumnIndex("bl_glcode"));
						String blDate = billRef.getString(billRef.getColumnIndex("bl_date"));
						String blName = billRef.getString(billRef.getColumnIndex("bl_name"));
						String blIsAdvance = billRef.getString(billRef.getColumnIndex("bl_isadvance"));
						String blType = billRef.getString(billRef.getColumnIndex("bl_type"));
						double blAmount = billRef.getDouble(billRef.getColumnIndex("bl_amount"));
						String blCreditPeriod = billRef.getString(billRef.getColumnIndex("bl_creditperiod"));
						String blDueDate = billRef.getString(billRef.getColumnIndex("bl_duedate"));
						billRef.getString(billRef.getColumnIndex("bl_sysid"));					
						
						ContentValues billValues =new ContentValues();				
						billValues.put("bl_cocode",importData.companyId);
						billValues.put("bl_coyear",importData.yearId);
						billValues.put("bl_doctype",docType);
						billValues.put("bl_docno",newDocNo);		
						billValues.put("bl_srno",srNo);
						billValues.put("bl_glcode",blGL);
						billValues.put("bl_date",blDate);
						billValues.put("bl_name",blName);
						billValues.put("bl_isadvance",blIsAdvance);
						billValues.put("bl_type",blType);
						billValues.put("bl_amount",blAmount);
						billValues.put("bl_creditperiod",blCreditPeriod);
						billValues.put("bl_duedate",blDueDate);
						// Every imported bill is stored as a non-opening bill.
						billValues.put("bl_isOpening","N");
						billValues.put("bl_sysid",importData.sysId);
						importData.database.insert("m_bills", null, billValues);
						billRef.moveToNext();
					}
					billRef.close();	
				}
				txnDetail.moveToNext();
			}		
			
		
			// Order lines and tax objects are copied once per document, after all its transaction
			// lines.
			if(docType.equals("SA")||docType.equals("PU")||docType.equals("SR") || docType.equals("PR"))
			{
				// Now write code for Order Detail and M_Tax Object		
				Cursor orderCursor = importData.orderDetails.queryBySysId(importData.sysId);
				
				int od_srNo=0;long od_itemCode=0;double od_qty=0;double od_billedQty=0;double od_altQty=0;
				double od_itemRate=0;double od_value=0;Long od_itemGl=0L;
				double od_taxPerc=0;long od_taxGl=0;double od_taxAmount=0;
				values = new ContentValues();
				
				
				if(orderCursor.moveToFirst()){
					while(!orderCursor.isAfterLast()){
						
						od_srNo = orderCursor.getInt(orderCursor.getColumnIndex("od_srno"));
						od_itemCode = orderCursor.getInt(orderCursor.getColumnIndex("od_itcode"));						
						od_qty = orderCursor.getDouble(orderCursor.getColumnIndex("od_qty"));
						od_billedQty = orderCursor.getDouble(orderCursor.getColumnIndex("od_billedqty"));
						od_altQty = orderCursor.getDouble(orderCursor.getColumnIndex("od_altqty"));
						od_itemRate = orderCursor.getDouble(orderCursor.getColumnIndex("od_itrate"));
						od_value = orderCursor.getDouble(orderCursor.getColumnIndex("od_value"));
						importData.uomId = orderCursor.getInt(orderCursor.getColumnIndex("od_uom"));
						od_itemGl = orderCursor.getLong(orderCursor.getColumnIndex("od_itgl"));
						importData.discountPerc = orderCursor.getDouble(orderCursor.getColumnIndex("od_discperc"));
						importData.discountAmount = orderCursor.getDouble(orderCursor.getColumnIndex("od_discamt"));
						od_taxPerc = orderCursor.getDouble(orderCursor.getColumnIndex("od_taxperc"));
						od_taxGl = orderCursor.getLong(orderCursor.getColumnIndex("od_taxgl"));
						importData.sysId = orderCursor.getString(orderCursor.getColumnIndex("od_sysid"));
						// The discount amount is worked out again from the percent, replacing the
						// stored od_discamt: 10% of a value of 1000 gives 100, and 0 when either
						// is not positive.
						if(importData.discountPerc>0&&od_value>0){
							importData.discountAmount = (importData.discountPerc/100)*od_value;							
						}
						else
							importData.discountAmount=0;

						if(od_taxPerc>0)
						{
							// Tax is charged on the value after discount: (1000 - 100) * 5 / 100 =
							// 45.
							od_taxAmount = (od_value - importData.discountAmount)*(od_taxPerc/100);
						}
						else
							od_taxAmount=0;
					

						values.put("od_cocode",importData.companyId);
						values.put("od_coyear",importData.yearId);
						values.put("od_doctype",docType);
						values.put("od_docno",newDocNo);					
						
						
						values.put("od_srno",od_srNo);
						values.put("od_itcode",od_itemCode);
						values.put("od_itgl",od_itemGl);
						values.put("od_qty",od_qty);
						values.put("od_billedqty",od_billedQty);
						values.put("od_altqty",od_altQty);
						values.put("od_itrate",od_itemRate);
						values.put("od_discperc",importData.discountPerc);
						values.put("od_discamt",importData.discountAmount);
						values.put("od_value",od_value);
						values.put("od_uom",importData.uomId);
						values.put("od_sysid",importData.sysId);		
						values.put("od_taxgl",od_taxGl);
						values.put("od_taxperc",od_taxPerc);
						values.put("od_taxamt",od_taxAmount);
					   Log.v(importData.tag, "Sysid is "+importData.sysId);
						importData.database.insert("m_order_detail", null, values);
						// Gets the same values that were just inserted.
						importData.itemMaster.updateLedgersFromDoc(values);
						orderCursor.moveToNext();
						
					}
				}
				if(orderCursor!=null)
					orderCursor.close();
				
				
				
				// Now Reading tax object table for fetched sysid
				
				Cursor taxObjectCursor = importData.taxObjectTable.getBySysId(importData.sysId);
				values = new ContentValues();
				
				// M Tax Objects Variables
			
				String to_taxName="";String to_classRate="";String to_methodType="";String to_assessableAmount="";
				String to_category = "";String to_subCategory ="";	
				String to_billedQty="";	String to_billedUom="";
				String to_taxType="";
				
				
				if(taxObjectCursor.moveToFirst()){
					
					while(!taxObjectCursor.isAfterLast()){
					
						 // These lines overwrite importData.docType and docNo with each tax object
						 // row's original values.
						 importData.docType = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_doctype"));							   
						 importData.docNo = taxObjectCursor.getInt(taxObjectCursor.getColumnIndex("to_docno"));
						 int to_srNo = taxObjectCursor.getInt(taxObjectCursor.getColumnIndex("to_srno"));
						 Long to_taxLedger = taxObjectCursor.getLong(taxObjectCursor.getColumnIndex("to_taxledger"));
						 long to_itemCode = taxObjectCursor.getLong(taxObjectCursor.getColumnIndex("to_itcode"));
						 to_taxName = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_taxname"));
						 to_taxType = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_taxtype"));
						 to_methodType = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_methodtype"));
						 to_classRate = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_classrate"));	
						 to_category= taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_category"));	
						 to_subCategory = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_subcategory"));									
						 to_assessableAmount = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_assessableamount"));
						 String to_taxAmount = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_taxamount"));
						 
						 to_billedQty = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_billedqty"));
						 to_billedUom = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_billeduom"));
						 String to_billedAltQty = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_billedaltqty"));
						 String to_billedAltUom = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_billedaltuom"));
						 String to_sysId = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_sysid"));
						 
						 // Cleared for each row so that keys from the order detail rows do not
						 // remain in the reused ContentValues.
						 values.clear();
						 values.put("to_cocode",importData.companyId);
						 values.put("to_coyear",importData.yearId);
						 values.put("to_doctype",importData.docType);
						 values.put("to_docno",newDocNo);
						 values.put("to_srno",to_srNo);
						 values.put("to_itcode",to_itemCode);
						 values.put("to_taxname",to_taxName);
						 values.put("to_taxledger",to_taxLedger);
						 values.put("to_methodtype",to_methodType);
						 values.put("to_classrate",to_classRate);
						 values.put("to_category",to_category);
						 values.put("to_taxtype",to_taxType);
						 values.put("to_subcategory",to_subCategory);
						 values.put("to_assessableamount",to_assessableAmount);
						 values.put("to_taxamount",to_taxAmount);
						 values.put("to_billedqty",to_billedQty);
						 values.put("to_billeduom",to_billedUom);
						 values.put("to_billedaltqty",to_billedAltQty);
						 values.put("to_billedaltuom",to_billedAltUom);
						 values.put("to_sysid",to_sysId);
						 
						 
						 importData.database.insert("m_taxobject", null, values);
						 taxObjectCursor.moveToNext();
						
					}
				}	
				taxObjectCursor.close();
				
					
				
				
			}
			// txnDetail is closed only after the document is fully copied.
			txnCursor.moveToNext();
			txnDetail.close();
		}
		// Published after every document is done.
		publishProgress(60);
		txnCursor.close();	

	}
	
	
	
	public void setReference(String refName)
	{
		importData.reference=refName;
	}
	public void setDeemedPositive(String deemedPositive)
	{
		importData.deemedPositiveFlag = deemedPositive;
	}
	public void setTaxClassification(String name)
	{
		// The _id from the tax class lookup is narrowed from long to int.
		importData.taxId = (int) importData.taxClassTable.getByName(name).getLong("_id");
	}
	public void setGlName(String glName)
	{
		importData.glName = glName;						
	}
	
	public void setNarration(String narration)
	{
		importData.narration=narration;
	}
	public void setParty(String party)
	{
		importData.party = party;
	}
	
	/**
	 * Also sets glName; a null or empty name leaves the earlier ledgerId unchanged.
	 */
	public void setLedgerName(String name)
	{
		importData.ledgerName =name;		
		setGlName(name);
		if(importData.ledgerName!=null&&importData.ledgerName.length()>0)
		{						
			importData.ledgerId=findLedgerId(importData.ledgerName);
		
		}						
	}
	/**
	 * Routes an amount text to one field based on which allocation the parser is in. Bank and
	 * batch allocations are ignored. After that the checks run in order: inventory, then
	 * all-inventory (ledger and item both), then bill, then cost centre, and any other case gives
	 * the ledger amount.
	 */
	public void setAllocationResult(String result)
	{
		Log.v(importData.tag,"allocations "+ importData.inBillAllocations+" result "+result);
			
		if(importData.inBankAllocations!=true&&!importData.inBatchAllocations)						
		{	
			if(importData.inInventoryAllocations)
			{							
				importData.itemAmount=result;
			}
			else if(importData.allInventory)
			{							
				importData.ledgerAmount=result;
				importData.itemAmount=result;
			}												
			else	if(importData.inBillAllocations)
			{
				importData.billAmountText=result;
				Log.v(importData.tag,"In setAmount "+importData.billAmountText);
			}
				
			else if(importData.inCostCentreAllocations)
			{
				importData.costCentreAmount=result;
			}	
			else
				importData.ledgerAmount=result;										
											
		}	
	}
	/**
	 * Returns the text before the first percent sign after trimming; "12.5 %" gives "12.5 " with
	 * the inner space kept, and text without a sign comes back trimmed.
	 */
	public String stripPercent(String result){
		String cleanedValue;
		result=result.trim();
		if(result!=null&&result.contains("%")){
			cleanedValue=result.split("%")[0];
		}
		else
			cleanedValue = result;		
		
		return cleanedValue;
	}
	
	/**
	 * Maps a voucher type to a doc type code and gets the next tally document number for it.
	 */
	public void setVoucherType(String voucherType)
	{
	
		// If the table gives no reserved name, the raw voucher type name is used.
		importData.voucherTypeName = importData.voucherTable.resolveReservedName(voucherType);
		if(importData.voucherTypeName==null || importData.voucherTypeName.isEmpty())
			importData.voucherTypeName = voucherType;
		
		importData.needsDocNo=true;
		// Matching ignores case; Journal, Credit Note and Debit Note all map to JV, and only SALES
		// and PURCHASE set isSalesOrPurchase.
		if(importData.voucherTypeName.equalsIgnoreCase("RECEIPT"))									
			importData.docType="BR";
		
		else if(importData.voucherTypeName.equalsIgnoreCase("PAYMENT"))									
			importData.docType="BP";
		
		else if(importData.voucherTypeName.equalsIgnoreCase("CONTRA"))									
			importData.docType="CN";
		
		else if(importData.voucherTypeName.equalsIgnoreCase("SALES"))									
		{	importData.isSalesOrPurchase=true;
			importData.docType="SA";
		}
		else if(importData.voucherTypeName.equalsIgnoreCase("PURCHASE"))									
		{	importData.isSalesOrPurchase=true;
			importData.docType="PU";
		}
		else if(importData.voucherTypeName.equalsIgnoreCase("JOURNAL"))									
			importData.docType="JV";
		
		else if(importData.voucherTypeName.equalsIgnoreCase("Credit Note"))									
			importData.docType="JV";
		
		else if(importData.voucherTypeName.equalsIgnoreCase("Debit Note"))									
			importData.docType="JV";
				
		else
		{
			// An unknown type marks the voucher invalid and skips the document number.
			String msg =importData.voucherTypeName+" is invalid";
			importData.docType="Invalid";
			importData.valid=false;importData.success=false;
			importData.needsDocNo=false;
		}
		// Set Document No
		if(importData.needsDocNo){								
			// Next number is the highest tally doc number for the company, year and type plus one,
			// so a highest of 12 gives 13.
			importData.docNo =importData.txnDetails.getMaxTallyDocNo(importData.companyId,importData.yearId,importData.docType);
			importData.docNo=importData.docNo+1;					
			importData.needsDocNo=false;
		}										
	}
	/**
	 * Only the first eight characters are used; shorter text throws
	 * StringIndexOutOfBoundsException.
	 */
	public void setDate(String dateStr)
	{			
		// Converts yyyyMMdd to dd/MM/yyyy
		importData.date=dateStr;
		// YYYYMMDD becomes DD/MM/YYYY by moving the substrings.
		dateStr=dateStr.substring(6, 8)+"/"+dateStr.substring(4, 6)+"/"+dateStr.substring(0, 4);
		importData.date=dateStr;					
	
	}
	
	public void setItemName(String name)
	{
		importData.itemName = name;
		Log.v(importData.tag,"Item Name is "+importData.itemName);
		
	}
	public void setDescription(String desc)
	{
		// Stored in rateText; importVouchers later overwrites rateText with the formatted tax
		// rate.
		importData.rateText=desc;
	}
	public void setAltValue(String altValue)
	{
		importData.actualQty=altValue;				
	}
	public void setBilledQty(String auxOne)
	{
		importData.billedQty=auxOne;
	}
	public void setDutyLedger(String auxTwo)
	{
		importData.taxLedgerName=auxTwo;
	}
	public void setMethodType(String auxThree)
	{
		importData.methodType=auxThree;
	}
	public void setTaxRate(String auxFour)
	{
		importData.classRate=auxFour;
	}
	public void setCategory(String auxFive)
	{
		importData.category=auxFive;
	}
	public void setTaxType(String auxSix)
	{
		importData.taxType=auxSix;
	}
	public void setSubCategory(String auxSeven)
	{
		importData.subCategory=auxSeven;
	}
	public void setAssessableAmount(String auxEight)
	{
		importData.assessableAmount = auxEight;
	}
	public void setTaxAmount(String auxNine)
	{
		importData.taxAmount = auxNine;	
		
	}
	
	
	
	/**
	 * Reads a text of the form mACC:rate:account plus one trailing character. The rate is the text
	 * between the first and last colon, and the account id is the text after the last colon
	 * without its final character: "mACC:5:42;" gives tax 5 and account 42. Text without the mACC:
	 * prefix changes nothing.
	 */
	public void parseMaccTax(String taxText)
	{
		if(taxText.startsWith("mACC:"))
		{
			importData.maccTaxText.indexOf(":");
			importData.maccTaxText=taxText.substring(taxText.indexOf(":")+1,taxText.lastIndexOf(":"));
			String accountIdText =taxText.substring(taxText.lastIndexOf(":")+1,taxText.length()-1);
			// First part is the tax percent, second the account id
			Log.v(importData.tag,"Result is "+taxText+" Tax % "+importData.maccTaxText+" And account "+accountIdText);
			importData.maccTax=0.0;
			
			// A rate that cannot be parsed becomes 0.0.
			try{
				importData.maccTax=Double.valueOf(importData.maccTaxText);
				Log.v(importData.tag,"MACC Tax "+importData.maccTax);
			}
			catch(Exception ex){
				importData.maccTax=0.0;
				Log.v(importData.tag,"MACC Tax Exception "+importData.maccTaxText+" exception "+ex.toString());
			}
			try{
				importData.maccAccountId = Long.valueOf(accountIdText);
				
			}
			catch(Exception ex){
				importData.maccAccountId = 0L;
				Log.v(importData.tag,"MACC Tax A/c. Exception "+accountIdText+" exception "+ex.toString());
			}
			
		}
	}
	/**
	 * Returns the _id of the first ledger the name lookup gives, or 0 when there is none.
	 */
	public long findLedgerId(String ledgerName)
	{
		Cursor ledgerCursor = importData.ledgerTable.getLedgerByName(ledgerName);
		long ledgerId = 0;
		if (ledgerCursor.moveToFirst()) {
			ledgerId = ledgerCursor.getLong(ledgerCursor
					.getColumnIndex("_id"));
		}
		ledgerCursor.close();
		
	return ledgerId;
	}
}
