/*
 * Exports the tax summary held by a TaxSummary screen to a PDF or CSV file in an mAccounts folder
 * on external storage, working in the background. It then hands the file to the screen for
 * sending. An argument of 0 selects PDF and 1 selects CSV. The screen supplies the title, company
 * name, date range, the row cursor and the totals, and it receives the file name and the
 * storageReady flag. Progress values 10, 20, 40, 90 and 100 drive the screen's progress bar.
 * Afterwards the dialog is dismissed and sendReport gets the same type.
 */
package com.talmero.mAccountsFT.Reports;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import au.com.bytecode.opencsv.CSVWriter;
import com.talmero.mAccountsFT.invoice.LedgerTable;
import com.talmero.mAccountsFT.Services.FileUtils;

class TaxSummaryExportTask extends AsyncTask <Integer, Integer, String> {
		
		final TaxSummary taxSummary;
		/**
		 * Stays -1 until doInBackground runs. Any value other than 0 or 1 writes no file and
		 * leaves storageReady unchanged.
		 */
		int reportType = -1;
		TaxSummaryExportTask(TaxSummary taxSummary) {
			super();
			this.taxSummary = taxSummary;
		}
			protected void updateProgress(Integer... progress) {
	
			taxSummary.progressBar.setProgress(progress[0]);
		     	super.onProgressUpdate(progress);
		     }

			protected String exportReport(Integer... args) {
				// Only the first argument is read.
				reportType = args[0];
				publishProgress(10);
				switch (reportType) {
				case 0 : //PDF
					taxSummary.storageReady = writeReportFile("PDF");
					break;
				case 1 : //CSV
					taxSummary.storageReady = writeReportFile("CSV");
					break;
				}
				
				publishProgress(100);
				return null;
			}
			protected void finishExport(String result) {		    
				super.onPostExecute(result);
				//---Finish progress bar
				//---Trigger the sent report
				taxSummary.progressDialog.dismiss();
				// The screen learns whether the file was written only through storageReady, which
				// was set in the background.
				taxSummary.sendReport(reportType);
		    }

			@Override
			protected String doInBackground(Integer... args) {
				return exportReport(args);
			}

			@Override
			protected void onProgressUpdate(Integer... progress) {
				updateProgress(progress);
			}

			@Override
			protected void onPostExecute(String result) {
				finishExport(result);
			}

