/*
 * Exports the outstanding ageing rows of OutstandingAgeing as a PDF or CSV file in an mAccounts
 * folder on external storage, then hands the result back to the screen. execute gets a format
 * index, and the background step writes the file and records success in ageing.sdCardAvailable.
 * Progress values drive ageing.progressBar. On the UI thread the task dismisses
 * ageing.progressDialog and calls sendDocument with the same index. The task reads the screen's
 * rows, total, names, dates and amountFormat, and sets its fileName and daysPeriod.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.invoice.LedgerTable;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import au.com.bytecode.opencsv.CSVWriter;
import com.talmero.mAccountsFT.Services.FileUtils;

class OutstandingAgeingExportTask extends AsyncTask<Integer, Integer, String> {
   final OutstandingAgeing ageing;
   /**
    * Stays -1 until the background step stores the index passed to execute; finish passes it on to
    * sendDocument.
    */
   int formatIndex;

   OutstandingAgeingExportTask(OutstandingAgeing ageing) {
      this.formatIndex = -1;
      this.ageing = ageing;
   }

   /**
    * Runs on the UI thread after the background step. sendDocument gets the format index whether
    * or not writing succeeded.
    */
   protected void finish(String result) {
      super.onPostExecute(result);
      this.ageing.progressDialog.dismiss();
      this.ageing.sendDocument(this.formatIndex);
   }

   protected void updateProgress(Integer... progress) {
      this.ageing.progressBar.setProgress(progress[0].intValue());
      super.onProgressUpdate(progress);
   }

   protected String exportInBackground(Integer... params) {
      this.formatIndex = params[0].intValue();
      this.publishProgress(new Integer[]{Integer.valueOf(10)});
      // 0 writes a PDF and 1 writes a CSV. Any other index writes nothing and leaves
      // sdCardAvailable as it was, though progress still reaches 100.
      switch(this.formatIndex) {
      case 0:
         this.ageing.sdCardAvailable = this.writeFile("PDF");
         break;
      case 1:
         this.ageing.sdCardAvailable = this.writeFile("CSV");
      }

      this.publishProgress(new Integer[]{Integer.valueOf(100)});
      return null;
   }

   public boolean writeFile(String format) {
      if(format.equals("PDF")) {
         // The file name is the report title and company name joined by an underscore, so title
         // "T" and company "C" give "T_C.pdf". createNewFile leaves an existing file of that name
         // in place.
         this.ageing.fileName = this.ageing.reportTitle + "_" + this.ageing.companyName + ".pdf";
      } else {
         this.ageing.fileName = this.ageing.reportTitle + "_" + this.ageing.companyName + ".csv";
      }

      File dir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
      if(!dir.exists()) {
         dir.mkdirs();
      }

      File file = new File(dir, this.ageing.fileName);

      CSVWriter csvWriter = null;
      try {
         file.createNewFile();
         JSONArray rowsArray;
         JSONObject report;
         // The PDF path collects the report as JSON for LedgerTable to render. The CSV path writes
         // each line straight to the file, with text in the second column and the first left
         // blank.
         if(format.equals("PDF")) {
            report = new JSONObject();
            rowsArray = new JSONArray();
            report.put("company_name", this.ageing.companyName);
            report.put("from_to", "Outstanding Ageing Statement of  " + this.ageing.ledgerName + "  From " + OutstandingAgeing.fromDate + " to " + this.ageing.toDate);
            csvWriter = null;
         } else {
            csvWriter = new CSVWriter(new FileWriter(file));
            String[] line = new String[]{"", this.ageing.companyName};
            csvWriter.writeNext(line);
            line[1] = "Outstanding Ageing Statement of " + this.ageing.ledgerName;
            csvWriter.writeNext(line);
            line[1] = "From " + OutstandingAgeing.fromDate + " To " + this.ageing.toDate;
            csvWriter.writeNext(line);
            line[1] = "----------------------------------------------";
            csvWriter.writeNext(line);
            rowsArray = null;
            report = null;
         }

         String[] header = new String[]{"Period", "Outstanding Amount", ""};
         if(format.equals("PDF")) {
            report.put("table_header", this.ageing.toIndexedJson("header", header));
         } else {
            csvWriter.writeNext(header);
         }

         String[] row = new String[3];
         int count = this.ageing.rows.size();

         for(int i = 0; i < count; ++i) {
            // Each row's period is also stored in ageing.daysPeriod, so after the loop it holds
            // the last row's period.
            this.ageing.daysPeriod = ((Bundle)this.ageing.rows.get(i)).getString("days_period");
            double amount = ((Bundle)this.ageing.rows.get(i)).getDouble("os_amount");
            String side;
            // The sign picks the side label: -1500 gives "Dr.", 1500 gives "Cr.", and 0 gives a
            // blank.
            if(amount < 0.0D) {
               side = "Dr.";
            } else if(amount > 0.0D) {
               side = "Cr.";
            } else {
               side = "";
            }

            row[0] = this.ageing.daysPeriod;
            row[1] = this.ageing.amountFormat.format(amount);
            row[2] = side;
            if(format.equals("PDF")) {
               rowsArray.put(this.ageing.toIndexedJson("col", row));
            } else {
               csvWriter.writeNext(row);
            }
         }

         this.publishProgress(new Integer[]{Integer.valueOf(75)});
         String[] footer = new String[3];
         // CSV only: a dashed rule separates the rows from the total, and another follows the
         // total line.
         if(!format.equals("PDF")) {
            footer[0] = "";
            footer[1] = "----------------------------------";
            footer[2] = "";
            csvWriter.writeNext(footer);
         }

         String totalText = this.ageing.amountFormat.format(this.ageing.total);
         footer[0] = "Total";
         footer[1] = totalText;
         String totalSide;
         if(this.ageing.total < 0.0D) {
            totalSide = "Dr.";
         } else if(this.ageing.total > 0.0D) {
            totalSide = "Cr.";
         } else {
            totalSide = "";
         }

         footer[2] = totalSide;
         // The PDF footer carries its own cell_config for LedgerTable. The whole JSON is then
         // passed with fileName to generatePdf.
         if(format.equals("PDF")) {
            report.put("table_rows", rowsArray);
            JSONObject footerJson = this.ageing.toIndexedJson("footer", footer);
            JSONObject cellConfig = new JSONObject();
            cellConfig.put("config_border", 3);
            cellConfig.put("fixed_height", 16.0D);
            cellConfig.put("config_font", 10.0D);
            cellConfig.put("config_weight", 1);
            cellConfig.put("v_align", 5);
            footerJson.put("cell_config", cellConfig);
            report.put("table_footer", footerJson);
            (new LedgerTable(this.ageing.context, 7)).generatePdf(report, this.ageing.fileName);
         } else {
            csvWriter.writeNext(footer);
            footer[0] = "";
            footer[1] = "----------------------------------";
            footer[2] = "";
            csvWriter.writeNext(footer);
            csvWriter.close();
         }

         // In print mode the file is opened in PrintDialogActivity as application/pdf, with its
         // path passed as fileToDelete.
         if(this.ageing.printMode) {
            Intent intent = new Intent(this.ageing.context, PrintDialogActivity.class);
            intent.putExtra("title", this.ageing.ledgerName + "_" + this.ageing.companyName);
            intent.putExtra("fileToDelete", file.getAbsolutePath());
            intent.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
            this.ageing.startActivity(intent);
         }

         this.publishProgress(new Integer[]{Integer.valueOf(90)});
         return true;
      } catch (Exception e) {
         Log.e("MainActivity", e.getMessage(), e);
         FileUtils.closeQuietly(csvWriter);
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
