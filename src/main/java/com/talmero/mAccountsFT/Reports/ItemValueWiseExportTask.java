/*
 * Exports the item value list as a PDF or CSV file in the background. execute takes one integer, 0
 * for PDF and 1 for CSV; runExport passes the matching format string through exportReport to
 * writeReport, and progress 10, 40 and 100 goes to the list's progress bar along the way.
 * writeReport reads rows from the list's cursor, recomputes each closing value and appends the
 * stored totals, writing either through CSVWriter or through a JSON document handed to
 * LedgerTable. When the task finishes, the progress dialog is dismissed and the list's sendReport
 * is called with the chosen format.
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
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.talmero.mAccountsFT.Services.FileUtils;

class ItemValueWiseExportTask extends AsyncTask<Integer, Integer, String> {
    /**
     * Set from the first execute parameter; it stays -1 until runExport runs and is passed to
     * sendReport afterwards.
     */
    int format = -1;
    final ItemValueWiseList report;

    ItemValueWiseExportTask(ItemValueWiseList itemvaluewiselist) {
        report = itemvaluewiselist;
    }

    // Puts each value under prefix + index, with an empty entry between neighbouring values
    public JSONObject buildJsonCells(String keyPrefix, String values[]) throws JSONException {
        // Example: prefix "col" and values a, b, c give col0=a, col1 empty, col2=b, col3 empty,
        // col4=c; an empty array gives an empty object.
        JSONObject json = new JSONObject();
        int keyIndex = -1;
        for (int j = 0; j < values.length; j++) {
            keyIndex++;
            json.put((new StringBuilder(String.valueOf(keyPrefix))).append(keyIndex).toString(), (new StringBuilder()).append(values[j]).toString());
            // No empty entry follows the last value, so n values use keys 0 to 2n-2.
            if (j != values.length - 1) {
                keyIndex++;
                json.put((new StringBuilder(String.valueOf(keyPrefix))).append(keyIndex).toString(), "");
            }
        }

        return json;
    }

    protected String doInBackground(Integer params[]) {
        return runExport(params);
    }

    public boolean exportReport(String fileFormat) {
        return writeReport(fileFormat);
    }

    /**
     * Runs on the main thread after the export, whether it succeeded or not; success is recorded
     * in report.sdCardAvailable, not in result, which runExport always returns as null.
     */
    protected void finishExport(String result) {
        super.onPostExecute(result);
        report.progressDialog.dismiss();
        report.sendReport(format);
    }

    protected void onPostExecute(String result) {
        finishExport(result);
    }

    protected void onProgressUpdate(Integer progress[]) {
        updateProgress(progress);
    }

    public boolean writeReport(String fileFormat) {
        // The report name puts the item group name before a fixed title, and the file name adds an
        // underscore, the company name and an extension chosen by fileFormat.
        report.reportName = (new StringBuilder(String.valueOf(report.itemGroupName))).append("Stock Statement (Value) - All Products").toString();
        if (fileFormat.equals("PDF"))
            report.fileName = (new StringBuilder(String.valueOf(report.reportName))).append("_").append(report.companyName).append(".pdf").toString();
        else
            report.fileName = (new StringBuilder(String.valueOf(report.reportName))).append("_").append(report.companyName).append(".csv").toString();
        // Files go into an mAccounts folder under external storage, which is created with its
        // parents if missing; createNewFile below does nothing if the file already exists.
        File exportDir = new File((new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/mAccounts").toString(), "");
        if (!exportDir.exists())
            exportDir.mkdirs();
        File exportFile = new File(exportDir, report.fileName);
        CSVWriter csvwriter = null;
        try {
            exportFile.createNewFile();
            JSONArray jsonarray;
            JSONObject reportJson;
            // For PDF, a JSON document is built for LedgerTable; for CSV, rows are written
            // directly. Only one pair is non-null, and every later branch tests fileFormat the same way to
            // choose it.
            if (fileFormat.equals("PDF")) {
                reportJson = new JSONObject();
                jsonarray = new JSONArray();
                reportJson.put("company_name", report.companyName);
                reportJson.put("from_to", (new StringBuilder(String.valueOf(report.reportName))).append(" From ").append(report.reportFromDate).append(" to ").append(report.reportToDate).toString());
                csvwriter = null;
            } else {
                // The CSV starts with four title rows whose first cell is empty: company name,
                // report name, date range and a dashed rule, all written from one reused array.
                csvwriter = new CSVWriter(new FileWriter(exportFile));
                String titleRow[] = {
                        "", report.companyName
                };
                csvwriter.writeNext(titleRow);
                titleRow[1] = report.reportName;
                csvwriter.writeNext(titleRow);
                titleRow[1] = (new StringBuilder("From ")).append(report.reportFromDate).append(" to ").append(report.reportToDate).toString();
                csvwriter.writeNext(titleRow);
                titleRow[1] = "----------------------------------------------";
                csvwriter.writeNext(titleRow);
                jsonarray = null;
                reportJson = null;
            }
            // pendingRows is a scratch list on the report, refilled in turn with header labels,
            // cursor column names and footer cells, each copied into an array.
            report.pendingRows = new ArrayList();
            report.pendingRows.add("Product");
            report.pendingRows.add("Opening Value");
            report.pendingRows.add("Purchase Value");
            report.pendingRows.add("Sale Value");
            report.pendingRows.add("Closing Value");
            String headerLabels[] = new String[report.pendingRows.size()];
            for (int j = 0; j < report.pendingRows.size(); j++)
                headerLabels[j] = (String) report.pendingRows.get(j);

            if (fileFormat.equals("PDF")) {
                // The PDF header gets fixed cell settings under cell_config, and the same object
                // is stored again under table_header once the config has been added.
                JSONObject headerJson = buildJsonCells("header", headerLabels);
                reportJson.put("table_header", headerJson);
                JSONObject headerConfig = new JSONObject();
                headerConfig.put("config_border", 0);
                headerConfig.put("fixed_height", 16D);
                headerConfig.put("config_font", 10D);
                headerConfig.put("config_weight", 1);
                headerConfig.put("v_align", 4);
                headerJson.put("cell_config", headerConfig);
                reportJson.put("table_header", headerJson);
            } else {
                csvwriter.writeNext(headerLabels);
            }
            report.pendingRows.clear();
            // These names drive the per-row loop; the fifth is not a cursor column but a marker
            // the loop recognises so it can compute the closing value.
            report.pendingRows.add("it_desc");
            report.pendingRows.add("op_value");
            report.pendingRows.add("purchase_value");
            report.pendingRows.add("sales_value");
            report.pendingRows.add("op_closing _value");
            String columns[] = new String[report.pendingRows.size()];
            for (int j = 0; j < report.pendingRows.size(); j++)
                columns[j] = (String) report.pendingRows.get(j);

            // One array is reused for every row; each row is written or copied into JSON before
            // the next row overwrites it.
            String rowValues[] = new String[columns.length];
            int count = report.cursor.getCount();
            Log.v(report.tag, (new StringBuilder("Cursor Count ")).append(count).toString());
            report.cursor.moveToFirst();
            publishProgress(new Integer[]{40});
            for (int j1 = 0; j1 < count; j1++) {
                if (!report.cursor.isAfterLast())
                    for (int l = 0; l < columns.length; l++) {
                        Log.v(report.tag, (new StringBuilder("Column Name ")).append(columns[l]).toString());
                        // The closing value is computed as in ItemValueAdapter: for example,
                        // op_value -10, purchases 40 and sales 5 give an opening of 10 and a
                        // closing of 45.
                        if (columns[l].equals("op_closing _value")) {
                            report.openingValue = 0.0D;
                            report.purchaseValue = 0.0D;
                            report.salesValue = 0.0D;
                            report.closingValue = 0.0D;
                            report.openingValue = report.cursor.getDouble(report.cursor.getColumnIndex("op_value"));
                            report.purchaseValue = report.cursor.getDouble(report.cursor.getColumnIndex("purchase_value"));
                            report.salesValue = report.cursor.getDouble(report.cursor.getColumnIndex("sales_value"));
                            report.openingValue = -1D * report.openingValue;
                            report.closingValue = (report.openingValue + report.purchaseValue) - report.salesValue;
                            rowValues[l] = report.amountFormat.format(report.closingValue);
                        } else if (report.cursor.getColumnName(report.cursor.getColumnIndex(columns[l])).equals("op_value") || report.cursor.getColumnName(report.cursor.getColumnIndex(columns[l])).equals("purchase_value") || report.cursor.getColumnName(report.cursor.getColumnIndex(columns[l])).equals("sales_value")) {
                            double d = report.cursor.getDouble(report.cursor.getColumnIndex(columns[l]));
                            if (report.cursor.getColumnName(report.cursor.getColumnIndex(columns[l])).equals("op_value"))
                                d *= -1D;
                            rowValues[l] = report.amountFormat.format(d);
                        } else {
                            // Any other column, here only it_desc, is written as text.
                            rowValues[l] = report.cursor.getString(report.cursor.getColumnIndex(columns[l]));
                        }
                        Log.v(report.tag, (new StringBuilder(" col value ")).append(rowValues[l]).toString());
                    }

                if (fileFormat.equals("PDF")) {
                    jsonarray.put(buildJsonCells("col", rowValues));
                } else {
                    csvwriter.writeNext(rowValues);
                }
                // The loop runs getCount times and advances the cursor once per row from
                // moveToFirst.
                report.cursor.moveToNext();
            }

            if (fileFormat.equals("PDF"))
                reportJson.put("table_rows", jsonarray);
            report.pendingRows.clear();
            report.pendingRows.add("");
            report.pendingRows.add("-------------------------");
            report.pendingRows.add("-------------------------");
            report.pendingRows.add("-------------------------");
            report.pendingRows.add("-------------------------");
            String footer[] = new String[report.pendingRows.size()];
            for (int j1 = 0; j1 < report.pendingRows.size(); j1++)
                footer[j1] = (String) report.pendingRows.get(j1);

            // The PDF footer holds only the totals row; the CSV footer below is a dashed rule,
            // then the totals, then another dashed rule.
            if (fileFormat.equals("PDF")) {
                report.pendingRows.clear();
                report.pendingRows.add("");
                // The totals are read from fields on the report and are not summed here; the first
                // cell stays empty under the product column.
                report.pendingRows.add(report.amountFormat.format(report.openingTotal));
                report.pendingRows.add(report.amountFormat.format(report.purchaseTotal));
                report.pendingRows.add(report.amountFormat.format(report.saleTotal));
                report.pendingRows.add(report.amountFormat.format(report.closingTotal));
                for (int j1 = 0; j1 < report.pendingRows.size(); j1++)
                    footer[j1] = (String) report.pendingRows.get(j1);

                buildJsonCells("footer", footer);
                JSONObject footerJson = buildJsonCells("footer", footer);
                JSONObject footerConfig = new JSONObject();
                footerConfig.put("config_border", 3);
                footerConfig.put("fixed_height", 16D);
                footerConfig.put("config_font", 10D);
                footerConfig.put("config_weight", 1);
                footerConfig.put("v_align", 5);
                footerJson.put("cell_config", footerConfig);
                reportJson.put("table_footer", footerJson);
                // The JSON with header, rows and footer is passed to LedgerTable.generatePdf
                // together with the file name.
                LedgerTable ledgertable = new LedgerTable(report.activityContext, 9);
                ledgertable.generatePdf(reportJson, report.fileName);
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
                // Only the CSV path opens a writer, so only it closes one here; on failure, the
                // catch block closes it quietly.
                csvwriter.close();
            }
            // In email mode, PrintDialogActivity is started with the file's URI and MIME type, a
            // title, and the file's path under fileToDelete.
            if (report.emailMode) {
                Intent intent = new Intent(report.activityContext, PrintDialogActivity.class);
                intent.putExtra("title", (new StringBuilder(String.valueOf(report.reportName))).append("_").append(report.companyName).toString());
                intent.putExtra("fileToDelete", exportFile.getAbsolutePath());
                intent.setDataAndType(Uri.parse((new StringBuilder("file://")).append(exportFile.getAbsolutePath()).toString()), fileFormat.equals("PDF") ? "application/pdf" : "text/csv");
                report.startActivity(intent);
            }
            return true;
        } catch (Exception exception) {
            Log.e("MainActivity", exception.getMessage(), exception);
            FileUtils.closeQuietly(csvwriter);
            return false;
        }
    }

    protected String runExport(Integer params[]) {
        format = params[0].intValue();
        publishProgress(new Integer[]{10});
        // A format other than 0 or 1 writes no file and leaves sdCardAvailable unchanged, though
        // progress still jumps to 100.
        switch (format) {
            default:
                break;

            case 0:
                report.sdCardAvailable = exportReport("PDF");
                break;

            case 1:
                report.sdCardAvailable = exportReport("CSV");
                break;
        }
        publishProgress(new Integer[]{100});
        return null;
    }

    protected void updateProgress(Integer progress[]) {
        // This runs on the main thread, so the progress bar can be updated directly.
        report.progressBar.setProgress(progress[0].intValue());
        super.onProgressUpdate(progress);
    }
}
