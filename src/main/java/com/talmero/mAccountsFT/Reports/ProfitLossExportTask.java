/*
 * Builds a profit and loss statement on a background thread and writes it to the mAccounts folder
 * of external storage, either as a PDF generated from a JSON table description or as a CSV file.
 * doInBackground picks the writer from its first argument, stores the boolean outcome in the
 * form's sdCardReady flag, and publishes progress steps that onProgressUpdate forwards to the
 * form's progress bar. Both writers read four ledger cursors from the form's transaction helper
 * plus a closing-stock cursor, lay them out as two side-by-side columns (expenses left, income
 * right) in a trading section and a following section, and close every cursor in a finally block.
 * When the work finishes, onPostExecute dismisses the form's progress dialog and asks the form to
 * email the report of the chosen type.
 */
package com.talmero.mAccountsFT.Reports;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.talmero.mAccountsFT.Printing.PrintDialogActivity;
import com.talmero.mAccountsFT.Services.DateUtil;
import com.talmero.mAccountsFT.Tables.M_Stock;
import com.talmero.mAccountsFT.invoice.StatementPdfBuilder;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import au.com.bytecode.opencsv.CSVWriter;
import com.talmero.mAccountsFT.Services.FileUtils;

// --- ProfitLossExportTask: async PDF/CSV export of a profit & loss account ----
class ProfitLossExportTask extends AsyncTask<Integer, Integer, String> {

    /**
     * Shared owner of all inputs and outputs: the task reads the company name, report dates,
     * number format, ledger helper and context from it, and writes fileName and sdCardReady back
     * into it from the worker thread.
     */
    final TFormPL form;
    /**
     * Export kind set in doInBackground and read again in onPostExecute; it stays -1 until the
     * task runs. 0 selects the PDF writer, 1 the CSV writer.
     */
    int exportType=-1;

    /**
     * Only stores the form; nothing is read from it until execute starts doInBackground.
     */
    ProfitLossExportTask(TFormPL form) {
        this.form = form;
    }

    @Override
    protected void onPostExecute(String Result) {
        super.onPostExecute(Result);
        form.progressDialog.dismiss();
        form.sendReportByEmail(exportType);
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        // Only the first value is used; each publishProgress call in this class passes a single
        // value, rising from 10 to 100 across the export.
        form.progressBar.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }

    @Override
    protected String doInBackground(Integer... data) {
        // data[0] must be present; a call to execute with no arguments fails here with an index
        // error before any file work starts.
        exportType=data[0];
        publishProgress(10);
        // Any value other than 0 or 1 writes nothing and leaves sdCardReady unchanged, but
        // progress still jumps to 100 and onPostExecute still runs.
        switch (exportType) {
            case 0: form.sdCardReady = writePdf();   break;
            case 1: form.sdCardReady = writeCsv();   break;
            default:
        }
        publishProgress(100);
        return null;
    }

