/*
 * Exports the opening-balance report held by a TFormOpening activity to a file in the mAccounts
 * folder of external storage, either as a PDF rendered by SimpleTable or as CSV rows written by
 * CSVWriter. The activity supplies the shared state: the debit and credit cursors, their totals,
 * the opening difference, the dates, the company name and the amount formatter. It receives back
 * the chosen attachmentName and a success flag. doInBackground hands off to runTask, which picks
 * the format from the first parameter, while progress updates go to the activity's progress bar
 * and onPostExecute dismisses the dialog and passes the format code to sendReport. Both exports
 * walk the two cursors side by side, pairing one debit entry and one credit entry per row.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import au.com.bytecode.opencsv.CSVWriter;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.SimpleTable;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import com.talmero.mAccountsFT.Services.FileUtils;

/**
 * Progress values are percentages written to the progress bar; the String result is always null
 * because runTask returns null.
 */
class OpeningBalanceExportTask extends AsyncTask<Integer,Integer,String>
{   final TFormOpening activity;
    /**
     * Holds -1 until runTask stores params[0]; showResult passes it to sendReport so the activity
     * knows which format was produced.
     */
    int output;

    OpeningBalanceExportTask(TFormOpening opening)
    {
        super();
        activity = opening;
        output = -1;
    }

    @Override
    protected void onProgressUpdate(Integer... values)
    {
        updateProgress(values);
    }

    @Override
    protected void onPostExecute(String result)
    {
        showResult(result);
    }

    @Override
    protected String doInBackground(Integer... params)
    {
        // execute must be given at least one Integer, because runTask reads params[0].
        return runTask(params);
    }

