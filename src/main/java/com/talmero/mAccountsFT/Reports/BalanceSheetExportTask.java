/*
 * Writes the balance sheet for the form's date range on a background thread, either as a CSV on
 * external storage or as a JSON table handed to PlainTableReport. execute(mode) runs runExport,
 * which calls exportPdf for 0 or exportCsv for 1 and stores the boolean outcome in
 * form.storageAvailable. Progress percentages reach form.progressBar on the UI thread. Both
 * exporters put the "DR" group-ledger cursor in the Liabilities columns and the "CR" cursor in the
 * Assets columns, pair them row by row, and build the two column totals in form.adjustedTotal and
 * form.unadjustedTotal. When the task ends, the progress dialog is dismissed and
 * form.sendReport(mode) is called.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.Services.DateUtil;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.invoice.PlainTableReport;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

/**
 * Params are one Integer mode, progress values are percentages, and the String result is always
 * null.
 */
class BalanceSheetExportTask extends AsyncTask<Integer,Integer,String> {

	/**
	 * Export type taken from the first execute argument; it stays -1 until runExport starts, and
	 * finishExport passes it on to sendReport.
	 */
	int mode=-1;
    /**
     * Owning screen. It supplies the company name, dates, amount format and data access, and
     * receives the file name, the totals and the success flag.
     */
    final TFormBS form;

    BalanceSheetExportTask(TFormBS f) {
        form = f;
    }
	
	   /**
	    * Needs at least one Integer, since values[0] selects the format. A mode other than 0 or 1
	    * writes nothing and leaves form.storageAvailable as it was, yet progress still jumps to
	    * 100 and finishExport still runs.
	    */
	   protected String runExport(Integer... values){
			
		mode=values[0];
		publishProgress(10);
	    	switch(mode){
	    	case 0:
	    		form.storageAvailable=exportPdf();
	    		break;
	    	case 1:
	    		form.storageAvailable=exportCsv();
	    		break;

	    	}// end switch --
			publishProgress(100);
			return null;
	    } 

	    /**
	     * Runs on the worker thread, so the exporters report to the UI only through
	     * publishProgress.
	     */
	    @Override
	    protected String doInBackground(Integer... values) {
	    	return runExport(values);
	    }
	    
	    /**
	     * Runs on the UI thread for each publishProgress call; values[0] is the percentage, e.g.
	     * 40 just before the CSV row loop.
	     */
	    @Override
	    protected void onProgressUpdate(Integer...values){
	    	form.progressBar.setProgress(values[0]);
	    	super.onProgressUpdate(values);
	    }
	    
	   /**
	    * Runs on the UI thread after runExport returns. sendReport is called whether the export
	    * succeeded or failed, and the outcome is visible only through form.storageAvailable.
	    */
	   protected void finishExport(String result){

			super.onPostExecute(result);
			form.progressDialog.dismiss();
			// send file
			form.sendReport(mode);

		}

	    @Override
	    protected void onPostExecute(String result) {
	    	finishExport(result);
	    }
	


