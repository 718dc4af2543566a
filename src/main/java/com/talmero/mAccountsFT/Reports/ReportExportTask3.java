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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

/**
 * Exports the item value report in the background. The first Integer parameter picks the format: 0
 * writes PDF, 1 writes CSV, and any other value writes nothing.
 */
class ReportExportTask3 extends AsyncTask<Integer, Integer, String> {
    int format = -1;
    final ItemValueWiseList report;

    ReportExportTask3(ItemValueWiseList itemvaluewiselist) {
        report = itemvaluewiselist;
    }

    // Puts each value under prefix + index, with an empty entry between neighbouring values
    public JSONObject buildJsonCells(String s, String as[]) throws JSONException {
        JSONObject jsonobject = new JSONObject();
        int i = -1;
        // Prefix "col" with {"a","b","c"} gives col0=a, col1="", col2=b, col3="", col4=c; n values
        // give 2n-1 keys. A null value is written as the text "null".
        for (int j = 0; j < as.length; j++) {
            i++;
            jsonobject.put((new StringBuilder(String.valueOf(s))).append(i).toString(), (new StringBuilder()).append(as[j]).toString());
            if (j != as.length - 1) {
                i++;
                jsonobject.put((new StringBuilder(String.valueOf(s))).append(i).toString(), "");
            }
        }

        return jsonobject;
    }

    protected String doInBackground(Integer aobj[]) {
        return runExport(aobj);
    }

    public boolean exportReport(String s) {
        return writeReport(s);
    }

    /**
     * sendReport is called with format whether or not writing succeeded; the outcome is in
     * report.sdCardAvailable.
     */
    protected void finishExport(String s) {
        super.onPostExecute(s);
        report.progressDialog.dismiss();
        report.sendReport(format);
    }

    protected void onPostExecute(String obj) {
        finishExport(obj);
    }

    protected void onProgressUpdate(Integer aobj[]) {
        updateProgress(aobj);
    }

