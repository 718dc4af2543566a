/*
 * Exports the tax-by-rate report held in report.cursor to a file in the mAccounts folder of
 * external storage, on a background thread, with progress shown in report.progressBar. The Integer
 * parameter picks the format: 0 for PDF, 1 for CSV. The boolean result is stored in
 * report.storageAvailable, and after the progress dialog closes the mode is handed to
 * report.sendReport. The cursor must be filled before the task runs, as TaxReportByPercLoadTask
 * does.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import au.com.bytecode.opencsv.CSVWriter;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.LedgerTable;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

/**
 * One routine serves both formats. "PDF" builds JSON for LedgerTable, and any other mode writes
 * CSV.
 */
class TaxReportByPercExportTask extends AsyncTask<Integer, Integer, String> {

    TaxReportByPercExportTask(TaxReportByPerc report){
        this.report = report;
    }

    final TaxReportByPerc report;

    /**
     * Stays -1 until doInBackground reads the first parameter. onPostExecute passes it on, so a
     * mode other than 0 or 1 reaches sendReport with no export done and storageAvailable
     * unchanged.
     */
    int mode=-1;

    @Override
    protected String doInBackground(Integer... params) {
        mode = params[0];
        publishProgress(10);
        switch(mode){
            case 0:
                report.storageAvailable = exportReport("PDF");
                break;
            case 1:
                report.storageAvailable = exportReport("CSV");
                break;
        }

        publishProgress(100);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the UI thread after doInBackground returns, whether or not the export succeeded.
        report.progressDialog.dismiss();

        report.sendReport(mode);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // A successful export reports 10, 75, 90 and then 100; when an exception is caught, the
        // middle values are skipped.
        report.progressBar.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }

    /**
     * Builds keys prefix0, prefix1 and so on, putting an empty string between each pair of values,
     * so n values take 2n-1 keys. For prefix "col" and {"a","b","c"} the result is col0=a,
     * col1="", col2=b, col3="", col4=c. An empty array gives an empty object.
     */
    public JSONObject toJsonObject(String prefixStr, String[] strArray) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        int index = -1;
        for(int i=0; i<strArray.length; i++){
            index += 1;
            jsonObject.put(String.valueOf(prefixStr) + String.valueOf(index), String.valueOf(strArray[i]));
            if(i != strArray.length-1){ //skip last one
                index += 1;
                jsonObject.put(String.valueOf(prefixStr) + String.valueOf(index), "");
            }
        }
        return jsonObject;
    }

    /**
     * Returns true when every step completes and false when any exception is caught. In PDF mode a
     * JSON tree is built and rendered at the end; in CSV mode rows go straight to the file as they
     * are read.
     */
    public boolean exportReport(String exportMode) {

        boolean success = true;
        CSVWriter csvWrite = null;
        JSONObject docRoot = null;
        JSONObject tableHead = null;

        // create a file on the sdcard to export the
        // database contents to
        Log.v(report.tag, " Export PDF");
        if(exportMode.equals("PDF")){
            // The file name is built from the report title and company name, so running the same
            // report again targets the same file.
            report.attachmentName = report.reportTitle + "_" + report.reportCompanyName + ".pdf";
        }else{
            report.attachmentName = report.reportTitle + "_" + report.reportCompanyName + ".csv";
        }
        File exportDir = new File(Environment.getExternalStorageDirectory()
                + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }

        File file = new File(exportDir, report.attachmentName);

        try {
            file.createNewFile();
            JSONArray tableRows=null;
            if(exportMode.equals("PDF")){
                docRoot = new JSONObject();

                tableRows = new JSONArray();
                docRoot.put("company_name", report.reportCompanyName);
                // The from date is read from a static field of TaxReportByPerc, while the to date
                // comes from this report instance.
                docRoot.put("from_to", report.reportTitle + " From " + TaxReportByPerc.fromDate + " to " + report.toDate);

            }else{
                csvWrite = new CSVWriter(new FileWriter(file));

                // One two-cell array is reused for the four heading rows. Its first cell stays
                // blank and its second takes each line in turn, and each row is written before the
                // cell is changed.
                String titleRow[] = { "", report.reportCompanyName};
                csvWrite.writeNext(titleRow);
                titleRow[1] = report.reportTitle;
                csvWrite.writeNext(titleRow);
                titleRow[1] = "From " + TaxReportByPerc.fromDate + " To " + report.toDate;
                csvWrite.writeNext(titleRow);
                titleRow[1] = "----------------------------------------------";
                csvWrite.writeNext(titleRow);
            }

            // Header
            String columnTitles[] = {"Date", "Bill No.", "Product", "Amount", "Tax Amount"};
            if(exportMode.equals("PDF")) {
                tableHead = new JSONObject();
                // The header keys follow toJsonObject, so the five titles land at header0,
                // header2, header4, header6 and header8, with blanks between them.
                docRoot.put("table_header", toJsonObject("header", columnTitles));
                tableHead = new JSONObject();
            }else {
                csvWrite.writeNext(columnTitles);
            }

            String rowValues[] = new String[5];

            // The cursor columns are in the same order as columnTitles, so each value lines up
            // under its heading.
            String colName[] = {"tr_docdate", "od_docno", "it_desc", "od_value", "od_taxamt"};
            double val;
            int count;
            JSONObject tableRow;

            count = report.cursor.getCount();
            // On an empty cursor the position is already after the last row, so the loop is
            // skipped and only the headings and totals are written.
            report.cursor.moveToFirst();
            while (!report.cursor.isAfterLast()) {
                // Set into string array
                for (int i = 0; i < colName.length; i++) {
                    // Only the two money columns are read as doubles and formatted through
                    // amountFormat. Date, bill number and product are copied as the cursor's
                    // strings.
                    if(colName[i].equals("od_value") || colName[i].equals("od_taxamt")){
                        val = report.cursor.getDouble(report.cursor.getColumnIndex(colName[i]));
                        rowValues[i] = report.amountFormat.format(val);
                    }else  {
                        rowValues[i] = report.cursor.getString(report.cursor.getColumnIndex(colName[i]));
                    }

                }

                if(exportMode.equals("PDF")){
                    tableRow = new JSONObject();
                    // Each row becomes col0 to col8, with blanks at the odd keys, matching the
                    // header layout.
                    tableRow = toJsonObject("col", rowValues);
                    tableRows.put(tableRow);
                }else {
                    csvWrite.writeNext(rowValues);
                }
                //move to next record
                report.cursor.moveToNext();
            }
            publishProgress(75);

            // Footer (row of Strings)
            String totalRow[] = new String[5];
            // The CSV gets a dashed rule above the total; the PDF footer does not.
            if(!exportMode.equals("PDF")){
                totalRow[0] = "";
                totalRow[1] = "";
                totalRow[2] = "";
                totalRow[3] = "----------------------------------";
                totalRow[4] = "----------------------------------";
                csvWrite.writeNext(totalRow);
            }
            // Footer (row of Strings)
            totalRow[0] = "Total";
            totalRow[1] = "";
            totalRow[2] = "";
            // The totals come from the report's totalValue and totalTax fields, not from summing
            // the rows exported here.
            totalRow[3] = report.amountFormat.format(report.totalValue);
            totalRow[4] = report.amountFormat.format(report.totalTax);
            if(exportMode.equals("PDF")) {

                docRoot.put("table_rows", tableRows);

                JSONObject tableFoot = new JSONObject();
                tableFoot = toJsonObject("footer", totalRow);

                //Custom config for this cell
                JSONObject cellConfig = new JSONObject();
                cellConfig.put("config_border", 0b00000011);
                cellConfig.put("fixed_height", 16.0);
                cellConfig.put("config_font", 10.0);
                cellConfig.put("config_weight", 1);
                cellConfig.put("v_align", 5);
                tableFoot.put("cell_config", cellConfig);

                docRoot.put("table_footer", tableFoot);
            }else {
                csvWrite.writeNext(totalRow);
                totalRow[0] = "";
                totalRow[1] = "";
                totalRow[2] = "";
                totalRow[3] = "----------------------------------";
                totalRow[4] = "----------------------------------";
                csvWrite.writeNext(totalRow);

                // Closing here flushes the CSV. The PDF branch never opens a writer.
                csvWrite.close();
            }
            if(exportMode.equals("PDF")){
                LedgerTable extractor = new LedgerTable(report.activityContext, 13);
                // Renders the assembled JSON into the file named by attachmentName.
                extractor.generatePdf(docRoot, report.attachmentName);

            }
            // When emailRequested is set, starts PrintDialogActivity with the file's absolute path
            // as the fileToDelete extra and a file URI as its data.
            if(report.emailRequested){
                Intent printIntent = new Intent(report.activityContext, PrintDialogActivity.class);
                printIntent.putExtra("title", "All Ledger's Oustanding" + "_" + report.reportCompanyName);
                printIntent.putExtra("fileToDelete", file.getAbsolutePath());
                printIntent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
                report.startActivity(printIntent);
            }
            publishProgress(90);


        } catch (Exception e) {
            // Any failure is logged and the writer is handed to closeQuietly. The method then
            // returns false.
            Log.e("MainActivity", e.getMessage(), e);
            FileUtils.closeQuietly(csvWrite);
            success = false;
        }

        return success;
    }

}
