/*
 * Exports the item statement held by the owning ItemWise_DetailList as a PDF or CSV file in the
 * mAccounts folder of external storage, without blocking the UI thread. The task is started with
 * one integer, 0 for PDF and 1 for CSV. doInBackground turns it into a format string for
 * writeReport, which uses the activity's singleItemMode flag to choose the single-item writer or
 * the all-products writer. Both writers read report settings, totals and the open cursor from the
 * activity, use its items list and numeric fields as scratch space, and write reportName and
 * exportFileName back to it. PDF output is built as a JSON object of header, rows and footer and
 * passed to LedgerTable.generatePdf, while CSV output is written row by row through CSVWriter.
 * When the work ends, onPostExecute closes the activity's progress dialog and asks it to email the
 * report of the same type.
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

import au.com.bytecode.opencsv.CSVWriter;
import com.talmero.mAccountsFT.Services.FileUtils;

/**
 * The writers read and overwrite the activity's fields and move its cursor from the background
 * thread, while onProgressUpdate and onPostExecute reach the same activity on the UI thread.
 */
class ItemWiseReportTask extends AsyncTask<Integer, Integer, String>{
    /**
     * Holds the format code from the execute argument. It stays -1 until doInBackground runs and
     * is passed unchanged to emailReport, so a code other than 0 or 1 writes no file but still
     * reaches emailReport.
     */
    int reportType = -1;
    /**
     * Supplies all report data and receives the results (file name, report name, sdCardAvailable);
     * also owns the progress dialog and progress bar updated from the UI-thread callbacks.
     */
    final ItemWise_DetailList listActivity;

    /**
     * Only stores the activity; nothing is read from it until the task runs.
     */
    ItemWiseReportTask(ItemWise_DetailList context) {
        this.listActivity = context;
    }

    /**
     * Turns an array of cell texts into a JSON row keyed by the prefix plus a running index, with
     * an empty cell between each pair of values, so real values land on even indexes. For pre
     * "col" and values {"A","B","C"} it builds col0="A", col1="", col2="B", col3="", col4="C", so
     * n values give 2n-1 keys. A null value is stored as the text "null" because of the string
     * concatenation, and an empty array gives an empty object.
     */
    public JSONObject buildJsonRow(String pre, String[] values) throws JSONException {
        JSONObject row = new JSONObject();
        int position = -1;
        // position moves two steps per value (value plus spacer), so each value is put at index
        // 2*i.
        for (int i = 0 ; i < values.length ; i++ ){
            position+=1;
            row.put(pre+String.valueOf(position),values[i]+"");
            // No spacer follows the last value, so a row never ends in an empty cell.
            if (i != values.length-1) {
                position+=1;
                row.put(pre+String.valueOf(position),"");
            }
        }
        return row;
    }

    /**
     * Runs on the UI thread after doInBackground; the string result is always null here and is not
     * read.
     */
    @Override
    protected void onPostExecute(String doneFlag) {
        super.onPostExecute(doneFlag);
        listActivity.progressDialog.dismiss();
        // Called whether or not the file was written, since only sdCardAvailable records the
        // outcome; reportType here is the integer code, not the format string used by the writers.
        listActivity.emailReport(reportType);
    }

    /**
     * Moves the activity's bar to the value given to publishProgress: 10 at the start, 40 when the
     * cursor rows begin, 100 at the end.
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        listActivity.progressBar.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    /**
     * Runs on the worker thread. Only params[0] is read, so the task must be executed with at
     * least one integer or an ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    protected String doInBackground(Integer... params) {
        reportType = params[0];
        publishProgress(10);
        switch (reportType) {
            case 0:
                // The writer's success flag goes into sdCardAvailable, which is false whenever
                // creating or writing the file throws.
                listActivity.sdCardAvailable = writeReport("PDF");
                break;
            case 1:
                listActivity.sdCardAvailable = writeReport("CSV");
                break;
        }
        // Reached even when the write failed; the outcome lives in sdCardAvailable, not in the
        // returned value.
        publishProgress(100);
        return null;
    }


    /**
     * The String parameter shadows the integer field of the same name, so inside the writers
     * reportType is "PDF" or "CSV", and any string other than "PDF" is handled as CSV.
     */
    public boolean writeReport (String reportType){

        boolean result;
        // singleItemMode chooses a statement for one item, with one line per cursor row, over a
        // summary with one line per product.
        if (listActivity.singleItemMode) {
            result = writeItemWiseReport(reportType);
        }else {
            result = writeAllProductsReport(reportType);
        }
        return result;
    }

