/*
 * Exports the interest calculation in the background as a PDF or a CSV, chosen by the Integer
 * passed to execute. Progress goes to the calculation's progress bar at 10, 20 and 100. The PDF
 * path builds a JSON document: title lines, a nine-column header, one row per interestRows entry
 * and a total footer. It passes this to InterestTableReport.generate. Back on the UI thread it
 * dismisses the progress dialog and calls shareExport with the task type.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.Services.DateUtil;
import com.talmero.mAccountsFT.Tables.Txn_Details;
import com.talmero.mAccountsFT.invoice.InterestTableReport;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

class InterestPdfTask extends AsyncTask<Integer, Integer, String>
{
  /**
   * This runs on the UI thread once runTask returns, and passes the task type runTask stored.
   */
  protected void showResult(String result)
  {
    super.onPostExecute(result);
    this.calculation.progressDialog.dismiss();
    this.calculation.shareExport(this.taskType);
  }

  protected void updateProgress(Integer[] done)
  {
    // done[0] is a percentage, one of 10, 20 or 100 in this task.
    this.calculation.progressBar.setProgress(done[0].intValue());
    super.onProgressUpdate(done);
  }

  /**
   * Returns true once the report is generated. Any exception on the way is logged and gives false,
   * which runTask stores in exportResult.
   */
  public boolean exportPdf()
  {
    // The ledger name goes into the file name, so ledger "Cash" gives "Interest Calculation
    // (Cash).pdf".
    this.calculation.csvFileName = ("Interest Calculation (" + this.calculation.ledgerName + ").pdf");
    Log.v("EXPORT METHOD", " Company Name " + this.calculation.companyName);
    // The mAccounts folder under external storage is created when absent.
    File exportDir = new File(Environment.getExternalStorageDirectory() + "/mAccounts", "");
    if (!exportDir.exists())
      exportDir.mkdirs();
    publishProgress(new Integer[] { Integer.valueOf(20) });
    File file = new File(exportDir, this.calculation.csvFileName);
    try {
      // An empty file is created first. The report is then written by file name.
      file.createNewFile();
      new Txn_Details(this.calculation.getApplicationContext());
      JSONObject jsonInput = new JSONObject();
      DateUtil.formatLongDate(this.calculation.toDate);
      String title = "Interest Calculation for " + this.calculation.ledgerName;

      String fromToDate = "Period: " + this.calculation.periodFrom + " to " + this.calculation.periodTo;
      String intRate = "Interest Rate: " + this.calculation.amountFormat.format(this.calculation.rate) + "% per annum";
      String intDays = "Basis: " + this.calculation.daysInYear + " days in a year";

      jsonInput.put("company_name", this.calculation.companyName);
      jsonInput.put("page_title", title);
      jsonInput.put("from_to", fromToDate);
      jsonInput.put("int_rate", intRate);
      jsonInput.put("int_days", intDays);

      // The header, each row and the footer use the same nine keys, with the odd slots left empty.
      // This keeps all three lined up in the report.
      JSONObject jsonHeader = new JSONObject();
      jsonHeader.put("header0", "From");
      jsonHeader.put("header1", "");
      jsonHeader.put("header2", "To");
      jsonHeader.put("header3", "");
      jsonHeader.put("header4", "Days");
      jsonHeader.put("header5", "");
      jsonHeader.put("header6", "Balance");
      jsonHeader.put("header7", "");
      jsonHeader.put("header8", "Interest");

      jsonInput.put("table_header", jsonHeader);

      // This array is reused for every row; its values are copied into a new jsonRow each pass.
      String[] interestLine = new String[5];
      JSONArray arr = new JSONArray();
      // The total is reset so a repeated export does not add to the previous sum.
      this.calculation.totalInterest = 0.0D;
      for (int i = 0; i < this.calculation.interestRows.size(); i++) {
        interestLine[0] = this.calculation.interestRows.get(i).getFromFullDate();
        interestLine[1] = this.calculation.interestRows.get(i).getToFullDate();
        interestLine[2] = this.calculation.interestRows.get(i).getDays();
        interestLine[3] = this.calculation.interestRows.get(i).getBalance();
        double amt = 0.0D;
        // If reading a row's interest fails, the error is logged and amt stays 0. That row then
        // shows a formatted 0 and adds nothing to the total.
        try {
          amt = Double.valueOf(this.calculation.interestRows.get(i).getInterest().doubleValue()).doubleValue();
        } catch (Exception e) {
          Log.v(IntCalculation.logTag, "In exception of interest " + this.calculation.interestRows.get(i).getBalance() + " " + e.toString());
        }
        interestLine[4] = this.calculation.amountFormat.format(amt);
        // Rows with interest 10.5 and 4.25 leave a total of 14.75 for the footer.
        this.calculation.totalInterest += amt;
        JSONObject jsonRow = new JSONObject();
        jsonRow.put("col0", interestLine[0]);
        jsonRow.put("col1", "");
        jsonRow.put("col2", interestLine[1]);
        jsonRow.put("col3", "");
        jsonRow.put("col4", interestLine[2]);
        jsonRow.put("col5", "");
        jsonRow.put("col6", interestLine[3]);
        jsonRow.put("col7", "");
        jsonRow.put("col8", interestLine[4]);
        arr.put(jsonRow);
      }
      jsonInput.put("table_rows", arr);

      JSONObject jsonFooter = new JSONObject();
      jsonFooter.put("footer0", "TOTAL");
      jsonFooter.put("footer1", "");
      jsonFooter.put("footer2", "");
      jsonFooter.put("footer3", "");
      jsonFooter.put("footer4", "");
      jsonFooter.put("footer5", "");
      jsonFooter.put("footer6", "");
      jsonFooter.put("footer7", "");
      // Only the last footer column carries a value, the formatted total interest.
      jsonFooter.put("footer8", this.calculation.amountFormat.format(this.calculation.totalInterest));

      jsonInput.put("table_footer", jsonFooter);

      InterestTableReport report = new InterestTableReport(this.calculation.context);
      report.generate(jsonInput, this.calculation.csvFileName);

      // When emailRequested is set, the finished PDF opens in PrintDialogActivity, with its path
      // given as the file to delete.
      if (this.calculation.emailRequested)
      {
        Intent i = new Intent(this.calculation.context, PrintDialogActivity.class);
        i.putExtra("title", "Trial Balance_" + this.calculation.companyName);
        i.putExtra("fileToDelete", file.getAbsolutePath());
        i.setDataAndType(Uri.parse("file://" + file.getAbsolutePath()), "application/pdf");
        this.calculation.startActivity(i);
      }

      return true;
    } catch (Exception e) {
      Log.e(IntCalculation.logTag, e.getMessage(), e);
      return false;
    }
  }

  /**
   * Task type 0 exports a PDF and 1 exports a CSV. Any other value exports nothing and leaves
   * exportResult as it was, though progress still reaches 100.
   */
  protected String runTask(Integer[] values)
  {
    // The type is kept in a field so showResult can pass it to shareExport.
    this.taskType = values[0].intValue();
    publishProgress(new Integer[] { Integer.valueOf(10) });
    switch (this.taskType) {
    case 0:
      this.calculation.exportResult = exportPdf();
      break;
    case 1:
      this.calculation.exportResult = this.calculation.exportCsv();
    }

    publishProgress(new Integer[] { Integer.valueOf(100) });
    return null;
  }

  final IntCalculation calculation;
  /**
   * This is -1 until runTask records the requested type.
   */
  int taskType = -1;
  InterestPdfTask(IntCalculation calculation)
  {
  super();
  this.calculation = calculation;
  }
  /**
   * execute takes the task type as its one Integer parameter.
   */
  @Override
  protected String doInBackground(Integer... objects) {
    return runTask(objects);
  }

  @Override
  protected void onPostExecute(String result) {
    showResult(result);
  }

  @Override
  protected void onProgressUpdate(Integer... objects) {
    updateProgress(objects);
  }
}
