/*
 * Exports the item-group statement held by the owning ItemGroupWise_DetailList screen to a PDF or
 * CSV file in an "mAccounts" folder on external storage, off the UI thread. The AsyncTask
 * callbacks delegate to generateReport, showResult and setProgressValue. generateReport maps the
 * first integer argument to a format (0 PDF, 1 CSV), and exportReport then picks either the
 * per-item detail export or the product-group summary export based on the screen's detailMode.
 * Both exporters walk the screen's already-open cursor row by row and format numbers with its
 * amountFormat. For PDF they assemble a JSON object of header, rows and footer and pass it to
 * LedgerTable.generatePdf; for CSV they stream rows through CSVWriter. Both overwrite shared
 * fields on the screen (reportName, fileName, itemList, per-row values), so the cursor and totals
 * must be ready before execute is called.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.LedgerTable;
import au.com.bytecode.opencsv.CSVWriter;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

/**
 * Runs one export per execute call; every input and output goes through fields of the screen
 * passed to the constructor.
 */
class ItemGroupWiseDetailExportTask extends AsyncTask<Integer, Integer, String>
{
	/**
	 * Holds the numeric format chosen in generateReport so showResult can pass it to sendExport;
	 * it stays -1 only until the first argument is read. The String parameter named exportFormat
	 * in the export methods shadows this field.
	 */
	int exportFormat = -1;

	/**
	 * The owning screen. It supplies the cursor, dates, totals and formatter, and it receives
	 * reportName, fileName, itemList, the scratch row values and storageAvailable.
	 */
	final ItemGroupWise_DetailList detailList;

	ItemGroupWiseDetailExportTask(ItemGroupWise_DetailList detailList)
	{
		this.detailList = detailList;
	}

	/**
	 * Builds one PDF table row whose values sit at the even keys, with an empty cell after each
	 * value except the last. For n values this gives 2n-1 keys. For example, ("col",
	 * {"a","b","c"}) gives col0=a, col1="", col2=b, col3="", col4=c. An empty array gives an empty
	 * object, and a null value is stored as the text "null" because of the string concatenation.
	 */
	public JSONObject buildJsonRow(String headerType, String[] itemValueArray) throws JSONException
	{
	    JSONObject colRow = new JSONObject();

		int index = -1;
        for (int i = 0; i < itemValueArray.length; i++)
        {
            index++;
            String dataKey = headerType + (index);
            String dataValue = "" + itemValueArray[i];
            colRow.put(dataKey, dataValue);

            // No blank spacer is added after the final value, so the row ends on real data.
            if (i != itemValueArray.length - 1)
            {
                index++;
                dataKey = headerType + (index);
                dataValue = "";
                colRow.put(dataKey, dataValue);
            }
        }
		return colRow;
	}

	/**
	 * Runs on the UI thread through onPostExecute. It closes the progress dialog first and then
	 * hands the stored numeric format to sendExport, whether or not the export succeeded; success
	 * is reported separately through storageAvailable.
	 */
	protected void showResult(String result)
	{
		super.onPostExecute(result);
		detailList.exportDialog.dismiss();

		detailList.sendExport(exportFormat);
	}

	/**
	 * Runs on the UI thread for each publishProgress call. This task publishes 10 at the start, 40
	 * once headers are written, and 100 at the end.
	 */
	protected void setProgressValue(Integer... progress)
	{
		detailList.progressBar.setProgress(progress[0]);
		super.onProgressUpdate(progress);
	}

	/**
	 * Runs on the worker thread. The format must be the first argument; a call with no arguments
	 * fails on the array access. Any value other than 0 or 1 skips both exports and leaves
	 * storageAvailable unchanged. The returned string is always null.
	 */
	protected String generateReport(Integer... format)
	{
		exportFormat = format[0];
		publishProgress(10);
		switch (exportFormat)
		{
			case 0:
				detailList.storageAvailable = exportReport("PDF");

				break;
			case 1:
				detailList.storageAvailable = exportReport("CSV");

				break;
		}
		publishProgress(100);
		return null;
	}

	/**
	 * Dispatches on the screen's detailMode: true gives the per-item statement, false gives the
	 * all-product-group summary. The boolean result becomes storageAvailable.
	 */
	public boolean exportReport(String exportFormat)
	{
		return (detailList.detailMode ? exportItemDetail(exportFormat) : exportProductGroup(exportFormat));
	}