    /**
     * Builds the statement for the activity's single item. It sets reportName and exportFileName,
     * makes sure the export folder exists, then writes a title block, a column header chosen by
     * statementType, one line per cursor row (after an opening-stock line for stmt_both), a
     * divider, a totals line and, for stmt_both, a closing-stock line. Returns true once the file
     * is written and any print request is started, and false if any exception is thrown on the
     * way.
     */
    public boolean writeItemWiseReport (String reportType){
        // Cleared first so an unknown statementType leaves the name empty instead of keeping one
        // from an earlier run; the file name then starts with "_", e.g. "_Co.pdf".
        listActivity.reportName = "";
        if (listActivity.statementType.equals("stmt_purchase")) {
            listActivity.reportName = listActivity.itemName + " - Purchase Statement";
        } else if (listActivity.statementType.equals("stmt_sale")) {
            listActivity.reportName = listActivity.itemName + " - Sale Statement";
        } else if (listActivity.statementType.equals("stmt_both")) {
            listActivity.reportName = listActivity.itemName + " - All Stock Statement (Volume)";
        }

        if (reportType.equals("PDF")) {
            // The file name is reportName, "_", companyName and the extension, e.g. "Widget -
            // Sale Statement_Co.pdf". The same name is passed to LedgerTable.generatePdf.
            listActivity.exportFileName = listActivity.reportName + "_" +
                    listActivity.companyName + ".pdf";
        }else {
            listActivity.exportFileName = listActivity.reportName + "_" +
                    listActivity.companyName + ".csv";
        }


        // The mAccounts folder sits at the root of external storage. The result of mkdirs is not
        // checked, so a folder that cannot be made shows up as an IOException from createNewFile,
        // which leads to the false return.
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        // A file with the same name is reused: createNewFile leaves an existing file in place, and
        // for CSV the FileWriter truncates it before writing.
        File file = new File(exportDir, listActivity.exportFileName);
        CSVWriter csvWrite = null;
        try {
            file.createNewFile();

            // Only one of the two outputs is set up. PDF gets the JSON object and row array, CSV
            // gets the writer, and the others stay null, so each later step tests reportType again
            // before using them.
            JSONObject pdfTable = null;
            JSONArray allTableRows = null;
            if (reportType.equals("PDF")) {
                pdfTable = new JSONObject();
                allTableRows = new JSONArray();
                pdfTable.put("company_name",listActivity.companyName);
                pdfTable.put("from_to",listActivity.reportName + " From " +listActivity.reportFromDate +
                        " to " + listActivity.reportToDate);
            }else {
                // The writer is opened only for CSV and is closed at the end of the CSV branch, or
                // through closeQuietly in the catch block.
                csvWrite = new CSVWriter(new FileWriter(file));

                // Title lines have two cells with the text in the second, so titles sit one column
                // to the right of the table's first column.
                String[] temp = new String[2];
                temp[0] = "";
                temp[1] = listActivity.companyName;
                csvWrite.writeNext(temp);
                temp[1] = listActivity.reportName;
                csvWrite.writeNext(temp);
                temp[1] = "From " + listActivity.reportFromDate + " To " + listActivity.reportToDate;
                csvWrite.writeNext(temp);
                temp[1] = "----------------------------------------------";
                csvWrite.writeNext(temp);
            }

            /**
             *  Making Table Header
             */
            listActivity.items = new ArrayList<>();
            // Header labels follow the statement type: Date and Party always, then a rate and
            // quantity pair for purchase, sale or both. stmt_both gives six columns and the others
            // four. The data keys and summary rows below are built with the same count and order,
            // so all the arrays line up by index.
            listActivity.items.add("Date");
            listActivity.items.add("Party");
            if (listActivity.statementType.equals("stmt_purchase") ||
                    listActivity.statementType.equals("stmt_both")) {
                listActivity.items.add("Purchase Rate");
                listActivity.items.add("Purchase Quantity");
            }
            if (listActivity.statementType.equals("stmt_sale") ||
                    listActivity.statementType.equals("stmt_both")) {
                listActivity.items.add("Sale Rate");
                listActivity.items.add("Sale Quantity");
            }
            // Copied into an array because both buildJsonRow and writeNext take a String[].
            String temp[] = new String[listActivity.items.size()];
            for (int i = 0 ; i < listActivity.items.size() ; i++ ) {
                temp[i] = listActivity.items.get(i);
            }

            if (reportType.equals("PDF")) {
                JSONObject tableHeader = new JSONObject();
                tableHeader = buildJsonRow("header",temp);
                pdfTable.put("table_header",tableHeader);
                JSONObject  tableParams = new JSONObject();
                tableParams.put("config_border",0);
                tableParams.put("fixed_height",16.0);
                tableParams.put("config_font",10.0);
                tableParams.put("config_weight",1);
                tableParams.put("v_align",4);
                // The header's font, height, weight and alignment settings are attached to the
                // header row object itself under cell_config, which LedgerTable reads along with
                // the cells.
                tableHeader.put("cell_config",tableParams);
                pdfTable.put("table_header",tableHeader);
            }else {
                csvWrite.writeNext(temp);
            }


            // Header Added

            /**
             *  Adding Details Table Table
             */

            listActivity.items.clear();
            // Cursor column names for each header label, in the same order. Rate and quantity
            // columns are formatted as numbers below; the date and party columns are read as plain
            // strings.
            listActivity.items.add("tr_docdate");
            listActivity.items.add("led_name");
            if (listActivity.statementType.equals("stmt_purchase") ||
                    listActivity.statementType.equals("stmt_both")) {
                listActivity.items.add("purchase_rate");
                listActivity.items.add("purchase_qty");
            }
            if (listActivity.statementType.equals("stmt_sale") ||
                    listActivity.statementType.equals("stmt_both")) {
                listActivity.items.add("sales_rate");
                listActivity.items.add("sales_qty");
            }
            String[] dataArray = new String[listActivity.items.size()];
            for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                dataArray[i] = listActivity.items.get(i);
            }
            // Array Reset for details summary data
            String[] listRowTemp = new String[dataArray.length];

            // n is the row count taken before any move; the loop runs exactly n times and steps
            // the cursor once per pass, so an empty cursor writes no detail lines.
            int n = listActivity.cursor.getCount();
            Log.v(listActivity.logTag, "Cursor Count " + n);
            // Starts from the first row wherever the cursor was left.
            listActivity.cursor.moveToFirst();
            publishProgress(40);
            for (int j = 0 ; j < n ; j++ ){
                if (!listActivity.cursor.isAfterLast()) {
                    // For stmt_both, before the first transaction, an opening-stock line is
                    // written: start date, the label "Opening Stock", blanks, and
                    // openingStockTotal in the last column, under Sale Quantity. With six columns
                    // that is {from date, "Opening Stock", "", "", "", total}. It is added only
                    // when the cursor has at least one row, because it sits inside the loop.
                    if (listActivity.statementType.equals("stmt_both") && j==0) {
                        for (int i=0 ; i < dataArray.length ; i++){
                            if (i == 0){
                                listRowTemp[i] = listActivity.reportFromDate;
                            }else if (i == 1) {
                                listRowTemp[i] = "Opening Stock";
                            }else if (i == dataArray.length-1) {
                                listRowTemp[i] = listActivity.amountFormat.format(listActivity.openingStockTotal);
                            }else {
                                listRowTemp[i] = "";
                            }
                        }
                        if (reportType.equals("PDF")) {
                            JSONObject jsonRow = new JSONObject();
                            jsonRow = buildJsonRow("col",listRowTemp);
                            allTableRows.put(jsonRow);
                        }else {
                            csvWrite.writeNext(listRowTemp);
                        }
                    }
                    for (int i = 0 ; i < dataArray.length ; i++ ) {
                        // Each key is looked up in the cursor and the resolved column name is
                        // compared; purchase_rate and sales_rate are read as doubles and formatted
                        // with amountFormat.
                        if (listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("purchase_rate") ||
                                listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("sales_rate")) {
                            // The activity's scratch fields are zeroed and then overwritten, so
                            // when the writer returns each holds the last value it read.
                            listActivity.rateTemp = 0;
                            listActivity.rateTemp = listActivity.cursor.getDouble
                                    (listActivity.cursor.getColumnIndex(dataArray[i]));
                            listRowTemp[i] = listActivity.amountFormat.format(listActivity.rateTemp);
                        }else if (listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("purchase_qty")) {
                            listActivity.purchaseQtyRow = 0;
                            listActivity.purchaseQtyRow = listActivity.cursor.getDouble
                                    (listActivity.cursor.getColumnIndex(dataArray[i]));
                            listRowTemp[i] = listActivity.amountFormat.format(listActivity.purchaseQtyRow);
                        }else if (listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("sales_qty")) {
                            listActivity.salesQtyRow = 0;
                            listActivity.salesQtyRow = listActivity.cursor.getDouble
                                    (listActivity.cursor.getColumnIndex(dataArray[i]));
                            listRowTemp[i] = listActivity.amountFormat.format(listActivity.salesQtyRow);
                        }else {
                            // Date and party columns are copied as stored text, with no
                            // formatting.
                            listRowTemp[i] = listActivity.cursor.getString(listActivity.cursor.getColumnIndex(dataArray[i]));
                        }
                        // Logs each cell value as it is filled, despite the "Column Name" label.
                        Log.v(listActivity.logTag, "Column Name " + listRowTemp[i]);
                    }
                }

                    // The finished line goes to the JSON rows for PDF or straight to the file for
                    // CSV. listRowTemp is reused for every line, but buildJsonRow puts its strings
                    // into a new object, so later overwrites do not change rows already added.
                    if (reportType.equals("PDF")) {
                        JSONObject jsonRow = new JSONObject();
                        jsonRow = buildJsonRow("col",listRowTemp);
                        allTableRows.put(jsonRow);
                    }else {
                        csvWrite.writeNext(listRowTemp);
                    }

                // Advances once per pass, in step with j.
                listActivity.cursor.moveToNext();
            }
            // The detail lines, including the opening-stock one, are attached after the loop. The
            // summary row is appended to the same array later and still reaches the PDF, because
            // pdfTable holds the array by reference.
            if (reportType.equals("PDF")) {
                pdfTable.put("table_rows",allTableRows);
            }



            /**
             *  Adding Division Line for table Summary
             ****************************************************************************************/

            listActivity.items.clear();
            // Divider row: two blank cells under Date and Party, then dashes under each rate and
            // quantity column, giving the same width as the header.
            listActivity.items.add("");
            listActivity.items.add("");

            if (listActivity.statementType.equals("stmt_purchase") ||
                    listActivity.statementType.equals("stmt_both")) {
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
            }
            if (listActivity.statementType.equals("stmt_sale") ||
                    listActivity.statementType.equals("stmt_both")) {
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
            }

            // Sized from the divider and reused for the totals and closing lines, which have the
            // same number of cells.
            String[] sumArray = new String[listActivity.items.size()];
            for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                sumArray[i] = listActivity.items.get(i);
            }



