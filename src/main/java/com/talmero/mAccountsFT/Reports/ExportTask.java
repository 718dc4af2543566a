/*
 * Exports one of five ledger reports to a CSV or PDF file in the mAccounts folder of external
 * storage, doing the work on an AsyncTask worker thread. The caller executes the task with 0 for
 * PDF or 1 for CSV. doInBackground hands that value to runInBackground, which calls exportPdf or
 * exportCsv, and each of those picks a report method by the shared ledger's headerCode, 1001 to
 * 1005. Each report method walks one cursor held by the AccLedger (ledgerCursor, productCursor or
 * billCursor), formats amounts with its amountFormat, and writes captions, data rows and a footer.
 * Progress goes through publishProgress to the ledger's progress bar, and when the work ends the
 * dialog is dismissed and the ledger's sendExport is called.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import au.com.bytecode.opencsv.CSVWriter;
import com.talmero.mAccountsFT.invoice.LedgerTable;
import com.talmero.mAccountsFT.Services.FileUtils;

/**
 * The only state of its own is the chosen format. Every report method reads the cursors, totals,
 * names and display strings from ledger, so these must be ready before execute is called. The task
 * writes back exportFileName and sdCardReady, and in the account statement PDF also the two names.
 * Because an AsyncTask runs only once, each export needs a new ExportTask.
 */
class ExportTask extends AsyncTask<Integer, Integer, String> {
    /**
     * This object is shared with the screen that started the task. Some export paths also change
     * its ledgerName, companyName and bill totals.
     */
    final AccLedger ledger;
    /**
     * Stays -1 until runInBackground stores the first argument. finishExport passes it on to
     * sendExport.
     */
    int reportType = -1;

    /**
     * Only the reference is stored. Nothing is read from the ledger until doInBackground runs, so
     * the caller can still fill in cursors and totals between construction and execute.
     */
    ExportTask(AccLedger accLedger)
    {
        this.ledger = accLedger;
    }

    /**
     * Chooses the CSV writer from headerCode: 1001 account statement, 1002 product statement, 1003
     * product group, 1004 outstanding bills, 1005 all bills. Any other code writes no file and
     * returns false. runInBackground stores that false in sdCardReady just as it would store a
     * failed export.
     */
    private boolean exportCsv()
    {
        boolean result = false;
        switch (ledger.headerCode)
        {
            case 1001:
                result = exportAccountStatementCsv();
                break;
            case 1002:
                result = exportProductStatementCsv();
                break;
            case 1003:
                result = exportProductGroupCsv();
                break;
            case 1004:
                result = exportOutstandingCsv();
                break;
            case 1005:
                result = exportAllBillsCsv();
                break;
        }
        return result;
    }

    /**
     * Runs through onPostExecute on the main thread once the export has finished. The dialog is
     * dismissed before sendExport is called with the chosen format.
     */
    protected void finishExport(String result) {
        super.onPostExecute(result);
        this.ledger.progressDialog.dismiss();
        // sendExport receives the format stored by runInBackground, 0 or 1. It is called whether
        // the export succeeded or not, so the outcome must be read from ledger.sdCardReady, which
        // the worker thread set before this callback ran.
        this.ledger.sendExport(this.reportType);
    }

    protected void updateProgress(Integer... values) {
        // Runs on the main thread once for each publishProgress call and shows only the first
        // value. A CSV run publishes 10, 20, 40, 75, 90 and 100. The account statement PDF gives
        // only 10 and 100, and the other PDF reports give 10, 75, 90 and 100.
        this.ledger.progressBar.setProgress(values[0].intValue());
        super.onProgressUpdate(values);
    }

    /**
     * Same dispatch on headerCode as exportCsv, but to the PDF builders. A code outside 1001 to
     * 1005 writes nothing and returns false.
     */
    public boolean exportPdf()
    {
        boolean result = false;
        switch (ledger.headerCode)
        {
            case 1001:
                result = exportAccountStatementPdf();
                break;
            case 1002:
                result = exportProductStatementPdf();
                break;
            case 1003:
                result = exportProductGroupPdf();
                break;
            case 1004:
                result = exportOutstandingPdf();
                break;
            case 1005:
                result = exportAllBillsPdf();
                break;
        }
        return result;
    }

    protected String runInBackground(Integer... params) {
        // Runs on the worker thread. params must hold at least one value, or indexing it throws.
        // The first value is kept in reportType so that finishExport on the main thread can pass
        // it on after the export.
        this.reportType = params[0];
        // The first step is shown before any file work starts. The 100 after the switch is
        // published even when the export failed or reportType matched neither case.
        publishProgress(new Integer[]{Integer.valueOf(10)});
        // 0 exports a PDF file, 1 a CSV file
        switch (this.reportType)
        {
            case 0:
                // sdCardReady takes the exporter's boolean. It is true once the file was written.
                // It is false when headerCode is unknown or when the exporter caught an exception.
                // Any reportType other than 0 or 1 leaves sdCardReady as it was.
                this.ledger.sdCardReady = exportPdf();
                break;
            case 1:
                this.ledger.sdCardReady = exportCsv();
            break;
        }

        publishProgress(new Integer[]{Integer.valueOf(100)});
        return null;
    }

