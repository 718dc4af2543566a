/*
 * Exports the closing-stock statement held by BSStock to external storage as a PDF or CSV file,
 * off the UI thread. doInBackground maps the integer type (0 PDF, 1 CSV) to writeStatement, which
 * reads stock.stockCursor row by row and writes a header, one line per product and a totals
 * footer. PDF content is gathered as JSON and passed to LedgerTable.generatePdf, while CSV lines
 * go straight through CSVWriter. The success flag lands in stock.sdCardMounted, and onPostExecute
 * dismisses the progress dialog and calls stock.exportFile with the same type. stock.stockCursor,
 * totalQty and totalValue must already be set before the task runs.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.invoice.LedgerTable;
import com.talmero.mAccountsFT.Printing.PrintDialogActivity;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import au.com.bytecode.opencsv.CSVWriter;
import com.talmero.mAccountsFT.Services.FileUtils;

class BSStockExportTask extends AsyncTask<Integer, Integer, String> {

    final BSStock stock;

    /**
     * Kept from doInBackground so onPostExecute can pass the same type on; it stays -1 if the
     * background step never ran.
     */
    private int exportType = -1;

    BSStockExportTask(BSStock stock)
    {
        super();
        this.stock = stock;
    }

    /**
     * Builds a JSONObject of key0, key1 and so on, with values on even indices and empty strings
     * on the odd ones between them. For key "header" and {"A","B","C"} it yields header0=A,
     * header1="", header2=B, header3="", header4=C. n values give 2n-1 entries, and an empty array
     * gives an empty object. A null element is stored as the string "null" through the + ""
     * concatenation.
     */
    public JSONObject buildIndexedJson(String key, String[] values) throws JSONException {
        JSONObject jsonObj;
        int count = -1;

        jsonObj = new JSONObject();
        // Values go on even indices, with empty spacer cells in between
        for (int i = 0; i < values.length; i++) {
            count++;
            jsonObj.put(key + String.valueOf(count), values[i] + "");
            if (i != values.length - 1) {
                count++;
                jsonObj.put(key + String.valueOf(count), "");
            }
        }
        return jsonObj;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // Runs on the UI thread after writeStatement finishes. exportFile receives the raw type,
        // so a type other than 0 or 1 reaches it even though nothing was written.
        stock.progressDialog.dismiss();
        stock.exportFile(exportType);
    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        stock.progressBar.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(Integer... exportType) {

        this.exportType = exportType[0];

        publishProgress(10);

        // Types other than 0 and 1 skip writing and leave stock.sdCardMounted unchanged.
        switch (this.exportType) {
            case 0:
                stock.sdCardMounted = exportFile("PDF");
                break;
            case 1:
                stock.sdCardMounted = exportFile("CSV");
                break;
        }

        publishProgress(100);

        return null;
    }

    /**
     * Returns exactly writeStatement's result.
     */
    public boolean exportFile(String exportMode) {

            if (!writeStatement(exportMode)) {
               return false;
            }

        return true;
    }

    public boolean writeStatement(String exportMode) {

        CSVWriter csv = null;

        // periodName is reset on every export and also feeds the PDF heading and the email title.
        stock.periodName = "Stock Statement ";

        if (exportMode.equals("PDF")) {
            stock.exportFileName = stock.periodName + "_" + stock.companyName + ".pdf";
        } else {
            stock.exportFileName = stock.periodName + "_" + stock.companyName + ".csv";
        }

        // Files go to mAccounts on external storage. mkdirs creates the folder first, and
        // createNewFile leaves an existing file of the same name in place.
        String exportDir = Environment.getExternalStorageDirectory() + "/mAccounts";

        File file = new File(exportDir, "");

        if (!file.exists()) {
            file.mkdirs();
        }
        file = new File(exportDir, stock.exportFileName);

        try {
            file.createNewFile();

            JSONObject saleJson = null;
            JSONObject itemsJson = null;
            JSONArray jsonRows = null;

            if (exportMode.equals("PDF")) {
                saleJson = new JSONObject();
                jsonRows = new JSONArray();

                saleJson.put("company_name", stock.companyName);
                saleJson.put("from_to", stock.periodName + " From " + stock.sessionFromDate + " to " + stock.sessionToDate);
            } else {
                csv = new CSVWriter(new FileWriter(file));
                // Each CSV preamble row has an empty first cell, so the company name, period and
                // date range sit in the second column.
                String[] compLines = {"", stock.companyName};
                csv.writeNext(compLines);
                compLines[1] = stock.periodName;
                csv.writeNext(compLines);
                compLines[1] = "From " + stock.sessionFromDate + " to " + stock.sessionToDate;
                csv.writeNext(compLines);
                compLines[1] = "----------------------------------------------";
                csv.writeNext(compLines);
            }

            // stock.entries is reused as scratch space: first for the four header labels, then for
            // the cursor column keys, then for the footer cells, and it is cleared between uses.
            stock.entries = new ArrayList<String>();

            stock.entries.add("Product");
            stock.entries.add("Avg Rate");
            stock.entries.add("Closing Stock");
            stock.entries.add("Closing Value");

            String[] s = new String[stock.entries.size()];

            for (int i = 0; i < stock.entries.size(); i++) {
                s[i] = stock.entries.get(i);
            }

            if (exportMode.equals("PDF")) {
                itemsJson = new JSONObject();

                itemsJson = buildIndexedJson("header", s);

                saleJson.put("table_header", itemsJson);

                // Header styling sits inside the header object under cell_config, as the footer's
                // does further down with different border and alignment values.
                JSONObject tableConfig = new JSONObject();
                tableConfig.put("config_border", 0);
                tableConfig.put("fixed_height", 16.0);
                tableConfig.put("config_font", 10.0);
                tableConfig.put("config_weight", 1);
                tableConfig.put("v_align", 4);
                itemsJson.put("cell_config",tableConfig);
                saleJson.put("table_header", itemsJson);
            } else {
                csv.writeNext(s);
            }

            stock.entries.clear();

            stock.entries.add("it_desc");
            stock.entries.add("rate");
            stock.entries.add("stock");
            stock.entries.add("value");

            // Column keys in output order. "stock", "rate" and "value" become formatted numbers;
            // any other key is read raw with getString.
            String[] cellVal = new String[stock.entries.size()];

            for (int i = 0; i < stock.entries.size(); i++) {
                cellVal[i] = stock.entries.get(i);
            }

            String[] newCellVal = new String[cellVal.length];

            // The loop runs getCount times and advances with moveToNext, so an empty cursor gives
            // a statement with the header and footer only.
            int count = stock.stockCursor.getCount();

            Log.v("TalmeroActivity", "Cursor Count" + " " + count);

            stock.stockCursor.moveToFirst();

            publishProgress(40);

            for (int i = 0; i < count; i++) {

                if (!stock.stockCursor.isAfterLast()) {

                    for (int j = 0; j < cellVal.length; j++) {
                        Log.v("TalmeroActivity", "Column Name" + " " + j + " " + cellVal[j]);
                        if (cellVal[j].equals("stock")) {
                            double dbClosingStock = stock.stockCursor.getDouble(stock.stockCursor.getColumnIndex("stock"));
                            String strClosingStock = stock.amountFormat.format(dbClosingStock);
                            Log.v("TalmeroActivity", "Column Closing stock double " + dbClosingStock + " string " + strClosingStock + " i is " + j);
                            newCellVal[j] = strClosingStock;
                        } else if (cellVal[j].equals("rate")) {
                            double dbRate = stock.stockCursor.getDouble(stock.stockCursor.getColumnIndex("rate"));
                            String strRate = stock.amountFormat.format(dbRate);
                            newCellVal[j] = strRate;
                        } else if (cellVal[j].equals("value")) {
                            // Value is computed here rather than read from the cursor: stock 5 and
                            // rate 12.5 give 62.5, formatted by stock.amountFormat.
                            double dbValue = stock.stockCursor.getDouble(stock.stockCursor.getColumnIndex("stock")) * stock.stockCursor.getDouble(stock.stockCursor.getColumnIndex("rate"));
                            String strValue = stock.amountFormat.format(dbValue);
                            newCellVal[j] = strValue;
                        } else {
                            String value = stock.stockCursor.getString(stock.stockCursor.getColumnIndex(cellVal[j]));
                            newCellVal[j] = value;
                        }
                        Log.v("TalmeroActivity", "Column " + newCellVal[j]);
                    }
                }

                // newCellVal is reused for every row, so buildIndexedJson and CSVWriter take its
                // values at this point, before the next row overwrites them.
                if (exportMode.equals("PDF")) {
                    itemsJson = new JSONObject();
                    itemsJson = buildIndexedJson("col", newCellVal);
                    jsonRows.put(itemsJson);
                } else {
                    csv.writeNext(newCellVal);
                }

                stock.stockCursor.moveToNext();
            }

            if (exportMode.equals("PDF")) {
                saleJson.put("table_rows", jsonRows);
            }

            stock.entries.clear();


            // gtLine starts as the underline row. The CSV branch writes it, while the PDF branch
            // overwrites it with the totals before any use.
            stock.entries.add("");
            stock.entries.add("");
            stock.entries.add("-------------------------");
            stock.entries.add("-------------------------");

            String[] gtLine = new String[stock.entries.size()];

            for (int i = 0; i < stock.entries.size(); i++) {
                gtLine[i] = stock.entries.get(i);
            }

            if (exportMode.equals("PDF")) {
                stock.entries.clear();
                stock.entries.add("");
                stock.entries.add("");
                // Footer totals come from stock.totalQty and stock.totalValue, not from summing
                // the rows written above.
                double dbTotalQty = stock.totalQty;
                String strTotalQty = stock.amountFormat.format(dbTotalQty);
                stock.entries.add(strTotalQty);
                double dbTotalValue = stock.totalValue;
                String strTotalValue = stock.amountFormat.format(dbTotalValue);
                stock.entries.add(strTotalValue);

                for (int i = 0; i < stock.entries.size(); i++) {
                    gtLine[i] =  stock.entries.get(i);
                }

                itemsJson = new JSONObject();
                itemsJson = buildIndexedJson("footer", gtLine);

                itemsJson = new JSONObject();
                itemsJson = buildIndexedJson("footer", gtLine);

                JSONObject tableConfig = new JSONObject();
                tableConfig.put("config_border", 3);
                tableConfig.put("fixed_height", 16.0);
                tableConfig.put("config_font", 10.0);
                tableConfig.put("config_weight", 1);
                tableConfig.put("v_align", 5);
                itemsJson.put("cell_config",tableConfig);
                saleJson.put("table_footer", itemsJson);

                LedgerTable lTable = new LedgerTable(stock.context, 17);

                lTable.generatePdf(saleJson, stock.exportFileName);

            } else {

                // The CSV footer is three rows: dashes, then the totals under Closing Stock and
                // Closing Value, then double rules. close flushes the file.
                csv.writeNext(gtLine);

                stock.entries.clear();
                stock.entries.add("");
                stock.entries.add("");
                double dbTotalQty = stock.totalQty;
                String strTotalQty = stock.amountFormat.format(dbTotalQty);
                stock.entries.add(strTotalQty);
                double dbTotalValue = stock.totalValue;
                String strTotalValue = stock.amountFormat.format(dbTotalValue);
                stock.entries.add(strTotalValue);

                for (int i = 0; i < stock.entries.size(); i++) {
                    gtLine[i] =  stock.entries.get(i);
                }

                csv.writeNext(gtLine);

                stock.entries.clear();
                stock.entries.add("");
                stock.entries.add("");
                stock.entries.add("=========================");
                stock.entries.add("=========================");

                for (int i = 0; i < stock.entries.size(); i++) {
                    gtLine[i] = stock.entries.get(i);
                }

                csv.writeNext(gtLine);

                csv.close();
            }

            // When sendByEmail is set, PrintDialogActivity is started with the file path as
            // "fileToDelete" and a file URI typed application/pdf, for either format.
            if (stock.sendByEmail) {
                Intent intent = new Intent(stock.context, PrintDialogActivity.class);
                intent.putExtra("title", stock.periodName + "_" + stock.companyName);
                intent.putExtra("fileToDelete", file.getAbsolutePath());
                intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
                stock.startActivity(intent);
            }

            return true;
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage(), e);
            FileUtils.closeQuietly(csv);
            return false;
        }
    }
}