    /**
     * Writes the statement as CSV rows through CSVWriter, returning true only when every row was
     * written and the writer closed. Table rows are five cells wide: expense name and amount, an
     * empty spacer, then income name and amount. Unlike writePdf, ledger amounts are written with
     * Double.toString rather than amountFormat, each closing-stock item gets its own row, and both
     * sets of totals are plain rows.
     */
    public boolean writeCsv() {
        Log.v("EXPORT METHOD"," Company Name "+form.companyName);
        // The name depends only on the company, so a later export for the same company reuses the
        // file; FileWriter truncates an existing file rather than appending to it.
        form.fileName="Profit & Loss Account_"+form.companyName+".csv";
        File sdCard = new File(Environment
                .getExternalStorageDirectory() + "/mAccounts", "");
        // The result of mkdirs is not checked; if the folder cannot be made, createNewFile or the
        // FileWriter constructor throws, the catch runs, and the method returns false.
        if (!sdCard.exists()) {
            sdCard.mkdirs();
        }
        publishProgress(20);
        File f = new File(sdCard, form.fileName);
        Cursor TIwrite = null, TEwrite = null, OIwrite = null, OEwrite = null, mfCursor = null;
        CSVWriter cvsWriter = null;
        try {
           //SD CARD OPERATION
            M_Stock stock = new M_Stock(form.context);

            f.createNewFile();
            cvsWriter = new CSVWriter(new FileWriter(f));
            // The four title rows are two cells wide, with the text in the second cell and the
            // first left empty.
            String[] row = {"", form.companyName};
            cvsWriter.writeNext(row);
            row[1] = "Profit & Loss Account";
            cvsWriter.writeNext(row);
            row[1] = "From " + form.reportFromDate + " To " + form.reportToDate;
            cvsWriter.writeNext(row);
            row[1] = "----------------------------------------------";
            cvsWriter.writeNext(row);
            // The column header row and the blank row after it are six cells wide; from the
            // opening-stock row on, row is rebuilt with the five entries of cols.
            row = new String[6];
            row[0] = " A/c Name ";
            row[1] = " Amount ";
            row[2] = "";
            row[3] = " A/c Name ";
            row[4] = " Amount ";
            cvsWriter.writeNext(row);
            row[0] = "";
            row[1] = "";
            row[2] = "";
            row[3] = "";
            row[4] = "";
            cvsWriter.writeNext(row);

            // Each category code selects one ledger cursor: TE fills the left (expense) side and
            // TI the right (income) side of the trading section, while OE and OI fill the two
            // sides of the section after the gross result. Each cursor is read through its NAME
            // and Balance columns.
            TIwrite = form.txnDetails.getProfitLossLedgers("TI", null, form.reportFromDate, form.reportToDate);
            TEwrite = form.txnDetails.getProfitLossLedgers("TE", null, form.reportFromDate, form.reportToDate);
            OIwrite = form.txnDetails.getProfitLossLedgers("OI", null, form.reportFromDate, form.reportToDate);
            OEwrite = form.txnDetails.getProfitLossLedgers("OE", null, form.reportFromDate, form.reportToDate);
            // cols maps row positions to cursor columns; index 2 is the spacer and is never read
            // from a cursor because the loops skip it.
            String[] cols = new String[]{"NAME", "Balance", "", "NAME", "Balance"};
            int x, y, z;
            int checkInTrading = TIwrite.getCount();
            int checkOutTrading = TEwrite.getCount();
            // y is the larger of the two trading row counts, so the loop runs until both sides are
            // exhausted; with 5 expense and 3 income rows it runs 5 times and the last two rows
            // have blank income cells.
            if (checkInTrading > checkOutTrading) {
                y = checkInTrading;
            } else {
                y = checkOutTrading;

            }
            int checkInOther = OIwrite.getCount();
            int checkOutOther = OEwrite.getCount();
            if (checkInOther > checkOutOther) {
                z = checkInOther;
            } else {
                z = checkOutOther;
            }

            row = new String[cols.length];
            Double TotalExpense = 0.0;
            Double TotalIncome = 0.0;

            // moveToFirst positions each cursor on its first row; on an empty cursor isAfterLast
            // is then true, so that side only ever yields blank cells.
            TIwrite.moveToFirst();
            TEwrite.moveToFirst();
            OIwrite.moveToFirst();
            OEwrite.moveToFirst();
            int changeLabelTrading = 0;
            int changeLabelTradingIn = 0;

            // The opening stock is shown as a positive amount whatever its stored sign, and it is
            // later added to the expense total. A stored -250.0 appears as 250 in amountFormat and
            // adds 250 to that total.
            Double openingStock = form.txnDetails.getOpeningStockBalance();
            if (openingStock < 0) {
                openingStock = openingStock * (-1);
            }
            String openingStockText = form.amountFormat.format(openingStock);
            if (openingStock > 0) {
                row[0] = "Opening Stock";
                row[1] = openingStockText;
                row[2] = "";
                row[3] = "";
                row[4] = "";
            }

            cvsWriter.writeNext(row);

            publishProgress(35);
            // Both trading cursors advance together, one row per iteration. The comma clauses
            // reset the two flags after every iteration, so a line is written only if its own
            // balances qualify.
            for (x = 0; x < y; x++, changeLabelTrading = 0, changeLabelTradingIn = 0) {
                for (int i = 0; i < 2; i++) {
                    String name = "";
                    if (!TEwrite.isAfterLast()) {
                        name = TEwrite.getColumnName(TEwrite.getColumnIndex(cols[i]));
                        // Only the Balance column is treated as money; any other column named in
                        // cols is copied as text. The expense balance is added to TotalExpense
                        // even when the line is later skipped.
                        if (name.equals("Balance")) {
                            Double CreditST = TEwrite.getDouble(TEwrite.getColumnIndex(cols[i]));
                            row[i] = CreditST.toString();
                            TotalExpense = TotalExpense + CreditST;
                            if (CreditST > 0)
                                changeLabelTrading = 1;
                        } else
                            row[i] = TEwrite.getString(TEwrite.getColumnIndex(cols[i]));
                    } else
                        row[i] = "";
                }
                row[2] = "";
                for (int i = 3; i < 5; i++) {
                    String name = "";
                    if (!TIwrite.isAfterLast()) {
                        name = TIwrite.getColumnName(TIwrite.getColumnIndex(cols[i]));
                        if (name.equals("Balance")) {
                            Double DebitST = TIwrite.getDouble(TIwrite.getColumnIndex(cols[i]));
                            // Income balances are stored with the opposite sign, so they are
                            // flipped before display and totalling: a stored -800.0 appears as
                            // 800.0 and adds 800 to TotalIncome.
                            DebitST = DebitST * (-1);
                            row[i] = DebitST.toString();
                            TotalIncome = TotalIncome + DebitST;
                            if (DebitST > 0)
                                changeLabelTradingIn = 1;
                        } else
                            row[i] = TIwrite.getString(TIwrite.getColumnIndex(cols[i]));

                    } else
                        row[i] = "";
                }
                // A line is written only when at least one side has a balance above zero; a pair
                // of zero or negative balances is dropped from the file, though their amounts have
                // already reached the totals.
                if (changeLabelTradingIn != 0 || changeLabelTrading != 0) {
                    cvsWriter.writeNext(row);
                    changeLabelTradingIn = 0;
                    changeLabelTrading = 0;
                }
                TIwrite.moveToNext();
                TEwrite.moveToNext();
            }
            publishProgress(65);
            // Closing stock entries
            mfCursor = stock.getClosingStockList();
            // Each closing-stock item becomes its own income-side row, and its st_debit amount is
            // summed into stTotal, which later joins the income total.
            mfCursor.moveToFirst();
            double stTotal = 0.0;
            while (!mfCursor.isAfterLast()) {
                String accountName = mfCursor.getString(mfCursor.getColumnIndex("name"));
                double debitedAmt = mfCursor.getDouble(mfCursor.getColumnIndex("st_debit"));
                row[0] = "";
                row[1] = "";
                row[2] = "";
                row[3] = accountName;
                row[4] = form.amountFormat.format(debitedAmt);
                cvsWriter.writeNext(row);
                mfCursor.moveToNext();
                stTotal = stTotal + debitedAmt;
            }

            // Clears the last closing-stock item from the reused row so the gross line carries
            // only the cells set for it.
            row[0] = "";
            row[1] = "";
            row[2] = "";
            row[3] = "";
            row[4] = "";
            Double GrossBalance = 0.0;
            int GrossProfit = 0;
            // A range covering exactly the financial year is read with getYearBalance; any other
            // range uses getNetOrGrossBalance, which takes "GROSS" and "PL" in the reverse order.
            if (form.reportFromDate.equals(TFormPL.fromDate) && form.reportToDate.equals(form.toDate))
                GrossBalance = form.txnDetails.calculateProfit("PL", "GROSS", form.reportFromDate, form.reportToDate, false, false);
            else
                GrossBalance = form.txnDetails.getNetOrGrossBalance("GROSS", "PL", false, form.reportFromDate, form.reportToDate);

            // A negative gross balance is a profit: it is flipped positive and placed on the
            // expense side to balance the trading section. Zero or positive counts as a loss on
            // the income side, and GrossProfit = 1 marks that case for the carried-forward line.
            // For -300.0 the line reads GROSS PROFIT 300.0 and TotalExpense grows by 300.
            if (GrossBalance < 0) {
                GrossBalance = GrossBalance * (-1);
                row[0] = "GROSS PROFIT ";
                row[1] = String.valueOf(GrossBalance);
                TotalExpense = TotalExpense + GrossBalance;
            } else {
                GrossProfit = 1;
                row[3] = "GROSS LOSS ";
                row[4] = String.valueOf(GrossBalance);
                TotalIncome = TotalIncome + GrossBalance;
            }
            cvsWriter.writeNext(row);
            row[0] = "";
            row[1] = "";
            row[2] = "";
            row[3] = "";
            row[4] = "";
            cvsWriter.writeNext(row);
            // Worked totals: trading expenses 1000 plus gross profit 300 plus opening stock 200
            // give 1500 on the left; trading income 1200 plus closing stock 300 give 1500 on the
            // right.
            TotalExpense = TotalExpense + openingStock;
            String totalExpenseText = form.amountFormat.format(TotalExpense);
            row[0] = "TOTAL";
            row[1] = totalExpenseText;
            TotalIncome = TotalIncome + stTotal;
            String totalIncomeText = form.amountFormat.format(TotalIncome);
            row[3] = "TOTAL";
            row[4] = String.valueOf(totalIncomeText);
            cvsWriter.writeNext(row);
            row[0] = "";
            row[1] = "";
            row[2] = "";
            row[3] = "";
            row[4] = "";
            cvsWriter.writeNext(row);
            Double GrossExpense = 0.0, GrossIncome = 0.0;
            // The gross result is carried into the second section on the opposite side from where
            // it balanced the first: a loss becomes an expense and a profit becomes income, so
            // GrossExpense or GrossIncome starts from that amount.
            if (GrossProfit != 0) {
                row[0] = "GROSS Loss C/Fwd. ";
                row[1] = String.valueOf(GrossBalance);
                GrossExpense = GrossExpense + GrossBalance;
            } else {
                row[3] = "GROSS Profit  C/fwd.";
                row[4] = String.valueOf(GrossBalance);
                GrossIncome = GrossIncome + GrossBalance;
            }
            cvsWriter.writeNext(row);
            int changeLabelOtherTrading = 0;
            int changeLabelOtherTradingIn = 0;
            // x only counts iterations here; starting it at y makes the loop run exactly z times,
            // the larger of the OE and OI row counts.
            for (x = y; x < (y + z); x++, changeLabelOtherTrading = 0, changeLabelOtherTradingIn = 0) {
                for (int i = 0; i < 2; i++) {
                    String name = "";
                    if (!OEwrite.isAfterLast()) {
                        name = OEwrite.getColumnName(OEwrite.getColumnIndex(cols[i]));
                        if (name.equals("Balance")) {

                            Double CreditST = OEwrite.getDouble(OEwrite.getColumnIndex(cols[i]));
                            row[i] = CreditST.toString();
                            GrossExpense = GrossExpense + CreditST;
                            // Unlike the trading section, the flag is set for any balance read,
                            // including zero or negative ones, so a line is written whenever
                            // either cursor still has a row.
                            changeLabelOtherTrading = 1;
                        } else
                            row[i] = OEwrite.getString(OEwrite.getColumnIndex(cols[i]));

                    } else
                        row[i] = "";
                }
                row[2] = "";
                for (int i = 3; i < 5; i++) {
                    String name = "";
                    if (!OIwrite.isAfterLast()) {
                        name = OIwrite.getColumnName(OIwrite.getColumnIndex(cols[i]));
                        if (name.equals("Balance")) {
                            Double DebitST = OIwrite.getDouble(OIwrite.getColumnIndex(cols[i]));
                            DebitST = DebitST * (-1);
                            row[i] = DebitST.toString();
                            GrossIncome = GrossIncome + DebitST;
                            changeLabelOtherTradingIn = 1;
                        } else
                            row[i] = OIwrite.getString(OIwrite.getColumnIndex(cols[i]));

                    } else
                        row[i] = "";
                }
                if (changeLabelOtherTradingIn != 0 || changeLabelOtherTrading != 0) {
                    cvsWriter.writeNext(row);
                    changeLabelOtherTradingIn = 0;
                    changeLabelOtherTrading = 0;
                }
                OIwrite.moveToNext();
                OEwrite.moveToNext();
            }
            publishProgress(80);
            // A new array, so the side left unset holds null rather than values carried over in
            // the reused row.
            String[] netData = new String[5];
            Double NetBalance = 0.0;

            if (form.reportFromDate.equals(TFormPL.fromDate) && form.reportToDate.equals(form.toDate))
                NetBalance = form.txnDetails.calculateProfit("PL", "NETT", form.reportFromDate, form.reportToDate, false, false);
            else
                NetBalance = form.txnDetails.getNetOrGrossBalance("NETT", "PL", false, form.reportFromDate, form.reportToDate);

            // As with the gross figure, a negative net balance is a profit shown on the expense
            // side, and zero or positive is a loss on the income side. Either way the amount is
            // added to that side's running total before the final TOTAL line.
            if (NetBalance < 0) {
                NetBalance = NetBalance * (-1);
                netData[0] = "Net Profit ";
                netData[1] = String.valueOf(NetBalance);
                Log.v("TFormPL", "DR Total " + GrossExpense + " AND Profit " + NetBalance);
                GrossExpense = GrossExpense + NetBalance;
            } else {
                Log.v("TFormPL", "In Else ");

                netData[3] = "Net Loss ";
                netData[4] = String.valueOf(NetBalance);
                GrossIncome = GrossIncome + NetBalance;
            }

            cvsWriter.writeNext(netData);
            row[0] = "";
            row[1] = "";
            row[2] = "";
            row[3] = "";
            row[4] = "";
            cvsWriter.writeNext(row);
            row[0] = "TOTAL";
            // The second section's totals use String.valueOf, so they appear unformatted, unlike
            // the first section's totals which go through amountFormat.
            row[1] = String.valueOf(GrossExpense);
            row[3] = "TOTAL";
            row[4] = String.valueOf(GrossIncome);
            cvsWriter.writeNext(row);
            row[0] = "";
            row[1] = "";
            row[2] = "";
            row[3] = "";
            row[4] = "";
            cvsWriter.writeNext(row);
            // close flushes the writer. On an exception the catch closes it instead, logs the
            // error and the method returns false.
            cvsWriter.close();
            publishProgress(90);
            return true;

        } catch (Exception e) {
            // The writer is closed here only on failure; on success it was already closed before
            // the return, and cursors are left to the finally block.
            Log.e("TFormPL", e.getMessage(), e);
            FileUtils.closeQuietly(cvsWriter);
        } finally {
            // Runs on success and failure alike, so each cursor opened before an exception is
            // closed; cursors whose query never ran are still null and are skipped.
            closeCursors(TIwrite, TEwrite, OIwrite, OEwrite, mfCursor);
        }
        return false;
    }


