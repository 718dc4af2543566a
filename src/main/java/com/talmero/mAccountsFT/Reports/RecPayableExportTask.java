/*
 * Exports the receivable or payable balances shown by RecPayable as a PDF or CSV file in an
 * mAccounts folder on external storage, then hands it to emailReport. execute gets a format index
 * (0 for PDF, 1 for CSV), and the background step records success in payable.storageReady while
 * progress values drive payable.progressBar. On the UI thread the task dismisses
 * payable.progressDialog. Rows come from payable.cursor, and totals come from the precomputed
 * debitTotalText, creditTotalText and balance fields.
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
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import au.com.bytecode.opencsv.CSVWriter;

class RecPayableExportTask extends AsyncTask<Integer, Integer, String> {
   final RecPayable payable;
   /**
    * Holds -1 until doInBackground stores the requested index. emailReport receives it whether or
    * not the file was written.
    */
   int formatIndex;

   RecPayableExportTask(RecPayable payable) {
      this.formatIndex = -1;
      this.payable = payable;
   }

   /**
    * On the UI thread, closes the progress dialog, then emails the report in the chosen format.
    */
   protected void finish(String result) {
      super.onPostExecute(result);
      this.payable.progressDialog.dismiss();
      this.payable.emailReport(this.formatIndex);
   }

   protected void updateProgress(Integer... progress) {
      this.payable.progressBar.setProgress(progress[0].intValue());
      super.onProgressUpdate(progress);
   }

   protected String exportInBackground(Integer... params) {
      this.formatIndex = params[0].intValue();
      this.publishProgress(new Integer[]{Integer.valueOf(10)});
      // An index other than 0 or 1 writes no file and leaves storageReady untouched.
      switch(this.formatIndex) {
      case 0:
         this.payable.storageReady = this.writeFile("PDF");
         break;
      case 1:
         this.payable.storageReady = this.writeFile("CSV");
      }

      this.publishProgress(new Integer[]{Integer.valueOf(100)});
      return null;
   }

   public boolean writeFile(String format) {
      // exportTitle is set to reportTitle and used only for the file name, so title "T" and
      // company "C" give "T_C.csv".
      this.payable.exportTitle = this.payable.reportTitle;
      if(format.equals("PDF")) {
         this.payable.fileName = new StringBuilder(String.valueOf(this.payable.exportTitle)).append("_").append(this.payable.companyName).append(".pdf").toString();
      } else {
         this.payable.fileName = new StringBuilder(String.valueOf(this.payable.exportTitle)).append("_").append(this.payable.companyName).append(".csv").toString();
      }

      File dir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
      if(!dir.exists()) {
         dir.mkdirs();
      }

      // Progress runs 10, then 20, then 100 once writeFile returns.
      this.publishProgress(new Integer[]{Integer.valueOf(20)});
      File file = new File(dir, this.payable.fileName);

      try {
         file.createNewFile();
         CSVWriter csvWriter;
         JSONObject report;
         JSONArray rowsArray;
         // The PDF path builds a JSON report for LedgerTable. The CSV path writes four title lines
         // at once, each with a blank first cell.
         if(format.equals("PDF")) {
            report = new JSONObject();
            rowsArray = new JSONArray();
            report.put("company_name", this.payable.companyName);
            report.put("from_to", (new StringBuilder(String.valueOf(this.payable.reportTitle))).append(" From ").append(this.payable.startDate).append(" to ").append(this.payable.endDate).toString());
            csvWriter = null;
         } else {
            csvWriter = new CSVWriter(new FileWriter(file));
            String[] line = new String[]{"", this.payable.companyName};
            csvWriter.writeNext(line);
            line[1] = this.payable.reportTitle;
            csvWriter.writeNext(line);
            line[1] = "From " + this.payable.startDate + " To " + this.payable.endDate;
            csvWriter.writeNext(line);
            line[1] = "----------------------------------------------";
            csvWriter.writeNext(line);
            report = null;
            rowsArray = null;
         }

         String[] header = new String[]{"Ledger", "Debit", "Credit"};
         if(format.equals("PDF")) {
            report.put("table_header", this.payable.buildKeyedJson("header", header));
         } else {
            csvWriter.writeNext(header);
         }

         // Balance is listed twice so that column 1 can fill both the Debit and Credit cells. The
         // inner loop stops at 2 because the Balance step also writes row[col + 1].
         String[] columns = new String[]{"name", "Balance", "Balance"};
         // count is read once, and the loop writes exactly that many rows.
         int count = this.payable.cursor.getCount();
         String[] row = new String[columns.length];
         // The cursor is rewound before the loop and advanced once per row, so the export starts
         // from row 0 whatever position the list left it in.
         this.payable.cursor.moveToFirst();

         for(int i = 0; i < count; ++i) {
            for(int col = 0; col < 2; ++col) {
               if(!this.payable.cursor.isAfterLast()) {
                  // The branch is chosen by column name: "name" is copied as text, and Balance is
                  // split by sign.
                  if(this.payable.cursor.getColumnName(this.payable.cursor.getColumnIndex(columns[col])).equals("Balance")) {
                     Double balance = Double.valueOf(this.payable.cursor.getDouble(this.payable.cursor.getColumnIndex(columns[col]))) * 1.0D;
                     // A balance of -250 shows 250 under Credit with Debit blank, 400 shows under
                     // Debit with Credit blank, and 0 leaves both blank.
                     if(balance < 0.0D) {
                        Double credit = balance * -1.0D;
                        row[col + 1] = this.payable.amountFormat.format(credit);
                        row[col] = "";
                     } else if(balance > 0.0D) {
                        row[col] = this.payable.amountFormat.format(balance);
                        row[col + 1] = "";
                     } else {
                        row[col] = "";
                        row[col + 1] = "";
                     }
                  } else {
                     row[col] = this.payable.cursor.getString(this.payable.cursor.getColumnIndex(columns[col]));
                  }
               }
            }

            // Each finished row goes either to the JSON row array or straight to the CSV file.
            if(format.equals("PDF")) {
               rowsArray.put(this.payable.buildKeyedJson("col", row));
            } else {
               csvWriter.writeNext(row);
            }

            this.payable.cursor.moveToNext();
         }

         String[] footer = new String[3];
         // For CSV, a dashed rule under both amount columns comes before the totals and again
         // after them.
         if(!format.equals("PDF")) {
            footer[0] = "";
            footer[1] = "----------------------------------";
            footer[2] = "----------------------------------";
            csvWriter.writeNext(footer);
         }

         if(format.equals("PDF")) {
            report.put("table_rows", rowsArray);
            // The totals are the texts RecPayable computed earlier, not sums made here.
            footer[0] = "Total";
            footer[1] = this.payable.debitTotalText;
            footer[2] = this.payable.creditTotalText;
            JSONObject footerJson = this.payable.buildKeyedJson("footer", footer);
            JSONObject cellConfig = new JSONObject();
            cellConfig.put("config_border", 3);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            footerJson.put("cell_config", cellConfig);
            report.put("table_footer", footerJson);
            // The closing balance goes in as one more table row after the footer, and table_rows
            // is stored again with it.
            row[0] = "Closing Balance";
            // A positive balance shows balanceText under Debit. A zero or negative balance is
            // negated and formatted under Credit, so -1200 shows 1200.
            if(this.payable.balance > 0.0D) {
               row[1] = this.payable.balanceText;
               row[2] = "";
            } else {
               double closingCredit = this.payable.balance * -1.0D;
               row[1] = "";
               row[2] = this.payable.amountFormat.format(closingCredit);
            }

            rowsArray.put(this.payable.buildKeyedJson("col", row));
            report.put("table_rows", rowsArray);
            (new LedgerTable(this.payable.context, 15)).generatePdf(report, this.payable.fileName);
         } else {
            footer[0] = "Total";
            footer[1] = this.payable.debitTotalText;
            footer[2] = this.payable.creditTotalText;
            csvWriter.writeNext(footer);
            footer[0] = "";
            footer[1] = "----------------------------------";
            footer[2] = "----------------------------------";
            csvWriter.writeNext(footer);
            footer[0] = "Closing Balance";
            if(this.payable.balance > 0.0D) {
               footer[1] = this.payable.balanceText;
               footer[2] = "";
            } else {
               double closingCredit = this.payable.balance * -1.0D;
               footer[1] = "";
               footer[2] = this.payable.amountFormat.format(closingCredit);
            }

            csvWriter.writeNext(footer);
            csvWriter.close();
         }

         // In print mode PrintDialogActivity opens the file as application/pdf. The title is the
         // report title and company name, and the file's path is passed as fileToDelete.
         if(this.payable.printMode) {
            Intent intent = new Intent(this.payable.context, PrintDialogActivity.class);
            Log.v("RecPayable", "Comapny is " + this.payable.companyName);
            intent.putExtra("title", this.payable.reportTitle + "_" + this.payable.companyName);
            intent.putExtra("fileToDelete", file.getAbsolutePath());
            intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
            this.payable.startActivity(intent);
         }

         return true;
      } catch (JSONException e) {
         Log.e("MainActivity", e.getMessage(), e);
         Log.v("RecPayable", "JSON Exception: " + e.toString());
         return false;
      } catch (com.lowagie.text.DocumentException e) {
         Log.v("RecPayable", "Document Exception: " + e.toString());
         e.printStackTrace();
         return false;
      } catch (IOException e) {
         e.printStackTrace();
         return false;
      }
   }

   protected String doInBackground(Integer... params) {
      return this.exportInBackground(params);
   }

   protected void onPostExecute(String result) {
      this.finish(result);
   }

   protected void onProgressUpdate(Integer... progress) {
      this.updateProgress(progress);
   }
}
