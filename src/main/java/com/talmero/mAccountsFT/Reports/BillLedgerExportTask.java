/*
 * Writes the bill-ledger statement of BillLedger as a PDF or CSV file in the background, then
 * hands it to ledger.shareStatement. doInBackground maps type 0 to PDF and 1 to CSV and stores
 * writeExportFile's result in ledger.storageAvailable. writeExportFile walks ledger.cursor, splits
 * each signed bl_amount into Debit and Credit columns and adds a totals footer from
 * ledger.totalDebit and totalCredit. PDF content is assembled as JSON through ledger.buildExtras
 * and rendered by LedgerTable, while CSV rows go straight to CSVWriter. Progress is reported at 10
 * and 100 through ledger.progressBar.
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

import org.json.JSONArray;
import org.json.JSONObject;

import au.com.bytecode.opencsv.CSVWriter;
import com.talmero.mAccountsFT.Services.FileUtils;

class BillLedgerExportTask extends AsyncTask<Integer, Integer, String> {
    final BillLedger ledger;

    /**
     * Saved for onPostExecute; stays -1 until doInBackground runs.
     */
    private int exportType = -1;

    BillLedgerExportTask(BillLedger ledger)
    {
        super();
        this.ledger = ledger;
    }

    @Override

    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        // shareStatement runs on the UI thread with the raw type, including types other than 0 and
        // 1, for which no file was written.
        ledger.progressDialog.dismiss();
        ledger.shareStatement(exportType);

    }



    @Override
    protected void onProgressUpdate(Integer... values)
    {
        ledger.progressBar.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    @Override
    protected String doInBackground(Integer... exportType) {

        this.exportType = exportType[0];

        publishProgress(10);

        // Any other type writes nothing and leaves ledger.storageAvailable as it was.
        switch (this.exportType) {
            case 0:
                ledger.storageAvailable = writeExportFile("PDF");
                break;
            case 1:
                ledger.storageAvailable = writeExportFile("CSV");
                break;
        }

        publishProgress(100);

        return null;
    }

    /**
     * The file is named from the title and companyName and goes into mAccounts on external
     * storage. Any exception is logged and returns false.
     */
    public boolean writeExportFile(String exportMode) {
        CSVWriter csv = null;

        // attachmentName is set on the shared ledger object before the file exists, so it holds
        // the new name even if writing then fails.
        if (exportMode.equals("PDF"))
            ledger.attachmentName = ledger.title + "_" + ledger.companyName + ".pdf";
        else
            ledger.attachmentName = ledger.title + "_" + ledger.companyName + ".csv";

        // mkdirs creates the folder before the file. createNewFile keeps an existing file of the
        // same name, and for CSV the FileWriter below truncates it.
        String exportDir = Environment.getExternalStorageDirectory() + "/mAccounts";
        File file = new File(exportDir, "");

        if (!file.exists())
            file.mkdirs();

        file = new File(exportDir, ledger.attachmentName);

        try {
            file.createNewFile();

            JSONObject ledgerJson = null;
            // jsonRows is created for both modes but only filled and stored for PDF.
            JSONArray jsonRows = new JSONArray();

            if (exportMode.equals("PDF")) {
                ledgerJson = new JSONObject();

                ledgerJson.put("company_name", ledger.companyName);
                ledgerJson.put("from_to", ledger.title + "  From " + ledger.fromDate + " To " + ledger.toDate);
            } else {
                csv = new CSVWriter(new FileWriter(file));
                // Preamble rows leave the first cell empty so the company, title and date range
                // appear in the second CSV column.
                String[] compLines = {"", ledger.companyName};
                csv.writeNext(compLines);
                compLines[1] = ledger.title;
                csv.writeNext(compLines);
                compLines[1] = "From " + ledger.fromDate + " To " + ledger.toDate;
                csv.writeNext(compLines);
                compLines[1] = "----------------------------------------------";
                csv.writeNext(compLines);
            }

            // Header labels are in the same order as the cellVal keys below, so each value falls
            // under its heading.
            String[] s = new String[4];

            s[0] = "Transaction";
            s[1] = "Date";
            s[2] = "Debit";
            s[3] = "Credit";

            if (exportMode.equals("PDF"))
                ledgerJson.put("table_header",
                        ledger.buildExtras("header", s));
            else
                csv.writeNext(s);

            // Column keys in output order. "debit" and "credit" both read bl_amount; the other two
            // are read as strings by name.
            String[] cellVal = new String[4];

            cellVal[0] = "bl_doctype";
            cellVal[1] = "bl_date";
            cellVal[2] = "debit";
            cellVal[3] = "credit";

            String[] newCellVal = new String[cellVal.length];

            int count = ledger.cursor.getCount();

            Log.v("BillLedger", "Cursor Count" + " " + count);

            ledger.cursor.moveToFirst();

            // An empty cursor still produces the header and total rows.
            for (int i = 0; i < count; i++) {
                if (!ledger.cursor.isAfterLast()) {
                    for (int j = 0; j < cellVal.length; j++) {
                        if (cellVal[j].equals("debit")) {
                            Double dbDebitAmt = 0.0;
                            dbDebitAmt = ledger.cursor.getDouble(ledger.cursor.getColumnIndex("bl_amount"));
                            String strDebitAmt = "";
                            // Example: bl_amount -250 gives Debit 250 through amountFormat and an
                            // empty Credit, while 300 gives an empty Debit and Credit 300.
                            if (dbDebitAmt >= 0) {
                                strDebitAmt = "";
                            } else {
                                // Debits are stored as negative amounts
                                dbDebitAmt = dbDebitAmt * -1;
                                strDebitAmt = ledger.amountFormat.format(dbDebitAmt);
                            }

                            newCellVal[j] = strDebitAmt;
                        }
                        else if (cellVal[j].equals("credit")) {
                            Double dbCreditAmt = 0.0;
                            dbCreditAmt = ledger.cursor.getDouble(ledger.cursor.getColumnIndex("bl_amount"));
                            String strCreditAmt = "";
                            // Only negative amounts are left out of credit, so a zero amount fills
                            // only the credit cell.
                            if (dbCreditAmt < 0) {
                                strCreditAmt = "";
                            } else {
                                strCreditAmt = ledger.amountFormat.format(dbCreditAmt);
                            }

                            newCellVal[j] = strCreditAmt;
                        } else {
                            String value = ledger.cursor.getString(ledger.cursor.getColumnIndex(cellVal[j]));
                            newCellVal[j] = value;
                        }

                        Log.v("BillLedger", "Column Name" + " " + newCellVal[j]);
                    }
                }

                // newCellVal is refilled in place for each row, so its values are taken here
                // before the next row replaces them.
                if (exportMode.equals("PDF"))
                    jsonRows.put(ledger.buildExtras("col", newCellVal));
                else
                    csv.writeNext(newCellVal);

                ledger.cursor.moveToNext();
            }

            String[] gtLine = new String[4];

            // In PDF the rows are stored now and no dash line is written; in CSV a dash line
            // separates the rows from the total.
            if (exportMode.equals("PDF"))
                ledgerJson.put("table_rows", jsonRows);
            else {
                gtLine[0] = "";
                gtLine[1] = "";
                gtLine[2] = "--------------------------------";
                gtLine[3] = "--------------------------------";
                csv.writeNext(gtLine);
            }

            // The totals are read from ledger.totalDebit and totalCredit rather than summed from
            // the rows written here.
            gtLine[0] = "Total";
            gtLine[1] = "";
            gtLine[2] = ledger.amountFormat.format(ledger.totalDebit);
            gtLine[3] = ledger.amountFormat.format(ledger.totalCredit);

            if (exportMode.equals("PDF")) {
                JSONObject itemsJson = new JSONObject();
                itemsJson = ledger.buildExtras("footer", gtLine);
                // Footer cells carry their own cell_config inside the footer object.
                JSONObject tableConfig = new JSONObject();
                tableConfig.put("config_border", 3);
                tableConfig.put("fixed_height", 16.0);
                tableConfig.put("config_font", 10.0);
                tableConfig.put("config_weight", 1);
                tableConfig.put("v_align", 5);
                itemsJson.put("cell_config",tableConfig);
                ledgerJson.put("table_footer", itemsJson);
                LedgerTable lTable = new LedgerTable(ledger.context, 16);
                lTable.generatePdf(ledgerJson, ledger.attachmentName);
            } else {
                // The CSV ends with the total row and then a dash line, and close flushes the
                // file. On an exception the catch closes it instead.
                csv.writeNext(gtLine);
                gtLine[0] = "";
                gtLine[1] = "";
                gtLine[2] = "--------------------------------";
                gtLine[3] = "--------------------------------";

                csv.writeNext(gtLine);
                csv.close();
            }

            // In email mode PrintDialogActivity gets the title, the path as "fileToDelete", and a
            // file URI typed application/pdf whatever the format.
            if(ledger.emailMode) {
                Intent intent = new Intent(ledger.context, PrintDialogActivity.class);
                intent.putExtra("title", ledger.title + "_" + ledger.companyName);
                intent.putExtra("fileToDelete", file.getAbsolutePath());
                intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
                ledger.startActivity(intent);
            }

            return true;
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage(), e);
            FileUtils.closeQuietly(csv);
            return false;
        }
    }
}
