/*
 * Exports the item group value report to a PDF or CSV file on a background thread, chosen by an
 * integer code passed to execute. doInBackground publishes progress 10, 40 and 100 to the list's
 * progress bar, writes the file from the list's cursor and totals, and stores the result in the
 * list's sdCardAvailable. onPostExecute then dismisses the progress dialog and starts the export
 * service with the same code. For a PDF the report is built as a JSON object handed to
 * LedgerTable, and a CSV is written line by line with an opencsv CSVWriter.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.LedgerTable;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

class ItemGroupValueWiseExportTask extends AsyncTask<Integer, Integer, String> {
	final ItemGroupValueWiseList list;
	/**
	 * Format code taken in doInBackground and kept for onPostExecute; it stays -1 until the task
	 * runs.
	 */
	int type = -1;
	ItemGroupValueWiseExportTask(ItemGroupValueWiseList list)
	{
		super();
		this.list= list;
	}
	/**
	 * Adds an empty cell after every value but the last, numbering keys from 0, so n values give
	 * 2n - 1 keys; for example ["A","B"] with prefix "col" gives col0="A", col1="", col2="B". An
	 * empty array gives an empty object.
	 */
	public JSONObject putIndexedValues(String keyPrefix, String[] values)
			throws JSONException {
		JSONObject json = new JSONObject();
		int col = -1;
		for (int i = 0; i < values.length; i++) {
			json.put(keyPrefix + (++col), values[i] + "");
			if (i != values.length - 1) {
				json.put(keyPrefix + (++col), "");
			}
		}
		return json;
	}

	@Override
	protected void onPostExecute(String result) 
	{
			super.onPostExecute(result);
			list.progressDialog.dismiss();
			list.startExportService(type);

	}

	@Override
	protected void onProgressUpdate(Integer... progress) 
	{
		list.progressBar.setProgress(progress[0]);
		super.onProgressUpdate(progress);
	}

	@Override
	protected String doInBackground(Integer... params) 
	{
		
			type = params[0];
			publishProgress(10);
			// Code 0 writes a PDF and 1 a CSV; any other code writes nothing and leaves
			// sdCardAvailable unchanged, though onPostExecute still runs with that code.
			switch (params[0]) {
			case 0:
				list.sdCardAvailable = exportFile("PDF");
				break;
			case 1:
				list.sdCardAvailable = exportFile("CSV");
				break;
			}
			publishProgress(100);
				return null;
	}

	/**
	 * Writes the report in the given format ("PDF" or "CSV").
	 */
	public boolean exportFile(String format) {

			return writeReportFile(format);
	}

	/**
	 * Writes the report data into a PDF or CSV file under the external storage
	 * and, in email mode, opens the print dialog for the file.
	 */
	public boolean writeReportFile(String format) {
		au.com.bytecode.opencsv.CSVWriter csvWriter = null;
		list.reportType = "Stock Statement (Value) - All Product Groups";

		// The company name becomes part of the file name, so each slash is replaced with a dot,
		// turning "A/B" into "A.B", and it is not taken as a directory separator. This also
		// changes list.companyName itself.
		if (list.companyName.contains("/")) {
			list.companyName = list.companyName.replace("/", ".");
		}
		if (format.equals("PDF")) {
			list.attachmentName = list.reportType + "_" + list.companyName
					+ ".pdf";
		} else {
			list.attachmentName = list.reportType + "_" + list.companyName
					+ ".csv";
		}

		// Files go into an mAccounts folder on external storage, created on first use;
		// createNewFile does nothing if a file of that name already exists.
		File exportDir = new File(
				Environment.getExternalStorageDirectory() + "/mAccounts", "");
		if (!exportDir.exists()) {
			exportDir.mkdirs();
		}
		File file = new File(exportDir, list.attachmentName);
		try {
			file.createNewFile();
			JSONObject json = null;
			JSONObject cellsJson = null;
			JSONArray jsArray = null;
			if (format.equals("PDF")) {
				json = new JSONObject();
				jsArray = new JSONArray();
				json.put("company_name", list.companyName);
				json.put("from_to", list.reportType + " From " + list.fromDate
						+ " to " + list.reportToDate);

			} else {
				csvWriter = new au.com.bytecode.opencsv.CSVWriter(new FileWriter(file));
				// Each title line goes in the second column with an empty first column, reusing
				// one two-element array for all four lines.
				String record[] = {
						"",
						list.companyName
						};

				csvWriter.writeNext(record);
				record[1] = list.reportType;
				csvWriter.writeNext(record);
				record[1] = "From " + list.fromDate + " to "
						+ list.reportToDate;
				csvWriter.writeNext(record);

				record[1] = "----------------------------------------------";

				csvWriter.writeNext(record);
			}

			list.itemList = new ArrayList<String>();
			list.itemList.add("Product Group");
			list.itemList.add("Opening Value");

			list.itemList.add("Purchase Value");
			list.itemList.add("Sale Value");
			list.itemList.add("Closing Value");

			String[] entries = new String[list.itemList.size()];
			for (int i = 0; i < list.itemList.size(); i++) {
				entries[i] = list.itemList.get(i);
			}

			// Header Part

			if (format.equals("PDF")) {
				// The header labels become indexed JSON cells with a cell_config block of layout
				// settings that travels with them into the PDF JSON.
				cellsJson = new JSONObject();
				cellsJson = putIndexedValues("header", entries);
				json.put("table_header", cellsJson);

				JSONObject headerConfig = new JSONObject();
				headerConfig.put("config_border", 0);
				headerConfig.put("fixed_height", 16f);
				headerConfig.put("config_font", 10f);
				headerConfig.put("config_weight", 1);
				headerConfig.put("v_align", 4);
				cellsJson.put("cell_config", headerConfig);

				json.put("table_header", cellsJson);

			}

			else {
				csvWriter.writeNext(entries);
			}

			// Row

			list.itemList.clear();
			list.itemList.add("itg_name");
			list.itemList.add("op_value");
			list.itemList.add("purchase_value");
			list.itemList.add("sales_value");
			// This name is not a cursor column; it marks the closing column, which is computed
			// instead of read.
			list.itemList.add("op_closing _value");
			String[] betweenEntries = new String[list.itemList.size()];
			for (int i = 0; i < list.itemList.size(); i++) {
				betweenEntries[i] = list.itemList.get(i);
			}

			String[] sumValues = new String[betweenEntries.length];
			double radVal = 0;
			int recordCount = list.cursor.getCount();
			Log.v(list.tag, "Cursor Count " + recordCount);
			list.cursor.moveToFirst();
			publishProgress(40);
			for (int j = 0; j < recordCount; j++) {
				if (!list.cursor.isAfterLast()) {
					for (int i = 0; i < betweenEntries.length; i++) {
						Log.v(list.tag, "Column Name " + betweenEntries[i]);
						// Tested before any cursor lookup because the closing key has no column;
						// for example opening 200, purchase 80 and sales 50 give 200 + 80 - 50 =
						// 230.
						if (betweenEntries[i].equals("op_closing _value")) {
							list.extraTotalA = 0;
							list.extraTotalB = 0;
							list.extraTotalC = 0;
							list.extraTotalD = 0;

							list.extraTotalA = list.cursor.getDouble(list.cursor
									.getColumnIndex("op_value"));
							list.extraTotalB = list.cursor.getDouble(list.cursor
									.getColumnIndex("purchase_value"));
							list.extraTotalC = list.cursor.getDouble(list.cursor
									.getColumnIndex("sales_value"));

							list.extraTotalD = list.extraTotalA + list.extraTotalB - list.extraTotalC;
							radVal = list.extraTotalD;
							sumValues[i] = list.numberFormat.format(radVal);

						}

						else if (list.cursor.getColumnName(
								list.cursor.getColumnIndex(betweenEntries[i]))
								.equals("op_value")
								|| list.cursor
										.getColumnName(
												list.cursor
														.getColumnIndex(betweenEntries[i]))
										.equals("purchase_value")
								|| list.cursor
										.getColumnName(
												list.cursor
														.getColumnIndex(betweenEntries[i]))
										.equals("sales_value")) {
							// The three amount columns are formatted with the list's number
							// format, while any other column, here itg_name, is copied as a
							// string.
							radVal = list.cursor.getDouble(list.cursor
									.getColumnIndex(betweenEntries[i]));
							sumValues[i] = list.numberFormat.format(radVal);
						}

						else {

							sumValues[i] = list.cursor.getString(list.cursor
									.getColumnIndex(betweenEntries[i]));
						}
						Log.v(list.tag, " col value " + sumValues[i]);

					}
				}
				// Each row becomes one indexed JSON object appended to table_rows for a PDF, or
				// one line for a CSV.
				if (format.equals("PDF")) {
					cellsJson = new JSONObject();
					cellsJson = putIndexedValues("col", sumValues);
					jsArray.put(cellsJson);

				} else {
					csvWriter.writeNext(sumValues);
				}
				// The cursor advances once per pass, so the loop writes exactly getCount rows.
				list.cursor.moveToNext();
			}

			if (format.equals("PDF")) {
				json.put("table_rows", jsArray);
			}

			// Footer Part

			list.itemList.clear();
			list.itemList.add("");

			list.itemList.add("-------------------------");

			list.itemList.add("-------------------------");
			list.itemList.add("-------------------------");
			list.itemList.add("-------------------------");
			String[] footerEntries = new String[list.itemList.size()];
			for (int i = 0; i < list.itemList.size(); i++) {
				footerEntries[i] = list.itemList.get(i);
			}

			// The footer shows the list's stored totals, not sums built here. A PDF gets only the
			// totals row, while a CSV gets a dash row, the totals row and another dash row.
			if (format.equals("PDF")) {

				list.itemList.clear();
				list.itemList.add("");
				list.itemList.add(list.numberFormat.format(list.openingTotal));
				list.itemList.add(list.numberFormat.format(list.purchaseTotal));
				list.itemList.add(list.numberFormat.format(list.salesTotal));
				list.itemList.add(list.numberFormat.format(list.closingTotal));

				for (int i = 0; i < list.itemList.size(); i++) {
					footerEntries[i] = list.itemList.get(i);
				}

				cellsJson = new JSONObject();
				cellsJson = putIndexedValues("footer", footerEntries);
				cellsJson = new JSONObject();
				cellsJson = putIndexedValues("footer", footerEntries);
				JSONObject footerConfig = new JSONObject();
				footerConfig.put("config_border", 3);
				footerConfig.put("fixed_height", 16f);
				footerConfig.put("config_font", 10f);
				footerConfig.put("config_weight", 1);
				footerConfig.put("v_align", 5);
				cellsJson.put("cell_config", footerConfig);

				json.put("table_footer", cellsJson);

				// LedgerTable writes the PDF from the assembled JSON under the attachment name.
				LedgerTable generatePdf = new LedgerTable(
						list.activityContext, 9);
				generatePdf.generatePdf(json, list.attachmentName);

			} else {

				csvWriter.writeNext(footerEntries);

				list.itemList.clear();
				list.itemList.add("");
				list.itemList.add(list.numberFormat.format(list.openingTotal));
				list.itemList.add(list.numberFormat.format(list.purchaseTotal));
				list.itemList.add(list.numberFormat.format(list.salesTotal));
				list.itemList.add(list.numberFormat.format(list.closingTotal));

				for (int i = 0; i < list.itemList.size(); i++) {
					footerEntries[i] = list.itemList.get(i);
				}

				csvWriter.writeNext(footerEntries);

				// Last Row

				list.itemList.clear();
				list.itemList.add("");
				list.itemList.add("-------------------------");

				list.itemList.add("-------------------------");
				list.itemList.add("-------------------------");
				list.itemList.add("-------------------------");
				for (int i = 0; i < list.itemList.size(); i++) {
					footerEntries[i] = list.itemList.get(i);
				}

				csvWriter.writeNext(footerEntries);
				// The writer is closed only on the CSV path; on the PDF path it was never created.
				csvWriter.close();
			}
			String pdfLocation = file.getAbsolutePath();

			if (list.emailMode == true) {
				Intent intent = new Intent(list.activityContext,
						PrintDialogActivity.class);
				intent.putExtra("title", list.reportType + "_"
						+ list.companyName);
				intent.putExtra("fileToDelete", file.getAbsolutePath());

				Uri path = Uri.parse("file://" + pdfLocation);
				intent.setDataAndType(path, format.equals("PDF") ? "application/pdf" : "text/csv");
				list.startActivity(intent);
			}

			return true;
		} catch (Exception e) {
			Log.e("MainActivity", e.getMessage(), e);
			FileUtils.closeQuietly(csvWriter);
			return false;
		}

	}
}