			public boolean writeReportFile (final String reportType) {
				boolean reportReady = true;
				
				JSONObject pdfObj = null;
				JSONArray rowsArray = null;
				
				if (reportType.equals("PDF")) {
					// The name is stored on the screen so the send step can find the file; title T
					// and company C give T_C.pdf.
					taxSummary.fileName = taxSummary.title+"_"+taxSummary.companyName+".pdf";
				} else {
					taxSummary.fileName = taxSummary.title+"_"+taxSummary.companyName+".csv";
				}	
				File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
				if (!exportDir.exists())
				{
					exportDir.mkdirs();
				}
				
				publishProgress(20);
				File file = new File(exportDir, taxSummary.fileName);
				CSVWriter csvWrite = null;
				try
				{
					// Creates an empty file if none exists; in CSV mode the FileWriter then writes
					// over it.
					file.createNewFile();
					
					if (reportType.equals("PDF")) {
						pdfObj = new JSONObject();
						rowsArray = new JSONArray();
						pdfObj.put("company_name", taxSummary.companyName);
						pdfObj.put("from_to", ""+taxSummary.title+" From "+taxSummary.minDate+" to "+taxSummary.maxDate);
					} else {
						csvWrite = new CSVWriter(new FileWriter(file));
						csvWrite.writeNext(new String[] {"" , taxSummary.companyName});
						csvWrite.writeNext(new String[] {"" , taxSummary.title});
						csvWrite.writeNext(new String[] {"" , "From "+taxSummary.minDate+" To "+taxSummary.maxDate});
						csvWrite.writeNext(new String[] {"" , "----------------------------------------------"});
					}
					
					String[] arrSelect = new String[] {"Txn. Type", "Description", "Tax %", "Tax On", "Tax Amt."};
					if (reportType.equals("PDF")) {
						// In PDF mode the five headers become keys header0 to header8 by way of
						// buildJsonRows.
						pdfObj.put("table_header", buildJsonRows("header", arrSelect));
					} else {
						csvWrite.writeNext(arrSelect);
						//---Spaces
						csvWrite.writeNext(new String[] {"" , "",  "", "", ""});
					}
					String[] arrFieldNames = new String[] {"od_doctype", "name", "od_taxperc", "sum_value", "sum_amt"};
					String[] arrFieldVals = {"od_doctype", "name", "od_taxperc", "sum_value", "sum_amt"};
					Double rupeeDiff;
					int rows;
					
						publishProgress(40);
						

						rows = taxSummary.cursor.getCount();
						String arrStr[] = new String[arrFieldNames.length];
						rupeeDiff =0.00; 
						taxSummary.cursor.moveToFirst();
						int row=0, col=0;
							// Walks the cursor from its first row until it is past the last row.
							// The same arrStr array is refilled for each row, so each row is
							// written out before the next one overwrites it.
							for(row=0; !taxSummary.cursor.isAfterLast(); row++) {
								for (col=0; col<arrFieldNames.length; col++) {
									// Money columns are read as doubles and formatted with the
									// screen's formatter; all other columns are taken as text.
									if (arrFieldNames[col].equals("sum_value") || 
											arrFieldNames[col].equals("sum_amt")) {
										rupeeDiff = 0.00;
										Double val = taxSummary.cursor.getDouble(taxSummary.cursor.getColumnIndex(arrFieldNames[col]));
										arrStr[col] = taxSummary.formatter.format(val);
									} else {
										arrStr[col] = taxSummary.cursor.getString(taxSummary.cursor.getColumnIndex(arrFieldNames[col]));
									}
								}
								
								if (reportType.equals("PDF")) {
									rowsArray.put(buildJsonRows("col", arrStr));
								} else {
									csvWrite.writeNext(arrStr);
								}
								taxSummary.cursor.moveToNext();
						}
						//---Table footer
						String[] arrFooterVals;
						String[] arrFooterNames;
						String footerStr = "----------------------------------";
						if (!reportType.equals("PDF")) {
							arrFooterNames = new String[] {"", "",  "", footerStr, footerStr};
							csvWrite.writeNext(arrFooterNames);
						}
						// The totals come from the screen's netValue and netTax fields, not from
						// summing the rows written above.
						arrFooterVals = new String[] {"Total", "",  "", taxSummary.formatter.format(taxSummary.netValue), taxSummary.formatter.format(taxSummary.netTax)};
					if (reportType.equals("PDF")) {
						pdfObj.put("table_rows", rowsArray);
						JSONObject footerObj = buildJsonRows("footer", arrFooterVals);
						JSONObject cellConfig = new JSONObject();
						// These footer cell settings go with the footer object to LedgerTable and
						// are passed on as given.
						cellConfig.put("config_border", 3);
						cellConfig.put("fixed_height", 16f);
						cellConfig.put("config_font", 10f);
						cellConfig.put("config_weight", 1);
						cellConfig.put("v_align", 5);
						footerObj.put("cell_config", cellConfig);
						pdfObj.put("table_footer", footerObj);
						LedgerTable pdfTables = new LedgerTable(taxSummary.context, 14);
						pdfTables.generatePdf(pdfObj, taxSummary.fileName);					
					} else {
						csvWrite.writeNext(arrFooterVals);
						arrFooterNames = new String[] {"", "", "", footerStr, footerStr};
						csvWrite.writeNext(arrFooterNames);
						// Closing the writer flushes the buffered CSV rows to the file.
						csvWrite.close();
					}
					publishProgress(90);
				}
				catch(Exception e){
						// On any JSON or I/O failure, the CSV writer, if one was opened, is passed
						// to closeQuietly and the file is reported as not ready.
						Log.e("MainActivity", e.getMessage(), e);
						Log.v("TalmeroActivity", "Some error"+e.toString());
						FileUtils.closeQuietly(csvWrite);
					reportReady = false;
				}
			return reportReady;
			}
			
			/**
			 * Builds one key per value, with an empty spacer key between neighbours. For a, b and
			 * c under prefix col it gives col0=a, col1="", col2=b, col3="", col4=c, so n values
			 * give 2n-1 keys. A null value becomes the text null.
			 */
			public JSONObject buildJsonRows(String prefix, String[] values) throws JSONException {
				JSONObject object = new JSONObject();
				int col=-1;
				for (int i=0; i<values.length; i++) {
					col++;
					object.put(prefix+col, ""+values[i]);
					if (i != values.length-1) {
					col++;
					object.put(prefix+col, "");
					}
				}
				return object;
			}
		}