    public boolean writeReport(String s) {
        report.reportName = (new StringBuilder(String.valueOf(report.itemGroupName))).append("Stock Statement (Value) - All Products").toString();
        if (s.equals("PDF"))
            report.fileName = (new StringBuilder(String.valueOf(report.reportName))).append("_").append(report.companyName).append(".pdf").toString();
        else
            report.fileName = (new StringBuilder(String.valueOf(report.reportName))).append("_").append(report.companyName).append(".csv").toString();
        // Output goes to the mAccounts folder on external storage, named reportName_companyName
        // with a .pdf or .csv extension.
        File file = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/mAccounts").toString(), "");
        if (!file.exists())
            file.mkdirs();
        File file1 = new File(file, report.fileName);
        CSVWriter csvwriter = null;
        try {
            // If the file already exists, createNewFile returns false instead of failing; for CSV
            // the FileWriter then truncates it.
            file1.createNewFile();
            JSONArray jsonarray;
            JSONObject jsonobject;
            // For PDF, a JSON document is built for LedgerTable; for CSV, rows are written
            // directly. Only one pair is non-null, and every later branch tests s the same way to
            // choose it.
            if (s.equals("PDF")) {
                jsonobject = new JSONObject();
                jsonarray = new JSONArray();
                jsonobject.put("company_name", report.companyName);
                jsonobject.put("from_to", (new StringBuilder(String.valueOf(report.reportName))).append(" From ").append(report.reportFromDate).append(" to ").append(report.reportToDate).toString());
                csvwriter = null;
            } else {
                csvwriter = new CSVWriter(new FileWriter(file1));
                // The title lines keep the first column empty; only index 1 of this array changes
                // between writeNext calls.
                String as[] = {
                        "", report.companyName
                };
                csvwriter.writeNext(as);
                as[1] = report.reportName;
                csvwriter.writeNext(as);
                as[1] = (new StringBuilder("From ")).append(report.reportFromDate).append(" to ").append(report.reportToDate).toString();
                csvwriter.writeNext(as);
                as[1] = "----------------------------------------------";
                csvwriter.writeNext(as);
                jsonarray = null;
                jsonobject = null;
            }
            // pendingRows is scratch space reused for header labels, column names and footer
            // cells, and it is cleared between uses.
            report.pendingRows = new ArrayList();
            report.pendingRows.add("Product");
            report.pendingRows.add("Opening Value");
            report.pendingRows.add("Purchase Value");
            report.pendingRows.add("Sale Value");
            report.pendingRows.add("Closing Value");
            String as1[] = new String[report.pendingRows.size()];
            for (int j = 0; j < report.pendingRows.size(); j++)
                as1[j] = (String) report.pendingRows.get(j);

            if (s.equals("PDF")) {
                new JSONObject();
                // Five labels become header0 to header8, with blanks between them; cell_config is
                // added to the same object.
                JSONObject jsonobject2 = buildJsonCells("header", as1);
                jsonobject.put("table_header", jsonobject2);
                JSONObject jsonobject3 = new JSONObject();
                jsonobject3.put("config_border", 0);
                jsonobject3.put("fixed_height", 16D);
                jsonobject3.put("config_font", 10D);
                jsonobject3.put("config_weight", 1);
                jsonobject3.put("v_align", 4);
                jsonobject2.put("cell_config", jsonobject3);
                jsonobject.put("table_header", jsonobject2);
            } else {
                csvwriter.writeNext(as1);
            }
            report.pendingRows.clear();
            report.pendingRows.add("it_desc");
            report.pendingRows.add("op_value");
            report.pendingRows.add("purchase_value");
            report.pendingRows.add("sales_value");
            // "op_closing _value" is not read from the cursor; the row loop recognises it and
            // computes the closing value instead.
            report.pendingRows.add("op_closing _value");
            String columns[] = new String[report.pendingRows.size()];
            for (int j = 0; j < report.pendingRows.size(); j++)
                columns[j] = (String) report.pendingRows.get(j);

            String as2[] = new String[columns.length];
            int count = report.cursor.getCount();
            Log.v(report.tag, (new StringBuilder("Cursor Count ")).append(count).toString());
            report.cursor.moveToFirst();
            // Progress is reported as 10 at start, 40 before the rows and 100 at the end.
            publishProgress(new Integer[]{40});
            for (int j1 = 0; j1 < count; j1++) {
                if (!report.cursor.isAfterLast())
                    for (int l = 0; l < columns.length; l++) {
                        Log.v(report.tag, (new StringBuilder("Column Name ")).append(columns[l]).toString());
                        // Closing uses the same rule as the screen: op_value 200, purchase 80 and
                        // sales 50 give -200 + 80 - 50 = -170.
                        if (columns[l].equals("op_closing _value")) {
                            report.reserveAmount = 0.0D;
                            report.balanceAmount = 0.0D;
                            report.discountAmount = 0.0D;
                            report.taxAmount = 0.0D;
                            report.reserveAmount = report.cursor.getDouble(report.cursor.getColumnIndex("op_value"));
                            report.balanceAmount = report.cursor.getDouble(report.cursor.getColumnIndex("purchase_value"));
                            report.discountAmount = report.cursor.getDouble(report.cursor.getColumnIndex("sales_value"));
                            report.reserveAmount = -1D * report.reserveAmount;
                            report.taxAmount = (report.reserveAmount + report.balanceAmount) - report.discountAmount;
                            as2[l] = report.amountFormat.format(report.taxAmount);
                        } else if (report.cursor.getColumnName(report.cursor.getColumnIndex(columns[l])).equals("op_value") || report.cursor.getColumnName(report.cursor.getColumnIndex(columns[l])).equals("purchase_value") || report.cursor.getColumnName(report.cursor.getColumnIndex(columns[l])).equals("sales_value")) {
                            double d = report.cursor.getDouble(report.cursor.getColumnIndex(columns[l]));
                            if (report.cursor.getColumnName(report.cursor.getColumnIndex(columns[l])).equals("op_value"))
                                d *= -1D;
                            as2[l] = report.amountFormat.format(d);
                        } else {
                            as2[l] = report.cursor.getString(report.cursor.getColumnIndex(columns[l]));
                        }
                        Log.v(report.tag, (new StringBuilder(" col value ")).append(as2[l]).toString());
                    }

                if (s.equals("PDF")) {
                    new JSONObject();
                    // Each cursor row becomes one col0 to col8 object in table_rows.
                    jsonarray.put(buildJsonCells("col", as2));
                } else {
                    csvwriter.writeNext(as2);
                }
                report.cursor.moveToNext();
            }

            if (s.equals("PDF"))
                jsonobject.put("table_rows", jsonarray);
            report.pendingRows.clear();
            report.pendingRows.add("");
            report.pendingRows.add("-------------------------");
            report.pendingRows.add("-------------------------");
            report.pendingRows.add("-------------------------");
            report.pendingRows.add("-------------------------");
            // Five footer cells: an empty first column, then a dash rule under each value column.
            String footer[] = new String[report.pendingRows.size()];
            for (int j1 = 0; j1 < report.pendingRows.size(); j1++)
                footer[j1] = (String) report.pendingRows.get(j1);

            // The PDF footer holds only the totals, while the CSV gets dashes, totals, then dashes
            // again. The totals come from fields on report, not from the row loop.
            if (s.equals("PDF")) {
                report.pendingRows.clear();
                report.pendingRows.add("");
                report.pendingRows.add(report.amountFormat.format(report.openingTotal));
                report.pendingRows.add(report.amountFormat.format(report.purchaseTotal));
                report.pendingRows.add(report.amountFormat.format(report.saleTotal));
                report.pendingRows.add(report.amountFormat.format(report.closingTotal));
                for (int j1 = 0; j1 < report.pendingRows.size(); j1++)
                    footer[j1] = (String) report.pendingRows.get(j1);

                new JSONObject();
                buildJsonCells("footer", footer);
                new JSONObject();
                JSONObject jsonobject1 = buildJsonCells("footer", footer);
                JSONObject jsonobject4 = new JSONObject();
                jsonobject4.put("config_border", 3);
                jsonobject4.put("fixed_height", 16D);
                jsonobject4.put("config_font", 10D);
                jsonobject4.put("config_weight", 1);
                jsonobject4.put("v_align", 5);
                jsonobject1.put("cell_config", jsonobject4);
                jsonobject.put("table_footer", jsonobject1);
                LedgerTable ledgertable = new LedgerTable(report.activityContext, 9);
                ledgertable.generatePdf(jsonobject, report.fileName);
            } else {
                csvwriter.writeNext(footer);
                report.pendingRows.clear();
                report.pendingRows.add("");
                report.pendingRows.add(report.amountFormat.format(report.openingTotal));
                report.pendingRows.add(report.amountFormat.format(report.purchaseTotal));
                report.pendingRows.add(report.amountFormat.format(report.saleTotal));
                report.pendingRows.add(report.amountFormat.format(report.closingTotal));
                for (int j1 = 0; j1 < report.pendingRows.size(); j1++)
                    footer[j1] = (String) report.pendingRows.get(j1);

                csvwriter.writeNext(footer);
                report.pendingRows.clear();
                report.pendingRows.add("");
                report.pendingRows.add("-------------------------");
                report.pendingRows.add("-------------------------");
                report.pendingRows.add("-------------------------");
                report.pendingRows.add("-------------------------");
                for (int j1 = 0; j1 < report.pendingRows.size(); j1++)
                    footer[j1] = (String) report.pendingRows.get(j1);

                csvwriter.writeNext(footer);
                csvwriter.close();
            }
            // In emailMode, the written file goes to PrintDialogActivity with its path as
            // fileToDelete; this runs on the background thread before onPostExecute.
            if (report.emailMode) {
                Intent intent = new Intent(report.activityContext, PrintDialogActivity.class);
                intent.putExtra("title", (new StringBuilder(String.valueOf(report.reportName))).append("_").append(report.companyName).toString());
                intent.putExtra("fileToDelete", file1.getAbsolutePath());
                intent.setDataAndType(Uri.parse((new StringBuilder("file://")).append(file1.getAbsolutePath()).toString()), s.equals("PDF") ? "application/pdf" : "text/csv");
                report.startActivity(intent);
            }
            return true;
        } catch (Exception exception) {
            Log.e("MainActivity", exception.getMessage(), exception);
            FileUtils.closeQuietly(csvwriter);
            return false;
        }
    }

    /**
     * format stays -1 until this runs, and finishExport passes it on. Values other than 0 or 1
     * leave sdCardAvailable unchanged.
     */
    protected String runExport(Integer ainteger[]) {
        format = ainteger[0].intValue();
        publishProgress(new Integer[]{10});
        switch (format) {
            default:
                break;

            case 0:
                // sdCardAvailable receives writeReport's success flag.
                report.sdCardAvailable = exportReport("PDF");
                break;

            case 1:
                report.sdCardAvailable = exportReport("CSV");
                break;
        }
        publishProgress(new Integer[]{100});
        return null;
    }

    protected void updateProgress(Integer ainteger[]) {
        // Receives the progress values 10, 40 and 100 published during the export.
        report.progressBar.setProgress(ainteger[0].intValue());
        super.onProgressUpdate(ainteger);
    }
}