		/**
		 * Returns true once the CSV is fully written and closed, and false if anything throws. The
		 * layout is three title rows in the second column, a five-column header, one blank row and
		 * the paired ledger rows. Then come closing stock, net profit or loss, the opening balance
		 * difference, and the totals between two separator rows.
		 */
		public boolean exportCsv(){
			
	     	// A "/" in the name would act as a directory separator in fileName, so it becomes ".".
	     	// This also changes companyName on the form itself.
	     	if (form.companyName.contains("/")){
	     		form.companyName=form.companyName.replace("/", ".");
	     	}
	     	
	     	// Kept on the form, so anything reading form.fileName after this task sees the CSV
	     	// name.
	     	form.fileName ="Balance Sheet_"+form.companyName+".csv";
			Log.v("EXPORT METHOD", " Company Name "+form.companyName);
			
			File export_sheet_file = null;
				
			// Set up the ' mAccounts ' folder
			File dir 				= new File (Environment.getExternalStorageDirectory()+"/mAccounts", "");
		    // If the folder cannot be created, createNewFile below throws and the method returns
		    // false.
		    if(!dir.exists())dir.mkdirs();
		    publishProgress(20);

			// Declared outside the try so the catch block can close it.
			au.com.bytecode.opencsv.CSVWriter tbDateWriter = null;
			try {
				export_sheet_file = new File(dir,form.fileName);
				// createNewFile does nothing if the file already exists; FileWriter then truncates
				// it, so an earlier export with the same name is overwritten.
				export_sheet_file.createNewFile();
				tbDateWriter = new au.com.bytecode.opencsv.CSVWriter(new FileWriter(export_sheet_file));
				String line[]=new String[2];
			
				// Title rows leave the first cell empty so the text sits in the second column.
				line[0]="";
				line[1]=form.companyName;
				tbDateWriter.writeNext(line);
				line[1]="Balance Sheet As on " +form.toDateText ;
				tbDateWriter.writeNext(line);
				line[1]="----------------------------------------------";
				tbDateWriter.writeNext(line);

				line=new String[5];
				line[0]="Liabilities";
				line[1]="Amount";	
				line[2]="";
				line[3]="Assets";
				line[4]="Amount";
				tbDateWriter.writeNext(line);

				// The header array is reused and blanked to write an empty spacer row.
				line[0]="";
				line[1]="";	
				line[2]="";
				line[3]="";
				line[4]="";
				tbDateWriter.writeNext(line);

				Cursor leftCursor, rightCursor;

				// The "CR" cursor fills columns 3 and 4 under the Assets heading, and the "DR"
				// cursor fills columns 0 and 1 under Liabilities.
				leftCursor=form.txnDetails.getGroupLedgers("BS","CR",form.fromDateText, form.toDateText); // Assets
				rightCursor=form.txnDetails.getGroupLedgers("BS","DR",form.fromDateText, form.toDateText);// Liabilities
				
				Log.v("TFormBS", "count of asset is " + leftCursor.getCount());
				Log.v("TFormBS", "count of liabilities is " + rightCursor.getCount());

				// Column names are read per cell: indexes 0 and 3 take NAME, 1 and 4 take Balance,
				// and 2 is a spacer that is never looked up.
				String printList[]={"NAME","Balance","","NAME","Balance"};

				// The longer list sets the row count. For example, 3 liability and 5 asset ledgers
				// give 5 rows, and the last 2 rows have empty liability cells.
				int maxLoop=0;

				if(leftCursor.getCount()>rightCursor.getCount()){
					maxLoop=leftCursor.getCount();
				}else{
					maxLoop=rightCursor.getCount();
				}

				line=new String[printList.length];

				leftCursor.moveToFirst();
				rightCursor.moveToFirst();

				// Both totals restart at zero on every export. In this method the liability-side
				// items add to unadjustedTotal and the asset-side items add to adjustedTotal.
				form.adjustedTotal=0.0;
				form.unadjustedTotal=0.0;
				Double assetValue, liabilValue;

		    	publishProgress(40);

				for(int j = 0;j<maxLoop;j++){
					Log.v("TFormBS","In loop of Max row");

					for(int i=0;i<2;i++){

						// Once a cursor has moved past its last row, isAfterLast stays true, so
						// the remaining rows get blanks; an empty cursor is after-last from the
						// start.
						if(!rightCursor.isAfterLast()){
							Log.v("TFormBS","In loop of LeftCursor "+i+" and print value is "+printList[i]);
							// The column is looked up by name and the resolved name compared, so
							// only Balance is read as a number and NAME is read as text.
							if((rightCursor.getColumnName(rightCursor.getColumnIndex(printList[i]))).equals("Balance")){
								liabilValue=(rightCursor.getDouble(rightCursor.getColumnIndex(printList[i])));

								// Balances print as magnitudes: -250 and 250 both show as 250 and
								// add 250 to the total.
								if(liabilValue<=0){

									liabilValue = liabilValue*(-1.0); // to make the value positive
								}

								liabilValue = liabilValue*1.0;

								line[i]=form.amountFormat.format(liabilValue);
								form.unadjustedTotal=form.unadjustedTotal+liabilValue;

							}else{
								line[i]=rightCursor.getString(rightCursor.getColumnIndex(printList[i]));
							}

						}else{
							line[i]="";
						}//if-else
					}// inner for loop

					// Spacer column between the two sides.
					line[2]="";

					for(int k=3;k<5;k++){	

						if(!leftCursor.isAfterLast()){
							if((leftCursor.getColumnName(leftCursor.getColumnIndex(printList[k]))).equals("Balance")){
								assetValue=(leftCursor.getDouble(leftCursor.getColumnIndex(printList[k])));

								if(assetValue<=0){
									assetValue=assetValue*(-1.0); // to make the value positive
								}
								line[k]=form.amountFormat.format(assetValue);
								form.adjustedTotal=form.adjustedTotal+assetValue;

							}else{

								line[k]=leftCursor.getString(leftCursor.getColumnIndex(printList[k]));
							}
						}else{

							line[k]="";
						}
					}   //  inner for loop

					tbDateWriter.writeNext(line);

					// Both cursors advance on every row, even a cursor already past its end.
					rightCursor.moveToNext();
					leftCursor.moveToNext();
				}//  outer for loop
				leftCursor.close();
				rightCursor.close();
			    	publishProgress(80);

				double cStock_tb;
				// A negative stock balance goes to the liabilities side as its magnitude (-400
				// shows 400 and adds 400 to unadjustedTotal); zero or positive goes to the assets
				// side.
				cStock_tb=form.txnDetails.getCurrentStockBalance();
				
				if (cStock_tb < 0) {
					line[0] = "Closing Stock";
					line[1] = form.amountFormat.format(-1 * cStock_tb);  //	Closing stock
					line[3] = "";
					line[4] = "";
					form.unadjustedTotal=form.unadjustedTotal+(-1 * cStock_tb);
				} else {
					line[0] = "";
					line[1] = "";
					line[3] = "Closing Stock";
					line[4] = form.amountFormat.format(cStock_tb);  //	Closing stock
					form.adjustedTotal = form.adjustedTotal + cStock_tb;
				}
				
				// The row is written only for a non-zero balance; a zero balance has already added
				// 0 to adjustedTotal, which changes nothing.
				if (cStock_tb != 0) {
					tbDateWriter.writeNext(line);
				}
				line[0]="";
				line[1]="";	
				line[2]="";
				line[3]="";
				line[4]="";	
				
				double grossOrNetBalance_tb;
				// Fresh array, so the side that is not filled below stays null.
				line=new String[5];
				grossOrNetBalance_tb=form.txnDetails.calculateProfit("BS","NETT", form.fromDateText, form.toDateText, true ,true );

				// A negative result is written as Net Profit on the liabilities side with its sign
				// flipped (-1500 shows 1500); zero or positive becomes Net Loss on the assets
				// side. This row is always written, even for zero.
				if(grossOrNetBalance_tb<0){

					line[0] = "Net Profit " ;
					grossOrNetBalance_tb = grossOrNetBalance_tb * (-1.0);
					line[1] = form.amountFormat.format(grossOrNetBalance_tb);
					
					form.unadjustedTotal = form.unadjustedTotal + grossOrNetBalance_tb;
				} else {
					line[3] = "Net Loss " ;
					line[4] = form.amountFormat.format(grossOrNetBalance_tb);

					form.adjustedTotal = form.adjustedTotal + grossOrNetBalance_tb;
				}
				
				tbDateWriter.writeNext(line);
				line=new String[5];

				// A positive difference goes to the liabilities side. Zero or negative goes to the
				// assets side as its magnitude, e.g. subtracting -120 adds 120 to adjustedTotal.
				if(form.openingBalance>0){
					form.unadjustedTotal=form.unadjustedTotal+form.openingBalance;
					line[0]="Opening Balance Diff";
					line[1]= form.amountFormat.format(form.openingBalance);
					line[3]= "";
					line[4]= "";
				}else{
					form.adjustedTotal=form.adjustedTotal-form.openingBalance;
					line[0]="";
					line[1]= "";
					line[3]= " Opening Balance Diff ";
					line[4]= form.amountFormat.format(form.openingBalance*(-1.0));
				}
				
				// Written only when the difference is non-zero.
				if (form.openingBalance != 0) {
					tbDateWriter.writeNext(line);
				}
				
				line[0]="";
				line[1]="-----------------------------------------------------";
				line[2]="";
				line[3]="";
				line[4]="------------------------------------";
				
				tbDateWriter.writeNext(line);
				// The left total is unadjustedTotal and the right total is adjustedTotal.
				line[0]="T O T A L ";
				Log.v("TFormBS","Credit Total is "+form.unadjustedTotal);
				line[1]=form.amountFormat.format(form.unadjustedTotal);
				line[2]="";
				line[3]="T O T A L ";
				Log.v("TFormBS","Debit Total is "+form.adjustedTotal);
				line[4]=form.amountFormat.format(form.adjustedTotal);
				tbDateWriter.writeNext(line);

				line[0]="";
				line[1]="-----------------------------------------------------";
				line[2]="";
				line[3]="";
				line[4]="------------------------------------";

				tbDateWriter.writeNext(line);
				// Closed here on success; on failure the catch closes it quietly instead.
				tbDateWriter.close();
			    	publishProgress(90);
				return true;
			}	catch (Exception e)	{
				// Any failure, such as a missing column or a file error, is logged and turned into
				// false; a partly written file is left in place.
				Log.e("TFormBS", e.getMessage(), e);
				FileUtils.closeQuietly(tbDateWriter);
				return false;
			}       	
	    }// Export to CSV