    /**
     * Builds a JSON description of the statement and hands it to StatementPdfBuilder, returning
     * true once generation and the optional print request complete. The description holds
     * company_name, from_to, table_header, table_rows and table_footer; each row object has keys
     * col0 to col6 with odd columns as blank spacers, and some rows carry a cell_config object for
     * layout. Compared with writeCsv, amounts go through amountFormat, closing stock is one summed
     * row, zero gross results are omitted, and the final totals form the footer.
     */
    public boolean writePdf(){
        // SD Card Operation

        form.fileName="Profit & Loss Account_"+form.companyName+".pdf";
        File sdCard = new File(Environment
                .getExternalStorageDirectory() + "/mAccounts", "");
        if (!sdCard.exists()) {
            sdCard.mkdirs();
        }
        publishProgress(20);
        File pdfFile=new File(sdCard, form.fileName);
        Cursor TIwrite=null, TEwrite=null, OIwrite=null, OEwrite=null, mfCursor=null;

        try {
            // The empty file is created up front under the mAccounts folder; the content itself is
            // produced by StatementPdfBuilder from form.fileName.
            pdfFile.createNewFile();

            JSONObject reportDataJson = new JSONObject();
            reportDataJson.put("company_name",form.companyName);
            reportDataJson.put("from_to",
                    "Profit & Loss Account For The Period From "+ DateUtil.formatLongDate(form.reportFromDate)+" To "+DateUtil.formatLongDate(form.reportToDate));

            JSONObject reportHeaderObject = new JSONObject();
            // The seven header cells line up with col0 to col6 of each row: account and amount on
            // the left, a blank middle cell, account and amount on the right.
            reportHeaderObject.put("header0","Account");
            reportHeaderObject.put("header1","");
            reportHeaderObject.put("header2", "Amount" );
            reportHeaderObject.put("header3","");
            reportHeaderObject.put("header4", "Account");
            reportHeaderObject.put("header5","");
            reportHeaderObject.put("header6", "Amount");

            reportDataJson.put("table_header",reportHeaderObject);

            // Same four category cursors and side assignment as in writeCsv: TE and TI for the
            // trading section, OE and OI for the section after the gross result.
            TIwrite= form.txnDetails.getProfitLossLedgers("TI", null, form.reportFromDate,form.reportToDate);
            TEwrite= form.txnDetails.getProfitLossLedgers("TE", null, form.reportFromDate,form.reportToDate);
            OIwrite= form.txnDetails.getProfitLossLedgers("OI", null, form.reportFromDate,form.reportToDate);
            OEwrite= form.txnDetails.getProfitLossLedgers("OE", null, form.reportFromDate,form.reportToDate);

            String[] cols=new String[] {"NAME", "Balance","","NAME", "Balance"};
            int x,y,z;

            int checkInTrading=TIwrite.getCount();
            int checkOutTrading=TEwrite.getCount();

            // As in writeCsv, y and z are the larger row counts of the trading and second-section
            // cursor pairs, and they bound the two loops.
            if(checkInTrading>checkOutTrading)
                y=checkInTrading;
            else
                y=checkOutTrading;

            int checkInOther=OIwrite.getCount();
            int checkOutOther=OEwrite.getCount();

            if(checkInOther>checkOutOther)
                z=checkInOther;
            else
                z=checkOutOther;
            String row[]=new String[cols.length];

            Double TotalIncome=0.0;
            Double TotalExpense=0.0;
            TIwrite.moveToFirst();
            TEwrite.moveToFirst();
            OIwrite.moveToFirst();
            OEwrite.moveToFirst();
            int changeLabelTradingIn=0;
            int changeLabelTrading=0;

            // dataObject is reassigned for each emitted row; it is also the target of the
            // cell_config put after the gross c/d row, so which object it holds at that point
            // decides which row gets that configuration.
            JSONObject dataObject = new JSONObject();
            JSONArray  dataArray = new JSONArray();

            //OpeningStock Check

            Double openingStock=form.txnDetails.getOpeningStockBalance();
            // As in writeCsv, the opening stock is made positive, added to the expense total, and
            // given a row only when above zero.
            if(openingStock<0){
                openingStock= openingStock*(-1);
            }
            String openingStockText=form.amountFormat.format(openingStock);
            Log.v("TFormPL", "Opening Stock " + openingStockText+" double "+openingStock);
            if(openingStock>0)
            {
                row[0]="Opening Stock";
                row[1]=openingStockText;
                row[2]="";
                row[3]="";
                row[4]="";
                dataObject = new JSONObject();
                // row[0], [1], [3] and [4] map to col0, col2, col4 and col6; row[2] is never
                // emitted. Concatenating "" turns a null cell into the text "null".
                dataObject.put("col0", row[0] + "");
                dataObject.put("col1", "");
                dataObject.put("col2", row[1] + "");
                dataObject.put("col3", "");
                dataObject.put("col4", row[3] + "");
                dataObject.put("col5", "");
                dataObject.put("col6", row[4] + "");
                dataArray.put(dataObject);
            }


            publishProgress(35);
            // Same pairing and filtering as the trading loop in writeCsv: one row from each cursor
            // per iteration, emitted only when either balance is above zero, with income signs
            // flipped and all amounts formatted.
            for(x =0; x <y; x++,changeLabelTradingIn=0,changeLabelTrading=0)
            {
                for(int i=0;i<2;i++)
                {
                    String name="";
                    if(!TEwrite.isAfterLast())
                    {
                        name= TEwrite.getColumnName(TEwrite.getColumnIndex(cols[i]));
                        if(name.equals("Balance"))
                        {
                            Double CreditST=TEwrite.getDouble(TEwrite.getColumnIndex(cols[i]));

                            row[i]= form.amountFormat.format(CreditST);
                            TotalExpense=TotalExpense+CreditST;
                            if(CreditST>0)
                            {
                                changeLabelTrading=1;
                            }
                        }
                        else
                        {
                            row[i]=TEwrite.getString(TEwrite.getColumnIndex(cols[i]));
                        }
                    }
                    else
                    {
                        row[i]="";
                    }
                }
                row[2]="";
                for(int i=3;i<5;i++)
                {
                    String name="";
                    if(!TIwrite.isAfterLast())
                    {
                        name= TIwrite.getColumnName(TIwrite.getColumnIndex(cols[i]));
                        if(name.equals("Balance"))
                        {
                            Double DebitST=TIwrite.getDouble(TIwrite.getColumnIndex(cols[i]));
                            DebitST=DebitST*(-1);
                            row[i]= form.amountFormat.format(DebitST);
                            TotalIncome=TotalIncome+DebitST;
                            if(DebitST>0)
                            {
                                changeLabelTradingIn=1;
                            }
                        }
                        else
                        {
                            row[i]=TIwrite.getString(TIwrite.getColumnIndex(cols[i]));
                        }

                    }
                    else
                    {
                        row[i]="";
                    }
                }
                if(changeLabelTradingIn !=0 || changeLabelTrading!=0)
                {
                    dataObject = new JSONObject();
                    dataObject.put("col0", row[0] + "");
                    dataObject.put("col1", "");
                    dataObject.put("col2", row[1] + "");
                    dataObject.put("col3", "");
                    dataObject.put("col4", row[3] + "");
                    dataObject.put("col5", "");
                    dataObject.put("col6", row[4] + "");
                    dataArray.put(dataObject);
                    changeLabelTradingIn=0;
                    changeLabelTrading=0;
                }
                TIwrite.moveToNext();
                TEwrite.moveToNext();
            }
            publishProgress(65);
            // Closing stock total
            M_Stock stock = new M_Stock(form.context);
            // Only the sum of st_debit is used here; stock items are not listed individually. With
            // no stock rows, the Closing Stock line still appears with a formatted zero.
            mfCursor= stock.getClosingStockList();
            mfCursor.moveToFirst();
            double stTotal=0.0;
            while (!mfCursor.isAfterLast()){
                String accountName=mfCursor.getString(mfCursor.getColumnIndex("name"));
                double debitedAmt=mfCursor.getDouble(mfCursor.getColumnIndex("st_debit"));
                mfCursor.moveToNext();
                stTotal=stTotal+debitedAmt;
            }
            row[0]="";
            row[1]="";
            row[2]="";
            row[3]="Closing Stock";
            row[4]=form.amountFormat.format(stTotal);
            dataObject = new JSONObject();
            dataObject.put("col0", row[0] + "");
            dataObject.put("col1", "");
            dataObject.put("col2", row[1] + "");
            dataObject.put("col3", "");
            dataObject.put("col4", row[3] + "");
            dataObject.put("col5", "");
            dataObject.put("col6", row[4] + "");
            dataArray.put(dataObject);


            row[0]="";
            row[1]="";
            row[2]="";
            row[3]="";
            row[4]="";
            Double GrossBalance=0.0;
            int GrossProfit=0;


            // Same choice as in writeCsv: a range equal to TFormPL.fromDate through form.toDate
            // uses calculateProfit, any other range uses getNetOrGrossBalance.
            if(form.reportFromDate.equals(TFormPL.fromDate) && form.reportToDate.equals(form.toDate))
                GrossBalance=form.txnDetails.calculateProfit("PL", "GROSS", form.reportFromDate, form.reportToDate, false, false);
            else
                GrossBalance=form.txnDetails.getNetOrGrossBalance("GROSS", "PL", false, form.reportFromDate, form.reportToDate);

            if(GrossBalance<0)
            {
                GrossBalance=GrossBalance*(-1);
                row[0]="Gross Profit c/d";
                row[1]= form.amountFormat.format(GrossBalance);
                TotalExpense=TotalExpense+GrossBalance;
            }
            else
            {
                GrossProfit=1;
                row[3]="Gross Loss c/d";
                row[4]= form.amountFormat.format(GrossBalance);
                TotalIncome=TotalIncome+GrossBalance;
            }
            // A gross result of exactly zero takes the loss branch and sets GrossProfit, but
            // neither this c/d row nor the later b/d row is added for it.
            if(GrossBalance!=0){
                dataObject = new JSONObject();
                dataObject.put("col0", row[0] + "");
                dataObject.put("col1", "");
                dataObject.put("col2", row[1] + "");
                dataObject.put("col3", "");
                dataObject.put("col4", row[3] + "");
                dataObject.put("col5", "");
                dataObject.put("col6", row[4] + "");
                dataArray.put(dataObject);
            }
            // cellConfig is attached to whichever row object was built last, which is already in
            // dataArray: the gross c/d row when the gross result is nonzero, otherwise the Closing
            // Stock row.
            JSONObject cellConfig=new JSONObject();
            cellConfig.put("config_border",0);
            cellConfig.put("fixed_height",16.0);
            cellConfig.put("config_font",10.0);
            cellConfig.put("config_weight",1);
            cellConfig.put("v_align",5);
            dataObject.put("cell_config",cellConfig);

            // First-section totals: expenses include the opening stock and any gross profit,
            // income includes the closing-stock sum and any gross loss, mirroring the worked
            // example in writeCsv.
            TotalExpense=TotalExpense+openingStock;
            String totalExpenseText=form.amountFormat.format(TotalExpense);
            TotalIncome=TotalIncome+stTotal;
            String totalIncomeText=form.amountFormat.format(TotalIncome);

            // The first section's TOTAL line is a regular table row, configured with config_border
            // 3 where the other configured rows use 0.
            JSONObject gRossRow = new JSONObject();
            gRossRow.put("col0", "TOTAL" + "");
            gRossRow.put("col1", "" + "");
            gRossRow.put("col2", totalExpenseText + "");
            gRossRow.put("col3", "" + "");
            gRossRow.put("col4", "TOTAL" + "");
            gRossRow.put("col5", "" + "");
            gRossRow.put("col6", totalIncomeText + "");
            JSONObject totalCellConfig=new JSONObject();
            totalCellConfig.put("config_border",3);
            totalCellConfig.put("fixed_height",16.0);
            totalCellConfig.put("config_font",10.0);
            totalCellConfig.put("config_weight",1);
            totalCellConfig.put("v_align",5);
            gRossRow.put("cell_config",totalCellConfig);
            dataArray.put(gRossRow);

            // blankRow has no cell_config and separates the first section's totals from the
            // brought-down gross line.
            JSONObject blankRow = new JSONObject();
            blankRow.put("col0", "" + "");
            blankRow.put("col1", "" + "");
            blankRow.put("col2", "" + "");
            blankRow.put("col3", "" + "");
            blankRow.put("col4", "" + "");
            blankRow.put("col5", "" + "");
            blankRow.put("col6", "" + "");
            dataArray.put(blankRow);

            Double GrossExpense=0.0,GrossIncome=0.0;

            // The gross figure is brought down on the side opposite its c/d entry; the other side
            // is cleared explicitly because row still holds the c/d text set above.
            if(GrossProfit!=0)
            {
                row[0]="Gross Loss b/d";
                row[1]= form.amountFormat.format(GrossBalance);
                row[3]="";
                row[4]="";
                GrossExpense=GrossExpense+GrossBalance;
            }
            else
            {
                row[0]="";
                row[1]="";
                row[3]="Gross Profit b/d";
                row[4]= form.amountFormat.format(GrossBalance);
                GrossIncome=GrossIncome+GrossBalance;
            }
            if(GrossBalance!=0) {
                dataObject = new JSONObject();
                dataObject.put("col0", row[0] + "");
                dataObject.put("col1", "");
                dataObject.put("col2", row[1] + "");
                dataObject.put("col3", "");
                dataObject.put("col4", row[3] + "");
                dataObject.put("col5", "");
                dataObject.put("col6", row[4] + "");
                JSONObject broughtDownCellConfig=new JSONObject();
                broughtDownCellConfig.put("config_border",0);
                broughtDownCellConfig.put("fixed_height",16.0);
                broughtDownCellConfig.put("config_font",10.0);
                broughtDownCellConfig.put("config_weight",1);
                broughtDownCellConfig.put("v_align",5);
                dataObject.put("cell_config",broughtDownCellConfig);
                dataArray.put(dataObject);
            }
            int changeLabelOtherTrading=0;
            int changeLabelOtherTradingIn=0;

            // Second-section loop as in writeCsv: it runs z times and emits a row whenever either
            // cursor still has data, including zero balances.
            for(x =y; x <(y+z); x++,changeLabelOtherTrading=0,changeLabelOtherTradingIn=0)
            {
                for(int i=0;i<2;i++)
                {
                    String name="";
                    if(!OEwrite.isAfterLast())
                    {
                        Log.v("TFormPL",""+i);
                        Log.v("TFormPL","HIJK:L "+i+" Amount is "+OEwrite.getString(OEwrite.getColumnIndex(cols[i])));
                        name= OEwrite.getColumnName(OEwrite.getColumnIndex(cols[i]));
                        if(name.equals("Balance"))
                        {

                            Double CreditST=OEwrite.getDouble(OEwrite.getColumnIndex(cols[i]));
                            row[i]= form.amountFormat.format(CreditST);
                            GrossExpense=GrossExpense+CreditST;
                            changeLabelOtherTrading=1;
                        }
                        else
                        {

                            row[i]=OEwrite.getString(OEwrite.getColumnIndex(cols[i]));
                        }

                    }
                    else
                    {
                        row[i]="";
                    }
                }
                row[2]="";
                for(int i=3;i<5;i++)
                {
                    String name="";
                    if(!OIwrite.isAfterLast())
                    {
                        name= OIwrite.getColumnName(OIwrite.getColumnIndex(cols[i]));
                        if(name.equals("Balance"))
                        {
                            Double DebitST=OIwrite.getDouble(OIwrite.getColumnIndex(cols[i]));
                            DebitST=DebitST*(-1);
                            row[i]= form.amountFormat.format(DebitST);
                            GrossIncome=GrossIncome+DebitST;
                            changeLabelOtherTradingIn=1;
                        }
                        else
                        {
                            row[i]=OIwrite.getString(OIwrite.getColumnIndex(cols[i]));
                        }

                    }
                    else
                    {
                        row[i]="";
                    }
                }
                if(changeLabelOtherTradingIn !=0 || changeLabelOtherTrading!=0)
                {

                    dataObject = new JSONObject();
                    dataObject.put("col0", row[0] + "");
                    dataObject.put("col1", "");
                    dataObject.put("col2", row[1] + "");
                    dataObject.put("col3", "");
                    dataObject.put("col4", row[3] + "");
                    dataObject.put("col5", "");
                    dataObject.put("col6", row[4] + "");
                    dataArray.put(dataObject);

                    changeLabelOtherTradingIn=0;
                    changeLabelOtherTrading=0;
                }
                OIwrite.moveToNext();
                OEwrite.moveToNext();
            }
            publishProgress(80);
            Double NetBalance=0.0;

            if(form.reportFromDate.equals(TFormPL.fromDate) && form.reportToDate.equals(form.toDate))
                NetBalance=form.txnDetails.calculateProfit("PL", "NETT", form.reportFromDate, form.reportToDate, false, false);
            else
                NetBalance=form.txnDetails.getNetOrGrossBalance("NETT", "PL", false, form.reportFromDate, form.reportToDate);


            // A net profit fills col0 and col2, a net loss col4 and col6, with the remaining cells
            // blank. The resulting object gets netCellConfig and is always appended, so a zero net
            // balance still shows as a Net Loss of zero.
            if(NetBalance<0)
            {
                row[0]="Net Profit ";
                NetBalance=NetBalance*(-1);
                row[1]= form.amountFormat.format(NetBalance);
                if(row[1] == null)
                {
                    row[1] = "";
                }
                GrossExpense=GrossExpense+NetBalance;

                dataObject = new JSONObject();
                dataObject.put("col0", row[0] + "");
                dataObject.put("col1", "");
                dataObject.put("col2", row[1] + "");
                dataObject.put("col3", "" + "");
                dataObject.put("col4", "" + "");
                dataObject.put("col5", "" + "");
                dataObject.put("col6", "" + "");


            }
            else
            {
                row[0]="Net Loss ";
                row[1]= form.amountFormat.format(NetBalance);
                String loss = row[1];
                if(loss == null)
                {
                    row[1] = "";
                }

                GrossIncome=GrossIncome+NetBalance;

                dataObject = new JSONObject();
                dataObject.put("col0", "" + "");
                dataObject.put("col1", "" + "");
                dataObject.put("col2", "" + "");
                dataObject.put("col3", "" + "");
                dataObject.put("col4", row[0] + "");
                dataObject.put("col5", "" + "");
                dataObject.put("col6", row[1] + "");

            }
            JSONObject netCellConfig=new JSONObject();
            netCellConfig.put("config_border",0);
            netCellConfig.put("fixed_height",16.0);
            netCellConfig.put("config_font",10.0);
            netCellConfig.put("config_weight",1);
            netCellConfig.put("v_align",5);
            dataObject.put("cell_config",netCellConfig);
            dataArray.put(dataObject);

            // The closing totals go into table_footer with keys footer0 to footer6 mirroring the
            // column layout, rather than into table_rows.
            row[0]="TOTAL";
            row[1]= form.amountFormat.format(GrossExpense);
            row[3]="TOTAL";
            row[4]= form.amountFormat.format(GrossIncome);
            JSONObject footerObject = new JSONObject();
            footerObject.put("footer0",row[0]+"");
            footerObject.put("footer1",""+"");
            footerObject.put("footer2",row[1]+"");
            footerObject.put("footer3",""+"");
            footerObject.put("footer4",row[3]+"");
            footerObject.put("footer5",""+"");
            footerObject.put("footer6",row[4]+"");

            reportDataJson.put("table_footer", footerObject);
            reportDataJson.put("table_rows",dataArray);
            // The builder receives only the JSON and the file name; the pdfFile path built above
            // is what the print intent refers to.
            new StatementPdfBuilder(form.context).generate(reportDataJson, form.fileName);

            // With printMode set, opens PrintDialogActivity on the exported file and passes
            // the same path as "fileToDelete".
            if (form.printMode) {
                Intent printIntent = new Intent(form.context, PrintDialogActivity.class);
                printIntent.putExtra("title", "Profit & Loss Account" + "_" + form.companyName);
                printIntent.putExtra("fileToDelete", pdfFile.getAbsolutePath());
                printIntent.setDataAndType(Uri.parse("file://" + pdfFile.getAbsolutePath()), "application/pdf");
                form.startActivity(printIntent);
            }

            publishProgress(90);
            return true;

        } catch (Exception e) {
            // The exception is only logged; the method returns false, which doInBackground stores
            // in sdCardReady.
            Log.e("TFormPL", e.getMessage(), e);
        } finally {
            closeCursors(TIwrite, TEwrite, OIwrite, OEwrite, mfCursor);
        }

        return false;
    }

    /**
     * Closes each non-null cursor in turn; null entries stand for queries that never ran because
     * an earlier step threw.
     */
    private static void closeCursors(Cursor... cursors) {
        for (Cursor c : cursors) {
            if (c != null) {
                c.close();
            }
        }
    }
}
