/*
 * Exports the trial balance held in the form's debit and credit cursors to a PDF or CSV file in
 * the mAccounts folder of external storage, off the UI thread. The Integer parameter picks the
 * format: 0 for PDF, 1 for CSV. The success flag goes to form.sdCardReady, and once
 * form.progressDialog is dismissed the mode goes to form.sendReport. Both exports walk the two
 * cursors side by side, one debit ledger and one credit ledger per row, for as many rows as the
 * longer cursor has. They then add a total row from form.debitSum and form.creditSum. The cursors
 * must be loaded first, as TFormTBLoadTask does, and form.progressDialog and form.progressBar must
 * exist.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import au.com.bytecode.opencsv.CSVWriter;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.StatementPdfBuilderSimple;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

class TrialBalanceExportTask extends AsyncTask<Integer, Integer, String> {

    final TFormTB form;

    TrialBalanceExportTask(TFormTB form){
        this.form = form;
    }

    /**
     * Stays -1 until doInBackground reads the parameter. A value other than 0 or 1 reaches
     * sendReport with no export done and sdCardReady unchanged.
     */
    int mode=-1;

    @Override
    protected String doInBackground(Integer... params) {
        mode = params[0];
        publishProgress(10);
        switch(mode){
            case 0:
                form.sdCardReady = exportPdf();
                break;
            case 1:
                form.sdCardReady = exportCsv();
                break;
        }
        publishProgress(100);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the UI thread after the export finishes, whether it succeeded or failed.
        form.progressDialog.dismiss();
        form.sendReport(mode);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // A CSV export reports 10, 20, 40, 80, 90 and then 100. A PDF export reports 10, 20 and
        // then 100.
        form.progressBar.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }

    /*
     * Export report in CSV format
     */
    public boolean exportCsv() {

        // Writes four heading rows, a column-title row and a blank row, then one row per ledger
        // pair, then a total between two dashed rules. Returns false if any exception is thrown.
        boolean success = true;
        CSVWriter csvWrite = null;

        // create a file on the sdcard to export the
        // database contents to
        form.fileName = "Trial Balance_" + form.companyName + ".csv";
        // The folder is created on first use and shared with the other report exports.
        File exportDir = new File(Environment.getExternalStorageDirectory()
                + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        publishProgress(20);

        File attachmentFile = new File(exportDir, form.fileName);
        try {
            attachmentFile.createNewFile();
            csvWrite = new CSVWriter(new FileWriter(
                    attachmentFile));
            // The two-cell array is reused for each heading line, and each row is written before
            // the second cell changes.
            String titleRow[] = { "", form.companyName};
            csvWrite.writeNext(titleRow);
            titleRow[1] = "Trial Balance ";
            csvWrite.writeNext(titleRow);
            titleRow[1] = "From " + form.fromDateText + " To " + form.toDateText;
            csvWrite.writeNext(titleRow);
            titleRow[1] = "----------------------------------------------";
            csvWrite.writeNext(titleRow);

            // Five columns: debit account, debit amount, an empty spacer, credit account, credit
            // amount. The array is then cleared to write one blank row.
            String columnTitleRow[] = {"A/c. Desc", "Debit", "", "A/c. Desc", "Credit"};
            csvWrite.writeNext(columnTitleRow);
            columnTitleRow[0] = "";
            columnTitleRow[1] = "";
            columnTitleRow[2] = "";
            columnTitleRow[3] = "";
            columnTitleRow[4] = "";
            csvWrite.writeNext(columnTitleRow);


            // Index 2 is a spacer that the loops never fill: they fill 0 and 1 from the debit
            // cursor and 3 and 4 from the credit cursor.
            String fieldNames[] = {"name", "Balance", "", "name", "Balance" };
            String newValues[] = new String[fieldNames.length];

            publishProgress(40);
            int debitCount = form.debitCursor.getCount();
            int creditCount = form.creditCursor.getCount();
            // Rows run to the longer cursor. With 3 debit and 5 credit ledgers, 5 rows are
            // written, and the debit cells of the last two are empty because the debit cursor is
            // already past its last row.
            int loopCount = (debitCount >= creditCount) ? debitCount : creditCount;
            form.debitCursor.moveToFirst();
            form.creditCursor.moveToFirst();
            for(int i=0; i<loopCount; i++){

                //loop thru 2 debit fields
                for(int j=0; j<2; j++){
                    if(!form.debitCursor.isAfterLast()){
                        Log.v("TFormTB", "HIJK:L" + form.debitCursor.getColumnName(form.debitCursor.getColumnIndex(fieldNames[j])));
                        // Looking the column name back up picks out the Balance column, which is
                        // formatted as money. The name column is copied as text.
                        if(form.debitCursor.getColumnName(form.debitCursor.getColumnIndex(fieldNames[j])).equals("Balance")){
                            Double val = form.debitCursor.getDouble(form.debitCursor.getColumnIndex(fieldNames[j]));
                            val = val * 1;
                            String newVal = form.amountFormat.format(val);
                            Log.v("TFormTB", newVal);
                            newValues[j] = newVal;
                        }else{
                            newValues[j] = form.debitCursor.getString(form.debitCursor.getColumnIndex(fieldNames[j]));
                        }
                    }else {
                        newValues[j] = "";
                    }
                }

                // loop thru 2 credit fields
                newValues[3] = "";
                for(int j=3; j<5; j++){
                    if(!form.creditCursor.isAfterLast()){
                        if(form.creditCursor.getColumnName(form.creditCursor.getColumnIndex(fieldNames[j])).equals("Balance")){
                            Double val = form.creditCursor.getDouble(form.creditCursor.getColumnIndex(fieldNames[j]));
                            // Credit balances are negated for display, so a cursor value of -250
                            // is written as 250 through amountFormat.
                            val = val * -1;
                            String newVal = form.amountFormat.format(val);
                            newValues[j] = newVal;
                        }else{
                            newValues[j] = form.creditCursor.getString(form.creditCursor.getColumnIndex(fieldNames[j]));
                        }
                    }else {
                        newValues[j] = "";
                    }

                }

                csvWrite.writeNext(newValues);
                // Both cursors advance on every row. Once a cursor moves past its end it stays
                // after its last row, and that side is blank for the remaining rows.
                form.debitCursor.moveToNext();
                form.creditCursor.moveToNext();

            }
            publishProgress(80);
            String totalRow[] = { "", "------------------------------------------------", "", "",
                    "------------------------"};
            csvWrite.writeNext(totalRow);
            totalRow[0] = "TOTAL ";
            // The totals come from the form's debitSum and creditSum, not from the rows written
            // here.
            totalRow[1] = form.amountFormat.format(form.debitSum);
            totalRow[2] = "";
            totalRow[3] = "";
            totalRow[4] = form.amountFormat.format(form.creditSum);
            csvWrite.writeNext(totalRow);
            totalRow[0] = "";
            totalRow[1] = "------------------------------------------------";
            totalRow[2] = "";
            totalRow[3] = "";
            totalRow[4] = "------------------------";
            csvWrite.writeNext(totalRow);

            // Closing flushes the file before the success flag is returned.
            csvWrite.close();
            publishProgress(90);

        } catch (Exception e) {
            // The error is logged and the writer is closed quietly, so the method returns false.
            Log.e("MainActivity", e.getMessage(), e);
            Log.v("TFormTB", "Some error" + e.toString());
            FileUtils.closeQuietly(csvWrite);
            success = false;
        }

        return success;
    }

    /**
     * Builds a JSON document with a seven-column header, rows and footer, renders it through
     * StatementPdfBuilderSimple, and starts printing when form.printing is set. Returns true only
     * after rendering; returns false on a JSON, document or I/O exception.
     */
    public boolean exportPdf() {

        //JSON data
        JSONObject docRoot = null;
        JSONObject headCell = null;
        JSONObject rowCell = null;
        JSONObject footCell = null;

        // create a file on the sdcard to export the
        // database contents to
        form.fileName = "Trial Balance_" + form.companyName + ".pdf";
        File exportDir = new File(Environment.getExternalStorageDirectory()
                + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        publishProgress(20);

        File file = new File(exportDir, form.fileName);
        try {
            file.createNewFile();

            //Create JSON
            docRoot = new JSONObject();
            JSONArray tableRows = new JSONArray();
            rowCell = new JSONObject();

            String fromTo = "Trial Balance From " + form.fromDateText + " To " + form.toDateText;
            docRoot.put("company_name", form.companyName);
            docRoot.put("from_to", fromTo);

            // Data sits at header0, header2, header4 and header6, with blank columns between them.
            // The rows and footer use the same positions.
            headCell = new JSONObject();
            headCell.put("header0", "Account");
            headCell.put("header1", "");
            headCell.put("header2", "Debit");
            headCell.put("header3", "");
            headCell.put("header4", "Account");
            headCell.put("header5", "");
            headCell.put("header6", "Credit");
            docRoot.put("table_header", headCell);

            String fieldNames[] = {"name", "Balance", "", "name", "Balance" };
            String newValues[] = new String[fieldNames.length];


            int debitCount = form.debitCursor.getCount();
            int creditCount = form.creditCursor.getCount();
            int loopCount = (debitCount >= creditCount) ? debitCount : creditCount;
            // These calls reposition the form's own cursors, so after the export both are left
            // past their last row.
            form.debitCursor.moveToFirst();
            form.creditCursor.moveToFirst();
            for(int i=0; i<loopCount; i++){

                //loop thru 2 debit fields
                for(int j=0; j<2; j++){
                    if(!form.debitCursor.isAfterLast()){
                        if(form.debitCursor.getColumnName(form.debitCursor.getColumnIndex(fieldNames[j])).equals("Balance")){
                            Double val = form.debitCursor.getDouble(form.debitCursor.getColumnIndex(fieldNames[j]));
                            val = val * 1;

                            // Debit amounts are shown without a sign, so -120 becomes 120 before
                            // formatting.
                            if(val < 0){
                                val = val * -1;
                            }
                            String newVal = form.amountFormat.format(val);
                            Log.v("TFormTB", newVal);
                            newValues[j] = newVal;
                        }else{
                            newValues[j] = form.debitCursor.getString(form.debitCursor.getColumnIndex(fieldNames[j]));
                        }
                    }else {
                        newValues[j] = "";
                    }
                }

                // loop thru 2 credit fields
                newValues[3] = "";
                for(int j=3; j<5; j++){
                    if(!form.creditCursor.isAfterLast()){
                        if(form.creditCursor.getColumnName(form.creditCursor.getColumnIndex(fieldNames[j])).equals("Balance")){
                            Double val = form.creditCursor.getDouble(form.creditCursor.getColumnIndex(fieldNames[j]));
                            // Negating and then taking the magnitude means the credit cell always
                            // shows the absolute value: 300 and -300 both print as 300.
                            val = val * -1;
                            String newVal = form.amountFormat.format(val);

                            if(val < 0){
                                val = val * -1;
                            }
                            newVal = form.amountFormat.format(val);
                            newValues[j] = newVal;
                        }else{
                            newValues[j] = form.creditCursor.getString(form.creditCursor.getColumnIndex(fieldNames[j]));
                        }
                    }else {
                        newValues[j] = "";
                    }

                }
                // Only the four data cells map to col0, col2, col4 and col6. The odd columns stay
                // blank to match the header.
                rowCell.put("col0", newValues[0]);
                rowCell.put("col1", "");
                rowCell.put("col2", newValues[1]);
                rowCell.put("col3", "");
                rowCell.put("col4", newValues[3]);
                rowCell.put("col5", "");
                rowCell.put("col6", newValues[4]);
                tableRows.put(rowCell);
                // A fresh object is needed for each row because JSONArray.put keeps the reference.
                // Reusing one object would make every row the same object holding the last values.
                rowCell = new JSONObject();

                form.debitCursor.moveToNext();
                form.creditCursor.moveToNext();

            }

            docRoot.put("table_rows", tableRows);
            footCell = new JSONObject();
            // The footer follows the header layout: the label at footer0, the debit total at
            // footer2 and the credit total at footer6.
            footCell.put("footer0", "TOTAL");
            footCell.put("footer1", "");
            footCell.put("footer2", form.amountFormat.format(form.debitSum));
            footCell.put("footer3", "");
            footCell.put("footer4", "");
            footCell.put("footer5", "");
            footCell.put("footer6", form.amountFormat.format(form.creditSum));

            docRoot.put("table_footer", footCell);


            // Now write the data
            StatementPdfBuilderSimple bldSmpl = new StatementPdfBuilderSimple(form.context);
            // Writes the PDF under the name in form.fileName.
            bldSmpl.generate(docRoot, form.fileName);

            //check if user has requested print
            if(form.printing){
                // The print activity gets the file path as the fileToDelete extra and a file URI
                // with a PDF MIME type as its data.
                Intent printIntent = new Intent(form.context, PrintDialogActivity.class);
                Log.v("TFormTB", "Comapny is " + form.companyName);
                printIntent.putExtra("title", "Trial Balance" + "_" + form.companyName);
                printIntent.putExtra("fileToDelete", file.getAbsolutePath());
                printIntent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
                form.startActivity(printIntent);
            }

            // Reached only after rendering, and after the print request if one was made.
            return true;

        }catch(JSONException e){
            Log.e("MainActivity", e.getMessage(), e);
            Log.v("TFormTB", "JSON Exception: " + e.toString());
            return false;
        } catch (com.lowagie.text.DocumentException e) {
            // A rendering failure from the PDF library makes the export report failure.
            Log.v("TFormTB", "Document Exception: " + e.toString());
            e.printStackTrace();

            return false;
        } catch (IOException e) {
            // An I/O failure falls through to the final return false.
            e.printStackTrace();
        }

        return false;
    }

}
