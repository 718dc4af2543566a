/*
 * Exports the activity's vouchers of one type to a PDF or CSV file in the mAccounts folder of
 * external storage on a background thread, then offers the file for sending. The integer passed to
 * execute picks the format, 0 for PDF and 1 for CSV; the writer's boolean result goes to
 * activity.pendingFlag, which onPostExecute reads to start FileServicesDialog or show a storage
 * message. Both writers walk a cursor of documents and, for each document number, a cursor of its
 * entries. Apart from taskType, all state is read from and written to fields of AllTxn_List.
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

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.Services.FileServicesDialog;
import com.talmero.mAccountsFT.Services.SendEmail;
import com.talmero.mAccountsFT.invoice.ReportPdfBuilder;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import au.com.bytecode.opencsv.CSVWriter;
import com.talmero.mAccountsFT.Services.FileUtils;

public class TxnExportTask extends AsyncTask<Integer, Integer, Void> {
	int taskType = -1;
	final AllTxn_List activity;

	public TxnExportTask(AllTxn_List activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Writes the CSV and returns true on success; any exception is logged, the writer is closed
	 * quietly and false is returned. The file name is left in activity.voucherType, which
	 * showResult later sends as FILENAME.
	 */
	private boolean writeCsv() {

		File exportDir = new File(Environment.getExternalStorageDirectory()
				+ "/mAccounts", "");
		// mkdirs creates the folder with any missing parents; if that fails, createNewFile below
		// throws and the method returns false.
		if (!exportDir.exists()) {
			exportDir.mkdirs();
		}
		// Maps the voucher code to the label used in the file name, title rows and email text, so
		// SA gives Sales; any other code leaves searchText as it was.
		if (activity.voucherTypeCode.equals("CN")) {
			activity.searchText = "Contra";
		} else if (activity.voucherTypeCode.equals("JV")) {
			activity.searchText = "Journal";
		} else if (activity.voucherTypeCode.equals("BP")) {
			activity.searchText = "Payments";
		} else if (activity.voucherTypeCode.equals("PU")) {
			activity.searchText = "Purchase";
		} else if (activity.voucherTypeCode.equals("BR")) {
			activity.searchText = "Receipts";
		} else if (activity.voucherTypeCode.equals("SA")) {
			activity.searchText = "Sales";
		}
		publishProgress(20);
		// For code SA and company name ABC the file is Sales_ABC.csv.
		activity.voucherType = activity.searchText + "_"
				+ activity.companyName + ".csv";
		File file = new File(exportDir, activity.voucherType);
		CSVWriter csvWrite = null;
		try {
			file.createNewFile();
			csvWrite = new CSVWriter(new FileWriter(file));

			// lets put the value headers in now for the first page
			// TITLE
			String[] headText = { "", activity.companyName };
			// Title block: four rows with a blank first cell holding the company name, the type
			// label, the date range and a dashed rule. writeNext writes each row at once, so
			// changing headText afterwards does not alter rows already written.
			csvWrite.writeNext(headText);
			headText[1] = activity.searchText;
			csvWrite.writeNext(headText);
			headText[1] = activity.searchText + " From "
					+ activity.fromDate + " To " + activity.toDate;
			csvWrite.writeNext(headText);
			headText[1] = "----------------------------------------------";
			csvWrite.writeNext(headText);
			// TABLE HEADER
			String[] tableHeaderRow = { "Doc No", "Account", "Date", "Debit",
					"Credit", "Narration" };
			csvWrite.writeNext(tableHeaderRow);
			// The header array is blanked and written again to leave an empty row before the data.
			tableHeaderRow[0] = "";
			tableHeaderRow[1] = "";
			tableHeaderRow[2] = "";
			tableHeaderRow[3] = "";
			tableHeaderRow[4] = "";
			tableHeaderRow[5] = "";
			csvWrite.writeNext(tableHeaderRow); // and for one blank line

			publishProgress(30);
			// TABLE ROWS
			Cursor detailCursor;
			// Lists the documents of this voucher type for the company and year; each row's
			// tr_docno is used to fetch that document's entries.
			Cursor mainCursor = activity.txnDetails.getVoucherList(
					activity.companyId, activity.yearId,
					activity.voucherTypeCode, activity.sortColumn, null);

			// Cursor columns in CSV order, matching tableHeaderRow: Doc No, Account, Date, Debit,
			// Credit, Narration.
			String tableData[] = { "tr_docno", "name", "tr_docdate",
					"tr_debit", "tr_credit", "tr_narration" };
			mainCursor.moveToFirst();
			String rowArr[] = null;
			String cellText;
			int docNo = 0;
			Double amount = 0.0;
			String amountData = "";
			detailCursor = null;
			// Each document row from mainCursor is expanded into its detail rows, which are queried
			// by tr_docno.
			while (!mainCursor.isAfterLast()) {

				// detail rows of the current document
				docNo = mainCursor.getInt(mainCursor.getColumnIndex("tr_docno"));
				// Only one entries cursor is open at a time: the previous document's cursor is
				// closed before the next is fetched, and the last one after the loop.
				if (detailCursor != null) {
					detailCursor.close();
				}
				detailCursor = activity.txnDetails.getDocumentEntries(activity.companyId,
						activity.yearId, activity.voucherTypeCode, docNo);

				int count = detailCursor.getCount();
				Log.v("Txn_List", "detailCursor count " + count);
				// rowArr is allocated once per document and refilled for each entry; every slot is
				// overwritten because isAfterLast stays false while j is below count.
				rowArr = new String[tableData.length];
				detailCursor.moveToFirst();
				for (int j = 0; j < count; j++) {
					for (int k = 0; k < tableData.length; k++) {
						if (!detailCursor.isAfterLast()) {
							Log.v("Txn_List",
									"HIJK: "
											+ detailCursor.getColumnName(detailCursor
													.getColumnIndex(tableData[k])));
							// getColumnName of getColumnIndex gives back the requested name, so
							// this branch is taken for tr_debit and the next for tr_credit; both
							// go through amountFormat, and a zero amount is kept as formatted
							// text.
							if (detailCursor
									.getColumnName(
											detailCursor.getColumnIndex(tableData[k]))
									.equals("tr_debit")) { // check
															// whether
															// is "tr_debit"
								amount = detailCursor.getDouble(detailCursor
										.getColumnIndex(tableData[k])) * 1;
								amountData = activity.amountFormat.format(amount);
								Log.v("Txn_List", amountData);
								rowArr[k] = amountData;

							}
							else if (detailCursor
									.getColumnName(
											detailCursor.getColumnIndex(tableData[k]))
									.equals("tr_credit")) { // check
															// whether
															// is
															// "tr_credit"
								amount = detailCursor.getDouble(detailCursor
										.getColumnIndex(tableData[k])) * 1;
								amountData = activity.amountFormat.format(amount);
								Log.v("Txn_List", amountData);
								rowArr[k] = amountData;

							}
							else {
								cellText = detailCursor.getString(detailCursor
										.getColumnIndex(tableData[k]));
								rowArr[k] = cellText;
								Log.v("Txn_List", "Data is " + cellText);
							}
						}
					}
					csvWrite.writeNext(rowArr);
					detailCursor.moveToNext();
				}
				mainCursor.moveToNext();
				tableHeaderRow[0] = "";
				tableHeaderRow[1] = "";
				tableHeaderRow[2] = "";
				tableHeaderRow[3] = "";
				tableHeaderRow[4] = "";
				tableHeaderRow[5] = "";
				// After each document's entries, a blank row separates it from the next document.
				csvWrite.writeNext(tableHeaderRow);// Blank line
			}
			publishProgress(70);
			csvWrite.close();
			if (detailCursor != null) {
				detailCursor.close();
			}
			mainCursor.close();
			publishProgress(90);
			return true;
		} catch (Exception sqlEx) {
			Log.e("MainActivity", sqlEx.getMessage(), sqlEx);
			FileUtils.closeQuietly(csvWrite);
		}
		return false;
	}

	/**
	 * Builds a JSON description of the report, passes it to ReportPdfBuilder with the name in
	 * activity.voucherType and, if printRequested, starts the print screen for the file. Returns
	 * true on success, false after logging any exception.
	 */
	private boolean writePdf() {

		File exportDir = new File(Environment.getExternalStorageDirectory()
				+ "/mAccounts", "");
		if (!exportDir.exists()) {
			exportDir.mkdirs();
		}
		if (activity.voucherTypeCode.equals("CN")) {
			activity.searchText = "Contra";
		} else if (activity.voucherTypeCode.equals("JV")) {
			activity.searchText = "Journal";
		} else if (activity.voucherTypeCode.equals("BP")) {
			activity.searchText = "Payments";
		} else if (activity.voucherTypeCode.equals("PU")) {
			activity.searchText = "Purchase";
		} else if (activity.voucherTypeCode.equals("BR")) {
			activity.searchText = "Receipts";
		} else if (activity.voucherTypeCode.equals("SA")) {
			activity.searchText = "Sales";
		}
		publishProgress(20);
		activity.voucherType = activity.searchText + "_"
				+ activity.companyName + ".pdf";
		File file = new File(exportDir, activity.voucherType);
		try {
			file.createNewFile();
			// reportData carries the keys company_name, from_to, table_header and table_rows for
			// ReportPdfBuilder.
			JSONObject reportData = new JSONObject();
			String fromTo = activity.searchText + " From " + activity.fromDate
					+ " To " + activity.toDate;
			// insert header data
			reportData.put("company_name", activity.companyName);
			reportData.put("from_to", fromTo);
			// TABLE HEADER
			JSONObject tableHeaderData = new JSONObject();
			// Eleven header slots: even ones hold titles and odd ones are empty spacers. The order
			// Doc No, Date, Account, Debit, Credit, Narration differs from the cursor order in
			// tableData.
			tableHeaderData.put("header0", "Doc No");
			tableHeaderData.put("header1", "");
			tableHeaderData.put("header2", "Date");
			tableHeaderData.put("header3", "");
			tableHeaderData.put("header4", "Account");
			tableHeaderData.put("header5", "");
			tableHeaderData.put("header6", "Debit");
			tableHeaderData.put("header7", "");
			tableHeaderData.put("header8", "Credit");
			tableHeaderData.put("header9", "");
			tableHeaderData.put("header10", "Narration");
			reportData.put("table_header", tableHeaderData);
			publishProgress(30);
			// TABLE ROWS
			Cursor mainCursor = activity.txnDetails.getVoucherList(
					activity.companyId, activity.yearId,
					activity.voucherTypeCode, activity.sortColumn, null);

			String tableData[] = { "tr_docno", "name", "tr_docdate",
					"tr_debit", "tr_credit", "tr_narration" };
			mainCursor.moveToFirst();
			String rowArr[] = null;
			String cellText;
			int docNo = 0;
			Double amount = 0.0;
			String amountData = "";
			Cursor detailCursor = null;
			JSONArray rowData = new JSONArray();
			JSONObject recs;

			while (!mainCursor.isAfterLast()) {

				// detail rows of the current document
				docNo = mainCursor.getInt(mainCursor.getColumnIndex("tr_docno"));
				if (detailCursor != null) {
					detailCursor.close();
				}
				detailCursor = activity.txnDetails.getDocumentEntries(activity.companyId,
						activity.yearId, activity.voucherTypeCode, docNo);

				int count = detailCursor.getCount();
				Log.v("Txn_List", "detailCursor count " + count);
				rowArr = new String[tableData.length];
				detailCursor.moveToFirst();
				for (int j = 0; j < count; j++) {

					for (int k = 0; k < tableData.length; k++) {
						if (!detailCursor.isAfterLast()) {
							Log.v("Txn_List",
									"HIJK: "
											+ detailCursor.getColumnName(detailCursor
													.getColumnIndex(tableData[k])));
							if (detailCursor
									.getColumnName(
											detailCursor.getColumnIndex(tableData[k]))
									.equals("tr_debit")) { // check
															// whether
															// is "tr_debit"
								amount = detailCursor.getDouble(detailCursor
										.getColumnIndex(tableData[k])) * 1;
								amountData = activity.amountFormat.format(amount);
								// Unlike the CSV, the PDF shows a zero amount as an empty cell, so
								// a debit line shows no credit figure; the test compares formatted
								// text and so depends on amountFormat giving 0.00 for zero.
								if (amountData.equals("0.00"))
									amountData = "";
								Log.v("Txn_List", amountData);
								rowArr[k] = amountData;
							}
							else if (detailCursor
									.getColumnName(
											detailCursor.getColumnIndex(tableData[k]))
									.equals("tr_credit")) { // check
															// whether
															// is
															// "tr_credit"
								amount = detailCursor.getDouble(detailCursor
										.getColumnIndex(tableData[k])) * 1;
								amountData = activity.amountFormat.format(amount);
								if (amountData.equals("0.00"))
									amountData = "";
								Log.v("Txn_List", amountData);
								rowArr[k] = amountData;
							}
							else {
								cellText = detailCursor.getString(detailCursor
										.getColumnIndex(tableData[k]));
								rowArr[k] = cellText;
								Log.v("Txn_List", "Data is " + cellText);
							}
						}
					}
					// Maps cursor order to the header layout: rowArr[2], the date, goes to col2
					// and rowArr[1], the account, to col4, with empty odd columns as spacers.
					// String.valueOf turns a null cell into the text null.
					recs = new JSONObject();
					recs.put("col0", String.valueOf(rowArr[0]));
					recs.put("col1", "");
					recs.put("col2", String.valueOf(rowArr[2]));
					recs.put("col3", "");
					recs.put("col4", String.valueOf(rowArr[1]));
					recs.put("col5", "");
					recs.put("col6", String.valueOf(rowArr[3]));
					recs.put("col7", "");
					recs.put("col8", String.valueOf(rowArr[4]));
					recs.put("col9", "");
					recs.put("col10", String.valueOf(rowArr[5]));
					rowData.put(recs);
					detailCursor.moveToNext();
				}
				mainCursor.moveToNext();
			}
			publishProgress(70);
			// All rows are collected before the PDF is built, and no blank separator row is added
			// between documents.
			reportData.put("table_rows", rowData);
			// Generate PDF
			ReportPdfBuilder report = new ReportPdfBuilder(activity.context);
			report.generatePdf(reportData, activity.voucherType);

			// open the print dialog if requested
			if (activity.printRequested) {
				Intent printIntent = new Intent(activity.context,
						PrintDialogActivity.class);
				printIntent.putExtra("title", activity.searchText + "_"
						+ activity.companyName);
				printIntent.putExtra("fileToDelete", file.getAbsolutePath());
				printIntent.setDataAndType(
						Uri.parse("file://" + file.getAbsolutePath()),
						"application/pdf");
				activity.startActivity(printIntent);
			}
			if (detailCursor != null) {
				detailCursor.close();
			}
			mainCursor.close();
			publishProgress(90);
			return true;
		} catch (Exception sqlEx) {
			Log.e("MainActivity", sqlEx.getMessage(), sqlEx);
		}
		return false;
	}

	/**
	 * Runs on the UI thread. activity.progressDialog and progressBar are used but never created by
	 * this task, so the activity must set them up before execute. Success without a print request
	 * opens the send screen, failure shows the storage message, and success with printRequested
	 * does nothing more here.
	 */
	protected void showResult(Void result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
		if (activity.pendingFlag && (!activity.printRequested)) {
			// Plain-text body with newlines; draftName, subject and prefixText are activity fields
			// reused for the body, subject and zip name.
			activity.draftName = "Hello Sir / Madam,\n\nPFA the "
					+ activity.searchText + " transaction list of "
					+ activity.companyName + " exported from "
					+ SendEmail.appFooter;
			activity.subject = "mAccounts: " + activity.searchText
					+ " transaction list of " + activity.companyName;
			activity.prefixText = activity.searchText + "_"
					+ activity.companyName;
			Bundle emailBundle = new Bundle();
			emailBundle.putString("FILENAME", activity.voucherType);
			emailBundle.putString("SUBJECT", activity.subject);
			emailBundle.putString("BODY", activity.draftName);
			emailBundle.putString("ZIPNAME", activity.prefixText);
			emailBundle.putString("COMPANYNAME", activity.companyName);
			emailBundle.putString("TO_CA", "");
			// DOC_TYPE follows the format chosen in runInBackground: PDF for task type 0, CSV
			// otherwise.
			if (taskType == 0) {
				emailBundle.putString("DOC_TYPE", "PDF");
			} else {
				emailBundle.putString("DOC_TYPE", "CSV");
			}
			Intent in = new Intent(activity.context, FileServicesDialog.class);
			in.putExtras(emailBundle);
			activity.startActivity(in);
		} else if (!activity.pendingFlag) {
			Toast.makeText(activity.context,
					"Please ensure SD card is not connected to USB!",
					Toast.LENGTH_SHORT).show();
		}
		Log.v("Txn_List", "in post execute");
	}

	protected void updateProgress(Integer... values) {
		activity.progressBar.setProgress(values[0]);
		super.onProgressUpdate(values);
	}

	/**
	 * params[0] selects the format and is kept in taskType for showResult; any value other than 0
	 * or 1 writes nothing and leaves pendingFlag unchanged. Progress goes 10 at start, 20 once
	 * named, 30 after headers, 70 after rows, 90 after closing and 100 at the end.
	 */
	protected Void runInBackground(Integer... params) {
		publishProgress(10);
		taskType = params[0];
		switch (taskType) {
		case 0:
			activity.pendingFlag = writePdf();
			break;
		case 1:
			activity.pendingFlag = writeCsv();
			break;
		}
		publishProgress(100);
		return null;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Integer... params) {
		return runInBackground(params);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	@Override
	protected void onPostExecute(Void result) {
		showResult(result);
	}

}
