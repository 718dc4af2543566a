/*
 * Exports a group trial balance for the form's date range to external storage, as a PDF in mode 0
 * or a CSV in mode 1, on a background thread. doInBackground hands the mode to executeMode, which
 * runs exportPdf or exportCsv and stores the boolean result in form.sdCardAvailable; progress
 * values reach form.progressBar through onProgressUpdate. Both exports pair ledger rows from two
 * cursors side by side, then append closing stock, net profit or loss and the opening balance
 * difference, keeping running debit and credit totals for the TOTAL line. When the task ends,
 * onPostExecute dismisses form.progressDialog and calls form.sendReport with the mode that ran.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import au.com.bytecode.opencsv.CSVWriter;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.ConfigurableTableReport;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

class GroupTrialBalanceTask extends AsyncTask<Integer, Integer, String>{
    /**
     * Holds -1 until executeMode sets it on the worker thread; onTaskFinished reads it later on
     * the UI thread.
     */
    int taskMode=-1;

    /**
     * Shared form that supplies the inputs (company name, dates, amount format, ledger queries,
     * opening amount) and receives the file name and the success flag.
     */
    final TFormGroupTB form;

    GroupTrialBalanceTask(TFormGroupTB form) {
        super();
        this.form = form;
    }

    /**
     * Runs on the UI thread through onPostExecute. sendReport is called whether or not the export
     * succeeded; the outcome is left in form.sdCardAvailable.
     */
    protected void onTaskFinished(String result) {
        super.onPostExecute(result);
        form.progressDialog.dismiss();
        form.sendReport(taskMode);
    }

    protected void updateProgress(Integer... values)
    {
        // values[0] is one of the milestones published by executeMode and the exports: 10, 20, 40,
        // 80, 90 or 100.
        form.progressBar.setProgress(values[0]);
        super.onProgressUpdate(values);
    }

    /**
     * Builds a JSON document with company_name, from_to, table_header, table_rows and
     * table_footer, then hands it to ConfigurableTableReport to render under form.fileName.
     * Returns false if any step throws and true otherwise.
     */
    public boolean exportPdf()
    {
        form.fileName = "Group Trial Balance_"+form.companyName+".pdf";
        // Creates the mAccounts folder under external storage when it does not exist yet.
        File root = new File(Environment.getExternalStorageDirectory()+ "/mAccounts", "");
        if (!root.exists()) {
            root.mkdirs();
        }
        publishProgress(20);
        File pdfFile = new File(root, form.fileName);
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("company_name",form.companyName);
            jsonData.put("from_to","Group Trial Balance From "+form.fromDateText+" To "+form.toDateText);

            // Seven columns: the odd-numbered ones are blank spacers between the debit pair (0, 2)
            // and the credit pair (4, 6).
            JSONObject tableHeader = new JSONObject();
            tableHeader.put("header0", "Account");
            tableHeader.put("header1", "");
            tableHeader.put("header2", "Debit");
            tableHeader.put("header3", "");
            tableHeader.put("header4", "Account");
            tableHeader.put("header5", "");
            tableHeader.put("header6", "Credit");


            Double DRTotal=0.0, CRTotal=0.00;
            jsonData.put("table_header",tableHeader);

            JSONArray tableRows = new JSONArray();
            // Column name read for each output slot: slots 0 and 1 come from the debit-side
            // cursor, slots 3 and 4 from the credit-side cursor, and slot 2 is never read.
            String locData[]= {"NAME","Balance","","NAME","Balance"};

            // The credit-side cursor is queried with "DR" and the debit-side cursor with "CR".
            // exportCsv uses the same pairing, so both files list the same ledgers in each column.
            Cursor CRCursor=form.txnDetails.getProfitLossLedgers("AL","DR",form.fromDateText,form.toDateText);
            Cursor DRCursor=form.txnDetails.getProfitLossLedgers("AL","CR",form.fromDateText,form.toDateText);
            int CRCOUNT=CRCursor.getCount();
            int DRCOUNT=DRCursor.getCount();
            Log.v("GroupTrialBalance","CRCOUNT is "+CRCOUNT);
            int MAXCOUNT;
            // The row count follows the longer cursor. With 3 debit and 5 credit ledgers, 5 rows
            // are built, and the last 2 have blank debit cells because that cursor is past its
            // end.
            if(DRCOUNT>=CRCOUNT) MAXCOUNT=DRCOUNT; else MAXCOUNT=CRCOUNT;
            String Data[]=new String[locData.length];
            DRCursor.moveToFirst();
            CRCursor.moveToFirst();
            publishProgress(40);
            // The footer is later added to the last object built here (the header if no row was added)
            JSONObject tableRowData=tableHeader;
            for(int rows=0;rows<MAXCOUNT;rows++) {

                for (int pos = 0; pos < 2; pos++) {
                    if(!DRCursor.isAfterLast()) {
                        // Only the Balance column is read as a number, formatted with
                        // form.amountFormat and added to DRTotal; NAME is copied as text.
                        if (DRCursor.getColumnName(DRCursor.getColumnIndex(locData[pos])).equals("Balance")) {
                            Double BalAmount = 1 * (DRCursor.getDouble(DRCursor.getColumnIndex(locData[pos])));
                            String Val = form.amountFormat.format(BalAmount);
                            DRTotal += BalAmount;
                            Data[pos] = Val;
                        } else Data[pos] = DRCursor.getString(DRCursor.getColumnIndex(locData[pos]));
                    } else Data[pos]="";
                }
                Data[3] = "";
                // Credit side balances are shown with reversed sign
                for (int k = 3; k < 5; k++) {
                    if(!CRCursor.isAfterLast()) {
                        if (CRCursor.getColumnName(CRCursor.getColumnIndex(locData[k])).equals("Balance")) {
                            // A stored balance of -250 is shown as 250 and adds 250 to CRTotal.
                            Double BalAmount = -1 * (CRCursor.getDouble(CRCursor.getColumnIndex(locData[k])));
                            String Val = form.amountFormat.format(BalAmount);
                            CRTotal += BalAmount;
                            Data[k] = Val;
                        } else Data[k] = CRCursor.getString(CRCursor.getColumnIndex(locData[k]));
                    } else Data[k]="";
                }
                // The row maps Data[0], Data[1], Data[3] and Data[4] into col0, col2, col4 and
                // col6; the odd columns stay blank.
                tableRowData=new JSONObject();
                tableRowData.put("col0", Data[0]);
                tableRowData.put("col1", "");
                tableRowData.put("col2", Data[1]);
                tableRowData.put("col3", "");
                tableRowData.put("col4", Data[3]);
                tableRowData.put("col5", "");
                tableRowData.put("col6", Data[4]);
                tableRows.put(tableRowData);

                // Moving a cursor that is already past its end leaves it there, so the isAfterLast
                // checks keep blanking that side on later rows.
                DRCursor.moveToNext();
                CRCursor.moveToNext();
            }
            DRCursor.close();
            CRCursor.close();
            // Clears the row buffer so the closing stock row shows only the side it belongs to.
            Arrays.fill(Data, "");
            double val = form.txnDetails.getCurrentStockBalance();
            // Positive stock goes to the debit side. Zero or negative stock goes to the credit
            // side with its sign flipped, so -1200 is shown as 1200 and adds 1200 to CRTotal. A
            // zero adds nothing, and its row is skipped below.
            if (val > 0) {
                Data[0] = "Closing Stock";
                Data[1] = form.amountFormat.format(val);
                DRTotal += val;
            } else {
                Data[3] = "Closing Stock";
                Data[4] = form.amountFormat.format(-1 * val);
                CRTotal += -1 * val;
            }
            if(val!=0) {
                tableRowData=new JSONObject();
                tableRowData.put("col0", Data[0]);
                tableRowData.put("col1", "");
                tableRowData.put("col2", Data[1]);
                tableRowData.put("col3", "");
                tableRowData.put("col4", Data[3]);
                tableRowData.put("col5", "");
                tableRowData.put("col6", Data[4]);
                tableRows.put(tableRowData);
            }
            Data[0]="";
            Data[1]="";
            Data[2]="";
            Data[3]="";
            Data[4]="";
            // A negative result is a net profit, shown on the debit side as a positive amount
            // (-500 gives Net Profit 500 and adds 500 to DRTotal). A positive result is a net loss
            // on the credit side. Zero adds no row.
            val= form.txnDetails.getPriorProfitLoss("NETT", form.fromDateText, form.toDateText,false);
            if(val<0.0) {
                Data[0]="Net Profit";
                Data[1]=form.amountFormat.format(-1*val);
                DRTotal+=-1*val;
            }
            else if(val>0.0){
                Data[3]="Net Loss";
                Data[4]=form.amountFormat.format(val);
                CRTotal+=val;
            }
            if(val!=0) {
                tableRowData=new JSONObject();
                tableRowData.put("col0", Data[0]);
                tableRowData.put("col1", "");
                tableRowData.put("col2", Data[1]);
                tableRowData.put("col3", "");
                tableRowData.put("col4", Data[3]);
                tableRowData.put("col5", "");
                tableRowData.put("col6", Data[4]);
                tableRows.put(tableRowData);
            }

            Data=new String[5];
            Log.v("GroupTrialBalance","Total Debit is "+DRTotal+" And Credit is "+CRTotal);
            // A negative opening difference is shown on the debit side as its absolute value, and
            // subtracting it raises DRTotal by that amount. Zero or positive goes to the credit
            // side, and the row is skipped when the amount is exactly zero.
            if(form.openingAmount<0.00) {
                DRTotal -= form.openingAmount;
                Data[0]="Opening Balance Diff";
                Data[1]=form.amountFormat.format(-1*form.openingAmount);
                Data[3]="";
                Data[4]="";
            }
            else {
                CRTotal+=form.openingAmount;
                Data[0]="";
                Data[1]="";
                Data[3]=" Opening Balance Diff ";
                Data[4]=form.amountFormat.format(form.openingAmount);
            }
            if(form.openingAmount!=0) {
                tableRowData=new JSONObject();
                tableRowData.put("col0", Data[0]);
                tableRowData.put("col1", "");
                tableRowData.put("col2", Data[1]);
                tableRowData.put("col3", "");
                tableRowData.put("col4", Data[3]);
                tableRowData.put("col5", "");
                tableRowData.put("col6", Data[4]);
                tableRows.put(tableRowData);
            }

            publishProgress(80);
            Log.v("GroupTrialBalance","DR Total "+DRTotal);
            Log.v("GroupTrialBalance","CR Total "+CRTotal);
            tableRowData.put("footer0", "TOTAL");
            tableRowData.put("footer1", "");
            // The totals cover every ledger balance plus the stock, profit or loss and opening
            // difference amounts added above.
            tableRowData.put("footer2", form.amountFormat.format(DRTotal));
            tableRowData.put("footer3", "");
            tableRowData.put("footer4", "");
            tableRowData.put("footer5", "");
            tableRowData.put("footer6", form.amountFormat.format(CRTotal));

            jsonData.put("table_rows", tableRows);
            jsonData.put("table_footer", tableRowData);
            ConfigurableTableReport report = new ConfigurableTableReport(form.context);
            report.generate(jsonData,form.fileName);


            // In print mode the PDF path built here is passed to PrintDialogActivity as a file
            // URI, and also as fileToDelete.
            if(form.printMode) {
                Intent i = new Intent(form.context, PrintDialogActivity.class);
                i.putExtra("title","Group Trial Balance_"+form.companyName);
                i.putExtra("fileToDelete",pdfFile.getAbsolutePath());
                i.setDataAndType(Uri.parse("file://" + pdfFile.getAbsolutePath()), "application/pdf");
                form.startActivity(i);
            }
            publishProgress(90);
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage(), e);
            return(false);
        }

        return(true);
    }

    //-----------------------------CSV Export-------------------------//
    private boolean exportCsv() {

        form.fileName = "Group Trial Balance_"+form.companyName+".csv";
        File root = new File(Environment.getExternalStorageDirectory()+ "/mAccounts", "");
        if (!root.exists()) {
            root.mkdirs();
        }
        publishProgress(20);
        File csvFile = new File(root, form.fileName);
        CSVWriter writer = null;
        try {
            // createNewFile leaves an existing file in place, and the FileWriter then truncates
            // it, so an earlier export with the same name is overwritten.
            csvFile.createNewFile();
            writer = new CSVWriter(new FileWriter(csvFile));
            // One array is reused for every title line. writeNext has already written the earlier
            // values, so changing them afterwards does not alter lines already written.
            String []headerValues= {"",form.companyName};
            writer.writeNext(headerValues);
            headerValues[1]="Group Trial Balance ";
            writer.writeNext(headerValues);
            headerValues[1]="From "+form.fromDateText+" To "+form.toDateText;
            writer.writeNext(headerValues);
            headerValues[1]="----------------------------------------------";
            writer.writeNext(headerValues);

            // Five columns that match Data: debit name and amount, a spacer, then credit name and
            // amount.
            headerValues=new String[5];
            headerValues[0]="A/c. Desc";
            headerValues[1]="Debit";
            headerValues[2]="";
            headerValues[3]="A/c. Desc";
            headerValues[4]="Credit";
            writer.writeNext(headerValues);
            headerValues[0]="";
            headerValues[1]="";
            headerValues[2]="";
            headerValues[3]="";
            headerValues[4]="";
            writer.writeNext(headerValues);
            Double DRTotal=0.0, CRTotal=0.00;

            String locData[]= {"NAME","Balance","","NAME","Balance"};

            Cursor DRCursor=form.txnDetails.getProfitLossLedgers("AL","CR",form.fromDateText,form.toDateText);
            int DRCOUNT=DRCursor.getCount();
            Cursor CRCursor=form.txnDetails.getProfitLossLedgers("AL","DR",form.fromDateText,form.toDateText);
            int CRCOUNT=CRCursor.getCount();
            Log.v("GroupTrialBalance","CRCOUNT is "+CRCOUNT);
            int MAXCOUNT;
            if(DRCOUNT>=CRCOUNT) MAXCOUNT=DRCOUNT; else MAXCOUNT=CRCOUNT;
            String Data[]=new String[locData.length];
            DRCursor.moveToFirst();
            CRCursor.moveToFirst();
            publishProgress(40);
            for(int rows=0;rows<MAXCOUNT;rows++) {

                for (int pos = 0; pos < 2; pos++) {
                    if(!DRCursor.isAfterLast()) {
                        if (DRCursor.getColumnName(DRCursor.getColumnIndex(locData[pos])).equals("Balance")) {
                            Double BalAmount = 1 * (DRCursor.getDouble(DRCursor.getColumnIndex(locData[pos])));
                            String Val = form.amountFormat.format(BalAmount);
                            DRTotal += BalAmount;
                            Data[pos] = Val;
                        } else Data[pos] = DRCursor.getString(DRCursor.getColumnIndex(locData[pos]));
                    } else Data[pos]="";
                }
                Data[3] = "";
                // Credit side balances are shown with reversed sign
                for (int k = 3; k < 5; k++) {
                    if(!CRCursor.isAfterLast()) {
                        if (CRCursor.getColumnName(CRCursor.getColumnIndex(locData[k])).equals("Balance")) {
                            Double BalAmount = -1 * (CRCursor.getDouble(CRCursor.getColumnIndex(locData[k])));
                            String Val = form.amountFormat.format(BalAmount);
                            CRTotal += BalAmount;
                            Data[k] = Val;
                        } else Data[k] = CRCursor.getString(CRCursor.getColumnIndex(locData[k]));
                    } else Data[k]="";
                }
                writer.writeNext(Data);
                DRCursor.moveToNext();
                CRCursor.moveToNext();
            }
            DRCursor.close();
            CRCursor.close();
            Arrays.fill(Data, "");
            double val = form.txnDetails.getCurrentStockBalance();
            if (val > 0) {
                Data[0] = "Closing Stock";
                Data[1] = form.amountFormat.format(val);
                DRTotal += val;
            } else {
                Data[3] = "Closing Stock";
                Data[4] = form.amountFormat.format(-1 * val);
                CRTotal += -1 * val;
            }
            // The extra rows follow the same sign rules as exportPdf and are written only when
            // their amount is non-zero.
            if(val!=0) writer.writeNext(Data);
            Data[0]="";
            Data[1]="";
            Data[2]="";
            Data[3]="";
            Data[4]="";
            val= form.txnDetails.getPriorProfitLoss("NETT", form.fromDateText, form.toDateText,false);
            if(val<0.0) {
                Data[0]="Net Profit";
                Data[1]=form.amountFormat.format(-1*val);
                DRTotal+=-1*val;
            }
            else if(val>0.0){
                Data[3]="Net Loss";
                Data[4]=form.amountFormat.format(val);
                CRTotal+=val;
            }
            if(val!=0) writer.writeNext(Data);
            Data=new String[5];
            Log.v("GroupTrialBalance","Total Debit is "+DRTotal+" And Credit is "+CRTotal);
            if(form.openingAmount<0.00) {
                DRTotal -= form.openingAmount;
                Data[0]="Opening Balance Diff";
                Data[1]=form.amountFormat.format(-1*form.openingAmount);
                Data[3]="";
                Data[4]="";
            }
            else {
                CRTotal+=form.openingAmount;
                Data[0]="";
                Data[1]="";
                Data[3]=" Opening Balance Diff ";
                Data[4]=form.amountFormat.format(form.openingAmount);
            }
            if(form.openingAmount!=0) writer.writeNext(Data);

            publishProgress(80);
            // Data is overwritten cell by cell for the dash rows above and below the TOTAL line.
            Data[0]="";
            Data[1]="------------------------------------------------";
            Data[2]="";
            Data[3]="";
            Data[4]="------------------------";
            writer.writeNext(Data);
            Log.v("GroupTrialBalance","DR Total "+DRTotal);
            Log.v("GroupTrialBalance","CR Total "+CRTotal);
            Data[0]="TOTAL ";
            Data[1]=form.amountFormat.format(DRTotal);
            Data[2]="";
            Data[3]="";
            Data[4]=form.amountFormat.format(CRTotal);
            writer.writeNext(Data);
            Data[0]="";
            Data[1]="------------------------------------------------";
            Data[2]="";
            Data[3]="";
            Data[4]="------------------------";
            writer.writeNext(Data);

            // Closing the writer flushes the rows to the file; on failure the catch block closes
            // it quietly instead.
            writer.close();
            publishProgress(90);
        } catch (Exception e) {
            Log.e("MainActivity", e.getMessage(), e);
            FileUtils.closeQuietly(writer);
            return(false);
        }

        return(true);
    }


    /**
     * Runs on the worker thread. Modes other than 0 and 1 export nothing and leave
     * form.sdCardAvailable as it was.
     */
    protected String executeMode(Integer... val) {

        // Stored in the field so that onTaskFinished can pass the same mode to sendReport.
        taskMode=val[0];
        publishProgress(10);

        switch (taskMode) {
            case 0:
                form.sdCardAvailable=exportPdf();
                break;
            case 1:
                form.sdCardAvailable=exportCsv();
                break;
        }

        // Published even when the export failed, so the bar always reaches the end before
        // onPostExecute runs.
        publishProgress(100);

        return(null);
    }

    @Override
    protected void onPostExecute(String result) {
        onTaskFinished(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    @Override
    protected String doInBackground(Integer... intData) {
        return executeMode(intData);
    }

}