    /**
     * Writes a four-line title block, a five-column header, one row for each index up to the
     * longer cursor, a totals block and a closing opening-difference row; returns false if any
     * step throws.
     */
    private boolean exportCsv()
    {
        boolean wroteOutput;
        wroteOutput = true;
        // Set on the activity before the file is made, so a company name X gives the file "Opening
        // Balance_X.csv" inside mAccounts.
        activity.attachmentName = "Opening Balance_" + activity.companyName + ".csv";

        // The empty child name makes this File the mAccounts folder itself under the external
        // storage root.
        File sdDirectory = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");

        //If directory does not exist, create it
        if (!sdDirectory.exists())
        {
            sdDirectory.mkdirs();
        }

        //Initialise File name and Path
        File sdCardFile = new File(sdDirectory,activity.attachmentName);

        //Initialise CSV Writer
        FileWriter mFileWriter = null;
        try
        {
            //Create Output file and Output File Stream
            sdCardFile.createNewFile();
            // FileWriter opens without append, so an existing report with the same name is
            // overwritten; createNewFile only creates the file when it is absent.
            mFileWriter = new FileWriter(sdCardFile);
            CSVWriter mCsvWriterRecords = new CSVWriter(mFileWriter);
            // Title rows use two cells with the first one blank, so the text sits in the second
            // column.
            String[] header = {"", ""};
            header[0] = "";
            header[1] = activity.companyName;
            mCsvWriterRecords.writeNext(header);
            header[1] = "Opening Balance ";
            mCsvWriterRecords.writeNext(header);
            header[1] = "From " + activity.fromDate + " To " + activity.toDate;
            mCsvWriterRecords.writeNext(header);
            header[1] = "----------------------------------------------";
            mCsvWriterRecords.writeNext(header);
          // Columns are debit account, debit amount, a blank gap, credit account and credit
          // amount; the blank row written next separates the header from the data.
          header = new String[]{"","","","",""};
            header[0] = "A/c. Desc";
            header[1] = "Debit";
            header[2] = "";
            header[3] = "A/c. Desc";
            header[4] = "Credit";
            mCsvWriterRecords.writeNext(header);

            header[0] = "";
            header[1] = "";
            header[2] = "";
            header[3] = "";
            header[4] = "";
            mCsvWriterRecords.writeNext(header);

            // Cursor column names for each output column; index 2 is never read, because the loops
            // cover 0–1 and 3–4.
            String[] strData = new String[]{"name","Balance","","name","Balance"};

            int debitRows;
            int creditRows;
            int maxRows;
            String[] strWriteData;
            debitRows = activity.debitCursor.getCount();
            creditRows = activity.creditCursor.getCount();
            // Rows run to the longer list; for example, 3 debit and 5 credit accounts give maxRows
            // 5, with the debit cells left blank in the last two rows.
            if(debitRows >= creditRows)
            {
                maxRows = debitRows;
            }
            else
            {
                maxRows = creditRows;
            }
            // One array is reused for every row; cells 0, 1, 3 and 4 are rewritten on each pass
            // before writeNext.
            strWriteData = new String[strData.length];
            // Both cursors start at their first row and advance together at the end of each pass.
            activity.debitCursor.moveToFirst();
            activity.creditCursor.moveToFirst();
            for(int j=0;j<maxRows;j++)
            {
                for(int i=0;i<2;i++)
                {
                    // Once the shorter cursor has moved past its last row, isAfterLast stays true
                    // and its cells get empty strings for the rest of the rows.
                    if(!activity.debitCursor.isAfterLast())
                    {
                        Log.v("TFormOpening","HIJK:L" + activity.debitCursor.getColumnName(activity.debitCursor.getColumnIndex(strData[i])));
                        // The column name is looked up again from its index to choose the path:
                        // the Balance column is read as a double and formatted, and the name
                        // column is read as text.
                        if (activity.debitCursor.getColumnName(activity.debitCursor.getColumnIndex(strData[i])).equals("Balance")==true)
                        {
                            // Debit balances keep their stored sign.
                            Double myVal = activity.debitCursor.getDouble(activity.debitCursor.getColumnIndex(strData[i]));
                            myVal = myVal * 1.0;
                            String myStr = activity.amountFormat.format(myVal);
                            Log.v ("TFormOpening",myStr);
                            strWriteData[i] = myStr;

                        }
                        else
                        {
                            strWriteData[i] = activity.debitCursor.getString(activity.debitCursor.getColumnIndex(strData[i]));

                        }
                    }
                    else
                    {
                        strWriteData[i]="";

                    }
                }
                strWriteData[3]="";
                for(int i=3;i<5;i++)
                {
                    if(!activity.creditCursor.isAfterLast())
                    {
                        if (activity.creditCursor.getColumnName(activity.creditCursor.getColumnIndex(strData[i])).equals("Balance")==true)
                        {
                            Double myVal = activity.creditCursor.getDouble(activity.creditCursor.getColumnIndex(strData[i]));
                            // Credit balances are negated for display, so a stored -250.0 is
                            // written as the formatted 250.0.
                            myVal = myVal * -1.0;
                            String myStr = activity.amountFormat.format(myVal);
                            strWriteData[i] = myStr;

                        }
                        else
                        {
                            strWriteData[i] = activity.creditCursor.getString(activity.creditCursor.getColumnIndex(strData[i]));

                        }
                    }
                    else
                    {
                        strWriteData[i]="";

                    }
                }

                // Written before either cursor moves, so each row pairs the j-th debit entry with
                // the j-th credit entry.
                mCsvWriterRecords.writeNext(strWriteData);
                activity.debitCursor.moveToNext();
                activity.creditCursor.moveToNext();

            }
            // Totals block: a separator, then the debit total and the negated credit total, then a
            // second separator.
            header = new String[]{"","","","",""};
            header[0] = "";
            header[1] = "------------------------------------------------";
            header[2] = "";
            header[3] = "";
            header[4] = "------------------------";
            mCsvWriterRecords.writeNext(header);
            header[0] = "TOTAL ";
            header[1] = activity.amountFormat.format(activity.debitSumValue);
            header[2] = "";
            header[3] = "";
            header[4] = activity.amountFormat.format(activity.creditSumValue*-1.0);
            mCsvWriterRecords.writeNext(header);

            header[0] = "";
            header[1] = "------------------------------------------------";
            header[2] = "";
            header[3] = "";
            header[4] = "------------------------";
            mCsvWriterRecords.writeNext(header);

            Log.v("TFormOpening", "Difference is " + activity.openingBalanceInitial);
            // A nonzero difference goes on the side that balances it: a negative value is negated
            // into the credit columns, so -75.0 shows as 75.0 under credit, and a positive value
            // stays as it is under debit.
            if(activity.openingBalanceInitial!=0.0)
            {
                if (activity.openingBalanceInitial < 0.0)
                {

                    header[0] = "";
                    header[1] = "";
                    header[2] = "";
                    header[3] = "Opening Difference ";
                    header[4] = activity.amountFormat.format(activity.openingBalanceInitial * -1.0);

                }
                else if (activity.openingBalanceInitial > 0.0)
                {

                    header[0] = "Opening Difference ";
                    header[1] = activity.amountFormat.format(activity.openingBalanceInitial);
                    header[2] = "";
                    header[3] = "";
                    header[4] = "";

                }
            }
            // Written even when there is no difference, repeating the separator row
            mCsvWriterRecords.writeNext(header);
            // Closing the CSVWriter flushes the rows into the file.
            mCsvWriterRecords.close();



        }
        catch(Exception ex)
        {
            // Any exception from creating the file, reading the cursors or writing makes the
            // result false; the FileWriter is passed to FileUtils.closeQuietly.
            wroteOutput = false;
            Log.e("MainActivity", ex.getMessage(), ex);
            FileUtils.closeQuietly(mFileWriter);
        }
        return wroteOutput;
    }