	/**
	 * Builds a JSON description of the same balance sheet and passes it with form.fileName to
	 * PlainTableReport.generate. When form.printMode is set, it then opens PrintDialogActivity on
	 * the file. Returns false if anything throws, true otherwise.
	 */
	public boolean exportPdf(){

     	// Same substitution as in exportCsv, so a "/" in the company name does not become a
     	// directory separator in the title or the file name.
     	if (form.companyName.contains("/")){
     		form.companyName=form.companyName.replace("/", ".");
     	}
     	
     	form.fileName ="Balance Sheet_"+form.companyName+".pdf";
		Log.v("EXPORT METHOD", " Company Name "+form.companyName);
		
		File export_sheet_file = null;
			
		// Set up the ' mAccounts ' folder
		File dir 				= new File (Environment.getExternalStorageDirectory()+"/mAccounts", "");
	    if(!dir.exists())dir.mkdirs();
	    publishProgress(20);

		try {
			
			export_sheet_file = new File(dir,form.fileName);
			// Creates an empty file at the target path; its absolute path is what the print intent
			// receives.
			export_sheet_file.createNewFile();
			Txn_Details txnDetails = new Txn_Details(form.getApplicationContext());

			JSONObject jsonRoot = new JSONObject();
			// Unlike the CSV, the heading date goes through DateUtil.formatLongDate.
			String fromAndToDate = "Balance Sheet As On " + DateUtil.formatLongDate(form.toDateText);
			// Totals reset. Here liability-side amounts accumulate in adjustedTotal and asset-side
			// amounts in unadjustedTotal, the reverse of exportCsv.
			form.adjustedTotal=0.0;
			form.unadjustedTotal=0.0;

			jsonRoot.put("company_name", form.companyName);
			jsonRoot.put("from_to", fromAndToDate);

			// Seven columns: 0, 2, 4 and 6 carry the head and amount for each side, and 1, 3 and 5
			// are empty spacers. Every row object below uses the same col0 to col6 keys.
			JSONObject jsonHeader = new JSONObject();
			jsonHeader.put("header0", "Liabilities");
			jsonHeader.put("header1", "");
			jsonHeader.put("header2", "Amount");
			jsonHeader.put("header3", "");
			jsonHeader.put("header4", "Assets");
			jsonHeader.put("header5", "");
			jsonHeader.put("header6", "Amount");
			jsonRoot.put("table_header", jsonHeader);

			Cursor leftCursor, rightCursor;

			leftCursor=form.txnDetails.getGroupLedgers("BS","CR",form.fromDateText, form.toDateText); // Assets
			rightCursor=form.txnDetails.getGroupLedgers("BS","DR",form.fromDateText, form.toDateText);// Liabilities
			
			String printList[]={"NAME","Balance","","NAME","Balance"};

			int maxLoop=0;
			if(leftCursor.getCount()>rightCursor.getCount()){
				maxLoop=leftCursor.getCount();
			}else{
				maxLoop=rightCursor.getCount();
			}

			String line[]=new String[printList.length];
			Double assetValue, liabilValue;

			JSONArray jsonRows = new JSONArray();

			leftCursor.moveToFirst();
			rightCursor.moveToFirst();

			// Same pairing as exportCsv: the longer cursor sets the row count and the shorter side
			// is padded with empty strings.
			for(int j = 0;j<maxLoop;j++){

				for(int i=0;i<2;i++){

					if(!rightCursor.isAfterLast()){
						if((rightCursor.getColumnName(rightCursor.getColumnIndex(printList[i]))).equals("Balance")){
							liabilValue=(rightCursor.getDouble(rightCursor.getColumnIndex(printList[i])));

							liabilValue =liabilValue*1.0;
							// Only strictly negative values flip; 0 prints as 0 either way.
							if(liabilValue<0.0){
								liabilValue=liabilValue*(-1.0); // to make the value positive
							}
							line[i]=form.amountFormat.format(liabilValue);
							form.adjustedTotal = form.adjustedTotal + liabilValue;
						}else{
							line[i]=rightCursor.getString(rightCursor.getColumnIndex(printList[i]));
						}

					}else{
						line[i]="";
					}//if-else
				}// inner for loop

				line[2]="";

				for(int k=3;k<5;k++){	

					if(!leftCursor.isAfterLast()){
						if((leftCursor.getColumnName(leftCursor.getColumnIndex(printList[k]))).equals("Balance")){
							assetValue=(leftCursor.getDouble(leftCursor.getColumnIndex(printList[k])));

							// Asset balances are negated first and any negative result is flipped
							// back, so the printed value is the magnitude: 500 becomes -500 then
							// 500, and -300 becomes 300.
							assetValue=assetValue *(-1.0);
							if(assetValue<0.0){
								assetValue=assetValue*(-1.0); // to make the value positive
							}
							line[k]=form.amountFormat.format(assetValue);
							form.unadjustedTotal = form.unadjustedTotal + assetValue;
						}else{

							line[k]=leftCursor.getString(leftCursor.getColumnIndex(printList[k]));
						}
					}else{

						line[k]="";
					}
				}   //  inner for loop

				// Cells 0, 1, 3 and 4 of line map to col0, col2, col4 and col6.
				JSONObject jsonTableRow = new JSONObject();
				jsonTableRow.put("col0", line[0]); // Liabilities Head
				jsonTableRow.put("col1", "");   // Empty column
				jsonTableRow.put("col2", line[1]);   // Liabilities amount
				jsonTableRow.put("col3", "");   // Empty column
				jsonTableRow.put("col4", line[3]);   // Assets head
				jsonTableRow.put("col5", "");   // Empty column
				jsonTableRow.put("col6", line[4]);   // Assets amount

				jsonRows.put(jsonTableRow);
				rightCursor.moveToNext();
				leftCursor.moveToNext();

			}//  outer for loop
			leftCursor.close();
			rightCursor.close();
			jsonRoot.put("table_rows", jsonRows);

			double cStock_tb;
			cStock_tb=form.txnDetails.getCurrentStockBalance();
			JSONObject jsonCstock = new JSONObject();

			// Negative stock goes to the liabilities side as a magnitude and into adjustedTotal;
			// zero or positive goes to the assets side and unadjustedTotal.
			if (cStock_tb < 0) {
				Log.v("TFormBS","Totals Debit is "+form.adjustedTotal + " closing stock " + cStock_tb );

				line[0] = "Closing Stock";
				line[1] = form.amountFormat.format(-1 * cStock_tb); //  Closing stock
				line[3] = "";
				line[4] = "";
				form.adjustedTotal = form.adjustedTotal + (-1.0 * cStock_tb);
			} else {
				Log.v("TFormBS","Totals Credit is "+form.unadjustedTotal + " closing stock " + cStock_tb );

				line[0] = "";
				line[1] = "";
				line[3] = "Closing Stock";
				line[4] = form.amountFormat.format(cStock_tb);  //	Closing stock
				form.unadjustedTotal  =  form.unadjustedTotal + cStock_tb;
			}

			jsonCstock.put("col0", line[0]); // Liabilities Head
			jsonCstock.put("col1", "");   // Empty column
			jsonCstock.put("col2", line[1]);   // Liabilities amount
			jsonCstock.put("col3", "");   // Empty column
			jsonCstock.put("col4", line[3]);   // Assets head
			jsonCstock.put("col5", "");   // Empty column
			jsonCstock.put("col6", line[4]);   // Assets amount

			// Appended only when the stock balance is non-zero.
			if (cStock_tb != 0) {
				jsonRows.put(jsonCstock);
			}

			line[0]="";
			line[1]="";
			line[2]="";
			line[3]="";
			line[4]="";
			double grossOrNetBalance_tb ;
			grossOrNetBalance_tb=form.txnDetails.calculateProfit("BS","NETT", form.fromDateText, form.toDateText, true ,true );

			// A negative result means Net Profit on the liabilities side, flipped positive (-1500
			// shows 1500); otherwise it is Net Loss on the assets side. This row is always
			// appended.
			if(grossOrNetBalance_tb<0){
				line[0]="Net Profit ";
				grossOrNetBalance_tb = grossOrNetBalance_tb * (-1.0);
				line[1]=form.amountFormat.format(grossOrNetBalance_tb);
				line[3]="";
				line[4]="";
				form.adjustedTotal = form.adjustedTotal + grossOrNetBalance_tb;

			} else {

				line[0] = "";
				line[1] = "";
				line[3] = "Net Loss ";
				line[4] = form.amountFormat.format(grossOrNetBalance_tb);
				form.unadjustedTotal = form.unadjustedTotal + grossOrNetBalance_tb;
			}

			JSONObject jsonPlRow = new JSONObject();
			jsonPlRow.put("col0", line[0]); // Liabilities Head
			jsonPlRow.put("col1", "");   // Empty column
			jsonPlRow.put("col2", line[1]);   // Liabilities amount
			jsonPlRow.put("col3", "");   // Empty column
			jsonPlRow.put("col4", line[3]);   // Assets head
			jsonPlRow.put("col5", "");   // Empty column
			jsonPlRow.put("col6", line[4]);   // Assets amount

			jsonRows.put(jsonPlRow);

			JSONObject jsonOpening = new JSONObject();
			// Zero or negative goes to the assets side as a magnitude (subtracting -120 adds 120
			// to unadjustedTotal); positive goes to the liabilities side and adjustedTotal.
			if(form.openingBalance<=0){
				form.unadjustedTotal=form.unadjustedTotal-form.openingBalance;
				line[0]="";
				line[1]="";
				line[3]="Opening Balance Diff";
				line[4]= form.amountFormat.format(form.openingBalance*(-1.0));

			} else {

				form.adjustedTotal = form.adjustedTotal + form.openingBalance;
				line[0] = " Opening Balance Diff ";
				line[1] = form.amountFormat.format(form.openingBalance);
				line[3] = "";
				line[4] = "";
			}

			jsonOpening.put("col0", line[0]); // Liabilities Head
			jsonOpening.put("col1", "");   // Empty column
			jsonOpening.put("col2", line[1]);   // Liabilities amount
			jsonOpening.put("col3", "");   // Empty column
			jsonOpening.put("col4", line[3]);   // Assets head
			jsonOpening.put("col5", "");   // Empty column
			jsonOpening.put("col6", line[4]);   // Assets amount

			if (form.openingBalance != 0) {
				jsonRows.put(jsonOpening);
			}

			// footer2 sits under the liabilities Amount column and shows adjustedTotal; footer6
			// sits under the assets Amount column and shows unadjustedTotal.
			JSONObject jsonFooter = new JSONObject();
			jsonFooter.put("footer0", "TOTAL");
			jsonFooter.put("footer1", "");
			jsonFooter.put("footer2", form.amountFormat.format(form.adjustedTotal));
			jsonFooter.put("footer3", "");
			jsonFooter.put("footer4", "TOTAL");
			jsonFooter.put("footer5", "");
			jsonFooter.put("footer6", form.amountFormat.format(form.unadjustedTotal));
			jsonRoot.put("table_footer", jsonFooter);

			// Receives the whole table and the bare file name, not the File created above.
			PlainTableReport ptr = new PlainTableReport(form.context);
			ptr.generate(jsonRoot, form.fileName);

			if(form.printMode) {
				Intent mPrintIntent = new Intent(form.context, PrintDialogActivity.class);
				mPrintIntent.putExtra("title", "Balance Sheet_" + form.companyName);
				mPrintIntent.putExtra("fileToDelete", export_sheet_file.getAbsolutePath());

				mPrintIntent.setDataAndType(Uri.parse("file://" + export_sheet_file.getAbsolutePath()), "application/pdf");
				form.startActivity(mPrintIntent);

			}
			return true;

		}	catch (Exception e)	{
			// Logged and reported as false; no writer is open in this method, so nothing needs
			// closing.
			Log.e("TFormBS", e.getMessage(), e);
			return false;
		}
	}// exportpdf

			
}