	/**
	 * Writes the per-transaction statement for one item group. The columns are date and party,
	 * then a rate/quantity pair for purchase and/or sale depending on statementType. For stmt_both
	 * it adds opening stock and closing stock rows around the data.
	 */
	public boolean exportItemDetail(String exportFormat)
	{
		// Reset first, so an unrecognised statementType leaves the name empty and the file name
		// then begins with "_".
		detailList.reportName = "";
		if(detailList.statementType.equals("stmt_purchase"))
		{
			detailList.reportName = detailList.itemGroupName + " - Purchase Statement";
		}
		else if(detailList.statementType.equals("stmt_sale"))
		{
			detailList.reportName = detailList.itemGroupName + " - Sale Statement";
		}
		else if(detailList.statementType.equals("stmt_both"))
		{
			detailList.reportName = detailList.itemGroupName + " - All Stock Statement (Volume)";
		}

		// The extension follows the format string; the folder is the same for both formats.
		if (exportFormat.equals("PDF"))
		{
			detailList.fileName = detailList.reportName + "_" + detailList.companyName + ".pdf";
		}
		else
		{
			detailList.fileName = detailList.reportName + "_" + detailList.companyName + ".csv";
		}

		// Creates the export folder with any missing parents on first use; the result of mkdirs is
		// not checked.
		File folder = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");

		if (!folder.exists())
		{
			folder.mkdirs();
		}
		File file = new File(folder, detailList.fileName);
		CSVWriter csvWrite = null;
		try
		{
			// Returns false when the file already exists. In that case the CSV FileWriter
			// truncates and rewrites it.
			file.createNewFile();

			JSONObject jo = null;
			JSONArray ja = null;
			JSONObject tableHeaderData = null;
			JSONObject tableRow = null;
			JSONObject tableFooterData = null;

			// For PDF, jo gathers the title fields and table parts, and ja collects every table
			// row. For CSV, the writer is opened here and a four-line preamble is written before
			// the header.
			if(exportFormat.equals("PDF"))
            {
                jo = new JSONObject();
                ja = new JSONArray();

                jo.put("company_name", detailList.companyName);
                jo.put("from_to", detailList.reportName + " From " + detailList.reportFromDate + " to " + detailList.reportToDate);
            }
            else
            {
                // Each preamble line has two columns with the first left blank: company name,
                // report name, date range, then a dashed rule.
                csvWrite = new CSVWriter(new FileWriter(file));

                String[] dataArray = new String[2];
                dataArray[0] = "";
                dataArray[1] = detailList.companyName;
                csvWrite.writeNext(dataArray);
                dataArray[1] = detailList.reportName;
                csvWrite.writeNext(dataArray);
                dataArray[1] = "From " + detailList.reportFromDate + " To " + detailList.reportToDate;
                csvWrite.writeNext(dataArray);
                dataArray[1] = "----------------------------------------------";
                csvWrite.writeNext(dataArray);
            }

            // itemList is replaced here and then reused as scratch space, in turn for header
            // labels, cursor column names, the separator row and the totals row.
            detailList.itemList = new ArrayList<String>();

			detailList.itemList.add("Date");
			detailList.itemList.add("Party");

            // With purchase or sale only, the table has 4 columns; with stmt_both it has 6. The
            // label list, the column-name list and every footer below follow the same conditions,
            // so their lengths always match.
            if (detailList.statementType.equals("stmt_purchase") || detailList.statementType.equals("stmt_both")){
                detailList.itemList.add("Purchase Rate");
                detailList.itemList.add("Purchase Quantity");
            }

            if (detailList.statementType.equals("stmt_sale") || detailList.statementType.equals("stmt_both")){
                detailList.itemList.add("Sale Rate");
                detailList.itemList.add("Sale Quantity");
            }

			String[] ledgerDetailHeaderData = new String[detailList.itemList.size()];
			for (int i = 0; i < detailList.itemList.size(); i++)
			{
				ledgerDetailHeaderData[i] = detailList.itemList.get(i);
			}
			if(exportFormat.equals("PDF"))
            {
	            tableHeaderData = new JSONObject();
	            // With 6 labels this yields keys header0 to header10, with blanks at the odd keys.
	            tableHeaderData = buildJsonRow("header", ledgerDetailHeaderData);
                jo.put("table_header", tableHeaderData);

                // These cell settings are read by LedgerTable and are stored inside the header
                // object under "cell_config".
                JSONObject cellConfig = new JSONObject();
                cellConfig.put("config_border", 0);
                cellConfig.put("fixed_height", 16.0);
                cellConfig.put("config_font", 10.0);
                cellConfig.put("config_weight", 1);
                cellConfig.put("v_align", 4);

                tableHeaderData.put("cell_config", cellConfig);
                jo.put("table_header", tableHeaderData);
            }
            else
            {
                csvWrite.writeNext(ledgerDetailHeaderData);
            }
			detailList.itemList.clear();

			// Cursor column names in the same order as the labels above, so column j of every data
			// row lines up with header label j.
			detailList.itemList.add("tr_docdate");
			detailList.itemList.add("led_name");

			if (detailList.statementType.equals("stmt_purchase") || detailList.statementType.equals("stmt_both")){
                detailList.itemList.add("purchase_rate");
                detailList.itemList.add("purchase_qty");
            }

			if (detailList.statementType.equals("stmt_sale") || detailList.statementType.equals("stmt_both")){
                detailList.itemList.add("sales_rate");
                detailList.itemList.add("sales_qty");
            }

			String ledgerTableHeaders[] = new String[detailList.itemList.size()];
			for (int i = 0; i < detailList.itemList.size(); i++)
			{
				ledgerTableHeaders[i] = detailList.itemList.get(i);
			}

			// One array is reused for every data row, and each row is written from its current
			// contents.
			String[] dataArray = new String[ledgerTableHeaders.length];
			int cursorCount = detailList.cursor.getCount();
			Log.v(detailList.tag, "Cursor Count " + cursorCount);
			// The read starts at the first row; the loop then runs exactly getCount times and
			// advances once per pass.
			detailList.cursor.moveToFirst();
			int progress = 40;
			publishProgress(progress);
			for (int i = 0; i < cursorCount; i++)
			{
				if (!detailList.cursor.isAfterLast())
				{
                    // opening stock row before the first entry
                    if(detailList.statementType.equals("stmt_both") && i == 0) {
                        // The opening row appears only once, on the first pass, and only when the
                        // cursor has at least one row. With 6 columns it reads: from-date,
                        // "Opening Stock", three blanks, and openingStockTotal formatted in the
                        // last (sale quantity) column.
                        for (int j = 0; j < ledgerTableHeaders.length; j++) {
                            if (j == 0) {
                                dataArray[j] = detailList.reportFromDate;
                            } else if (j == 1) {
                                dataArray[j] = "Opening Stock";
                            } else if (j == ledgerTableHeaders.length - 1) {
                                dataArray[j] = detailList.amountFormat.format(detailList.openingStockTotal );
                            } else {
                                dataArray[j] = "";
                            }
                        }
                        if(exportFormat.equals("PDF"))
                        {
                            tableRow = new JSONObject();
                            tableRow = buildJsonRow("col", dataArray);
                            ja.put(tableRow);
                        }
                        else
                        {
                            csvWrite.writeNext(dataArray);
                        }
                    }

					for (int j = 0; j < ledgerTableHeaders.length; j++)
					{
                        // getColumnName(getColumnIndex(name)) yields the requested name, so this
                        // effectively tests the column key. Rates and quantities are read as
                        // doubles and formatted with amountFormat; date and party are copied as
                        // text.
                        if (detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(ledgerTableHeaders[j])).equals("purchase_rate") ||
                                detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(ledgerTableHeaders[j])).equals("sales_rate") )
                        {
                            // The screen's per-row fields are overwritten on every row, so after
                            // the loop they hold the last row's values.
                            detailList.rowAvgRate = 0;
                            detailList.rowAvgRate = detailList.cursor.getDouble(detailList.cursor.getColumnIndex(ledgerTableHeaders[j]));
                            dataArray[j] = "" + detailList.amountFormat.format(detailList.rowAvgRate);
                        }
                        else if (detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(ledgerTableHeaders[j])).equals("purchase_qty") )
                        {
                            detailList.rowPurchaseQty = 0;
                            detailList.rowPurchaseQty = detailList.cursor.getDouble(detailList.cursor.getColumnIndex(ledgerTableHeaders[j]));
                            dataArray[j] = ""+detailList.amountFormat.format(detailList.rowPurchaseQty);
                        }
                        else if (detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(ledgerTableHeaders[j])).equals("sales_qty") )
                        {
                            detailList.rowSalesQty = 0;
                            detailList.rowSalesQty = detailList.cursor.getDouble(detailList.cursor.getColumnIndex(ledgerTableHeaders[j]));
                            dataArray[j] = ""+detailList.amountFormat.format(detailList.rowSalesQty);
                        }
                        else
                        {
                            dataArray[j] = detailList.cursor.getString(detailList.cursor.getColumnIndex(ledgerTableHeaders[j]));
                        }

						Log.v(detailList.tag, "Column Name " + "" + dataArray[j]);
					}
				}
				// The row is emitted only after all of its columns are filled, so PDF and CSV
				// receive identical values.
				if (exportFormat.equals("PDF"))
				{
					tableRow = new JSONObject();
	                tableRow = buildJsonRow("col", dataArray);
	                ja.put(tableRow);
                }
                else
                {
                	csvWrite.writeNext(dataArray);
                }
                detailList.cursor.moveToNext();
			}

			// ja is attached to jo here but is still appended to below. The totals row added later
			// therefore also appears in table_rows, because jo holds the same array object.
			if(exportFormat.equals("PDF"))
            {
                jo.put("table_rows", ja);
            }

            // Separator row: blanks under date and party, and dashes under each rate and quantity
            // column. The PDF branch overwrites it with totals before use, so only the CSV output
            // shows the dashes.
            detailList.itemList.clear();
            detailList.itemList.add("");
            detailList.itemList.add("");

			if (detailList.statementType.equals("stmt_purchase") || detailList.statementType.equals("stmt_both")){
                detailList.itemList.add("-------------------------");
                detailList.itemList.add("-------------------------");
            }

			if (detailList.statementType.equals("stmt_sale") || detailList.statementType.equals("stmt_both")){
                detailList.itemList.add("-------------------------");
                detailList.itemList.add("-------------------------");
            }

            String[] ledgerDetailFooterData = new String[detailList.itemList.size()];
			for (int i = 0; i < detailList.itemList.size(); i++)
			{
				ledgerDetailFooterData[i] = detailList.itemList.get(i);
			}

			// The PDF footer replaces the dashes with totals. spareTextN and spareTextO sit under
			// the rate columns and the quantity totals under the quantity columns. For stmt_both
			// the row is "", "", spareTextN, totalPurchaseQty, spareTextO, totalSalesQty.
			if(exportFormat.equals("PDF"))
            {
	            detailList.itemList.clear();

				detailList.itemList.add("");
				detailList.itemList.add("");
				if (detailList.statementType.equals("stmt_purchase") || detailList.statementType.equals("stmt_both")){
                    detailList.itemList.add(detailList.spareTextN );
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalPurchaseQty));
                }

				if (detailList.statementType.equals("stmt_sale") || detailList.statementType.equals("stmt_both")){
                    detailList.itemList.add(detailList.spareTextO );
                    detailList.itemList.add(detailList.amountFormat.format(detailList.totalSalesQty ));
                }

	            for(int i = 0; i < detailList.itemList.size(); i++)
	            {
	            	ledgerDetailFooterData[i] = detailList.itemList.get(i);
	            }

                JSONObject tableRowData = new JSONObject();
                // The totals are added as an ordinary "col" row carrying its own cell_config, not
                // as the table footer. That leaves the footer slot free for the closing stock row.
                tableRowData = buildJsonRow("col", ledgerDetailFooterData);

                JSONObject cellConfig = new JSONObject();
                // The border setting differs for stmt_both, which also has a separate footer row
                // below; its meaning is defined in LedgerTable.
                if (detailList.statementType.equals("stmt_both")){
                    cellConfig.put("config_border", 1);
                }
                else{
                    cellConfig.put("config_border", 3);
                }
                cellConfig.put("fixed_height", 16.0);
                cellConfig.put("config_font", 10.0);
                cellConfig.put("config_weight", 1);
                cellConfig.put("v_align", 5);

                tableRowData.put("cell_config", cellConfig);
                ja.put(tableRowData);

				// Closing row for stmt_both: to-date, "Closing Stock", blanks, and closingStock in
				// the last column. This mirrors the opening row at the top of the table.
				if (detailList.statementType.equals("stmt_both")){
                    for (int i = 0; i < ledgerDetailFooterData.length; i++) {
                        if (i == 0) {
                            ledgerDetailFooterData[i] = detailList.reportToDate;
                        } else if (i == 1) {
                            ledgerDetailFooterData[i] = "Closing Stock";
                        } else if (i == ledgerTableHeaders.length - 1) {
                            ledgerDetailFooterData[i] = detailList.amountFormat.format(detailList.closingStock);
                        } else {
                            ledgerDetailFooterData[i] = "";
                        }
                    }

                    if(exportFormat.equals("PDF"))
                    {
                        tableFooterData = new JSONObject();
                        tableFooterData = buildJsonRow("footer", ledgerDetailFooterData);

                        cellConfig = new JSONObject();
                        cellConfig.put("config_border", 2);
                        cellConfig.put("fixed_height", 16.0);
                        cellConfig.put("config_font", 10.0);
                        cellConfig.put("config_weight", 1);
                        cellConfig.put("v_align", 5);

                        tableFooterData.put("cell_config", cellConfig);
                        jo.put("table_footer", tableFooterData);
                    }
                    else
                    {
                        csvWrite.writeNext(ledgerDetailFooterData);
                    }
                }

				// The second constructor argument differs for stmt_both, whose table has six
				// columns instead of four.
				LedgerTable rpt;

				if (detailList.statementType.equals("stmt_both"))
                    rpt = new LedgerTable(detailList.activityContext, 8);
				else
                    rpt = new LedgerTable(detailList.activityContext, 10);

				// The PDF is produced only once jo holds company_name, from_to, table_header,
				// table_rows and, for stmt_both, table_footer.
				rpt.generatePdf(jo, detailList.fileName);
            }
            else
            {
            	// The CSV footer is four rows in order: dashes, totals, an optional closing stock
            	// row, then dashes again.
            	csvWrite.writeNext(ledgerDetailFooterData);

				detailList.itemList.clear();

				detailList.itemList.add("");
				detailList.itemList.add("");
				if (detailList.statementType.equals("stmt_purchase") || detailList.statementType.equals("stmt_both")){
					detailList.itemList.add(detailList.spareTextN );
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalPurchaseQty));
				}

				if (detailList.statementType.equals("stmt_sale") || detailList.statementType.equals("stmt_both")){
					detailList.itemList.add(detailList.spareTextO );
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalSalesQty ));
				}

				for(int i = 0; i < detailList.itemList.size(); i++)
				{
					ledgerDetailFooterData[i] = detailList.itemList.get(i);
				}

				csvWrite.writeNext(ledgerDetailFooterData);

				if (detailList.statementType.equals("stmt_both")){
                    // The fixed indexes 0 to 5 fit because stmt_both always has six columns.
                    // Unlike the PDF row, the CSV row puts the label in the first column and has
                    // no date.
                    ledgerDetailFooterData[0] = "Closing Stock";
                    ledgerDetailFooterData[1] = "";
                    ledgerDetailFooterData[2] = "";
                    ledgerDetailFooterData[3] = "";
                    ledgerDetailFooterData[4] = "";
                    ledgerDetailFooterData[5] = detailList.amountFormat.format(detailList.closingStock );
                    csvWrite.writeNext(ledgerDetailFooterData);
                }

				detailList.itemList.clear();

				detailList.itemList.add("");
				detailList.itemList.add("");

				if (detailList.statementType.equals("stmt_purchase") || detailList.statementType.equals("stmt_both")){
                    detailList.itemList.add("-------------------------");
                    detailList.itemList.add("-------------------------");
                }

				if (detailList.statementType.equals("stmt_sale") || detailList.statementType.equals("stmt_both")){
                    detailList.itemList.add("-------------------------");
                    detailList.itemList.add("-------------------------");
                }

				for(int i = 0; i < detailList.itemList.size(); i++)
				{
					ledgerDetailFooterData[i] = detailList.itemList.get(i);
				}

				detailList.itemList.clear();

				csvWrite.writeNext(ledgerDetailFooterData);
				// Closing flushes the buffered rows to the file. The failure path closes the
				// writer through FileUtils instead.
				csvWrite.close();
            }

			// When requested, the file is handed to PrintDialogActivity with a file URI and the
			// application/pdf type for either format. The absolute path is also passed under
			// "fileToDelete".
			if (detailList.emailRequested)
			{
				Intent printIntent = new Intent(detailList.activityContext, PrintDialogActivity.class);
				printIntent.putExtra("title", "ITEM DETAIL WISE REPORT" + "_" + detailList.companyName);
				printIntent.putExtra("fileToDelete", file.getAbsolutePath());
				printIntent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
				detailList.startActivity(printIntent);
			}

			return true;

		}
		catch (Exception e)
		{
			// Any failure, whether I/O, JSON or cursor access, is logged and reported as false,
			// which the screen stores in storageAvailable.
			Log.e("MainActivity", e.getMessage(), e);
			FileUtils.closeQuietly(csvWrite);
			return false;
		}
	}

	/**
	 * Writes one summary row per product group from the same screen cursor. Purchase and sale
	 * statements show average rate, quantity and amount. Every other statementType, including
	 * stmt_both, shows opening, purchase, sale and closing quantities.
	 */
	public boolean exportProductGroup(String exportFormat)
	{
		// Here the else branch catches any statementType other than purchase or sale, so the name
		// is never left empty.
		if(detailList.statementType.equals("stmt_purchase"))
		{
			detailList.reportName =  "Purchase Statement" + " - All Product Group";
		}
		else if(detailList.statementType.equals("stmt_sale"))
		{
			detailList.reportName =  "Sale Statement" + " - All Product Group";
		}
		else
		{
			detailList.reportName =  "Stock Statement (Volume)" + " - All Product Group";
		}

		if (exportFormat.equals("PDF"))
		{
			detailList.fileName = detailList.reportName + "_" + detailList.companyName + ".pdf";
		}
		else
		{
			detailList.fileName = detailList.reportName + "_" + detailList.companyName + ".csv";
		}

		File folder = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");

		if (!folder.exists())
		{
			folder.mkdirs();
		}
		File file = new File(folder, detailList.fileName);
		CSVWriter csvWrite = null;
		try
		{
			file.createNewFile();

			JSONObject jo = null;
			JSONArray ja = null;
			JSONObject tableHeaderData = null;
			JSONObject tableRow = null;
			JSONObject tableFooterData = null;

			if(exportFormat.equals("PDF"))
			{
				jo = new JSONObject();
				ja = new JSONArray();

				jo.put("company_name", detailList.companyName);
				jo.put("from_to", detailList.reportName + " From " + detailList.reportFromDate + " to " + detailList.reportToDate);
			}
			else
			{
				csvWrite = new CSVWriter(new FileWriter(file));

				String[] dataArray = new String[2];
				dataArray[0] = "";
				dataArray[1] = detailList.companyName;
				csvWrite.writeNext(dataArray);
				dataArray[1] = detailList.reportName;
				csvWrite.writeNext(dataArray);
				dataArray[1] = "From " + detailList.reportFromDate + " to " + detailList.reportToDate;
				csvWrite.writeNext(dataArray);
				dataArray[1] = "----------------------------------------------";
				csvWrite.writeNext(dataArray);
			}

			detailList.itemList = new ArrayList<String>();

			// Purchase and sale share the same 4 labels; the stock view has 5. The column-name
			// list and the footers below follow the same split.
			if (detailList.statementType.equals("stmt_purchase"))
			{
				detailList.itemList.add("Product Group");
				detailList.itemList.add("Average Rate");
				detailList.itemList.add("Quantity");
				detailList.itemList.add("Amount");
			}
			else if (detailList.statementType.equals("stmt_sale"))
			{
				detailList.itemList.add("Product Group");
				detailList.itemList.add("Average Rate");
				detailList.itemList.add("Quantity");
				detailList.itemList.add("Amount");
			}
			else
			{
				detailList.itemList.add("Product Group");
				detailList.itemList.add("Opening Stock");
				detailList.itemList.add("Purchase Quantity");
				detailList.itemList.add("Sale Quantity");
				detailList.itemList.add("Closing Stock");
			}

			String[] itemDetailHeader = new String[detailList.itemList.size()];
			for (int i = 0; i < detailList.itemList.size(); i++)
			{
				itemDetailHeader[i] = detailList.itemList.get(i);
			}

			if(exportFormat.equals("PDF"))
			{
				tableHeaderData = new JSONObject();
				tableHeaderData = buildJsonRow("header", itemDetailHeader);
				jo.put("table_header", tableHeaderData);

				JSONObject cellConfig = new JSONObject();
				cellConfig.put("config_border", 0);
				cellConfig.put("fixed_height", 16.0);
				cellConfig.put("config_font", 10.0);
				cellConfig.put("config_weight", 1);
				cellConfig.put("v_align", 4);

				tableHeaderData.put("cell_config", cellConfig);
				jo.put("table_header", tableHeaderData);
			}
			else
			{
				csvWrite.writeNext(itemDetailHeader);
			}

			detailList.itemList.clear();

			// "op_closing _stock" is not read from the cursor. It is matched by exact text at the
			// first check in the loop and computed there, so the spelling must stay identical in
			// both places.
			if (detailList.statementType.equals("stmt_purchase"))
			{
				detailList.itemList.add("itg_name");
				detailList.itemList.add("avg_purchase");
				detailList.itemList.add("purchase_qty");
				detailList.itemList.add("amount");
			}
			else if (detailList.statementType.equals("stmt_sale"))
			{
				detailList.itemList.add("itg_name");
				detailList.itemList.add("avg_sales");
				detailList.itemList.add("sales_qty");
				detailList.itemList.add("amount");
			}
			else
			{
				detailList.itemList.add("itg_name");
				detailList.itemList.add("op_stock");
				detailList.itemList.add("purchase_qty");
				detailList.itemList.add("sales_qty");
				detailList.itemList.add("op_closing _stock");
			}

			String itemDetailDB[] = new String[detailList.itemList.size()];
			for (int i = 0; i < detailList.itemList.size(); i++)
			{
				itemDetailDB[i] = detailList.itemList.get(i);
			}

			String[] dataArray = new String[itemDetailDB.length];
			int cursorCount = detailList.cursor.getCount();
			Log.v(detailList.tag, "Cursor Count " + cursorCount);
			detailList.cursor.moveToFirst();
			int progress = 40;
			publishProgress(progress);
			for (int i = 0; i < cursorCount; i++)
			{
				if (!detailList.cursor.isAfterLast())
				{
					for (int j = 0; j < itemDetailDB.length; j++)
					{
						Log.v(detailList.tag, "Column Name " + itemDetailDB[j]);
						// closing stock is computed, not read from the cursor
						if (itemDetailDB[j].equals("op_closing _stock"))
						{
							detailList.rowOpeningStock = 0;
							detailList.rowPurchaseQty = 0;
							detailList.rowSalesQty = 0;
							detailList.spareAmountJ = 0;

							// Closing stock = opening + purchased − sold; for example, 10 + 5 − 3
							// gives 12.
							detailList.rowOpeningStock = detailList.cursor.getDouble(detailList.cursor.getColumnIndex("op_stock"));
							detailList.rowPurchaseQty = detailList.cursor.getDouble(detailList.cursor.getColumnIndex("purchase_qty"));
							detailList.rowSalesQty = detailList.cursor.getDouble(detailList.cursor.getColumnIndex("sales_qty"));

							detailList.spareAmountJ = detailList.rowOpeningStock + detailList.rowPurchaseQty - detailList.rowSalesQty;
							dataArray[j] = detailList.amountFormat.format(detailList.spareAmountJ);
						}
						else if (detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(itemDetailDB[j])).equals("amount"))
						{
							detailList.rowAmount = 0;
							detailList.rowAvgRate = 0;
							detailList.spareAmountK = 0;

							if (detailList.statementType.equals("stmt_purchase"))
							{
								detailList.rowAvgRate = detailList.cursor.getDouble(detailList.cursor.getColumnIndex("avg_purchase"));
								detailList.spareAmountK = detailList.cursor.getDouble(detailList.cursor.getColumnIndex("purchase_qty"));
							}
							else if (detailList.statementType.equals("stmt_sale"))
							{
								detailList.rowAvgRate = detailList.cursor.getDouble(detailList.cursor.getColumnIndex("avg_sales"));
								detailList.spareAmountK = detailList.cursor.getDouble(detailList.cursor.getColumnIndex("sales_qty"));
							}

							detailList.rowAmount = detailList.rowAvgRate * detailList.spareAmountK;
							dataArray[j] = "" + detailList.amountFormat.format(detailList.rowAmount);
						}
						else if(detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(itemDetailDB[j])).equals("op_stock") ||
								detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(itemDetailDB[j])).equals("purchase_qty") ||
								detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(itemDetailDB[j])).equals("sales_qty") ||
								detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(itemDetailDB[j])).equals("avg_purchase") ||
								detailList.cursor.getColumnName(detailList.cursor.getColumnIndex(itemDetailDB[j])).equals("avg_sales"))
						{
							detailList.spareAmountK = 0;

							detailList.spareAmountK = detailList.cursor.getDouble(detailList.cursor.getColumnIndex(itemDetailDB[j]));
							dataArray[j] = "" + detailList.amountFormat.format(detailList.spareAmountK);
						}
						else
						{
							dataArray[j] = detailList.cursor.getString(detailList.cursor.getColumnIndex(itemDetailDB[j]));
						}
						Log.v(detailList.tag, " col value " + dataArray[j]);
					}
				}
				if (exportFormat.equals("PDF"))
				{
					tableRow = new JSONObject();
					tableRow = buildJsonRow("col", dataArray);
					ja.put(tableRow);
				}
				else
				{
					csvWrite.writeNext(dataArray);
				}
				detailList.cursor.moveToNext();
			}

			if(exportFormat.equals("PDF"))
			{
				jo.put("table_rows", ja);
			}

			detailList.itemList.clear();

			// Separator row: a blank under the group name and dashes under each numeric column, 5
			// columns for stock and 4 otherwise.
			if (detailList.statementType.equals("stmt_both"))
			{
				detailList.itemList.add("");
				detailList.itemList.add("-------------------------");
				detailList.itemList.add("-------------------------");
				detailList.itemList.add("-------------------------");
				detailList.itemList.add("-------------------------");
			}
			else
			{
				detailList.itemList.add("");
				detailList.itemList.add("-------------------------");
				detailList.itemList.add("-------------------------");
				detailList.itemList.add("-------------------------");
			}

			String[] itemDetailFooter = new String[detailList.itemList.size()];
			for (int i = 0; i < detailList.itemList.size(); i++)
			{
				itemDetailFooter[i] = detailList.itemList.get(i);
			}

			// In the PDF the dashes are replaced by the totals. For purchase and sale this is
			// avgRateText under the rate column, then the quantity total and totalAmount. For
			// stock it is the opening, purchase, sale and closing totals.
			if(exportFormat.equals("PDF"))
			{
				detailList.itemList.clear();

				if (detailList.statementType.equals("stmt_purchase"))
				{
					detailList.itemList.add("");
					detailList.itemList.add(detailList.avgRateText);
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalPurchaseQty));
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalAmount));
				}
				else if (detailList.statementType.equals("stmt_sale"))
				{
					detailList.itemList.add("");
					detailList.itemList.add(detailList.avgRateText);
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalSalesQty));
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalAmount));
				}
				else
				{
					detailList.itemList.add("");
					detailList.itemList.add(detailList.amountFormat.format(detailList.openingStockTotal));
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalPurchaseQty));
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalSalesQty));
					detailList.itemList.add(detailList.amountFormat.format(detailList.closingStock));
				}

				for(int i = 0; i < detailList.itemList.size(); i++)
				{
					itemDetailFooter[i] = detailList.itemList.get(i);
				}

				tableRow = new JSONObject();
				tableRow = buildJsonRow("footer", itemDetailFooter);

				tableFooterData = new JSONObject();
				// Unlike the item detail export, the totals go into table_footer here, with the
				// same border setting for every statement type.
				tableFooterData = buildJsonRow("footer", itemDetailFooter);

				JSONObject cellConfig = new JSONObject();
				cellConfig.put("config_border", 3);
				cellConfig.put("fixed_height", 16.0);
				cellConfig.put("config_font", 10.0);
				cellConfig.put("config_weight", 1);
				cellConfig.put("v_align", 5);

				tableFooterData.put("cell_config", cellConfig);
				jo.put("table_footer", tableFooterData);

				LedgerTable rpt;
				// The second constructor argument differs for the five-column stock summary and
				// the four-column purchase or sale summary.
				if (detailList.statementType.equals("stmt_both"))
				{
					rpt = new LedgerTable(detailList.activityContext, 9);
				}
				else
				{
					rpt = new LedgerTable(detailList.activityContext, 11);
				}

				rpt.generatePdf(jo, detailList.fileName);
			}
			else
			{
				// The CSV footer is dashes, then totals, then dashes. No separate closing row is
				// needed because closing stock is a column here.
				csvWrite.writeNext(itemDetailFooter);

				detailList.itemList.clear();

				if (detailList.statementType.equals("stmt_purchase"))
				{
					detailList.itemList.add("");
					detailList.itemList.add(detailList.avgRateText);
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalPurchaseQty));
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalAmount));
				}
				else if (detailList.statementType.equals("stmt_sale"))
				{
					detailList.itemList.add("");
					detailList.itemList.add(detailList.avgRateText);
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalSalesQty));
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalAmount));
				}
				else
				{
					detailList.itemList.add("");
					detailList.itemList.add(detailList.amountFormat.format(detailList.openingStockTotal));
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalPurchaseQty));
					detailList.itemList.add(detailList.amountFormat.format(detailList.totalSalesQty));
					detailList.itemList.add(detailList.amountFormat.format(detailList.closingStock));
				}

				for(int i = 0; i < detailList.itemList.size(); i++)
				{
					itemDetailFooter[i] = detailList.itemList.get(i);
				}

				csvWrite.writeNext(itemDetailFooter);

				detailList.itemList.clear();

				if (detailList.statementType.equals("stmt_both"))
				{
					detailList.itemList.add("");
					detailList.itemList.add("-------------------------");
					detailList.itemList.add("-------------------------");
					detailList.itemList.add("-------------------------");
					detailList.itemList.add("-------------------------");
				}
				else
				{
					detailList.itemList.add("");
					detailList.itemList.add("-------------------------");
					detailList.itemList.add("-------------------------");
					detailList.itemList.add("-------------------------");
				}

				for(int i = 0; i < detailList.itemList.size(); i++)
				{
					itemDetailFooter[i] = detailList.itemList.get(i);
				}

				csvWrite.writeNext(itemDetailFooter);
				csvWrite.close();
			}

			if (detailList.emailRequested)
			{
				Intent printIntent = new Intent(detailList.activityContext, PrintDialogActivity.class);

				// Unlike the item detail export, the print title is built from the report name.
				printIntent.putExtra("title", detailList.reportName + "_" + detailList.companyName);
				printIntent.putExtra("fileToDelete", file.getAbsolutePath());
				printIntent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
				detailList.startActivity(printIntent);
			}

			return true;

		}
		catch (Exception e)
		{
			Log.e("MainActivity", e.getMessage(), e);
			FileUtils.closeQuietly(csvWrite);
			return false;
		}
	}

	/**
	 * Runs on the worker thread and delegates to generateReport, which reads and updates the
	 * screen's fields.
	 */
	@Override
	protected String doInBackground(Integer... integers) {
		return generateReport(integers);
	}

	/**
	 * Runs on the UI thread after doInBackground returns, so the dialog and the screen can be
	 * touched safely.
	 */
	@Override
	protected void onPostExecute(String result) {
		showResult(result);
	}

	/**
	 * Forwards each value published from the worker thread to the progress bar on the UI thread.
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		setProgressValue(values);
	}
}