    /**
     * Runs on the UI thread after the background work; it dismisses the activity's progress dialog
     * and passes the stored format code to sendReport.
     */
    protected void showResult(String result)
    {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
       activity.sendReport(output);

    }

    /**
     * Receives the values published by runTask: 10 at the start and 100 at the end.
     */
    protected void updateProgress(Integer... progress) {
        activity.progressBar.setProgress(progress[0]);

        super.onProgressUpdate(progress);
    }

    /**
     * Builds a JSON description of the report (company, date range, header, rows and footer) and
     * has SimpleTable render it under attachmentName; when printRequested is set, it then starts
     * PrintDialogActivity on the file. Returns false if any step throws.
     */
    public boolean exportPdf()
    {  boolean wroteOutput = true;
        activity.attachmentName = "Opening Balance_" + activity.companyName + ".pdf";

        File sdDirectory = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");

        //If directory does not exist, create it
       if (!sdDirectory.exists())
        {
            sdDirectory.mkdirs();
        }

         /*Create Attachment file
          and Output File Stream */

        //Initialise File name and Path
        File attachmentFile = new File(sdDirectory, activity.attachmentName);

        try {
            attachmentFile.createNewFile();


            org.json.JSONObject reportJson = new org.json.JSONObject();
            reportJson.put("company_name", activity.companyName);
            reportJson.put("from_to", "Opening Balance From " + activity.fromDate + " To " + activity.toDate);

            org.json.JSONObject table = new org.json.JSONObject();
            // Seven header cells give an account cell and an amount cell for each side, with blank
            // columns between them, matching the col0–col6 keys of each row.
            table.put("header0", "Account");
            table.put("header1", "");
            table.put("header2", "Debit");
            table.put("header3", "");
            table.put("header4", "Account");
            table.put("header5", "");
            table.put("header6", "Credit");
            reportJson.put("table_header", table);
            // Same column lookup as the CSV path; only indices 0, 1, 3 and 4 are read.
            String strData[] = new String[]{"name", "Balance", "", "name", "Balance"};

            int debitRows;
            int creditRows;
            int maxRows;
            String strWriteData[];
            debitRows = activity.debitCursor.getCount();
            creditRows = activity.creditCursor.getCount();
            if (debitRows >= creditRows) {
                maxRows = debitRows;
            } else {
                maxRows = creditRows;
            }
            strWriteData = new String[strData.length];
            activity.debitCursor.moveToFirst();
            activity.creditCursor.moveToFirst();


            int i, j;

            JSONArray table_rows = new JSONArray();
            org.json.JSONObject row;
            // Same side-by-side walk as in exportCsv: maxRows is the longer cursor's count, and a
            // side that has run out yields empty strings.
            for (j = 0; j < maxRows; j++) {
                for (i = 0; i < 2; i++) {
                    if (!activity.debitCursor.isAfterLast()) {
                        Log.v("TFormOpening", "HIJK:L" + activity.debitCursor.getColumnName(activity.debitCursor.getColumnIndex(strData[i])));
                        if (activity.debitCursor.getColumnName(activity.debitCursor.getColumnIndex(strData[i])).equals("Balance") == true) {
                            Double myVal = activity.debitCursor.getDouble(activity.debitCursor.getColumnIndex(strData[i]));
                            myVal = myVal * 1.0;
                            String myStr = activity.amountFormat.format(myVal);
                            Log.v("TFormOpening", myStr);
                            strWriteData[i] = myStr;

                        } else {
                            strWriteData[i] = activity.debitCursor.getString(activity.debitCursor.getColumnIndex(strData[i]));

                        }
                    } else {
                        strWriteData[i] = "";

                    }
                }
                strWriteData[3] = "";
                for (i = 3; i < 5; i++) {
                    if (!activity.creditCursor.isAfterLast()) {
                        if (activity.creditCursor.getColumnName(activity.creditCursor.getColumnIndex(strData[i])).equals("Balance") == true) {
                            Double myVal = activity.creditCursor.getDouble(activity.creditCursor.getColumnIndex(strData[i]));
                            myVal = myVal * -1.0;
                            String myStr = activity.amountFormat.format(myVal);
                            strWriteData[i] = myStr;

                        } else {
                            strWriteData[i] = activity.creditCursor.getString(activity.creditCursor.getColumnIndex(strData[i]));

                        }
                    } else {
                        strWriteData[i] = "";

                    }
                }

                // Maps the four data cells onto the seven-column layout: debit name and amount go
                // to col0 and col2, credit name and amount go to col4 and col6, and the spacers
                // stay blank.
                row = new org.json.JSONObject();
                row.put("col0", strWriteData[0]);
                row.put("col1", "");
                row.put("col2", strWriteData[1]);
                row.put("col3", "");
                row.put("col4", strWriteData[3]);
                row.put("col5", "");
                row.put("col6",strWriteData[4]);
                table_rows.put(row);

                activity.debitCursor.moveToNext();
                activity.creditCursor.moveToNext();

            }
            reportJson.put("table_rows", table_rows);


            Log.v("TFormOpening", "Difference is " + activity.openingBalanceInitial);
            // With a nonzero difference, the totals become an extra formatted body row and the
            // difference goes into the footer; with a zero difference, the totals themselves
            // become the footer.
            if (activity.openingBalanceInitial != 0.0) {
                row = new org.json.JSONObject();
                row.put("col0", "TOTAL");
                row.put("col1", "");
                row.put("col2", activity.amountFormat.format(activity.debitSumValue));
                row.put("col3", "");
                row.put("col4", "");
                row.put("col5", "");
                row.put("col6", activity.amountFormat.format(activity.creditSumValue * -1.0));
                // These cell settings are handed to SimpleTable as given; their meaning is defined
                // there.
                org.json.JSONObject cellFormat = new org.json.JSONObject();
                cellFormat.put("config_border", 1);
                cellFormat.put("fixed_height", 18f - 2);
                cellFormat.put("config_font", 10f);
                cellFormat.put("config_weight", 1);
                cellFormat.put("v_align", 5);
                row.put("cell_config", cellFormat);
                table_rows.put(row);
                // A negative difference is shown negated in the credit columns and a positive one
                // as it is in the debit columns, as in the CSV.
                if (activity.openingBalanceInitial < 0.0) {

                    org.json.JSONObject footer = new org.json.JSONObject();
                    footer.put("footer0", "");
                    footer.put("footer1", "");
                    footer.put("footer2", "");
                    footer.put("footer3", "");
                    footer.put("footer4", "Opening Difference");
                    footer.put("footer5", "");
                    footer.put("footer6", activity.amountFormat.format(activity.openingBalanceInitial*-1.0));
                    org.json.JSONObject footerFormat = new org.json.JSONObject();

                    footerFormat.put("config_border", 2);
                    footerFormat.put("fixed_height", 20f - 2);
                    footerFormat.put("config_font", 10f);
                    footerFormat.put("config_weight", 1);
                    footerFormat.put("v_align", 5);
                    footer.put("cell_config", footerFormat);
                    reportJson.put("table_footer", footer);


                } else if (activity.openingBalanceInitial > 0.0) {

                    org.json.JSONObject footer = new org.json.JSONObject();
                    footer.put("footer0", "Opening Difference");
                    footer.put("footer1", "");
                    footer.put("footer2", activity.amountFormat.format(activity.openingBalanceInitial));
                    footer.put("footer3", "");
                    footer.put("footer4", "");
                    footer.put("footer5", "");
                    footer.put("footer6", "");
                    org.json.JSONObject footerFormat = new org.json.JSONObject();
                    footerFormat.put("config_border", 2);
                    footerFormat.put("fixed_height", 20f - 2);
                    footerFormat.put("config_font", 10f);
                    footerFormat.put("config_weight", 1);
                    footerFormat.put("v_align", 5);
                    footer.put("cell_config", footerFormat);
                    reportJson.put("table_footer", footer);

                }
            }
            else
            {
                // No difference: the footer carries the debit total and the negated credit total,
                // with no cell_config.
                org.json.JSONObject footer = new org.json.JSONObject();
                footer.put("footer0", "TOTAL");
                footer.put("footer1", "");
                footer.put("footer2", activity.amountFormat.format(activity.debitSumValue));
                footer.put("footer3", "");
                footer.put("footer4", "");
                footer.put("footer5", "");
                footer.put("footer6", activity.amountFormat.format(activity.creditSumValue*-1.0));
                reportJson.put("table_footer", footer);

            }




            SimpleTable writer = new SimpleTable(activity.context);
            // Rendering finishes before the print check, so the print step only starts after
            // generatePdf returns.
            writer.generatePdf(reportJson, activity.attachmentName);


            if (activity.printRequested) {
                Intent intent = new Intent(activity.context, PrintDialogActivity.class);
                intent.putExtra("title", "Opening Balance_" + activity.companyName);
                intent.putExtra("fileToDelete", attachmentFile.getAbsolutePath());
                intent.setDataAndType(android.net.Uri.parse("file://" + attachmentFile.getAbsolutePath()), "application/pdf");
                activity.startActivity(intent);
            }
        }
        catch(Exception ex)
        {
            // Any JSON, file or rendering exception makes the result false.
            wroteOutput = false;
            Log.e("MainActivity", ex.getMessage(), ex);
        }
        return wroteOutput;
    }
    /**
     * Stores the format code, then runs the export: 0 runs exportPdf, 1 runs exportCsv, and any
     * other code runs neither; the export's success flag goes into sdCardAvailable. Progress moves
     * from 10 before the export to 100 after it.
     */
    protected String runTask(Integer... params)
    {  output = params[0];
        publishProgress(10);




        switch(params[0])
        {
            case 0:
                activity.sdCardAvailable = exportPdf();
                break;
            case 1:
                activity.sdCardAvailable = exportCsv();
                break;
            default:
                break;
        }

        publishProgress(100);
        // showResult uses the output field rather than this null value.
        return null;
    }
}
