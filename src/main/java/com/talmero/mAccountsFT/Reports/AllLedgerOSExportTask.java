/*
 * Builds the all-ledger outstanding report of an AllLedgerOS screen as a PDF or CSV file in the
 * mAccounts folder of external storage, on a background thread. doInBackground picks the format
 * from its first argument and calls exportFile. exportFile walks the screen's ledger cursor,
 * writes one row per party whose row total is nonzero, then a footer of bucket totals; PDF content
 * is gathered as JSON for LedgerTable, while CSV lines go straight through CSVWriter. Progress
 * reaches the screen's progress bar as 10, 75, 90 and 100. onPostExecute dismisses the dialog and
 * hands the export type back to the screen.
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

class AllLedgerOSExportTask extends AsyncTask<Integer, Integer, String> {
    /**
     * Set from the first execute argument (0 for PDF, 1 for CSV). It stays -1 until doInBackground
     * runs, and onPostExecute passes it back to the screen.
     */
    int exportType;
    /**
     * Screen that supplies the cursor, number format, dates and dialogs; exportFile also writes
     * its companyName, attachmentName and sdCardAvailable fields.
     */
    final AllLedgerOS ledger;

    AllLedgerOSExportTask(AllLedgerOS allLedgerOS) {
        ledger = allLedgerOS;
        this.exportType = -1;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the UI thread after doInBackground returns, so for codes 0 and 1 sdCardAvailable
        // already holds exportFile's result when the screen's exportFile(int) gets the same type
        // code.
        ledger.progressDialog.dismiss();
        ledger.exportFile(exportType);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values[0] is the percent given to publishProgress: 10, 75, 90 or 100.
        ledger.progressBar.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(Integer... params) {
        exportType = params[0];
        publishProgress(10);
        // Any code other than 0 or 1 writes no file and leaves sdCardAvailable as it was.
        switch (exportType) {
            case 0:
                ledger.sdCardAvailable = exportFile("PDF");
                break;
            case 1:
                ledger.sdCardAvailable = exportFile("CSV");
                break;
        }
        publishProgress(100);
        return null;
    }

    /**
     * Spreads the values over keys fieldName0, fieldName1 and so on, with an empty entry between
     * each pair, so n values give 2n-1 keys: {"A","B"} with "col" gives col0="A", col1="",
     * col2="B". An empty array gives an empty object, and a null value becomes the text "null"
     * through the string concatenation.
     */
    public JSONObject toIndexedJson(String fieldName, String[] values) throws JSONException {
        String recordValue;
        JSONObject json = new JSONObject();
        int colCounter = -1;
        for (int i = 0; i < values.length; i++) {
            colCounter++;
            recordValue = values[i];
            json.put(fieldName + colCounter, "" + recordValue);
            if (i != values.length - 1) {
                colCounter++;
                json.put(fieldName + colCounter, "");
            }
        }
        return json;
    }

    /**
     * Method to export Ledger Report
     */
    public boolean exportFile(String fileType) {
        Log.v(ledger.logTag, " Export PDF");

        CSVWriter csvWriter = null;
        String reportHeaderName = ledger.reportTitle;
        File sdCardFile;
        FileWriter fileWriter;
        boolean result = false;
        JSONObject reportJSON = null;
        JSONArray dataJSON = null;
        // A slash in the company name would place the file in a subfolder, so it is turned into a
        // dot; the changed name stays on the screen and also appears in the report heading.
        if (ledger.companyName.contains("/")) {
            ledger.companyName = ledger.companyName.replace("/", ".");
        }
        if (fileType.equals("PDF"))
            ledger.attachmentName = reportHeaderName + "_" + ledger.companyName + ".pdf";
        else
            ledger.attachmentName = reportHeaderName + "_" + ledger.companyName + ".csv";

        // The folder is created if missing. createNewFile does nothing when the file already
        // exists, and the CSV FileWriter then truncates it.
        File baseDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }
        sdCardFile = new File(baseDir, ledger.attachmentName);
        try {
            sdCardFile.createNewFile();
            if (fileType.equals("PDF")) {
                reportJSON = new JSONObject();
                dataJSON = new JSONArray();
                reportJSON.put("company_name", ledger.companyName);
                reportJSON.put("from_to", reportHeaderName + " Statement From " + ledger.fromDate + " to " + ledger.toDate);
            } else {
                fileWriter = new FileWriter(sdCardFile);
                csvWriter = new CSVWriter(fileWriter);
                // Each heading line has an empty first cell so its text sits under the second
                // column; the same array is reused and only its second cell changes.
                String[] headerLine = new String[]{"", ledger.companyName};
                csvWriter.writeNext(headerLine);
                headerLine[1] = reportHeaderName + " Statement";
                csvWriter.writeNext(headerLine);
                headerLine[1] = "From " + ledger.fromDate + " To " + ledger.toDate;
                csvWriter.writeNext(headerLine);
                headerLine[1] = "----------------------------------------------";
                csvWriter.writeNext(headerLine);
            }
            String[] columnNames = new String[]{"Party", "0 - 30 Days", "31 - 60 Days", "61 - 90 Days", "91 And Above Days", "No Ref.", "Advance", "Total O/s"};
            if (fileType.equals("PDF")) {
                JSONObject dataObject = new JSONObject();
                dataObject = toIndexedJson("header", columnNames);
                reportJSON.put("table_header", dataObject);
            } else
                csvWriter.writeNext(columnNames);
            // Cursor columns in the same order as columnNames. total_os must stay after os_noref
            // and bl_advance, because its cell adds the two values read earlier in the same row.
            String[] columnCodes = new String[]{"led_name", "os_0_to_30days", "os_31_to_60days", "os_61_to_90days", "os_91_and_above", "os_noref", "bl_advance", "total_os"};
            double totalAmount = 0.0;
            String[] columnValues = new String[columnCodes.length];
            double creditTotal;
            double sumA, sumB;
            double sumC;
            double sumQ, sumR, total;
            double rowAdvance;
            sumQ = 0.0;
            sumR = 0.0;
            total = 0.0;
            creditTotal = 0.0;
            sumA = 0.0;
            sumB = 0.0;
            sumC = 0.0;
            rowAdvance = 0.0;
            ledger.ledgerCursor.getCount();
            // Starts at the first row; an empty cursor leaves the loop at once, so the file holds
            // only the headings and the footer.
            ledger.ledgerCursor.moveToFirst();
            totalAmount = 0.0;
            double debitTotal;
            while (!ledger.ledgerCursor.isAfterLast()) {
                debitTotal = 0.0;
                for (int i = 0; i < columnCodes.length; i++) {
                    if (columnCodes[i].equals("led_name")) { // Ledger Name
                        columnValues[i] = ledger.ledgerCursor.getString(ledger.ledgerCursor.getColumnIndex(columnCodes[i]));
                        // totalAmount is reset for each row; after the column loop it holds the
                        // last column's value, which is the row total.
                        totalAmount = 0.0;
                    } else if (columnCodes[i].equals("os_noref"))
                    {
                        debitTotal = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex(columnCodes[i]));
                        totalAmount = debitTotal;
                        columnValues[i] = ledger.amountFormat.format(totalAmount);
                    } else if (columnCodes[i].equals("bl_advance"))
                    {
                        rowAdvance = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex(columnCodes[i]));
                        totalAmount = rowAdvance;
                        columnValues[i] = ledger.amountFormat.format(totalAmount);
                    } else if (columnCodes[i].equals("total_os")) // Row total including no-ref and advance
                    {
                        // Example: total_os 500, os_noref 200 and bl_advance -100 give a row total
                        // of 600.
                        totalAmount = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex(columnCodes[i])) + debitTotal + rowAdvance;
                        columnValues[i] = ledger.amountFormat.format(totalAmount);
                    } else {
                        totalAmount = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex(columnCodes[i]));
                        columnValues[i] = ledger.amountFormat.format(totalAmount);
                    }
                }
                double outAmount;
                // Rows whose total (total_os plus no-ref plus advance) is zero are left out of
                // both the file and the footer sums. Each bucket sum reads the raw double from the
                // cursor again, not the formatted cell.
                if (totalAmount != 0) {
                    outAmount = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_0_to_30days"));
                    total = total + outAmount;
                    outAmount = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_31_to_60days"));
                    sumQ = sumQ + outAmount;
                    outAmount = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_61_to_90days"));
                    creditTotal = creditTotal + outAmount;
                    outAmount = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_91_and_above"));
                    sumR = sumR + outAmount;
                    outAmount = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("os_noref"));
                    sumA = sumA + outAmount;
                    sumB = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("total_os")) + sumB;
                    outAmount = ledger.ledgerCursor.getDouble(ledger.ledgerCursor.getColumnIndex("bl_advance"));
                    sumC = sumC + outAmount;
                    if (fileType.equals("PDF")) {
                        JSONObject dataObject = new JSONObject();
                        dataObject = toIndexedJson("col", columnValues);
                        dataJSON.put(dataObject);
                    } else
                        csvWriter.writeNext(columnValues);
                }
                ledger.ledgerCursor.moveToNext();
            }
            publishProgress(75);
            // A fresh array, so the footer does not carry over the last party row's cells.
            columnValues = new String[columnCodes.length];
            if (!fileType.equals("PDF")) {
                columnValues[0] = "";
                columnValues[1] = "----------------------------------";
                columnValues[2] = "----------------------------------";
                columnValues[3] = "----------------------------------";
                columnValues[4] = "----------------------------------";
                columnValues[5] = "----------------------------------";
                columnValues[6] = "----------------------------------";
                columnValues[7] = "----------------------------------";
                csvWriter.writeNext(columnValues);
            }
            columnValues[0] = "Total";

            // For receivables every bucket sum changes sign, so the footer shows them with the
            // opposite sign to the cursor values.
            if (ledger.osType.equals(AllLedgerOS.receivableType)) {
                total = total * -1;
                creditTotal = creditTotal * -1;
                sumQ = sumQ * -1;
                sumR = sumR * -1;
                sumA = sumA * -1;
                sumC = sumC * -1;
            }
            // The footer total is rebuilt from the six bucket sums, and the total_os sum gathered
            // above is replaced. For receivables a negative result is shown positive. Example: raw
            // sums of 300 (0-30) and 200 (31-60) become -300 and -200, giving -500, which is shown
            // as 500.
            totalAmount = total + sumQ + creditTotal + sumR + sumA + sumC;
            if (ledger.osType.equals(AllLedgerOS.receivableType) && totalAmount < 0) {
                sumB = totalAmount * -1;
            } else
                sumB = totalAmount;
            columnValues[1] = ledger.amountFormat.format(total);
            columnValues[2] = ledger.amountFormat.format(sumQ);
            columnValues[3] = ledger.amountFormat.format(creditTotal);
            columnValues[4] = ledger.amountFormat.format(sumR);
            columnValues[5] = ledger.amountFormat.format(sumA);
            columnValues[6] = ledger.amountFormat.format(sumC);
            columnValues[7] = ledger.amountFormat.format(sumB);

            // PDF rows and footer go into one JSON object that LedgerTable renders under
            // attachmentName; the footer carries its own cell_config values.
            if (fileType.equals("PDF")) {
                reportJSON.put("table_rows", dataJSON);
                JSONObject FooterJSON = new JSONObject();
                FooterJSON = toIndexedJson("footer", columnValues);
                JSONObject cell_formatJSON = new JSONObject();
                cell_formatJSON.put("config_border", 3);
                cell_formatJSON.put("fixed_height", 16.0);
                cell_formatJSON.put("config_font", 10.0);
                cell_formatJSON.put("config_weight", 1);
                cell_formatJSON.put("v_align", 5);
                FooterJSON.put("cell_config", cell_formatJSON);

                reportJSON.put("table_footer", FooterJSON);

                LedgerTable ledgerTable = new LedgerTable(ledger.appContext, 12);
                ledgerTable.generatePdf(reportJSON, ledger.attachmentName);
            } else {
                // Writes the Total row and a closing dash line, then close flushes the file.
                csvWriter.writeNext(columnValues);
                columnValues[0] = "";
                columnValues[1] = "----------------------------------";
                columnValues[2] = "----------------------------------";
                columnValues[3] = "----------------------------------";
                columnValues[4] = "----------------------------------";
                columnValues[5] = "----------------------------------";
                columnValues[6] = "----------------------------------";
                columnValues[7] = "----------------------------------";
                csvWriter.writeNext(columnValues);
                csvWriter.close();

            }
            // In email mode the written file is opened in PrintDialogActivity, with its path
            // passed as fileToDelete and a title built from the report and company names.
            if (ledger.emailMode) {
                Intent printIntent = new Intent(ledger.appContext, PrintDialogActivity.class);
                printIntent.putExtra("title", reportHeaderName + "_" + ledger.companyName);
                printIntent.putExtra("fileToDelete", sdCardFile.getAbsolutePath());
                printIntent.setDataAndType(Uri.parse("file://" + sdCardFile.getAbsolutePath()), "application/pdf");
                ledger.startActivity(printIntent);
            }
            publishProgress(90);
            result = true;

        } catch (Exception e) {
            // Any failure (I/O, JSON or cursor) is logged, and false goes back to doInBackground,
            // which stores it in sdCardAvailable. The CSV writer is handed to
            // FileUtils.closeQuietly; it is still null for PDF, or if the failure came before it
            // was made.
            Log.e("MainActivity", e.getMessage(), e);
            FileUtils.closeQuietly(csvWriter);
            return false;
        }

        return result;
    }
}