    /**
     * Writes the account statement as CSV from ledgerCursor. The file holds four title rows, six
     * column captions, a blank row, the opening balance row, one row per cursor entry with a
     * running balance, the totals between two rule rows, and the closing balance. openingDebit,
     * openingCredit, debitTotal, creditTotal, closingBalance and negativeBalance must already be
     * set on the ledger.
     */
    public boolean exportAccountStatementCsv()
    {
        // The file name uses ledgerName and companyName as they stand. An existing file with the
        // same name is overwritten, because createNewFile leaves it in place and FileWriter then
        // truncates it.
        this.ledger.exportFileName = (this.ledger.ledgerName + "_" + this.ledger.companyName + ".csv");
        // The empty child string leaves the path as the mAccounts folder itself. If mkdirs fails,
        // the later createNewFile or FileWriter throws, and the method returns false through the
        // catch.
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        publishProgress(new Integer[]{Integer.valueOf(20)});
        CSVWriter csvWriter = null;
        try
        {
            File exportFile = new File(exportDir, this.ledger.exportFileName);
            exportFile.createNewFile();
            csvWriter = new CSVWriter(new FileWriter(exportFile));
            // Title rows leave the first cell blank and put the text in the second. One two-cell
            // array is changed and written again for each title line. This works because writeNext
            // sends the row to the writer at once rather than keeping the array.
            String[] arrayOfString = { "", this.ledger.companyName };
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("Account Statement of " + this.ledger.ledgerName);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("From " + this.ledger.statementFromDate + " To " + this.ledger.statementToDate);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = "----------------------------------------------";
            csvWriter.writeNext(arrayOfString);
            arrayOfString = new String[]{ "Doc Date", "Account", "Debit", "Credit", "Balance", "Narration" };
            csvWriter.writeNext(arrayOfString);
            // The caption array is blanked after it was written, so the next row is an empty
            // separator of six cells.
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "";
            arrayOfString[3] = "";
            arrayOfString[4] = "";
            arrayOfString[5] = "";
            csvWriter.writeNext(arrayOfString);
            // The opening row has four cells only: the from-date, the label, opening debit and
            // opening credit, with no balance or narration.
            csvWriter.writeNext(new String[] { this.ledger.statementFromDate, "Opening Balance",
                    this.ledger.amountFormat.format(this.ledger.openingDebit),
                    this.ledger.amountFormat.format(this.ledger.openingCredit) });

            // d carries the running balance and starts at opening debit minus opening credit.
            // Example: debit 500 and credit 0 start it at 500. A row with debit 200 makes it 700,
            // and a later row with credit 300 makes it 400.
            double d = this.ledger.openingDebit - this.ledger.openingCredit;
            // These are the cursor columns in output order. running_balance is not read from the
            // cursor but filled from d at index 4. tr_debit and tr_credit sit at indexes 2 and 3,
            // so they are added into d before index 4 is filled, and each printed balance already
            // includes its own row.
            String[] ledgerData = { "tr_docdate", "cross_leg", "tr_debit", "tr_credit", "running_balance", "tr_narration" };
            // One array is reused for every data row, and each cell is rewritten before writeNext.
            String[] array = new String[ledgerData.length];
            // The loop makes getCount passes and moves the cursor itself. On an empty cursor no
            // data rows are written and the footer follows straight after the opening row.
            int rowCount = this.ledger.ledgerCursor.getCount();
            this.ledger.ledgerCursor.moveToFirst();
            publishProgress(new Integer[]{Integer.valueOf(40)});
            for (int j = 0; j < rowCount; j++)
            {
                // The loop makes getCount passes starting at moveToFirst, so the cursor sits on a
                // row in each pass and the reads below are reached.
                if (!this.ledger.ledgerCursor.isAfterLast()) {
                    for (int k = 0; k < ledgerData.length; k++)
                    {
                        // column 4 holds the running balance
                        if (k != 4)
                        {
                            // This compares the name the cursor reports for the column. That
                            // matches ledgerData[k] whenever the column exists. Every name except
                            // running_balance must be a column of ledgerCursor.
                            if ((this.ledger.ledgerCursor.getColumnName(
                                    this.ledger.ledgerCursor.getColumnIndex(ledgerData[k])).equals("tr_debit")) ||
                                    (this.ledger.ledgerCursor.getColumnName(
                                            this.ledger.ledgerCursor.getColumnIndex(ledgerData[k])).equals("tr_credit"))) {
                                // Both amounts are printed through amountFormat and added into d
                                // as signed values: a debit raises the balance and a credit lowers
                                // it. A row with both debit and credit applies both.
                                Double amount = Double.valueOf(this.ledger.ledgerCursor.getDouble(
                                        this.ledger.ledgerCursor.getColumnIndex(ledgerData[k])));

                                array[k] = this.ledger.amountFormat.format(amount);
                                if (this.ledger.ledgerCursor.getColumnName(
                                        this.ledger.ledgerCursor.getColumnIndex(ledgerData[k])).equals("tr_debit")) {
                                    d += amount.doubleValue();
                                }
                                if (this.ledger.ledgerCursor.getColumnName(this.ledger.ledgerCursor.getColumnIndex(ledgerData[k])).equals("tr_credit")) {
                                    d -= amount.doubleValue();
                                }
                            }
                            else if (ledgerData[k].equals("cross_leg"))
                            {
                                // Rows whose tr_doctype equals JV show Journal Voucher in the
                                // account column. Every other type prints cross_leg. tr_doctype
                                // must be a non-null cursor column even though it is never
                                // printed.
                                if (this.ledger.ledgerCursor.getString(this.ledger.ledgerCursor
                                        .getColumnIndex("tr_doctype")).equals("JV")) {
                                    array[k] = "Journal Voucher";
                                } else {
                                    array[k] = this.ledger.ledgerCursor.getString(this.ledger.ledgerCursor
                                            .getColumnIndex("cross_leg"));
                                }
                            }
                            else
                            {
                                // Date and narration are copied as the cursor's strings, with no
                                // formatting.
                                array[k] = this.ledger.ledgerCursor.getString(this.ledger.ledgerCursor
                                        .getColumnIndex(ledgerData[k]));
                            }
                        }
                        else {
                            // Shows d after this row's debit and credit, formatted like the other
                            // amounts.
                            array[k] = this.ledger.amountFormat.format(d);
                        }
                    }
                }

                csvWriter.writeNext(array);
                // The row is written before the cursor moves, so each pass writes the entry that
                // was current at its start.
                this.ledger.ledgerCursor.moveToNext();
            }
            publishProgress(new Integer[]{Integer.valueOf(75)});
            // The footer rows have five cells. Rule lines sit under Debit and Credit, and the
            // TOTAL row shows debitTotal and creditTotal from the ledger rather than sums taken in
            // this loop.
            arrayOfString = new String[5];
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "------------------------";
            arrayOfString[3] = "------------------------";
            arrayOfString[4] = "";
            csvWriter.writeNext(arrayOfString);

            arrayOfString[0] = "TOTAL ";
            arrayOfString[1] = "";
            arrayOfString[2] = this.ledger.amountFormat.format(this.ledger.debitTotal);
            arrayOfString[3] = this.ledger.amountFormat.format(this.ledger.creditTotal);
            arrayOfString[4] = "";
            csvWriter.writeNext(arrayOfString);

            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "------------------------";
            arrayOfString[3] = "------------------------";
            arrayOfString[4] = "";
            csvWriter.writeNext(arrayOfString);

            // The closing balance goes under Debit when negativeBalance is false and under Credit
            // when it is true. The other cells stay null. closingBalance is printed as stored,
            // whatever its sign.
            arrayOfString = new String[] { this.ledger.statementToDate, "Closing Balance", null, null, null };
            if (!this.ledger.negativeBalance) {
                arrayOfString[2] = this.ledger.amountFormat.format(this.ledger.closingBalance);
            } else {
                arrayOfString[3] = this.ledger.amountFormat.format(this.ledger.closingBalance);
            }
            csvWriter.writeNext(arrayOfString);
            // close flushes and closes the FileWriter, so the file is complete only after this
            // call. The 90 step is published only after a successful close.
            csvWriter.close();
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException) {
            // Any exception ends here. It is logged, the writer is closed if it was ever opened
            // (it is still null when the failure came earlier), and the partly written file stays
            // on disk.
            Log.e("MainActivity", localException.getMessage(), localException);
            FileUtils.closeQuietly(csvWriter);
            return false;
        }
    }

    /**
     * Writes the product statement from productCursor: the title rows, five captions, a blank row,
     * one row per entry, and a footer with the ledger's quantity and rate text. Only avg_rate is
     * formatted as an amount. Date, transaction, product and quantity are copied as the cursor's
     * strings.
     */
    public boolean exportProductStatementCsv()
    {
        // The file is named from reportTitle, not ledgerName, while the second title line still
        // shows ledgerName.
        this.ledger.exportFileName = (this.ledger.reportTitle + "_" + this.ledger.companyName + ".csv");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        publishProgress(new Integer[]{Integer.valueOf(20)});
        CSVWriter csvWriter = null;
        try
        {
            File exportFile = new File(exportDir, this.ledger.exportFileName);
            exportFile.createNewFile();
            csvWriter = new CSVWriter(new FileWriter(exportFile));
            String[] arrayOfString = { "", this.ledger.companyName };
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("Product Statement of " + this.ledger.ledgerName);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("From " + this.ledger.statementFromDate + " To " + this.ledger.statementToDate);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = "----------------------------------------------";
            csvWriter.writeNext(arrayOfString);
            arrayOfString = new String[] { "Date", "Transaction", "Product", "Quantity", "Rate" };
            csvWriter.writeNext(arrayOfString);
            // The caption array is blanked to write the separator row and is reused once more for
            // the footer, so the footer also has five cells.
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "";
            arrayOfString[3] = "";
            arrayOfString[4] = "";
            csvWriter.writeNext(arrayOfString);
            // productCursor must carry all five of these columns, since each one is looked up by
            // name on every row.
            String[] ledger_data = { "tr_docdate", "od_doctype", "it_desc", "od_qty", "avg_rate" };
            String[] row = new String[ledger_data.length];
            Double cellValue = Double.valueOf(0.0D);
            int rowCount = this.ledger.productCursor.getCount();
            this.ledger.productCursor.moveToFirst();
            publishProgress(new Integer[]{Integer.valueOf(40)});
            for (int j = 0; j < rowCount; j++) {
                if (!this.ledger.productCursor.isAfterLast()) {
                    for (int k = 0; k < ledger_data.length; k++) {
                        // The name read back from the cursor equals avg_rate only for that entry
                        // of ledger_data. That makes the rate the one cell formatted through
                        // amountFormat.
                        if (this.ledger.productCursor.getColumnName(this.ledger.productCursor.getColumnIndex(ledger_data[k])).equals("avg_rate")) {
                            cellValue = Double.valueOf(this.ledger.productCursor.getDouble(this.ledger.productCursor.getColumnIndex(ledger_data[k])));
                            row[k] = this.ledger.amountFormat.format(cellValue);
                        } else {
                            row[k] = this.ledger.productCursor.getString(this.ledger.productCursor.getColumnIndex(ledger_data[k]));
                        }
                    }
                }
                // The row is written and the cursor advanced once per pass, so the file gets
                // exactly getCount data rows.
                csvWriter.writeNext(row);
                this.ledger.productCursor.moveToNext();
            }
            publishProgress(new Integer[]{Integer.valueOf(75)});
            // In the footer, qtyText and avgRateText sit under Quantity and Rate. They are display
            // strings prepared on the ledger, not totals worked out from these rows.
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "";
            arrayOfString[3] = this.ledger.qtyText;
            arrayOfString[4] = this.ledger.avgRateText;
            csvWriter.writeNext(arrayOfString);
            csvWriter.close();
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException) {
            Log.e("MainActivity", localException.getMessage(), localException);
            FileUtils.closeQuietly(csvWriter);
            return false;
        }
    }