            // For PDF the dash cells are replaced by the totals before anything is written, so
            // only the CSV output contains a dash row.
            if (reportType.equals("PDF")) {
                listActivity.items.clear();
                listActivity.items.add("");
                listActivity.items.add("");

                // Totals line: the activity's average-rate text and total quantity for each side,
                // placed under the matching rate and quantity columns.
                if (listActivity.statementType.equals("stmt_purchase") ||
                        listActivity.statementType.equals("stmt_both")) {
                    listActivity.items.add(listActivity.avgPurchaseText);
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.purchaseQty));
                }
                if (listActivity.statementType.equals("stmt_sale") ||
                        listActivity.statementType.equals("stmt_both")) {
                    listActivity.items.add(listActivity.avgSalesText);
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.salesQty));
                }

                // Creating array for Values
                for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                    sumArray[i] = listActivity.items.get(i);
                }

                JSONObject  summaryRow = new JSONObject();
                // The totals become an ordinary col row with its own cell_config, appended after
                // the detail rows rather than set as the footer.
                summaryRow = buildJsonRow("col",sumArray);

                JSONObject  summaryParams = new JSONObject();
                // The border code is 1 for stmt_both and 3 for single-type statements; how each
                // code is drawn is decided by LedgerTable.
                if (listActivity.statementType.equals("stmt_both")) {
                    summaryParams.put("config_border",1);
                }else {
                    summaryParams.put("config_border",3);
                }
                summaryParams.put("fixed_height",16.0);
                summaryParams.put("config_font",10.0);
                summaryParams.put("config_weight",1);
                summaryParams.put("v_align",5);
                summaryRow.put("cell_config",summaryParams);
                allTableRows.put(summaryRow);
                // Summary values added to PDF Array


                if (listActivity.statementType.equals("stmt_both")) {
                    // The closing line reuses sumArray: end date, "Closing Stock", blanks, and
                    // closingStockTotal in the last column (index 5 of 6, under Sale Quantity),
                    // matching the layout of the opening line.
                    for (int i=0 ; i < sumArray.length ; i++){
                        if (i == 0){
                            sumArray[i] = listActivity.reportToDate;
                        }else if (i == 1) {
                            sumArray[i] = "Closing Stock";
                        }else if (i == dataArray.length-1) {
                            sumArray[i] = listActivity.amountFormat.format(listActivity.closingStockTotal);
                        }else {
                            sumArray[i] = "";
                        }

                    }
                    if (reportType.equals("PDF")) {
                        // The closing line becomes the PDF table footer, with border code 2.
                        JSONObject  tableFooter = new JSONObject();
                        tableFooter = buildJsonRow("footer",sumArray);
                        JSONObject  footerParams = new JSONObject();
                        footerParams.put("config_border",2);
                        footerParams.put("fixed_height",16.0);
                        footerParams.put("config_font",10.0);
                        footerParams.put("config_weight",1);
                        footerParams.put("v_align",5);
                        tableFooter.put("cell_config",footerParams);
                        pdfTable.put("table_footer",tableFooter);
                    }else {
                        csvWrite.writeNext(sumArray);
                    }

                }
                LedgerTable pdfReport;
                // The integer passed to LedgerTable is 8 for stmt_both and 10 for the single-type
                // statements.
                if (listActivity.statementType.equals("stmt_both")) {
                    pdfReport = new LedgerTable(listActivity.activityContext, 8);
                }else {
                    pdfReport = new LedgerTable(listActivity.activityContext, 10);
                }
                // generatePdf receives the whole table and the same exportFileName used to build
                // the file path.
                pdfReport.generatePdf(pdfTable, listActivity.exportFileName);

            }else {
                // CSV closing block: dash divider, totals line, closing stock for stmt_both, a
                // second divider, and then the writer is closed.
                csvWrite.writeNext(sumArray);

                listActivity.items.clear();
                listActivity.items.add("");
                listActivity.items.add("");

                if (listActivity.statementType.equals("stmt_purchase") ||
                        listActivity.statementType.equals("stmt_both")) {
                    listActivity.items.add(listActivity.avgPurchaseText);
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.purchaseQty));
                }

                if (listActivity.statementType.equals("stmt_sale") ||
                        listActivity.statementType.equals("stmt_both")) {
                    listActivity.items.add(listActivity.avgSalesText);
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.salesQty));
                }

                // Creating array for Values
                for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                    sumArray[i] = listActivity.items.get(i);
                }
                csvWrite.writeNext(sumArray);

                // Add closing stock
                if (listActivity.statementType.equals("stmt_both")) {
                    // The fixed indexes 0 to 5 rely on the six-column stmt_both layout, the only
                    // case that reaches here. Unlike the PDF footer, the label takes the first
                    // column and the end date does not appear.
                    sumArray[0] = "Closing Stock";
                    sumArray[1] = "";
                    sumArray[2] = "";
                    sumArray[3] = "";
                    sumArray[4] = "";
                    sumArray[5] = listActivity.amountFormat.format(listActivity.closingStockTotal);
                    csvWrite.writeNext(sumArray);
                }


                listActivity.items.clear(); // Reset items to root position for reuse
                listActivity.items.add("");
                listActivity.items.add("");

                if (listActivity.statementType.equals("stmt_purchase") ||
                        listActivity.statementType.equals("stmt_both")) {
                    listActivity.items.add("-------------------------");
                    listActivity.items.add("-------------------------");
                }
                if (listActivity.statementType.equals("stmt_sale") ||
                        listActivity.statementType.equals("stmt_both")) {
                    listActivity.items.add("-------------------------");
                    listActivity.items.add("-------------------------");
                }
                for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                    sumArray[i] = listActivity.items.get(i);
                }


                listActivity.items.clear();

                // The final divider repeats the first one below the totals.
                csvWrite.writeNext(sumArray);

                // Closing flushes the rows to the file; this runs only on the success path, and
                // the catch block closes the writer otherwise.
                csvWrite.close();
                }

            // When the activity asked to print, PrintDialogActivity is started with the file. The
            // data URI and the fileToDelete extra both carry the same absolute path, and the type
            // is application/pdf whichever format was written.
            if (listActivity.printing) {
                // CALL PRINT DIALOG ACTIVITY
                Intent intent = new Intent(listActivity.activityContext, PrintDialogActivity.class);
                // The title is fixed text plus the company name, not the report name.
                intent.putExtra("title", "ITEM DETAIL WISE REPORT_" + listActivity.companyName);
                intent.putExtra("fileToDelete", file.getAbsolutePath());
                intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
                listActivity.startActivity(intent);

            }return true;
        } catch (Exception sqlEx) {
            // Any exception, including JSON, IO and cursor errors, ends here. It is logged with
            // its stack trace, and false is returned and stored by doInBackground in
            // sdCardAvailable.
            Log.e("MainActivity", sqlEx.getMessage(), sqlEx);
            // On the PDF path csvWrite is still null at this point.
            FileUtils.closeQuietly(csvWrite);
            return false;
        }

    }


    /**
     * Builds a summary with one line per product for purchases, sales or stock movement. Unlike
     * the single-item writer, any statementType other than stmt_purchase or stmt_sale is treated
     * as the stock statement, so the name and columns are never empty. The steps match
     * writeItemWiseReport: name, folder, title block, header, cursor rows, divider and totals,
     * with PDF passed to LedgerTable, CSV written directly, and the same true or false result.
     */
    public boolean writeAllProductsReport (String reportType) {

        // groupPrefix is placed in front of each name; with an empty prefix and stmt_sale the name
        // is "Sale Statement - All Products".
        if (listActivity.statementType.equals("stmt_purchase")) {
            listActivity.reportName = listActivity.groupPrefix +
                    "Purchase Statement - All Products";
        } else if (listActivity.statementType.equals("stmt_sale")) {
            listActivity.reportName = listActivity.groupPrefix + "Sale Statement - All Products";
        } else {
            listActivity.reportName = listActivity.groupPrefix +
                    "Stock Statement (Volume) - All Products";
        }
        if (reportType.equals("PDF")) {
            listActivity.exportFileName = listActivity.reportName + "_" +
                    listActivity.companyName + ".pdf";
        } else {
            listActivity.exportFileName = listActivity.reportName + "_" +
                    listActivity.companyName + ".csv";
        }

        // Same export folder and file handling as the single-item writer.
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        File file = new File(exportDir, listActivity.exportFileName);
        CSVWriter csvWrite = null;
        try {
            file.createNewFile();

            JSONObject pdfTable = null;
            JSONArray allTableRows = null;
            if (reportType.equals("PDF")) {
                pdfTable = new JSONObject();
                allTableRows = new JSONArray();
                pdfTable.put("company_name",listActivity.companyName);
                pdfTable.put("from_to",listActivity.reportName + " From " +listActivity.reportFromDate +
                                " to " + listActivity.reportToDate);
            }else {
                csvWrite = new CSVWriter(new FileWriter(file));

                String[] temp = new String[2];
                temp[0] = "";
                temp[1] = listActivity.companyName;
                csvWrite.writeNext(temp);
                temp[1] = listActivity.reportName;
                csvWrite.writeNext(temp);
                temp[1] = "From " + listActivity.reportFromDate + " to " + listActivity.reportToDate;
                csvWrite.writeNext(temp);
                temp[1] = "----------------------------------------------";
                csvWrite.writeNext(temp);
            }


            /**
             *  Making Table Header
             */

            listActivity.items = new ArrayList<>();
            // Purchase and sale statements share a four-column layout (product, average rate,
            // quantity, amount); the stock statement has five columns (product, opening,
            // purchased, sold, closing).
            if (listActivity.statementType.equals("stmt_purchase")) {
                listActivity.items.add("Product");
                listActivity.items.add("Average Rate");
                listActivity.items.add("Quantity");
                listActivity.items.add("Amount");
            } else if (listActivity.statementType.equals("stmt_sale")) {
                listActivity.items.add("Product");
                listActivity.items.add("Average Rate");
                listActivity.items.add("Quantity");
                listActivity.items.add("Amount");
            } else {
                listActivity.items.add("Product");
                listActivity.items.add("Opening Stock");
                listActivity.items.add("Purchase Quantity");
                listActivity.items.add("Sale Quantity");
                listActivity.items.add("Closing Stock");
            }

            String temp[] = new String[listActivity.items.size()];
            for (int i = 0 ; i < listActivity.items.size() ; i++ ) {
                temp[i] = listActivity.items.get(i);
            }

            if (reportType.equals("PDF")) {
                JSONObject tableHeader = new JSONObject();
                tableHeader = buildJsonRow("header",temp);
                pdfTable.put("table_header",tableHeader);
                JSONObject  tableParams = new JSONObject();
                tableParams.put("config_border",0);
                tableParams.put("fixed_height",16.0);
                tableParams.put("config_font",10.0);
                tableParams.put("config_weight",1);
                tableParams.put("v_align",4);
                tableHeader.put("cell_config",tableParams);
                pdfTable.put("table_header",tableHeader);
            }else {
                csvWrite.writeNext(temp);
            }

            // Header Added


            /**
             *  Adding Details Table Table
             *
             */

            listActivity.items.clear();  // Reset items to root position for reuse
            if (listActivity.statementType.equals("stmt_purchase")) {
                listActivity.items.add("it_desc");
                listActivity.items.add("avg_purchase");
                listActivity.items.add("purchase_qty");
                listActivity.items.add("amount");
            } else if (listActivity.statementType.equals("stmt_sale")) {
                listActivity.items.add("it_desc");
                listActivity.items.add("avg_sales");
                listActivity.items.add("sales_qty");
                listActivity.items.add("amount");
            } else {
                // The last stock key names no cursor column. It is matched by string below and its
                // value is computed from three other columns, so the spelling must stay the same
                // in both places.
                listActivity.items.add("it_desc");
                listActivity.items.add("op_stock");
                listActivity.items.add("purchase_qty");
                listActivity.items.add("sales_qty");
                listActivity.items.add("op_closing _stock");
            }
            // Each key lines up by index with the header label above.
            String[] dataArray = new String[listActivity.items.size()];
            for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                dataArray[i] = listActivity.items.get(i);
            }

            // Array Reset for details summary data
            String[] listRowTemp = new String[dataArray.length];

            // Loop bounds, start position and progress step work as in the single-item writer.
            int n = listActivity.cursor.getCount();
            Log.v(listActivity.logTag, "Cursor Count " + n);
            listActivity.cursor.moveToFirst();
            publishProgress(40);
            for (int j = 0 ; j < n ; j++ ){
                if (!listActivity.cursor.isAfterLast()) {

                    for (int i = 0 ; i < dataArray.length ; i++ ) {
                        Log.v(listActivity.logTag, "Column Name " + dataArray[i]);
                        // Checked first because this key is compared as a plain string and never
                        // passed to getColumnIndex. Closing stock is opening plus purchased minus
                        // sold, e.g. 10 + 5 - 3 = 12, then formatted with amountFormat.
                        if (dataArray[i].equals("op_closing _stock")) {
                            listActivity.openingStockRow = 0;
                            listActivity.purchaseQtyRow = 0;
                            listActivity.salesQtyRow = 0;
                            listActivity.closingStockRow = 0;
                            listActivity.openingStockRow = listActivity.cursor.getDouble(listActivity.cursor.getColumnIndex("op_stock"));
                            listActivity.purchaseQtyRow = listActivity.cursor.getDouble(listActivity.cursor.getColumnIndex("purchase_qty"));
                            listActivity.salesQtyRow = listActivity.cursor.getDouble(listActivity.cursor.getColumnIndex("sales_qty"));
                            listActivity.closingStockRow = listActivity.openingStockRow + listActivity.purchaseQtyRow - listActivity.salesQtyRow;
                            listRowTemp[i] = listActivity.amountFormat.format(listActivity.closingStockRow);
                        } else if (listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("amount")) {
                            // The amount cell is average rate times quantity for the statement's
                            // side; a rate of 2.5 and a quantity of 4 give 10.0 before formatting.
                            // Only the name of the cursor's amount column is matched, and its
                            // stored value is not read.
                            listActivity.rowAmount = 0;
                            listActivity.rateTemp = 0;
                            listActivity.cellValue = 0;
                            // Only purchase and sale statements have an amount key, so one of
                            // these two branches supplies the rate and quantity.
                            if (listActivity.statementType.equals("stmt_purchase")) {
                                listActivity.rateTemp = listActivity.cursor.getDouble(listActivity.cursor.getColumnIndex("avg_purchase"));
                                listActivity.cellValue = listActivity.cursor.getDouble(listActivity.cursor.getColumnIndex("purchase_qty"));
                            } else if (listActivity.statementType.equals("stmt_sale")) {
                                listActivity.rateTemp = listActivity.cursor.getDouble(listActivity.cursor.getColumnIndex("avg_sales"));
                                listActivity.cellValue = listActivity.cursor.getDouble(listActivity.cursor.getColumnIndex("sales_qty"));
                            }
                            listActivity.rowAmount = listActivity.rateTemp * listActivity.cellValue;
                            listRowTemp[i] = listActivity.amountFormat.format(listActivity.rowAmount);
                        } else if (listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("op_stock") ||
                                listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("purchase_qty") ||
                                listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("sales_qty") ||
                                listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("avg_purchase") ||
                                listActivity.cursor.getColumnName(listActivity.cursor.getColumnIndex(dataArray[i])).equals("avg_sales")) {
                            // Opening stock, quantities and averages are read as doubles and
                            // formatted the same way.
                            listActivity.cellValue = 0;
                            listActivity.cellValue = listActivity.cursor.getDouble(listActivity.cursor.getColumnIndex(dataArray[i]));
                            listRowTemp[i] = listActivity.amountFormat.format(listActivity.cellValue);
                        } else {
                            // Among the keys above, only it_desc falls through to here and is
                            // copied as stored text.
                            listRowTemp[i] = listActivity.cursor.getString(listActivity.cursor.getColumnIndex(dataArray[i]));
                        }
                        Log.v(listActivity.logTag, " col value " + listRowTemp[i]);
                    }

                }
                // Each product line goes to the JSON rows or the CSV file, one line per pass.
                if (reportType.equals("PDF")) {
                    JSONObject jsonRow = new JSONObject();
                    jsonRow = buildJsonRow("col",listRowTemp);
                    allTableRows.put(jsonRow);
                }else {
                    csvWrite.writeNext(listRowTemp);
                }
                listActivity.cursor.moveToNext();

            }
            if (reportType.equals("PDF")) {
                pdfTable.put("table_rows",allTableRows);
            }


            // Cleared so the divider below starts from an empty list.
            listActivity.items.clear();
            /**
             *  Adding Division Line for table Summary
             ****************************************************************************************/

            if (listActivity.statementType.equals("stmt_both")) {
                // Divider: a blank under Product and dashes under each numeric column, five cells
                // for stock and four otherwise, matching the header width.
                listActivity.items.add("");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
            } else {
                listActivity.items.add("");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
            }

            String[] sumArray = new String[listActivity.items.size()];
            for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                sumArray[i] = listActivity.items.get(i);
            }

            // Summary Below details Table

            if (reportType.equals("PDF")) {
                // PDF totals replace the dashes: for purchase or sale, avgRateText, the total
                // quantity for that side and totalAmount; for stock, the opening, purchased, sold
                // and closing totals.
                listActivity.items.clear();

                if (listActivity.statementType.equals("stmt_purchase")) {
                    listActivity.items.add("");
                    listActivity.items.add(listActivity.avgRateText);
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.purchaseQty));
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.totalAmount));
                } else if (listActivity.statementType.equals("stmt_sale")) {
                    listActivity.items.add("");
                    listActivity.items.add(listActivity.avgRateText);
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.salesQty));
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.totalAmount));

                } else {
                    listActivity.items.add("");
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.openingStockQty));
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.purchaseQty));
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.salesQty));
                    listActivity.items.add(listActivity.amountFormat.format(listActivity.closingQty));
                }

                for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                    sumArray[i] = listActivity.items.get(i);
                }

                JSONObject  summaryRow = new JSONObject();
                summaryRow = buildJsonRow("footer",sumArray);

                JSONObject  tableFooter = new JSONObject();
                // The totals are placed under table_footer with border code 3 and v_align 5; no
                // separate summary row is added to table_rows here, unlike the single-item writer.
                tableFooter = buildJsonRow("footer",sumArray);
                JSONObject  footerParams = new JSONObject();
                footerParams.put("config_border",3);
                footerParams.put("fixed_height",16.0);
                footerParams.put("config_font",10.0);
                footerParams.put("config_weight",1);
                footerParams.put("v_align",5);
                tableFooter.put("cell_config",footerParams);
                pdfTable.put("table_footer",tableFooter);


                // LedgerTable receives 9 for the stock statement and 11 otherwise, different
                // values from the single-item writer's 8 and 10.
                LedgerTable pdfReport;
                if (listActivity.statementType.equals("stmt_both")) {
                    pdfReport = new LedgerTable(listActivity.activityContext, 9);
                }else {
                    pdfReport = new LedgerTable(listActivity.activityContext, 11);
                }
                pdfReport.generatePdf(pdfTable, listActivity.exportFileName);

            }else {

            // CSV ending: divider, a totals line with the same cells as the PDF footer, a second
            // divider, and then the writer is closed.
            csvWrite.writeNext(sumArray);

            listActivity.items.clear(); // Reset items to root position for reuse

            if (listActivity.statementType.equals("stmt_purchase")) {
                listActivity.items.add("");
                listActivity.items.add(listActivity.avgRateText);
                listActivity.items.add(listActivity.amountFormat.format(listActivity.purchaseQty));
                listActivity.items.add(listActivity.amountFormat.format(listActivity.totalAmount));
            } else if (listActivity.statementType.equals("stmt_sale")) {
                listActivity.items.add("");
                listActivity.items.add(listActivity.avgRateText);
                listActivity.items.add(listActivity.amountFormat.format(listActivity.salesQty));
                listActivity.items.add(listActivity.amountFormat.format(listActivity.totalAmount));

            } else {
                listActivity.items.add("");
                listActivity.items.add(listActivity.amountFormat.format(listActivity.openingStockQty));
                listActivity.items.add(listActivity.amountFormat.format(listActivity.purchaseQty));
                listActivity.items.add(listActivity.amountFormat.format(listActivity.salesQty));
                listActivity.items.add(listActivity.amountFormat.format(listActivity.closingQty));
            }


            // sumArray keeps the divider's length, so the totals fill every cell of it.
            for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                sumArray[i] = listActivity.items.get(i);
            }
            csvWrite.writeNext(sumArray);

            listActivity.items.clear(); // Reset items to root position for reuse

            if (listActivity.statementType.equals("stmt_both")) {
                listActivity.items.add("");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
            } else {
                listActivity.items.add("");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
                listActivity.items.add("-------------------------");
            }

            for (int i = 0 ; i < listActivity.items.size() ; i++ ){
                sumArray[i] = listActivity.items.get(i);
            }
            csvWrite.writeNext(sumArray);
            // Closed only on the success path; the catch block closes the writer otherwise.
            csvWrite.close();
            }

            // Same print hand-off as the single-item writer, except that the title is reportName
            // plus the company name.
            if (listActivity.printing) {
                // CALL PRINT DIALOG ACTIVITY
                Intent intent = new Intent(listActivity.activityContext, PrintDialogActivity.class);
                intent.putExtra("title", listActivity.reportName + "_" + listActivity.companyName);
                intent.putExtra("fileToDelete", file.getAbsolutePath());
                intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
                listActivity.startActivity(intent);
            }return true;
        } catch (Exception sqlEx) {
    // Errors are logged with their stack trace, the CSV writer is closed if it was opened, and the
    // method falls through to return false.
    Log.e("MainActivity", sqlEx.getMessage(), sqlEx);
            FileUtils.closeQuietly(csvWrite);

}return false;
    }

}
