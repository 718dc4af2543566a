/*
 * Exports the voucher list of the transaction list to a CSV or PDF file under the mAccounts folder
 * of external storage, off the UI thread. execute takes one Integer: 0 for PDF, 1 for CSV. The
 * background step stores the write result in list.pdfExport and the file name in
 * list.exportFileName. finishExport then reads both on the UI thread to close the progress dialog
 * and either open the file-sharing dialog or show a toast. Progress goes to list.progressBar as
 * 10, then 20, 30, 70, 90 from a writer, then 100. The task reads and writes many fields of the
 * shared list, so those fields must be set before execute.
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

import au.com.bytecode.opencsv.CSVWriter;

import org.json.JSONArray;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

public class ExportTask extends AsyncTask<Integer, Integer, Void>
{
	final Txn_List list;
	/**
	 * Set from the request in runInBackground. finishExport labels the shared file PDF for 0 and
	 * CSV for anything else.
	 */
	int taskType = -1;

	public ExportTask(Txn_List txnlist)
	{
		this.list = txnlist;
	}

	/**
	 * Runs from onPostExecute on the UI thread. The file is shared only when the write succeeded
	 * and exportAsPdf is not set. A failed write shows the SD-card toast. A successful export with
	 * exportAsPdf set only closes the progress dialog.
	 */
	protected void finishExport(Void result)
	{
		super.onPostExecute(result);
		list.progressDialog.dismiss();
		if (list.pdfExport &&
				!list.exportAsPdf)
		{
			// Subject, body and zip name all build on searchText, which writePdf or writeCsv set
			// from the voucher type. They stay stored on the list afterwards.
			list.headerText = "Hello Sir / Madam,<br/><br/>PFA the " + list.searchText + " transaction list of " + list.companyName +
					" exported from " + SendEmail.appFooter;
			list.footerText = "mAccounts: " + list.searchText + " transaction list of " + list.companyName;
			list.filterValue = list.searchText + "_" + list.companyName;
			Bundle fileBundle = new Bundle();
			// FILENAME is the name chosen in writePdf or writeCsv, kept in list.exportFileName.
			fileBundle.putString("FILENAME", list.exportFileName);
			fileBundle.putString("SUBJECT", list.footerText);
			fileBundle.putString("BODY", list.headerText);
			fileBundle.putString("ZIPNAME", list.filterValue);
			fileBundle.putString("COMPANYNAME", list.companyName);
			fileBundle.putString("TO_CA", "");
			if (this.taskType == 0)
			{
				fileBundle.putString("DOC_TYPE", "PDF");
			} else
			{
				fileBundle.putString("DOC_TYPE", "CSV");
			}

			Intent i = new Intent(list.context, FileServicesDialog.class);
			i.putExtras(fileBundle);
			list.startActivity(i);
		} else if (list.pdfExport == false)
		{
			Toast.makeText(list.context, "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
		}
		Log.v("Txn_List", "in post execute");
	}

	/**
	 * Runs on the UI thread for each publishProgress call; only the first value is used.
	 */
	protected void updateProgress(Integer... progress)
	{
		list.progressBar.setProgress(progress[0]);
		super.onProgressUpdate(progress);
	}

	/**
	 * Runs on the worker thread through doInBackground. request[0] picks the writer; any other
	 * value writes nothing and leaves pdfExport as it was.
	 */
	protected Void runInBackground(Integer... request)
	{
		publishProgress(10 * 1);
		taskType = request[0];
		switch (taskType)
		{
			case 0:
				list.pdfExport = writePdf();
				break;
			case 1:
				list.pdfExport = writeCsv();
				break;
			default:
				break;
		}

		publishProgress(10 * 10);
		return null;
	}

	/**
	 * Writes a title block (company, voucher name, date range, a dash rule), a column header row
	 * and a blank row. Then, for each voucher, it writes one CSV row per entry followed by a blank
	 * row. On any exception it closes the writer quietly and returns false, so finishExport shows
	 * the toast.
	 */
	private boolean writeCsv()
	{
		String ledger_header1;
		// The mkdirs result is not checked. If the folder still does not exist, createNewFile
		// below throws and the method returns false.
		File f = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
		if (!f.exists())
		{
			f.mkdirs();
		}

		// Maps the two-letter voucher code to the name used in titles and file names. An unknown
		// code leaves searchText as it was.
		if (list.voucherType.equals("CN"))
		{
			list.searchText = "Contra";
		} else if (list.voucherType.equals("JV"))
		{
			list.searchText = "Journal";
		} else if (list.voucherType.equals("BP"))
		{
			list.searchText = "Payments";
		} else if (list.voucherType.equals("PU"))
		{
			list.searchText = "Purchase";
		} else if (list.voucherType.equals("BR"))
		{
			list.searchText = "Receipts";
		} else if (list.voucherType.equals("SA"))
		{
			list.searchText = "Sales";
		}

		String txnName = list.searchText;
		ledger_header1 = txnName + " From " + list.fromDate + " To " + list.toDate;

		// .CSV
		list.exportFileName = list.searchText + "_" + list.companyName + ".csv";
		// For example, searchText "Sales" gives "Sales_" + companyName + ".csv".
		File file = new File(f, list.exportFileName);
		publishProgress(10 * 2);

		CSVWriter csvWrite = null;
		try
		{
			// createNewFile does nothing if the file exists. FileWriter then truncates it, so a
			// repeat export replaces the earlier file of the same name.
			file.createNewFile();
			csvWrite = new CSVWriter(new FileWriter(file));
			// Title rows keep the first cell empty so the text lands in the second column. The
			// array is rewritten and written again for each title row.
			String arrStr[] = {"", list.companyName};
			csvWrite.writeNext(arrStr);
			arrStr[1] = txnName;
			csvWrite.writeNext(arrStr);
			arrStr[1] = ledger_header1;
			csvWrite.writeNext(arrStr);
			arrStr[1] = "----------------------------------------------";
			csvWrite.writeNext(arrStr);
			arrStr = new String[]{"Doc No", "Account", "Date", "Debit", "Credit", "Narration"};
			csvWrite.writeNext(arrStr);
			// Clearing the header array gives one blank separator row. The same cleared array is
			// reused as the blank row after each voucher.
			arrStr[0] = "";
			arrStr[1] = "";
			arrStr[2] = "";
			arrStr[3] = "";
			arrStr[4] = "";
			arrStr[5] = "";
			csvWrite.writeNext(arrStr);
			publishProgress(10 * 3);
			// Same order as the header row: doc number, account name, date, debit, credit,
			// narration.
			String[] arrColumnNames = new String[]{"tr_docno", "name", "tr_docdate", "tr_debit", "tr_credit", "tr_narration"};
			// Each row of this cursor supplies a tr_docno, whose entries are then fetched with
			// getDocumentEntries.
			Cursor mainCursor = list.txnDetails.getVoucherList(list.companyId, list.year, list.voucherType, list.sortColumn, null);
			mainCursor.moveToFirst();
			Cursor detailCursor = null;
			while (!mainCursor.isAfterLast())
			{
				int cursorDocNo = mainCursor.getInt(mainCursor.getColumnIndex("tr_docno"));
				// Closing the previous voucher's entry cursor before opening the next keeps only
				// one open at a time. The last one is closed after the loop.
				if (detailCursor != null)
				{
					detailCursor.close();
				}
				detailCursor = list.txnDetails.getDocumentEntries(list.companyId, list.year, list.voucherType, cursorDocNo);
				int detailCursorCount = detailCursor.getCount();
				Log.v("Txn_List", "detailCursor count " + detailCursorCount);
				// Allocated once per voucher and refilled for each entry row before it is written.
				String txnValue[] = new String[arrColumnNames.length];
				detailCursor.moveToFirst();
				for (int j = 0; j < detailCursorCount; j++)
				{
					for (int i = 0; i < arrColumnNames.length; i++)
					{
						if (!detailCursor.isAfterLast())
						{
							Log.v("Txn_List", "HIJK: " + detailCursor.getColumnName(detailCursor.getColumnIndex(arrColumnNames[i])));
							// Debit and credit are read as doubles and formatted with
							// list.decimalFormat. Every other column is taken as a string.
							if (detailCursor.getColumnName(detailCursor.getColumnIndex(arrColumnNames[i])).equals("tr_debit"))
							{
								Double debit = detailCursor.getDouble(detailCursor.getColumnIndex(arrColumnNames[i])) * 1.00;
								String data = list.decimalFormat.format(debit);
								Log.v("Txn_List", data);
								txnValue[i] = data;
							} else if (detailCursor.getColumnName(detailCursor.getColumnIndex(arrColumnNames[i])).equals("tr_credit"))
							{
								Double credit = detailCursor.getDouble(detailCursor.getColumnIndex(arrColumnNames[i])) * 1.00;
								String data = list.decimalFormat.format(credit);
								Log.v("Txn_List", data);
								txnValue[i] = data;
							} else
							{
								String data = detailCursor.getString(detailCursor.getColumnIndex(arrColumnNames[i]));
								txnValue[i] = data;
								Log.v("Txn_List", "Data is " + txnValue[i]);
							}
						}
					}
					csvWrite.writeNext(txnValue);
					detailCursor.moveToNext();
				}

				// The blank row written after advancing separates this voucher's entries from the
				// next voucher's.
				mainCursor.moveToNext();
				arrStr[0] = "";
				arrStr[1] = "";
				arrStr[2] = "";
				arrStr[3] = "";
				arrStr[4] = "";
				arrStr[5] = "";
				csvWrite.writeNext(arrStr);
			}
			publishProgress(10 * 7);
			csvWrite.close();
			// no detail cursor exists when the list is empty
			if (detailCursor != null)
			{
				detailCursor.close();
			}
			mainCursor.close();
			publishProgress(10 * 9);
			return (true);
		} catch (Exception e)
		{
			Log.e("MainActivity", e.getMessage(), e);
			FileUtils.closeQuietly(csvWrite);
			return (false);
		}
	}

	/**
	 * Builds a JSON description of the report for ReportPdfBuilder: company name, subtitle, an
	 * eleven-column header and one row per voucher entry. Returns true once the PDF is built, and
	 * false on any exception.
	 */
	private boolean writePdf()
	{
		File f = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
		if (!f.exists())
		{
			f.mkdirs();
		}

		// Same code-to-name mapping as in writeCsv; an unknown code keeps the current searchText.
		if (list.voucherType.equals("CN"))
		{
			list.searchText = "Contra";
		} else if (list.voucherType.equals("JV"))
		{
			list.searchText = "Journal";
		} else if (list.voucherType.equals("BP"))
		{
			list.searchText = "Payments";
		} else if (list.voucherType.equals("PU"))
		{
			list.searchText = "Purchase";
		} else if (list.voucherType.equals("BR"))
		{
			list.searchText = "Receipts";
		} else if (list.voucherType.equals("SA"))
		{
			list.searchText = "Sales";
		}

		// .PDF
		list.exportFileName = list.searchText + "_" + list.companyName + ".pdf";
		File file = new File(f, list.exportFileName);
		publishProgress(10 * 2);

		try
		{
			// Creates an empty file only. generatePdf receives just the file name, while the print
			// intent below uses this File's absolute path.
			file.createNewFile();


			JSONObject params = new JSONObject();
			String subTitle = list.searchText + " From " + list.fromDate + " To " + list.toDate;
			params.put("company_name", list.companyName);
			params.put("from_to", subTitle);


			// Odd-numbered headers are blank, so the real columns alternate with empty spacer
			// columns. Each row fills col0 to col10 the same way.
			JSONObject table_header = new JSONObject();
			table_header.put("header0", "Doc No");
			table_header.put("header1", "");
			table_header.put("header2", "Date");
			table_header.put("header3", "");
			table_header.put("header4", "Account");
			table_header.put("header5", "");
			table_header.put("header6", "Debit");
			table_header.put("header7", "");
			table_header.put("header8", "Credit");
			table_header.put("header9", "");
			table_header.put("header10", "Narration");
			params.put("table_header", table_header);

			publishProgress(10 * 3);
			String[] arrColumnNames = new String[]{"tr_docno", "name", "tr_docdate", "tr_debit", "tr_credit", "tr_narration"};
			Cursor mainCursor = list.txnDetails.getVoucherList(list.companyId, list.year, list.voucherType, list.sortColumn, null);
			mainCursor.moveToFirst();
			Cursor detailCursor = null;
			JSONArray table_rows = new JSONArray();
			while (!mainCursor.isAfterLast())
			{
				int cursorDocNo = mainCursor.getInt(mainCursor.getColumnIndex("tr_docno"));
				if (detailCursor != null)
				{
					detailCursor.close();
				}
				detailCursor = list.txnDetails.getDocumentEntries(list.companyId, list.year, list.voucherType, cursorDocNo);
				int detailCursorCount = detailCursor.getCount();
				Log.v("Txn_List", "detailCursor count " + detailCursorCount);
				String txnValue[] = new String[arrColumnNames.length];
				detailCursor.moveToFirst();
				for (int j = 0; j < detailCursorCount; j++)
				{
					for (int i = 0; i < arrColumnNames.length; i++)
					{
						if (!detailCursor.isAfterLast())
						{
							Log.v("Txn_List", "HIJK: " + detailCursor.getColumnName(detailCursor.getColumnIndex(arrColumnNames[i])));
							if (detailCursor.getColumnName(detailCursor.getColumnIndex(arrColumnNames[i])).equals("tr_debit"))
							{
								Double debit = detailCursor.getDouble(detailCursor.getColumnIndex(arrColumnNames[i])) * 1.00;
								String data = list.decimalFormat.format(debit);
								// Unlike the CSV export, an amount that formats as exactly 0.00 is
								// left blank here, so an entry usually shows only its debit or its
								// credit.
								if (data.equals("0.00")) {
									data = "";
								}
								Log.v("Txn_List", data);
								txnValue[i] = data;
							} else if (detailCursor.getColumnName(detailCursor.getColumnIndex(arrColumnNames[i])).equals("tr_credit"))
							{
								Double credit = detailCursor.getDouble(detailCursor.getColumnIndex(arrColumnNames[i])) * 1.00;
								String data = list.decimalFormat.format(credit);
								if (data.equals("0.00")) {
									data = "";
								}
								Log.v("Txn_List", data);
								txnValue[i] = data;
							} else
							{
								String data = detailCursor.getString(detailCursor.getColumnIndex(arrColumnNames[i]));
								txnValue[i] = data;
								Log.v("Txn_List", "Data is " + txnValue[i]);

							}
						}
					}
					JSONObject table_row = new JSONObject();
					// The PDF puts the date before the account: col2 takes txnValue[2]
					// (tr_docdate) and col4 takes txnValue[1] (name). Appending "" turns a null
					// value into the text "null".
					table_row.put("col0", txnValue[0] + "");
					table_row.put("col1", "");
					table_row.put("col2", txnValue[2] + "");
					table_row.put("col3", "");
					table_row.put("col4", txnValue[1] + "");
					table_row.put("col5", "");
					table_row.put("col6", txnValue[3] + "");
					table_row.put("col7", "");
					table_row.put("col8", txnValue[4] + "");
					table_row.put("col9", "");
					table_row.put("col10", txnValue[5] + "");

					table_rows.put(table_row);

					detailCursor.moveToNext();
				}

				mainCursor.moveToNext();


			}
			publishProgress(10 * 7);
			params.put("table_rows", table_rows);

			ReportPdfBuilder reportPdfBuilder = new ReportPdfBuilder(list.context);
			reportPdfBuilder.generatePdf(params, list.exportFileName);

			// For printing, the print activity is started from the worker thread with the file
			// path under fileToDelete. finishExport then skips the sharing dialog because
			// exportAsPdf is set.
			if (list.exportAsPdf) {

				Intent intent = new Intent(list.context, PrintDialogActivity.class);
				intent.putExtra("title", list.searchText + "_" + list.companyName);
				intent.putExtra("fileToDelete", file.getAbsolutePath());
				intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
				list.startActivity(intent);
			}

			// no detail cursor exists when the list is empty
			if (detailCursor != null)
			{
				detailCursor.close();
			}
			mainCursor.close();
			publishProgress(10 * 9);
			return (true);
		} catch (Exception e)
		{
			Log.e("MainActivity", e.getMessage(), e);
			return (false);
		}
	}

	@Override
	protected Void doInBackground(Integer... params)
	{
		// Each AsyncTask callback delegates to a named method: doInBackground to runInBackground,
		// onPostExecute to finishExport, onProgressUpdate to updateProgress.
		return runInBackground(params);
	}

	@Override
	protected void onPostExecute(Void result)
	{
		this.finishExport(result);
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();

	}

	@Override
	protected void onProgressUpdate(Integer... values)
	{
		this.updateProgress(values);
	}

}