    /**
     * Writes the product group report from productCursor in four columns: transaction type,
     * product group, quantity and rate. productCursor must carry od_doctype, itg_name, od_qty and
     * avg_rate. Only the rate goes through amountFormat. The layout of titles, captions and blank
     * row matches the product statement.
     */
    public boolean exportProductGroupCsv()
    {
        this.ledger.exportFileName = (this.ledger.reportTitle + "_" + this.ledger.companyName + ".csv");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        publishProgress(new Integer[]{Integer.valueOf(20)});
        CSVWriter csvWriter = null;
        try
        {
            File exportFile = new File(exportDir, this.ledger.exportFileName);
            exportFile.createNewFile();
            csvWriter = new CSVWriter(new FileWriter(exportFile));
            String[] arrayOfString = { "", this.ledger.companyName };
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("Product Group Statement of " + this.ledger.ledgerName);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("From " + this.ledger.statementFromDate + " To " + this.ledger.statementToDate);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = "----------------------------------------------";
            csvWriter.writeNext(arrayOfString);
            arrayOfString = new String[] { "Transaction", "Product Group", "Quantity", "Rate" };
            csvWriter.writeNext(arrayOfString);
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "";
            arrayOfString[3] = "";
            csvWriter.writeNext(arrayOfString);

            // No date column here. Each row lists a transaction type and a product group with
            // quantity and rate.
            String[] ledger_data = { "od_doctype", "itg_name", "od_qty", "avg_rate" };
            String[] row = new String[ledger_data.length];
            Double cellValue = Double.valueOf(0.0D);
            int rowCount = this.ledger.productCursor.getCount();
            this.ledger.productCursor.moveToFirst();
            publishProgress(new Integer[]{Integer.valueOf(40)});
            for (int j = 0; j < rowCount; j++)
            {
                if (!this.ledger.productCursor.isAfterLast()) {
                    for (int k = 0; k < ledger_data.length; k++) {
                        // As in the product statement, the cursor's own column name picks out
                        // avg_rate for formatting.
                        if (this.ledger.productCursor.getColumnName(this.ledger.productCursor.getColumnIndex(ledger_data[k])).equals("avg_rate")) {
                            cellValue = Double.valueOf(this.ledger.productCursor.getDouble(this.ledger.productCursor.getColumnIndex(ledger_data[k])));
                            row[k] = this.ledger.amountFormat.format(cellValue);
                        } else {
                            row[k] = this.ledger.productCursor.getString(this.ledger.productCursor.getColumnIndex(ledger_data[k]));
                        }
                    }
                }
                csvWriter.writeNext(row);
                this.ledger.productCursor.moveToNext();
            }
            publishProgress(new Integer[]{Integer.valueOf(75)});
            // The footer is a new five-cell array with qtyText at index 3 and avgRateText at index
            // 4.
            arrayOfString = new String[5];
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "";
            arrayOfString[3] = this.ledger.qtyText;
            arrayOfString[4] = this.ledger.avgRateText;
            csvWriter.writeNext(arrayOfString);
            csvWriter.close();
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException) {
            Log.e("MainActivity", localException.getMessage(), localException);
            FileUtils.closeQuietly(csvWriter);
            return false;
        }

    }

