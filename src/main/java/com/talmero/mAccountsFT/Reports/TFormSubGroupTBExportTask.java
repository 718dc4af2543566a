/*
 * Exports the sub-group trial balance held on a TFormSubGroupTB screen as a PDF or a CSV file, on
 * a background thread. The first execute argument picks the format: 0 builds a PDF through
 * StatementPdfBuilderNullSafe, and 1 writes a CSV with opencsv. Both writers walk the form's debit
 * and credit cursors side by side, pairing entry i of each, and add the form's precomputed totals
 * under the reportFrom to reportTo range. Success is stored in form.sdCardAvailable; afterwards,
 * on the UI thread, the progress dialog closes and the format code goes to form.emailReport.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import au.com.bytecode.opencsv.CSVWriter;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.StatementPdfBuilderNullSafe;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

class TFormSubGroupTBExportTask extends AsyncTask<Integer, Integer, Integer> {

	final TFormSubGroupTB form;
	/**
	 * Format code; it is -1 until runExport stores the first execute argument, and finishExport
	 * then passes it to emailReport.
	 */
	int taskType = -1;
	
	TFormSubGroupTBExportTask(TFormSubGroupTB form) {
		this.form = form;
	}
	
	/**
	 * Writes to the mAccounts folder in external storage: title rows, a header row and a spacer
	 * row, one row per paired entry, then the totals between rules. Returns true once the writer
	 * closes and false if any step throws.
	 */
	private boolean writeCsv() {

		// Kept on the form, so the most recent export decides what form.fileName holds.
		form.fileName = "Group Trial Balance_" + form.companyName + ".csv";
		File reportDir = new File(Environment.getExternalStorageDirectory()
				+ "/mAccounts", "");
		// The mkdirs result is not checked; if the folder is still missing, createNewFile throws
		// and the method returns false.
		if (!reportDir.exists()) {
			reportDir.mkdirs();
		}
		
		publishProgress(new Integer[]{20});
		File outFile = new File(reportDir, form.fileName);

		CSVWriter csvWriter = null;
		try {
			outFile.createNewFile();
			csvWriter = new CSVWriter(new FileWriter(outFile));
			String[] row = new String[2];
			
			row[0] = "";
			row[1] = form.companyName;

			csvWriter.writeNext(row);

			row[1] = form.groupName + " Balance ";
			csvWriter.writeNext(row);
			
			row[1] = "From " + form.reportFrom + " To " + form.reportTo;
			csvWriter.writeNext(row);
			
			row[1] = "----------------------------------------------";
			csvWriter.writeNext(row);
			
			
			String[] headers = {"A/c. Desc", "Debit", "", "A/c. Desc", "Credit"};
			
			csvWriter.writeNext(headers);

			// The header line is already written, so blanking the same array turns it into a
			// five-cell spacer row.
			headers[0] = "";headers[1] = "";headers[2] = "";headers[3] = "";headers[4] = "";
			
			csvWriter.writeNext(headers);
			
			// Cells 0 and 1 read the debit cursor and cells 3 and 4 the credit cursor; cell 2 is a
			// gap that is never assigned.
			String[] dataCols = {"group_name", "Balance", "",
					"group_name", "Balance"};
			
			int drCount = form.debitCursor.getCount();
			Log.v("TFormSubGroupTB", "DRCOUNT is " + drCount);
			int crCount = form.creditCursor.getCount();
			Log.v("TFormSubGroupTB", "CRCOUNT is " + crCount);
			// The longer cursor sets the row count: with 4 debit and 2 credit entries, 4 rows are
			// written and the last two have blank credit cells.
			int tableCount;
			if (drCount >= crCount) tableCount = drCount;
				else tableCount = crCount;

			// Reused for every row; cells 0, 1, 3 and 4 are reassigned on each pass, so nothing
			// carries over.
			String[] nextLine = new String[dataCols.length];
			form.debitCursor.moveToFirst();
			form.creditCursor.moveToFirst();
			for(int i=0; i<tableCount; i++) {
				for (int j=0; j<2; j++) {
					// True once this cursor has run past its end, or right after moveToFirst on an
					// empty cursor; the cells then become empty strings.
					if (!form.debitCursor.isAfterLast()) {
						Log.v("TFormSubGroupTB", "HIJK:L" + form.debitCursor.getColumnName(form.debitCursor.getColumnIndex(dataCols[j])));
						// Compares the resolved column name, so only Balance is read as a double
						// and run through amountFormat; group_name is read as text.
						if (form.debitCursor.getColumnName(form.debitCursor.getColumnIndex(dataCols[j])).equals("Balance")) {
							Double amount = 1 * form.debitCursor.getDouble(
									form.debitCursor.getColumnIndex(dataCols[j]));
							String amountString = form.amountFormat.format(amount);
							Log.v("TFormSubGroupTB", amountString);
							nextLine[j] = amountString;
						}
						else
						nextLine[j] = form.debitCursor
								.getString(form.debitCursor.getColumnIndex(dataCols[j]));
					}
					else
					{nextLine[j] = "";}
				}
				nextLine[3] = "";
				for (int j=3; j<5; j++) {
					if (!form.creditCursor.isAfterLast()) {
						if (form.creditCursor.getColumnName(form.creditCursor.getColumnIndex(dataCols[j])).equals("Balance")) {
							// Credit balances are negated first, so a stored -75.0 is formatted
							// from 75.0; debit amounts keep their sign.
							Double amount = -1 * form.creditCursor.getDouble(
									form.creditCursor.getColumnIndex(dataCols[j]));
							String amountString = form.amountFormat.format(amount);
							nextLine[j] = amountString;
						}
						else
						nextLine[j] = form.creditCursor
								.getString(form.creditCursor.getColumnIndex(dataCols[j]));
					}
					else
					{nextLine[j] = "";}
				}
				csvWriter.writeNext(nextLine);
				// Both cursors step together, so both end past their last rows when the loop
				// finishes.
				form.debitCursor.moveToNext();
				form.creditCursor.moveToNext();
				
			} //End of Table

			String[] bottomLine = {"",
					"------------------------------------------------","","","------------------------"};
			csvWriter.writeNext(bottomLine);
			
			// The totals are the form's own debitTotal and creditTotal; the rows are not summed
			// here, and creditTotal gets no sign flip.
			String[] totalLine = new String[5];
			Log.v("TFormSubGroupTB", "DR Total " + form.debitTotal);
			Log.v("TFormSubGroupTB", "CR Total " + form.creditTotal);
			
			totalLine[0] = "TOTAL ";
			totalLine[1] = form.amountFormat.format(form.debitTotal);
			totalLine[2] = "";
			totalLine[3] = "";
			totalLine[4] = form.amountFormat.format(form.creditTotal);

			csvWriter.writeNext(totalLine);

			totalLine[0] = "";
			totalLine[1] = "------------------------------------------------";
			totalLine[2] = "";
			totalLine[3] = "";
			totalLine[4] = "------------------------";

			csvWriter.writeNext(totalLine);
			
			csvWriter.close();
			
			return true;
		} catch (Exception e) {
			Log.e("MainActivity", e.getMessage(), e);
			FileUtils.closeQuietly(csvWriter);
			return false;
		}
	}

	/**
	 * Puts the same titles, headers, rows and totals as writeCsv into JSON for
	 * StatementPdfBuilderNullSafe, then opens PrintDialogActivity in print mode. Returns false if
	 * any step throws.
	 */
	private boolean writePdf() {

		form.fileName = "Group Trial Balance_" + form.companyName
				+ ".pdf";
		
		File reportDir = new File(Environment.getExternalStorageDirectory()
				+ "/mAccounts", "");
		if (!reportDir.exists()) {
			reportDir.mkdirs();
		}
		
		publishProgress(new Integer[]{20});

		File outFile = new File(reportDir, form.fileName);

		try {
			JSONObject jsonData = new JSONObject();
			jsonData.put("company_name", form.companyName);
			jsonData.put("from_to", 
					form.groupName + 
					" Balance " +
					"From " + form.reportFrom + " To " + form.reportTo);
			String[] headers = {"A/c. Desc", "Debit", "", "A/c. Desc", "Credit"};
			// The PDF table has seven columns: keys 0, 2, 4 and 6 carry description, Debit,
			// description and Credit, the odd keys are empty spacers, and headers[2] is not used.
			JSONObject jsonHeaders = new JSONObject();
			jsonHeaders.put("header0", headers[0]);
			jsonHeaders.put("header1", "");
			jsonHeaders.put("header2", headers[1]);
			jsonHeaders.put("header3", "");
			jsonHeaders.put("header4", headers[3]);
			jsonHeaders.put("header5", "");
			jsonHeaders.put("header6", headers[4]);
			jsonData.put("table_header", jsonHeaders);

			String[] dataCols = {"group_name", "Balance", "",
					"group_name", "Balance"};
			
			int drCount = form.debitCursor.getCount();
			Log.v("TFormSubGroupTB", "DRCOUNT is " + drCount);
			int crCount = form.creditCursor.getCount();
			Log.v("TFormSubGroupTB", "CRCOUNT is " + crCount);
			int tableCount;
			if (drCount >= crCount) tableCount = drCount;
				else tableCount = crCount;

			JSONArray jsonTable = new JSONArray();

			String[] nextLine = new String[dataCols.length];
			form.debitCursor.moveToFirst();
			form.creditCursor.moveToFirst();
			for(int i=0; i<tableCount; i++) {
				for (int j=0; j<2; j++) {
					if (!form.debitCursor.isAfterLast()) {
						Log.v("TFormSubGroupTB", "HIJK:L" + form.debitCursor.getColumnName(form.debitCursor.getColumnIndex(dataCols[j])));
						if (form.debitCursor.getColumnName(form.debitCursor.getColumnIndex(dataCols[j])).equals("Balance")) {
							Double amount = 1 * form.debitCursor.getDouble(
									form.debitCursor.getColumnIndex(dataCols[j]));
							String amountString = form.amountFormat.format(amount);
							Log.v("TFormSubGroupTB", amountString);
							nextLine[j] = amountString;
						}
						else
						nextLine[j] = form.debitCursor
								.getString(form.debitCursor.getColumnIndex(dataCols[j]));
					}
					else
					{nextLine[j] = "";}
				}
				nextLine[3] = "";
				for (int j=3; j<5; j++) {
					if (!form.creditCursor.isAfterLast()) {
						if (form.creditCursor.getColumnName(form.creditCursor.getColumnIndex(dataCols[j])).equals("Balance")) {
							Double amount = -1 * form.creditCursor.getDouble(
									form.creditCursor.getColumnIndex(dataCols[j]));
							String amountString = form.amountFormat.format(amount);
							nextLine[j] = amountString;
						}
						else
						nextLine[j] = form.creditCursor
								.getString(form.creditCursor.getColumnIndex(dataCols[j]));
					}
					else
					{nextLine[j] = "";}
				}

				// Maps the five cells onto seven columns: nextLine[0], [1], [3] and [4] go to
				// col0, col2, col4 and col6.
				JSONObject jsonRow = new JSONObject();
				jsonRow.put("col0", nextLine[0]);
				jsonRow.put("col1", "");
				jsonRow.put("col2", nextLine[1]);
				jsonRow.put("col3", "");
				jsonRow.put("col4", nextLine[3]);
				jsonRow.put("col5", "");
				jsonRow.put("col6", nextLine[4]);
				jsonTable.put(jsonRow);
				form.debitCursor.moveToNext();
				form.creditCursor.moveToNext();
			} //End of Table
			jsonData.put("table_rows", jsonTable);
			String[] totalLine = new String[5];
			Log.v("TFormSubGroupTB", "DR Total " + form.debitTotal);
			Log.v("TFormSubGroupTB", "CR Total " + form.creditTotal);
			
			totalLine[0] = "TOTAL ";
			totalLine[1] = form.amountFormat.format(form.debitTotal);
			totalLine[2] = "";
			totalLine[3] = "";
			totalLine[4] = form.amountFormat.format(form.creditTotal);
			JSONObject jsonFooter = new JSONObject();
			jsonFooter.put("footer0", totalLine[0]);
			jsonFooter.put("footer1", "");
			jsonFooter.put("footer2", totalLine[1]);
			jsonFooter.put("footer3", "");
			// footer4 takes totalLine[3], which is empty, so only footer0, footer2 and footer6
			// hold text.
			jsonFooter.put("footer4", totalLine[3]);
			jsonFooter.put("footer5", "");
			jsonFooter.put("footer6", totalLine[4]);
			jsonData.put("table_footer", jsonFooter);
			StatementPdfBuilderNullSafe statementBuilder = new StatementPdfBuilderNullSafe(
					form.context);
			statementBuilder.generate(jsonData, form.fileName);		
			
			// In print mode, outFile's path is sent to PrintDialogActivity both as the intent data
			// and as the fileToDelete extra.
			if (form.printMode) {
				Intent intent = new Intent(form.context, PrintDialogActivity.class);
			    intent.putExtra("title", "Sub Group Trial Balance_" + form.companyName);
			    intent.putExtra("fileToDelete", outFile.getAbsolutePath());
			    intent.setDataAndType(Uri.parse("file://" + outFile.getAbsolutePath()), "application/pdf");
			    form.startActivity(intent);
			}
				
			return true;
		} catch (Exception e) {
			Log.e("MainActivity", e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Called from onPostExecute: closes form.progressDialog, then passes the format code to
	 * emailReport; the null result is only passed to super.
	 */
	protected void finishExport(Integer result) {
		super.onPostExecute(result);
		form.progressDialog.dismiss();

		form.emailReport(taskType);
	}

	protected void updateProgress(Integer... progress) {
		form.progressBar.setProgress(progress[0]);
		super.onProgressUpdate(progress);
	}

	/**
	 * Saves the format code, writes the file and stores its success in form.sdCardAvailable; codes
	 * other than 0 and 1 write nothing and leave the flag unchanged.
	 */
	protected Integer runExport(Integer... params) {
		taskType = params[0];
		switch (taskType) {
		case 0:
			form.sdCardAvailable = writePdf(); 
			break;
		case 1:
			form.sdCardAvailable = writeCsv();
			break;
		}
		
		return null;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		return runExport(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		finishExport(result);
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}
	
	
}
