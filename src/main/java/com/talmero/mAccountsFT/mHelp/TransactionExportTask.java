/*
 * Exports the screen's transaction list to a PDF or CSV file in the mAccounts folder of external
 * storage on a background thread, then offers the file for sharing. doInBackground takes the
 * format from its first argument (0 for PDF, 1 for CSV), runs writePdf or writeCsv and stores the
 * success flag in the screen's pendingRefresh. Both writers fetch the voucher list, then for each
 * voucher fetch its entries with getDocumentEntries and emit one row per entry. Progress steps
 * from 10 to 100 drive the screen's progress bar, and onPostExecute reads pendingRefresh,
 * emailMode and the file name the writer left in filterText.
 */
package com.talmero.mAccountsFT.mHelp;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import au.com.bytecode.opencsv.CSVWriter;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.Services.FileServicesDialog;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

//-------------------------------- TRANSACTION LIST START ---------------------------------------------------

// AsyncTask to export the transaction list as PDF or CSV

public class TransactionExportTask extends AsyncTask<Integer, Integer, Void> {
	/**
	 * Set from the task argument in exportInBackground and read again in showResult to choose the
	 * DOC_TYPE extra; it is -1 until the task runs.
	 */
	int exportType = -1;


	/**
	 * Builds the PDF by first giving the builder a JSON header (company name, date range and
	 * column titles), then feeding it one JSON row per entry of every voucher. Returns true once
	 * the file is saved and false if anything in the try block throws.
	 */
	private boolean writePdf() {
		// Export Data as pdf

		final File folder = new File(Environment.getExternalStorageDirectory()
				+ "/mAccounts", "");
		if (!folder.exists())
			folder.mkdirs();
		listAll.searchText = "TransactionList";
		String[] reportData;
		publishProgress(20);	
		// The PDF name does not depend on the voucher type, e.g. TransactionList_<account>.pdf,
		// and filterText keeps it for showResult.
		listAll.filterText = listAll.searchText + "_" + listAll.accountName + ".pdf";
		Cursor detailCursor = null;
		File file = new File(folder, listAll.filterText); // File name with
															// Full
															// Path
		try {
			file.createNewFile(); // Create File if it is not exist

			JSONObject invoicePdf = new JSONObject();
			JSONObject item = null;
			String dateRangeStr = "From " + listAll.fromDate + " To " + listAll.toDate;

			invoicePdf.put("company_name", listAll.accountName);
			invoicePdf.put("from_to", dateRangeStr);		
			item = new JSONObject();
			String headerNo = "0";

			// Header keys header0 to header12 alternate titles with empty strings, and the empty
			// odd keys line up with the empty col1, col3 and other odd columns of each body row.
			item.put("header" + headerNo, "Doc Type");headerNo= "1";item.put("header" + headerNo, "");headerNo="2";item.put("header" + headerNo,"Doc No");headerNo="3";item.put("header" + headerNo, "");
			headerNo="4";	item.put("header" + headerNo, "Date");headerNo="5";	item.put("header" + headerNo, "");headerNo="6";item.put("header" + headerNo,"Account");headerNo="7";item.put("header" + headerNo, "");
			headerNo="8";	item.put("header" + headerNo, "Debit");headerNo="9";	item.put("header" + headerNo, "");headerNo="10";	item.put("header" + headerNo, "Credit");
			headerNo="11";	item.put("header" + headerNo, "");headerNo="12";item.put("header" + headerNo,"Narration");

			invoicePdf.put("table_header", item);

			publishProgress(30);
			// Read data from Cursor and Create JSON for PDF creation
			String tr_key_items[] = { "tr_doctype", "tr_docno", "name",
					"tr_docdate", "tr_debit", "tr_credit", "tr_narration" };
			// The list is scoped by selectedVoucherType and ordered by sortColumn, while the file
			// name above does not use the type.
			Cursor cursor = listAll.txnDetails.getVoucherList(listAll.companyId, listAll.yearId,
					listAll.selectedVoucherType, listAll.sortColumn, listAll.filterSql);

			int srno = 0;
		
			cursor.moveToFirst();

			com.talmero.mAccountsFT.invoice.TransactionPdfBuilder invoicePdfBuilder = new com.talmero.mAccountsFT.invoice.TransactionPdfBuilder(
					listAll.context, listAll.filterText);
			invoicePdfBuilder.buildPdf(invoicePdf);
	
			// iterate through the result set
			while (!cursor.isAfterLast()) {							
				srno = cursor.getInt(cursor.getColumnIndex("tr_docno"));
				String docType = cursor.getString(cursor.getColumnIndex("tr_doctype"));													
				// The previous voucher's entry cursor is closed before the next one is opened, so
				// at most one is open at a time; the last one is closed after the loop.
				if (detailCursor != null)
					detailCursor.close();
				detailCursor = listAll.txnDetails.getDocumentEntries(listAll.companyId,
						listAll.yearId,docType,
						srno);

				int colCount = tr_key_items.length;
				int rowCount = detailCursor.getCount();
	
				Log.v("Txn_ListALL", "detailCursor count "+ rowCount);
				// A fresh array is made for each voucher, and its slots follow tr_key_items, so
				// index 2 holds the account name and index 3 the date.
				reportData = new String[tr_key_items.length];
				detailCursor.moveToFirst();
				for (int i = 0; i < rowCount; i++) {
					for (int j = 0; j < colCount; j++) {
						if (!detailCursor.isAfterLast()) {

							if (detailCursor.getColumnName(
									detailCursor.getColumnIndex(tr_key_items[j]))
									.equals("tr_doctype")) {

								// The label comes from the voucher's doc type in the outer cursor,
								// not from the entry row; CN, JV, BP, PU, BR and SA have labels,
								// and other types set nothing in this slot.
								if (docType.equals("CN")) {
									reportData[j] = "Contra";
								} else if (docType.equals("JV")) {
									reportData[j] = "JV";
								} else if (docType.equals("BP")) {
									reportData[j] = "Payments";
								} else if (docType.equals("PU")) {
									reportData[j] = "Purchase";
								} else if (docType.equals("BR")) {
									reportData[j] = "Receipts";
								} else if (docType.equals("SA")) {
									reportData[j] = "Sales";
								}
							} else if (detailCursor.getColumnName(
									detailCursor.getColumnIndex(tr_key_items[j]))
									.equals("tr_debit")) {
								Double d = Double.valueOf(detailCursor
										.getDouble(detailCursor
												.getColumnIndex(tr_key_items[j])));
								String debit = listAll.amountFormat.format(d * 1.00);
								// In the PDF a zero amount that formats as 0.00 becomes an empty
								// cell.
								if(debit.equals("0.00")){
									debit="";								}
								Log.v("Txn_ListALL", debit);
								reportData[j] = debit;
							} else if (detailCursor.getColumnName(
									detailCursor.getColumnIndex(tr_key_items[j]))
									.equals("tr_credit")) {
								Double d = Double.valueOf(detailCursor
										.getDouble(detailCursor
												.getColumnIndex(tr_key_items[j])));
								String credit = listAll.amountFormat.format(d * 1.00);
								if(credit.equals("0.00")){
									credit="";	
								}
								Log.v("Txn_ListALL", credit);
								reportData[j] = credit;
							} else {
								reportData[j] = detailCursor.getString(detailCursor
										.getColumnIndex(tr_key_items[j]));
								Log.v("Txn_ListALL", "Data is " + reportData[j]);
							}

						}
					}

					// tr_doctype doc no name tr_docdate debit credit narration
					item = new JSONObject();
					// Body columns are placed as doc type, doc no, date, account, debit, credit,
					// narration to match the header order, which swaps slots 2 and 3 of
					// reportData; the odd columns are empty spacers.
					item.put("col0", reportData[0]+ "");item.put("col1","");
					item.put("col2", reportData[1] + "");item.put("col3","");
					item.put("col4", reportData[3] + "");	item.put("col5","");
					item.put("col6", reportData[2] + "");	item.put("col7","");
					item.put("col8", reportData[4] + "");	item.put("col9","");
					item.put("col10", reportData[5] + "");	item.put("col11","");
					item.put("col12", reportData[6] + "");
				
					detailCursor.moveToNext();
					// Each entry row is passed with false, and after the voucher's rows the last
					// item built is passed again with true.
					invoicePdfBuilder.fillBody(item, false);
	
				}
	
				
				cursor.moveToNext();
			
				invoicePdfBuilder.fillBody(item, true);
			}
			publishProgress(70);
			// The table is added and the document closed only after all vouchers have been fed in,
			// and savePdf then writes the result out.
			invoicePdfBuilder.addBodyTable();
			invoicePdfBuilder.closeDocument();
	
			invoicePdfBuilder.savePdf();
			// In email mode the saved PDF is opened in PrintDialogActivity right away, with its
			// path given as fileToDelete, and showResult then skips the sharing dialog.
			if (listAll.emailMode){
				Intent emailDialog = new Intent(listAll.context,
						PrintDialogActivity.class);
				emailDialog.putExtra("title", listAll.searchText + "_" + listAll.accountName);
				emailDialog.putExtra("fileToDelete", file.getAbsolutePath());
				emailDialog.setDataAndType(Uri.parse("file://"+file.getAbsolutePath()), "application/pdf");
				listAll.startActivity(emailDialog);
				}
			if (detailCursor != null)
				detailCursor.close();
			cursor.close();
			publishProgress(90);		

			return true;
		} catch (Exception e) {
			Log.e("MainActivity", e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Writes four title rows in the second column (account name, a fixed title, the date range and
	 * a dashed rule), then the column titles and a blank row, then one row per entry of every
	 * voucher with a blank row after each voucher. Returns false and releases the writer and
	 * cursors if anything throws.
	 */
	private boolean writeCsv() {
		// Export Data as CSV

		boolean result = true;
		final File folder = new File(Environment.getExternalStorageDirectory()
				+ "/mAccounts", "");
		if (!folder.exists())
			folder.mkdirs();
		listAll.searchText = "TransactionList";
		// Unlike the PDF, the CSV name follows intentVoucherType, e.g. BR gives
		// Receipts_<account>.csv, and any other type keeps TransactionList.
		if (listAll.intentVoucherType.equals("CN")) {
			listAll.searchText = "Contra";
		} else if (listAll.intentVoucherType.equals("JV")) {
			listAll.searchText = "Journal";
		} else if (listAll.intentVoucherType.equals("BP")) {
			listAll.searchText = "Payments";
		} else if (listAll.intentVoucherType.equals("PU")) {
			listAll.searchText = "Purchase";
		} else if (listAll.intentVoucherType.equals("BR")) {
			listAll.searchText = "Receipts";
		} else if (listAll.intentVoucherType.equals("SA")) {
			listAll.searchText = "Sales";
		}
		String[] reportData;
		CSVWriter w = null;
		publishProgress(20);
		listAll.filterText = listAll.searchText + "_" + listAll.accountName + ".csv";
		File file = new File(folder, listAll.filterText); // File name with
															// Full
															// Path
		Cursor detailCursor = null;
		Cursor cursor = null;
		try {
			file.createNewFile(); // Create File if it is not exist
			w = new CSVWriter(new FileWriter(file));
			// Export file detail from here

			// Column
			String csvRow[] = { "", listAll.accountName };
			w.writeNext(csvRow); // write the row
			csvRow[1] = "Transaction List";
			w.writeNext(csvRow); // write the row
			csvRow[1] = "From " + listAll.fromDate + " To " + listAll.toDate;
			w.writeNext(csvRow); // write the row
			csvRow[1] = "----------------------------------------------";
			w.writeNext(csvRow); // write the row
			// The CSV column order is doc type, doc no, account, date, which matches tr_key_items
			// directly, so reportData is written without reordering.
			String tempHead[] = { "Doc Type", "Doc No", "Account", "Date",
					"Debit", "Credit", "Narration" };
			w.writeNext(tempHead); // write the row
			// tempHead is blanked and reused as the empty separator row.
			tempHead[0] = "";
			tempHead[1] = "";
			tempHead[2] = "";
			tempHead[3] = "";
			tempHead[4] = "";
			tempHead[5] = "";
			tempHead[6] = "";
			w.writeNext(tempHead); // write the row
			publishProgress(30);
			// Read data from Cursor and Save in a file for format .csv
			String tr_key_items[] = { "tr_doctype", "tr_docno", "name",
					"tr_docdate", "tr_debit", "tr_credit", "tr_narration" };
			cursor = listAll.txnDetails.getVoucherList(listAll.companyId, listAll.yearId,
					listAll.selectedVoucherType, listAll.sortColumn, listAll.filterSql);

			int srno = 0;
			cursor.moveToFirst();
			
			// iterate through the result set
			while (!cursor.isAfterLast()) {							
				srno = cursor.getInt(cursor.getColumnIndex("tr_docno"));
				String docType = cursor.getString(cursor.getColumnIndex("tr_doctype"));													
				if (detailCursor != null)
					detailCursor.close();
				detailCursor = listAll.txnDetails.getDocumentEntries(listAll.companyId,
						listAll.yearId,docType,
						srno);
				int colCount = tr_key_items.length;
				int rowCount = detailCursor.getCount();
				Log.v("Txn_ListALL", "detailCursor count "+ rowCount);		
				reportData = new String[tr_key_items.length];
				detailCursor.moveToFirst();
				for (int i = 0; i < rowCount; i++) {
					for (int j = 0; j < colCount; j++) {
						if (!detailCursor.isAfterLast()) {

							if (detailCursor.getColumnName(
									detailCursor.getColumnIndex(tr_key_items[j]))
									.equals("tr_doctype")) {

								if (docType.equals("CN")) {
									reportData[j] = "Contra";
								} else if (docType.equals("JV")) {
									reportData[j] = "JV";
								} else if (docType.equals("BP")) {
									reportData[j] = "Payments";
								} else if (docType.equals("PU")) {
									reportData[j] = "Purchase";
								} else if (docType.equals("BR")) {
									reportData[j] = "Receipts";
								} else if (docType.equals("SA")) {
									reportData[j] = "Sales";
								}
							} else if (detailCursor.getColumnName(
									detailCursor.getColumnIndex(tr_key_items[j]))
									.equals("tr_debit")) {
								Double d = Double.valueOf(detailCursor
										.getDouble(detailCursor
												.getColumnIndex(tr_key_items[j])));
								// Unlike the PDF, zero amounts are kept here as their formatted
								// text.
								String debit = listAll.amountFormat.format(d * 1.00);
								reportData[j] = debit;
							} else if (detailCursor.getColumnName(
									detailCursor.getColumnIndex(tr_key_items[j]))
									.equals("tr_credit")) {
								Double d = Double.valueOf(detailCursor
										.getDouble(detailCursor
												.getColumnIndex(tr_key_items[j])));
								String credit = listAll.amountFormat.format(d * 1.00);
								Log.v("Txn_ListALL", credit);
								reportData[j] = credit;
							} else {
								reportData[j] = detailCursor.getString(detailCursor
										.getColumnIndex(tr_key_items[j]));
								Log.v("Txn_ListALL", "Data is " + reportData[j]);
							}

						}
					}
					// tr_doctype doc no name tr_docdate debit credit narration
					csvRow = reportData;
					// csvRow now points at reportData, and writeNext is called before the next
					// entry overwrites its slots.
					w.writeNext(csvRow); // write the row

					detailCursor.moveToNext();
				}
	
				cursor.moveToNext();
				
			
				// A blank row is written after each voucher's entries to separate the vouchers.
				tempHead[0] = "";
				tempHead[1] = "";
				tempHead[2] = "";
				tempHead[3] = "";
				tempHead[4] = "";
				tempHead[5] = "";
				tempHead[6] = "";
				w.writeNext(tempHead); // write the row
			}
			publishProgress(70);
			// Closing the writer flushes the rows to the file; this happens only on success, and
			// the catch block closes the writer quietly instead.
			w.close(); // close the file
			if (detailCursor != null)
				detailCursor.close();
			cursor.close();
			publishProgress(90);
			return true;
		} catch (Exception e) {
			Log.e("MainActivity", e.getMessage(), e);
			FileUtils.closeQuietly(w);
			if (detailCursor != null)
				detailCursor.close();
			if (cursor != null)
				cursor.close();
			result = false;
		}
		return result;
	}

	protected void updateProgress(Integer... values) {

		// values[0] is the percentage passed to publishProgress, from 10 up to 100.
		listAll.progressBar.setProgress(values[0]);
		super.onProgressUpdate(values);
	}

	/**
	 * Runs on the UI thread after the export. The progress dialog is always dismissed; a
	 * successful export outside email mode opens FileServicesDialog, and a failed one shows a
	 * toast.
	 */
	protected void showResult(Void v) {
		super.onPostExecute(v);
		listAll.progressDialog.dismiss();

		if (listAll.pendingRefresh && !listAll.emailMode) // Export is successful, start activity for email
																// and sharing
		{
			// Initialize Parameters of the File
			listAll.reportTitle = "Hello Sir / "
					+ "Madam"
					+ ",<br/><br/>PFA the transaction list of "
					+ listAll.accountName
					+ " exported from mAccounts.";
			listAll.fromDateText = "mAccounts"
					+ ": transaction list of "
					+ listAll.accountName;
			listAll.toDateText = listAll.searchText + "_"
					+ listAll.accountName;
			// The body, subject and base name built just above are kept in reportTitle,
			// fromDateText and toDateText on the screen and copied into these extras.
			Bundle extrasFile = new Bundle();
			extrasFile.putString("FILENAME", listAll.filterText);
			extrasFile.putString("SUBJECT", listAll.fromDateText);
			extrasFile.putString("BODY", listAll.reportTitle);
			extrasFile.putString("ZIPNAME", listAll.toDateText);
			extrasFile.putString("COMPANYNAME", listAll.accountName);
			extrasFile.putString("TO_CA", "");
			// Only exportType 0 is reported as PDF, and every other value is reported as CSV.
			if (exportType == 0){
				extrasFile.putString("DOC_TYPE", "PDF");}
			else{extrasFile.putString("DOC_TYPE", "CSV");}
			Intent intent = new Intent(listAll.context, FileServicesDialog.class);
			intent.putExtras(extrasFile);
			listAll.startActivity(intent);
		} else {
			// A success in email mode falls through with no action here, because only writePdf
			// starts an activity for that mode.
			if (!listAll.pendingRefresh)
				Toast.makeText(
						listAll.context,
						"Please ensure SD card is not connected to USB!",
						Toast.LENGTH_SHORT).show(); // shown when the export failed
		}
		Log.v("Txn_ListALL", "in post execute");

	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);

	}

	final Txn_ListAll listAll;
	
	public TransactionExportTask(Txn_ListAll listAll) {
		super();
		this.listAll = listAll;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	protected Void exportInBackground(Integer... params) {
		publishProgress(10);
		// params[0] must be present: 0 writes a PDF, 1 writes a CSV, and any other value runs
		// neither and leaves pendingRefresh as it was.
		exportType = params[0];
		switch (exportType) {
		case 0:

			listAll.pendingRefresh = writePdf(); // Stores the success of the
													// export
			break;
		case 1:
			listAll.pendingRefresh = writeCsv(); // Stores the success of the
													// export
			break;
		}
		// 100 is published whether or not the writer succeeded.
		publishProgress(100);
		return null;
	}

	@Override
	protected Void doInBackground(Integer... params) {
		return exportInBackground(params);
	}

}
//-------------------------------- TRANSACTION LIST END ---------------------------------------------------