    /**
     * Writes the outstanding bills report from billCursor in eight columns: bill date, reference,
     * bill amount with its Dr/Cr marker, outstanding with its marker, a percentage and the days.
     * billCursor must carry inv_date, bl_name, opening, outstanding, os_days, bl_doctype and
     * bl_type. The footer totals come from billOutstandingSum and billOutstandingTotal on the
     * ledger.
     */
    public boolean exportOutstandingCsv()
    {
        this.ledger.exportFileName = (this.ledger.reportTitle + "_" + this.ledger.companyName + ".csv");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        publishProgress(new Integer[]{Integer.valueOf(20)});
        CSVWriter csvWriter = null;
        try
        {
            File exportFile = new File(exportDir, this.ledger.exportFileName);
            exportFile.createNewFile();
            csvWriter = new CSVWriter(new FileWriter(exportFile));
            String[] arrayOfString = { "", this.ledger.companyName };
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("Outstanding Statement of " + this.ledger.ledgerName);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("From " + this.ledger.statementFromDate + " To " + this.ledger.statementToDate);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = "----------------------------------------------";
            csvWriter.writeNext(arrayOfString);
            // The two unnamed captions stand above the Dr/Cr markers that follow each amount.
            arrayOfString = new String[] { "Bill Date", "Bill Reference", "Bill Amount", "", "Outstanding", "", "%", "Days" };
            csvWriter.writeNext(arrayOfString);
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "";
            arrayOfString[3] = "";
            arrayOfString[4] = "";
            arrayOfString[5] = "";
            arrayOfString[6] = "";
            arrayOfString[7] = "";
            csvWriter.writeNext(arrayOfString);
            String[] columns = { "inv_date", "bl_name", "opening", "openDrCr", "outstanding", "outDrCr", "perc", "os_days" };
            String[] array = new String[columns.length];
            int rowCount = this.ledger.billCursor.getCount();
            // bName holds the os_days of the row being read. After the loop it still holds the
            // last row's value, or 0 for an empty cursor, and that value is passed to the footer
            // percentage.
            long bName = 0L;
            double opening = 0.0D;
            double outstanding = 0.0D;
            double openingSum = 0.0D;
            double outstandingSum = 0.0D;
            this.ledger.billCursor.moveToFirst();
            publishProgress(new Integer[]{Integer.valueOf(40)});
            for (int j = 0; j < rowCount; j++)
            {
                // These four reads happen before the isAfterLast check. They rely on the cursor
                // sitting on a row, which the getCount-bounded loop provides.
                String billName = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex("bl_name"));
                bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                String docType = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex("bl_doctype"));
                String billType = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex("bl_type"));
                if (!this.ledger.billCursor.isAfterLast()) {
                    for (int k = 0; k < columns.length; k++)
                    {
                        // Cells are matched by their entries in columns, not through the cursor.
                        // So openDrCr, outDrCr and perc need no cursor columns of those names, and
                        // only inv_date reaches the final branch.
                        if (columns[k].equals("opening"))
                        {
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            if (billType == null) {
                                billType = "";
                            }
                            // The bill amount is shown without its sign. Its direction goes into
                            // the openDrCr cell instead.
                            if (opening < 0.0D) {
                                opening *= -1.0D;
                            }
                            // os_days of -999 marks an entry without a bill reference
                            if ((bName == -999L) || (billType.equals("Advance")))
                            {
                                array[k] = Txn_Details.voucherTypeName(docType.substring(0, 2));
                            }
                            else
                            {
                                array[k] = this.ledger.amountFormat.format(opening);
                            }
                        }
                        else if (columns[k].equals("bl_name"))
                        {
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            if (billType == null) {
                                billType = "";
                            }
                            // -999 is tested before Advance. So a row that is both shows No Ref.,
                            // and only referenced bills show their bl_name.
                            if (bName == -999L) {
                                array[k] = "No Ref.";
                            } else if (billType.equals("Advance")) {
                                array[k] = "Advance";
                            } else {
                                array[k] = billName;
                            }
                        }
                        else if (columns[k].equals("openDrCr"))
                        {
                            // Dr when the signed opening is negative, otherwise Cr, including
                            // zero. Example: opening -1500 gives the unsigned amount beside Dr,
                            // and 1500 gives Cr.
                            String drCr = "Cr";
                            if (this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening")) < 0.0D) {
                                drCr = "Dr";
                            }
                            array[k] = drCr;
                        }
                        else if (columns[k].equals("outDrCr"))
                        {
                            String drCr = "Cr";
                            // The outstanding marker follows the sign of the outstanding column in
                            // the same way. It is kept even on rows whose amount cell shows a
                            // voucher type.
                            if (this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding")) < 0.0D) {
                                drCr = "Dr";
                            }
                            array[k] = drCr;
                        }
                        else if (columns[k].equals("outstanding"))
                        {
                            // Outstanding is printed unsigned, with its direction left to the
                            // outDrCr cell that follows it.
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            if (opening < 0.0D) {
                                opening *= -1.0D;
                            }
                            if (outstanding < 0.0D) {
                                outstanding *= -1.0D;
                            }
                            openingSum = (opening + openingSum);
                            outstandingSum += outstanding;
                            array[k] = this.ledger.amountFormat.format(outstanding);
                        }
                        else if (columns[k].equals("perc"))
                        {
                            bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            // Referenced rows get their percentage from ledger.formatPercent,
                            // which is passed the signed opening and outstanding and the days.
                            // Rows with os_days -999 get an empty cell.
                            if (bName == -999L) {
                                array[k] = "";
                            } else {
                                array[k] = this.ledger.formatPercent(opening, outstanding, false, bName);
                            }
                        }
                        else if (columns[k].equals("os_days"))
                        {
                            if (billType == null) {
                                billType = "";
                            }
                            bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            // Days are printed only for referenced bills that are not advances.
                            // Both other kinds of row leave the cell empty.
                            if (bName == -999L) {
                                array[k] = "";
                            } else if (billType.equals("Advance")) {
                                array[k] = "";
                            } else {
                                array[k] = String.valueOf(bName);
                            }
                        }
                        else
                        {
                            array[k] = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex(columns[k]));
                        }
                    }
                }
                csvWriter.writeNext(array);
                this.ledger.billCursor.moveToNext();
            }
            publishProgress(new Integer[]{Integer.valueOf(75)});
            // The footer reuses the eight-cell caption array, with rule lines under Bill Amount
            // and Outstanding around the Total row.
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "----------------------------";
            arrayOfString[3] = "";
            arrayOfString[4] = "----------------------------";
            arrayOfString[5] = "";
            arrayOfString[6] = "";
            arrayOfString[7] = "";
            csvWriter.writeNext(arrayOfString);
            // The total percentage uses the ledger's signed totals and the bName left by the last
            // row.
            String percent = this.ledger.formatPercent(this.ledger.billOutstandingSum, this.ledger.billOutstandingTotal, false, bName);
            arrayOfString[0] = "Total";
            arrayOfString[1] = "";
            arrayOfString[2] = this.ledger.amountFormat.format(this.ledger.billOutstandingSum);
            // Both totals print with their stored sign. Each is followed by Dr when negative and
            // Cr otherwise. Example: a sum of -2000 gives Dr, and a total of 800 gives Cr.
            if (this.ledger.billOutstandingSum < 0.0D) {
                arrayOfString[3] = "Dr";
            } else {
                arrayOfString[3] = "Cr";
            }
            arrayOfString[4] = this.ledger.amountFormat.format(this.ledger.billOutstandingTotal);
            arrayOfString[6] = percent;
            if (this.ledger.billOutstandingTotal < 0.0D) {
                arrayOfString[5] = "Dr";
            } else {
                arrayOfString[5] = "Cr";
            }
            arrayOfString[7] = "";
            csvWriter.writeNext(arrayOfString);
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "----------------------------";
            arrayOfString[3] = "";
            arrayOfString[4] = "----------------------------";
            arrayOfString[5] = "";
            arrayOfString[6] = "";
            arrayOfString[7] = "";
            csvWriter.writeNext(arrayOfString);
            csvWriter.close();
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException) {
            Log.e("MainActivity", localException.getMessage(), localException);
            FileUtils.closeQuietly(csvWriter);
            return false;
        }

    }

    /**
     * Writes the all-bills report from billCursor in five columns: bill date, reference, bill
     * amount, outstanding and days. Amounts are unsigned and have no Dr/Cr column. The footer
     * shows billOutstandingSum and billOutstandingTotal from the ledger.
     */
    public boolean exportAllBillsCsv()
    {
        this.ledger.exportFileName = (this.ledger.reportTitle + "_" + this.ledger.companyName + ".csv");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        publishProgress(new Integer[]{Integer.valueOf(20)});
        CSVWriter csvWriter = null;
        try
        {
            File exportFile = new File(exportDir, this.ledger.exportFileName);
            exportFile.createNewFile();
            csvWriter = new CSVWriter(new FileWriter(exportFile));
            String[] arrayOfString = { "", this.ledger.companyName };
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("All Bill Statement of " + this.ledger.ledgerName);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = ("From " + this.ledger.statementFromDate + " To " + this.ledger.statementToDate);
            csvWriter.writeNext(arrayOfString);
            arrayOfString[1] = "----------------------------------------------";
            csvWriter.writeNext(arrayOfString);
            arrayOfString = new String[] { "Bill Date", "Bill Reference", "Bill Amount", "Outstanding", "Days" };
            csvWriter.writeNext(arrayOfString);
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "";
            arrayOfString[3] = "";
            arrayOfString[4] = "";
            csvWriter.writeNext(arrayOfString);
            String[] columns = { "inv_date", "bl_name", "opening", "outstanding", "os_days" };
            String[] array = new String[columns.length];
            int rowCount = this.ledger.billCursor.getCount();
            double opening = 0.0D;
            double outstanding = 0.0D;
            double openingSum = 0.0D;
            this.ledger.billCursor.moveToFirst();
            publishProgress(new Integer[]{Integer.valueOf(40)});
            for (int j = 0; j < rowCount; j++)
            {
                if (!this.ledger.billCursor.isAfterLast()) {
                    for (int k = 0; k < columns.length; k++)
                    {
                        // opening, outstanding and os_days are matched through the cursor's column
                        // names, so billCursor must have all three. bl_name is matched by its
                        // entry in columns.
                        if (this.ledger.billCursor.getColumnName(this.ledger.billCursor.getColumnIndex(columns[k])).equals("opening"))
                        {
                            // The bill amount is made positive before it is formatted.
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            if (opening < 0.0D) {
                                opening *= -1.0D;
                            }
                            openingSum += opening;
                            array[k] = this.ledger.amountFormat.format(opening);
                        }
                        else if (this.ledger.billCursor.getColumnName(this.ledger.billCursor.getColumnIndex(columns[k])).equals("outstanding"))
                        {
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            if (outstanding < 0.0D) {
                                outstanding *= -1.0D;
                            }
                            array[k] = this.ledger.amountFormat.format(outstanding);
                        }
                        else if (this.ledger.billCursor.getColumnName(this.ledger.billCursor.getColumnIndex(columns[k])).equals("os_days"))
                        {
                            long bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            // os_days -999 prints No Ref. in the days column. Otherwise the day
                            // count shows only while something is outstanding. Example: os_days 45
                            // with outstanding -300 prints 45, and with outstanding 0 the cell is
                            // blank.
                            if (bName == -999L) {
                                array[k] = "No Ref.";
                            } else {
                                if (outstanding < 0.0D) {
                                    outstanding *= -1.0D;
                                }
                                if (outstanding != 0.0D) {
                                    array[k] = String.valueOf(bName);
                                } else {
                                    array[k] = "";
                                }
                            }
                        }
                        else if (columns[k].equals("bl_name"))
                        {
                            String billName = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex("bl_name"));
                            long bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            if (bName == -999L) {
                                // On rows without a reference, the reference cell names the
                                // voucher type from the first two characters of bl_name itself.
                                // The outstanding report uses bl_doctype for this instead. bl_name
                                // then needs at least two characters.
                                array[k] = Txn_Details.voucherTypeName(billName.substring(0, 2));
                            } else {
                                array[k] = billName;
                            }
                        }
                        else
                        {
                            // Only inv_date reaches this branch, and it is copied as a string.
                            array[k] = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex(columns[k]));
                        }
                    }
                }
                csvWriter.writeNext(array);
                this.ledger.billCursor.moveToNext();
            }
            publishProgress(new Integer[]{Integer.valueOf(75)});
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            // The footer rules sit under Bill Amount and Outstanding. The totals between them
            // carry whatever sign the ledger holds.
            arrayOfString[2] = "------------------------------------";
            arrayOfString[3] = "------------------------------------";
            arrayOfString[4] = "";
            csvWriter.writeNext(arrayOfString);
            arrayOfString[0] = "Total";
            arrayOfString[1] = "";
            arrayOfString[2] = this.ledger.amountFormat.format(this.ledger.billOutstandingSum);
            arrayOfString[3] = this.ledger.amountFormat.format(this.ledger.billOutstandingTotal);
            arrayOfString[4] = "";
            csvWriter.writeNext(arrayOfString);
            arrayOfString[0] = "";
            arrayOfString[1] = "";
            arrayOfString[2] = "------------------------------------";
            arrayOfString[3] = "------------------------------------";
            arrayOfString[4] = "";
            csvWriter.writeNext(arrayOfString);
            csvWriter.close();
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException) {
            Log.e("MainActivity", localException.getMessage(), localException);
            FileUtils.closeQuietly(csvWriter);
            return false;
        }
    }

    /**
     * Builds one JSON object with company_name, from_to, table_header, table_rows and
     * table_footer, and hands it to LedgerTable.generatePdf. This method publishes no progress steps
     * of its own.
     */
    public boolean exportAccountStatementPdf()
    {
        // a slash in the names would be taken as a directory in the file name
        if (this.ledger.ledgerName.contains("/")) {
            // The replacement is written back into the shared ledger, so the dotted form, for
            // example A.B for A/B, stays on the ledger after this export, and it is also what the
            // file name and the titles use.
            this.ledger.ledgerName = this.ledger.ledgerName.replace("/", ".");
        }
        if (this.ledger.companyName.contains("/")) {
            this.ledger.companyName = this.ledger.companyName.replace("/", ".");
        }
        this.ledger.exportFileName = (this.ledger.ledgerName + "_" + this.ledger.companyName + ".pdf");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        File exportFile = new File(exportDir, this.ledger.exportFileName);
        try
        {
            // createNewFile only makes sure a file exists at this path. The PDF content is
            // produced by LedgerTable.generatePdf, which receives just the file name. The File
            // object is later used for the path handed to the print screen.
            exportFile.createNewFile();
            JSONObject reportJson = new JSONObject();
            JSONArray tableRows = new JSONArray();
            reportJson.put("company_name", this.ledger.companyName);
            // from_to puts the report title, ledger name and period on one line, while
            // company_name is a key of its own.
            reportJson.put("from_to", "Account Statement of  " + this.ledger.ledgerName + "  From " + this.ledger.statementFromDate + " To " + this.ledger.statementToDate);
            String[] arrayOfString = { "Date", "Account", "Debit", "Credit", "Balance", "Narration" };
            Object localObject = new JSONObject();
            // buildJsonColumns on the ledger turns a string array into a JSON object tagged
            // header, col or footer. Its result is treated as a JSONObject below, where
            // cell_config is added to it.
            reportJson.put("table_header", this.ledger.buildJsonColumns("header", arrayOfString));
            arrayOfString = new String[]{ this.ledger.statementFromDate, "Opening Balance", this.ledger.amountFormat.format(this.ledger.openingDebit), this.ledger.amountFormat.format(this.ledger.openingCredit), "", "" };
            // The running balance starts from opening debit minus opening credit and moves through
            // the rows exactly as in the CSV statement.
            double d = 0.0D + this.ledger.openingDebit;
            d -= this.ledger.openingCredit;
            // Zero amounts are blanked by matching the formatted text 0.00 exactly, so this
            // depends on amountFormat printing zero that way.
            if (arrayOfString[2].equals("0.00")) {
                arrayOfString[2] = "";
            }
            if (arrayOfString[3].equals("0.00")) {
                arrayOfString[3] = "";
            }
            localObject = new JSONObject();
            // Only the opening row, the Total row and the footer get a cell_config. Its values are
            // handed to LedgerTable unchanged, and the data rows carry none.
            localObject = this.ledger.buildJsonColumns("col", arrayOfString);
            JSONObject cellConfig = new JSONObject();
            cellConfig.put("config_border", 0);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 4);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            tableRows.put(localObject);
            // Same column list and cursor walk as the CSV statement. Each entry becomes a col
            // object appended to tableRows.
            String[] columns = { "tr_docdate", "cross_leg", "tr_debit", "tr_credit", "running_balance", "tr_narration" };
            String[] array = new String[columns.length];
            int rowCount = this.ledger.ledgerCursor.getCount();
            this.ledger.ledgerCursor.moveToFirst();
            for (int j = 0; j < rowCount; j++)
            {
                if (!this.ledger.ledgerCursor.isAfterLast()) {
                    for (int k = 0; k < columns.length; k++)
                    {
                        // column 4 holds the running balance
                        if (k != 4)
                        {
                            if ((this.ledger.ledgerCursor.getColumnName(
                                    this.ledger.ledgerCursor.getColumnIndex(columns[k])).equals("tr_debit")) ||
                                    (this.ledger.ledgerCursor.getColumnName(
                                            this.ledger.ledgerCursor.getColumnIndex(columns[k])).equals("tr_credit")))
                            {
                                Double amount = Double.valueOf(this.ledger.ledgerCursor.getDouble(
                                        this.ledger.ledgerCursor.getColumnIndex(columns[k])));

                                // Debit and credit cells are blanked when they format to 0.00, but
                                // the raw value still goes into d. The balance cell is never
                                // blanked this way.
                                String amountText = this.ledger.amountFormat.format(amount);
                                if (amountText.equals("0.00")) {
                                    amountText = "";
                                }
                                array[k] = amountText;
                                if (this.ledger.ledgerCursor.getColumnName(
                                        this.ledger.ledgerCursor.getColumnIndex(columns[k])).equals("tr_debit")) {
                                    d += amount.doubleValue();
                                }
                                if (this.ledger.ledgerCursor.getColumnName(
                                        this.ledger.ledgerCursor.getColumnIndex(columns[k])).equals("tr_credit")) {
                                    d -= amount.doubleValue();
                                }
                            }
                            else if (columns[k].equals("cross_leg"))
                            {
                                if (this.ledger.ledgerCursor.getString(this.ledger.ledgerCursor
                                        .getColumnIndex("tr_doctype")).equals("JV")) {
                                    array[k] = "Journal Voucher";
                                } else {
                                    array[k] = this.ledger.ledgerCursor.getString(this.ledger.ledgerCursor
                                            .getColumnIndex("cross_leg"));
                                }
                            }
                            else
                            {
                                array[k] = this.ledger.ledgerCursor.getString(this.ledger.ledgerCursor
                                        .getColumnIndex(columns[k]));
                            }
                        }
                        else
                        {
                            array[k] = this.ledger.amountFormat.format(d);
                        }
                    }
                }
                localObject = new JSONObject();
                if (array[4] == null) {
                    array[4] = "";
                }
                tableRows.put(
                        this.ledger.buildJsonColumns("col", array));
                this.ledger.ledgerCursor.moveToNext();
            }
            // The Total row is a body row holding debitTotal and creditTotal with its own
            // cell_config. It is placed after the data rows and before the footer.
            array = new String[] { "", "Total", this.ledger.amountFormat.format(this.ledger.debitTotal), this.ledger.amountFormat.format(this.ledger.creditTotal), "", "" };
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("col", array);
            cellConfig = new JSONObject();
            cellConfig.put("config_border", 1);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            tableRows.put(localObject);
            // The closing balance is the single footer row. It goes under Debit unless
            // negativeBalance is set, and then under Credit.
            array = new String[] { this.ledger.statementToDate, "Closing Balance", "", "", "", "" };
            if (!this.ledger.negativeBalance) {
                array[2] = this.ledger.amountFormat.format(this.ledger.closingBalance);
            } else {
                array[3] = this.ledger.amountFormat.format(this.ledger.closingBalance);
            }
            array[4] = "";
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("footer", array);
            cellConfig = new JSONObject();
            cellConfig.put("config_border", 2);
            cellConfig.put("fixed_height", 18.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            // table_rows ends up with the opening row, one row per cursor entry and the Total row.
            // table_footer holds the closing balance.
            reportJson.put("table_rows", tableRows);
            reportJson.put("table_footer", localObject);
            // The LedgerTable mode is 1 when useOpeningBalance is set and 2 otherwise. The other
            // reports pass 3 to 6.
            LedgerTable table = this.ledger.useOpeningBalance ? new LedgerTable(this.ledger.activityContext, 1) : new LedgerTable(this.ledger.activityContext, 2);
            table.generatePdf(reportJson, this.ledger.exportFileName);
            // With exportForEmail set, PrintDialogActivity is started with a title, the file's
            // absolute path under fileToDelete, and a file URI of type application/pdf.
            // startActivity is called through the ledger from the worker thread, after generatePdf
            // has returned.
            if (this.ledger.exportForEmail)
            {
                Intent printIntent = new Intent(this.ledger.activityContext, PrintDialogActivity.class);
                printIntent.putExtra("title", this.ledger.ledgerName + "_" + this.ledger.companyName);
                printIntent.putExtra("fileToDelete", exportFile.getAbsolutePath());
                printIntent.setDataAndType(Uri.parse("file://" + exportFile.getAbsolutePath()), "application/pdf");
                this.ledger.startActivity(printIntent);
            }
            return true;
        }
        catch (Exception localException) {
                // Errors are logged and returned as false. The file made by createNewFile stays on
                // disk, and exportFileName keeps the new name.
                Log.e("MainActivity", localException.getMessage(), localException);
                return false;
            }
        }

    /**
     * Builds the product statement PDF from productCursor. It holds the header captions, one col
     * row per entry with avg_rate formatted, an empty spacer row, and a footer with qtyText and
     * avgRateText. The result is rendered by LedgerTable mode 3.
     */
    public boolean exportProductStatementPdf()
    {
        // The names go into the file name unchanged here; only the account statement PDF replaces
        // slashes.
        this.ledger.exportFileName = (this.ledger.reportTitle + "_" + this.ledger.companyName + ".pdf");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        File exportFile = new File(exportDir, this.ledger.exportFileName);
        try
        {
            exportFile.createNewFile();
            JSONObject reportJson = new JSONObject();
            JSONArray tableRows = new JSONArray();
            reportJson.put("company_name", this.ledger.companyName);
            reportJson.put("from_to", "Product Statement of  " + this.ledger.ledgerName + "  From " + this.ledger.statementFromDate + " to " + this.ledger.statementToDate);
            String[] array = { "Date", "Transaction", "Product", "Quantity", "Rate" };
            Object localObject = new JSONObject();
            reportJson.put("table_header", this.ledger.buildJsonColumns("header", array));
            localObject = new JSONObject();
            // array first held the captions and now holds the cursor column names used for each
            // row.
            array = new String[] { "tr_docdate", "od_doctype", "it_desc", "od_qty", "avg_rate" };
            String[] row = new String[array.length];
            Double rate = Double.valueOf(0.0D);
            int rowCount = this.ledger.productCursor.getCount();
            this.ledger.productCursor.moveToFirst();
            for (int j = 0; j < rowCount; j++)
            {
                if (!this.ledger.productCursor.isAfterLast()) {
                    for (int k = 0; k < array.length; k++) {
                        // As in the CSV version, the cursor's own column name picks out avg_rate,
                        // the one cell formatted as an amount.
                        if (this.ledger.productCursor.getColumnName(this.ledger.productCursor.getColumnIndex(array[k])).equals("avg_rate"))
                        {
                            rate = Double.valueOf(0.0D);
                            rate = Double.valueOf(this.ledger.productCursor.getDouble(this.ledger.productCursor.getColumnIndex(array[k])));
                            row[k] = this.ledger.amountFormat.format(rate);
                        }
                        else
                        {
                            row[k] = this.ledger.productCursor.getString(this.ledger.productCursor.getColumnIndex(array[k]));
                        }
                    }
                }

                localObject = new JSONObject();
                if (row[4] == null) {
                    row[4] = "";
                }
                tableRows.put(
                        this.ledger.buildJsonColumns("col", row));
                this.ledger.productCursor.moveToNext();
            }
            reportJson.put("table_rows", tableRows);
            // This path publishes no 20 or 40 step, so the bar goes from 10 to 75 only after every
            // row is built.
            publishProgress(new Integer[]{Integer.valueOf(75)});
            // The spacer row is appended after tableRows was put into reportJson. org.json keeps a
            // reference to the same JSONArray, so the row still appears in table_rows.
            row = new String[] { "", "", "", "", "" };
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("col", row);
            JSONObject cellConfig = new JSONObject();
            cellConfig.put("config_border", 1);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            tableRows.put(localObject);
            // In the footer, qtyText and avgRateText sit under Quantity and Rate. The footer gets
            // its own cell_config.
            row = new String[] { "", "", "", this.ledger.qtyText, this.ledger.avgRateText };
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("footer", row);
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("footer", row);
            cellConfig = new JSONObject();
            cellConfig.put("config_border", 3);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            reportJson.put("table_footer", localObject);
            // Rendering happens before the optional print screen starts, and the 90 step follows
            // both.
            new LedgerTable(this.ledger.activityContext, 3).generatePdf(reportJson, this.ledger.exportFileName);
            if (this.ledger.exportForEmail)
            {
                localObject = new Intent(this.ledger.activityContext, PrintDialogActivity.class);
                ((Intent)localObject).putExtra("title", this.ledger.reportTitle + "_" + this.ledger.companyName);
                ((Intent)localObject).putExtra("fileToDelete", exportFile.getAbsolutePath());
                ((Intent)localObject).setDataAndType(Uri.parse("file://" + exportFile.getAbsolutePath()), "application/pdf");
                this.ledger.startActivity((Intent)localObject);
            }
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException) {
                Log.e("MainActivity", localException.getMessage(), localException);
                return false;
            }
        }

    /**
     * Builds the product group PDF from productCursor in four columns: transaction type, product
     * group, quantity and rate. It follows the product statement's order of header, rows, spacer
     * and footer, and is rendered by LedgerTable mode 4.
     */
    public boolean exportProductGroupPdf()
    {
        this.ledger.exportFileName = (this.ledger.reportTitle + "_" + this.ledger.companyName + ".pdf");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        File exportFile = new File(exportDir, this.ledger.exportFileName);
        try
        {
            exportFile.createNewFile();
            JSONObject reportJson = new JSONObject();
            JSONArray tableRows = new JSONArray();
            reportJson.put("company_name", this.ledger.companyName);
            reportJson.put("from_to", "Product Group Statement of  " + this.ledger.ledgerName + "  From " + this.ledger.statementFromDate + " to " + this.ledger.statementToDate);
            String[] array = { "Transaction", "Product Group", "Quantity", "Rate" };
            Object localObject = new JSONObject();
            reportJson.put("table_header", this.ledger.buildJsonColumns("header", array));
            localObject = new JSONObject();
            array = new String[] { "od_doctype", "itg_name", "od_qty", "avg_rate" };
            String[] row = new String[array.length];
            Double rate = Double.valueOf(0.0D);
            int rowCount = this.ledger.productCursor.getCount();
            this.ledger.productCursor.moveToFirst();
            for (int j = 0; j < rowCount; j++)
            {
                if (!this.ledger.productCursor.isAfterLast()) {
                    for (int k = 0; k < array.length; k++) {
                        if (this.ledger.productCursor.getColumnName(this.ledger.productCursor.getColumnIndex(array[k])).equals("avg_rate"))
                        {
                            rate = Double.valueOf(0.0D);
                            rate = Double.valueOf(this.ledger.productCursor.getDouble(this.ledger.productCursor.getColumnIndex(array[k])));
                            row[k] = this.ledger.amountFormat.format(rate);
                        }
                        else
                        {
                            row[k] = this.ledger.productCursor.getString(this.ledger.productCursor.getColumnIndex(array[k]));
                        }
                    }
                }
                localObject = new JSONObject();
                // Each entry becomes one col object. The spacer row added after table_rows is put
                // into reportJson still lands in it, because the array is held by reference.
                tableRows.put(this.ledger.buildJsonColumns("col", row));
                this.ledger.productCursor.moveToNext();
            }
            reportJson.put("table_rows", tableRows);
            publishProgress(new Integer[]{Integer.valueOf(75)});
            row = new String[]{"", "", "", ""};
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("col", row);
            JSONObject cellConfig = new JSONObject();
            cellConfig.put("config_border", 1);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            tableRows.put(localObject);
            // The footer has four cells: qtyText under Quantity at index 2 and avgRateText under
            // Rate at index 3.
            row = new String[]{"", "", this.ledger.qtyText, this.ledger.avgRateText};
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("footer", row);
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("footer", row);
            cellConfig = new JSONObject();
            cellConfig.put("config_border", 3);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            reportJson.put("table_footer", localObject);
            // Mode 4 selects the product group layout in LedgerTable. The print screen and the 90
            // step follow as in the other PDF reports.
            new LedgerTable(this.ledger.activityContext, 4).generatePdf(reportJson, this.ledger.exportFileName);
            if (this.ledger.exportForEmail)
            {
                localObject = new Intent(this.ledger.activityContext, PrintDialogActivity.class);
                ((Intent)localObject).putExtra("title", this.ledger.reportTitle + "_" + this.ledger.companyName);
                ((Intent)localObject).putExtra("fileToDelete", exportFile.getAbsolutePath());
                ((Intent)localObject).setDataAndType(Uri.parse("file://" + exportFile.getAbsolutePath()), "application/pdf");
                this.ledger.startActivity((Intent)localObject);
            }
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException) {
                Log.e("MainActivity", localException.getMessage(), localException);
                return false;
            }
        }

    /**
     * Builds the outstanding bills PDF from billCursor in the same eight columns as the CSV
     * version. The opening Dr/Cr marker is left blank on rows without a reference and on advance
     * rows. The footer prints positive totals with labels. The result is rendered by LedgerTable
     * mode 5.
     */
    public boolean exportOutstandingPdf()
    {
        this.ledger.exportFileName = (this.ledger.reportTitle + "_" + this.ledger.companyName + ".pdf");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        File exportFile = new File(exportDir, this.ledger.exportFileName);
        try
        {
            exportFile.createNewFile();
            JSONObject reportJson = new JSONObject();
            JSONArray tableRows = new JSONArray();
            reportJson.put("company_name", this.ledger.companyName);
            reportJson.put("from_to", "Outstanding Statement of  " + this.ledger.ledgerName + "  From " + this.ledger.statementFromDate + " to " + this.ledger.statementToDate);
            // The fourth caption is a single space and the sixth is empty. Both stand above Dr/Cr
            // markers.
            String[] array = { "Bill Date", "Bill Reference", "Bill Amount", " ", "Outstanding", "", "%", "Days" };
            Object localObject = new JSONObject();
            reportJson.put("table_header", this.ledger.buildJsonColumns("header", array));
            localObject = new JSONObject();
            array = new String[] { "inv_date", "bl_name", "opening", "openDrCr", "outstanding", "outDrCr", "perc", "os_days" };
            String[] row = new String[array.length];
            String billType = "";
            double opening = 0.0D;
            double outstanding = 0.0D;
            double billAmount = 0.0D;
            double openingSum = 0.0D;
            double outstandingSum = 0.0D;
            long bName = 0L;
            int rowCount = this.ledger.billCursor.getCount();
            this.ledger.billCursor.moveToFirst();
            for (int j = 0; j < rowCount; j++)
            {
                // docType and bName are read for the row before any cell is built, because the
                // amount, marker and days cells depend on them.
                String docType = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex("bl_doctype"));
                // billType is reset for every row. A null bl_type becomes empty just below.
                billType = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex("bl_type"));
                bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                if (billType == null) {
                    billType = "";
                }
                if (!this.ledger.billCursor.isAfterLast()) {
                    for (int k = 0; k < array.length; k++)
                    {
                        if (array[k].equals("opening"))
                        {
                            // The amount is stored unsigned first. It is then replaced by the
                            // voucher type name for advance rows and for os_days -999, both taken
                            // from the first two characters of bl_doctype.
                            billAmount = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex(array[k]));
                            if (billAmount < 0.0D) {
                                billAmount *= -1.0D;
                            }
                            row[k] = this.ledger.amountFormat.format(billAmount);

                            if (billType.equals("Advance")) {
                                row[k] = Txn_Details.voucherTypeName(docType.substring(0, 2));
                            }
                            // os_days of -999 marks an entry without a bill reference
                            if (bName == -999L) {
                                row[k] = Txn_Details.voucherTypeName(docType.substring(0, 2));
                            }
                        }
                        else if (array[k].equals("openDrCr"))
                        {
                            String drCr = "Cr";
                            if (this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening")) < 0.0D) {
                                drCr = "Dr";
                            }
                            // The marker is cleared whenever the amount cell shows a voucher type
                            // instead of a number.
                            if ((bName == -999L) || (billType.equals("Advance"))) {
                                drCr = "";
                            }
                            row[k] = drCr;
                        }
                        else if (array[k].equals("outstanding"))
                        {
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            if (opening < 0.0D) {
                                opening *= -1.0D;
                            }
                            if (outstanding < 0.0D) {
                                outstanding *= -1.0D;
                            }
                            openingSum = (opening + openingSum);
                            outstandingSum += outstanding;
                            row[k] = this.ledger.amountFormat.format(outstanding);
                        }
                        else if (array[k].equals("outDrCr"))
                        {
                            // The outstanding marker is kept on every row: Dr for a negative
                            // outstanding and Cr otherwise.
                            String drCr = "Cr";
                            if (this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding")) < 0.0D) {
                                drCr = "Dr";
                            }
                            row[k] = drCr;
                        }
                        else if (array[k].equals("perc"))
                        {
                            bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            // Rows without a reference get no percentage. Others get formatPercent
                            // of the signed opening and outstanding with the days.
                            if (bName == -999L) {
                                row[k] = "";
                            } else {
                                row[k] = this.ledger.formatPercent(opening, outstanding, false, bName);
                            }
                        }
                        else if (array[k].equals("os_days"))
                        {
                            bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            // Days are shown only for referenced bills that are not advances.
                            if (bName == -999L) {
                                row[k] = "";
                            } else if (billType.equals("Advance")) {
                                row[k] = "";
                            } else {
                                row[k] = String.valueOf(bName);
                            }
                        }
                        else if (array[k].equals("bl_name"))
                        {
                            String billName = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex("bl_name"));
                            // This reads the same bl_type as at the start of the row, so billType does
                            // not change.
                            billType = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex("bl_type"));
                            if (billType == null) {
                                billType = "";
                            }
                            bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                            opening = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            // The reference text is the same as in the CSV: No Ref. first, then
                            // Advance, otherwise bl_name.
                            if (bName == -999L) {
                                row[k] = "No Ref.";
                            } else if (billType.equals("Advance")) {
                                row[k] = "Advance";
                            } else {
                                row[k] = billName;
                            }
                        }
                        else
                        {
                            // Only inv_date reaches this branch, and it is copied as a string.
                            row[k] = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex(array[k]));
                        }
                    }
                }
                localObject = new JSONObject();
                tableRows.put(this.ledger.buildJsonColumns("col", row));
                this.ledger.billCursor.moveToNext();
            }
            reportJson.put("table_rows", tableRows);
            publishProgress(new Integer[]{Integer.valueOf(75)});
            row = new String[] { "", "", "", "", "", "", "", "" };
            // The total percentage is taken from the ledger's signed values before the copies
            // below are flipped, with bName left by the last row, or 0 when the cursor is empty.
            String percent = this.ledger.formatPercent(this.ledger.billOutstandingSum, this.ledger.billOutstandingTotal, false, bName);
            row[0] = "";
            row[1] = "Total ";
            // The flip works on copies, so the ledger's signed totals stay for the next export.
            // Example: sum -1000 and total -400 give Dr, then 1000 and 400, and the second check
            // then labels the total Dr.
            double footerSum = this.ledger.billOutstandingSum, footerTotal = this.ledger.billOutstandingTotal;
            if (footerSum < 0.0D)
            {
                row[3] = "Dr";
                footerSum *= -1.0D;
                footerTotal *= -1.0D;
            }
            else
            {
                row[3] = "Cr";
            }
            row[2] = this.ledger.amountFormat.format(footerSum);
            // The total's label follows its sign after the first flip. A negative value here
            // prints Cr and is made positive, otherwise Dr. Example: sum 1000 and total -400 give
            // Cr for the sum, then Cr and 400 for the total.
            if (footerTotal < 0.0D)
            {
                footerTotal *= -1.0D;
                row[5] = "Cr";
            }
            else
            {
                row[5] = "Dr";
            }
            row[4] = this.ledger.amountFormat.format(footerTotal);
            row[6] = percent;
            row[7] = "";
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("footer", row);
            JSONObject cellConfig = new JSONObject();
            cellConfig.put("config_border", 3);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            reportJson.put("table_footer", localObject);
            // Mode 5 selects the outstanding layout in LedgerTable. The print screen follows only
            // when exportForEmail is set.
            new LedgerTable(this.ledger.activityContext, 5).generatePdf(reportJson, this.ledger.exportFileName);
            if (this.ledger.exportForEmail)
            {
                localObject = new Intent(this.ledger.activityContext, PrintDialogActivity.class);
                ((Intent)localObject).putExtra("title", this.ledger.reportTitle + "_" + this.ledger.companyName);
                ((Intent)localObject).putExtra("fileToDelete", exportFile.getAbsolutePath());
                ((Intent)localObject).setDataAndType(Uri.parse("file://" + exportFile.getAbsolutePath()), "application/pdf");
                this.ledger.startActivity((Intent)localObject);
            }
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException)
        {
            // After logging, control leaves the catch and reaches the final return false.
            Log.e("MainActivity", localException.getMessage(), localException);
        }

        return false;
    }

    /**
     * Builds the all-bills PDF from billCursor in five columns with unsigned amounts. bl_name and
     * inv_date are copied as strings. os_days -999 prints Advance in the days column, where the
     * CSV version prints No Ref. The result is rendered by LedgerTable mode 6.
     */
    public boolean exportAllBillsPdf()
    {
        this.ledger.exportFileName = (this.ledger.reportTitle + "_" + this.ledger.companyName + ".pdf");
        File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        File exportFile = new File(exportDir, this.ledger.exportFileName);
        try
        {
            exportFile.createNewFile();
            JSONObject reportJson = new JSONObject();
            JSONArray tableRows = new JSONArray();
            reportJson.put("company_name", this.ledger.companyName);
            reportJson.put("from_to", "All Bill Statement of  " + this.ledger.ledgerName + "  From " + this.ledger.statementFromDate + " to " + this.ledger.statementToDate);
            String[] array = { "Bill Date", "Bill Reference", "Bill Amount", "Outstanding", "Days" };
            Object localObject = new JSONObject();
            reportJson.put("table_header", this.ledger.buildJsonColumns("header", array));
            localObject = new JSONObject();
            array = new String[] { "inv_date", "bl_name", "opening", "outstanding", "os_days" };
            String[] row = new String[array.length];
            double amount = 0.0D;
            double outstanding = 0.0D;
            double openingSum = 0.0D;
            int rowCount = this.ledger.billCursor.getCount();
            this.ledger.billCursor.moveToFirst();
            for (int j = 0; j < rowCount; j++)
            {
                if (!this.ledger.billCursor.isAfterLast()) {
                    for (int k = 0; k < array.length; k++) {
                        // opening, outstanding and os_days are matched through the cursor's column
                        // names, so billCursor must carry them.
                        if (this.ledger.billCursor.getColumnName(this.ledger.billCursor.getColumnIndex(array[k])).equals("opening"))
                        {
                            amount = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex(array[k]));
                            if (amount < 0.0D) {
                                amount *= -1.0D;
                            }
                            openingSum += amount;
                            row[k] = this.ledger.amountFormat.format(amount);
                        }
                        else if (this.ledger.billCursor.getColumnName(this.ledger.billCursor.getColumnIndex(array[k])).equals("outstanding"))
                        {
                            amount = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex(array[k]));
                            if (amount < 0.0D) {
                                amount *= -1.0D;
                            }
                            row[k] = this.ledger.amountFormat.format(amount);
                        }
                        else if (this.ledger.billCursor.getColumnName(this.ledger.billCursor.getColumnIndex(array[k])).equals("os_days"))
                        {
                            long bName = this.ledger.billCursor.getLong(this.ledger.billCursor.getColumnIndex("os_days"));
                            amount = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("opening"));
                            outstanding = this.ledger.billCursor.getDouble(this.ledger.billCursor.getColumnIndex("outstanding"));
                            if (bName == -999L) {
                                row[k] = "Advance";
                            } else {
                                if (outstanding < 0.0D) {
                                    outstanding *= -1.0D;
                                }
                                // The day count shows only while outstanding is non-zero. Example:
                                // os_days 30 with outstanding 0 gives a blank cell, and with
                                // outstanding -120 it gives 30.
                                if (outstanding != 0.0D) {
                                    row[k] = String.valueOf(bName);
                                } else {
                                    row[k] = "";
                                }
                            }
                        }
                        else
                        {
                            row[k] = this.ledger.billCursor.getString(this.ledger.billCursor.getColumnIndex(array[k]));
                        }
                    }
                }
                localObject = new JSONObject();
                tableRows.put(this.ledger.buildJsonColumns("col", row));
                this.ledger.billCursor.moveToNext();
            }
            reportJson.put("table_rows", tableRows);
            publishProgress(new Integer[]{Integer.valueOf(75)});
            // The footer is a single Total row with the ledger's two totals, signed as stored.
            // Unlike the other PDF reports, no spacer row comes before it.
            row = new String[]{"Total", "", this.ledger.amountFormat.format(this.ledger.billOutstandingSum), this.ledger.amountFormat.format(this.ledger.billOutstandingTotal), ""};
            localObject = new JSONObject();
            localObject = this.ledger.buildJsonColumns("footer", row);
            JSONObject cellConfig = new JSONObject();
            cellConfig.put("config_border", 3);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            ((JSONObject)localObject).put("cell_config", cellConfig);
            reportJson.put("table_footer", localObject);
            // Mode 6 selects the all-bills layout in LedgerTable.
            new LedgerTable(this.ledger.activityContext, 6).generatePdf(reportJson, this.ledger.exportFileName);
            if (this.ledger.exportForEmail)
            {
                localObject = new Intent(this.ledger.activityContext, PrintDialogActivity.class);
                ((Intent)localObject).putExtra("title", this.ledger.reportTitle + "_" + this.ledger.companyName);
                ((Intent)localObject).putExtra("fileToDelete", exportFile.getAbsolutePath());
                ((Intent)localObject).setDataAndType(Uri.parse("file://" + exportFile.getAbsolutePath()), "application/pdf");
                this.ledger.startActivity((Intent)localObject);
            }
            publishProgress(new Integer[]{Integer.valueOf(90)});
            return true;
        }
        catch (Exception localException) {
                Log.e("MainActivity", localException.getMessage(), localException);
                return false;
            }
        }

    /**
     * AsyncTask's worker-thread entry. Every cursor read, file write and PDF build runs inside
     * runInBackground from here.
     */
    @Override
    protected String doInBackground(Integer... params)
    {
        return runInBackground(params);
    }

    /**
     * The result is always null.
     */
    @Override
    protected void onPostExecute(String result)
    {
        // Main-thread callback after doInBackground returns. It hands over to finishExport, which
        // dismisses the dialog and calls sendExport.
        finishExport(result);
    }

    /**
     * Main-thread callback for each publishProgress. It hands over to updateProgress, which moves
     * the bar.
     */
    @Override
    protected void onProgressUpdate(Integer... values)
    {
        updateProgress(values);
    }
}
