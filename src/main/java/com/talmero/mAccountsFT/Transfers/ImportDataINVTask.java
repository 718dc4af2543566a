/*
 * Imports vouchers from an XML file on a background thread, keeping all working state in fields of
 * the ImportDataINV host. A SAX parse with a handler built around this task feeds the setters and
 * savers, which stage data such as tally_m_bills rows. After the parse, updateTaxObjects copies
 * staged tax rates onto tally_order_detail lines, and processTransactions then gives each staged
 * document the next free number. It also copies each document's transactions, bills, order lines
 * and tax objects into the live tables. Progress moves 10, 40, 60, 100. On success the host
 * finishes; otherwise its error dialog is shown.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

import com.talmero.mAccountsFT.Services.AppUtils;

public class ImportDataINVTask extends AsyncTask<Void, Integer, Void> {
    /**
     * Path of the XML file that doInBackground parses.
     */
    String filePath;
    /**
     * Host that owns the database, tables, totals, flags and progress views; every method here
     * reads and writes its fields.
     */
    final ImportDataINV inv;

    public ImportDataINVTask(ImportDataINV host, Context context, String filePath) {
        super();
        inv = host;
        this.filePath = filePath;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread, so the progress display is up before the background parse starts.
        inv.showImportProgress();
    }

    /**
     * Parses a message of the form "mACC:amount:number" followed by one trailing character.
     */
    public void parseAccountMessage(String message) {
        // A message without the "mACC:" prefix leaves the amount and the number unchanged.
        if (message.startsWith("mACC:")) {
            inv.amountText.indexOf(":");
            // Example: "mACC:250.75:12#" gives amountText "250.75" (between the first and last
            // colon) and idText "12" (the last character dropped).
            inv.amountText = message.substring(message.indexOf(":") + 1,
                    message.lastIndexOf(":"));
            String idText = message.substring(message.lastIndexOf(":") + 1,
                    message.length() - 1);
            inv.amountValue = 0.0;
            try {
                // Text that fails to parse leaves the value at 0.
                inv.amountValue = Double.valueOf(inv.amountText).doubleValue();
            } catch (Exception e) {
                inv.amountValue = 0.0;
            }
            try {
                inv.lastNumber = Long.valueOf(idText.toString()).longValue();
            } catch (Exception e) {
                inv.lastNumber = 0;
            }
        }
    }

    /**
     * Returns the _id of the first ledger row with that name, or 0 when there is none. The cursor
     * is closed before returning.
     */
    public long lookupId(String searchName) {
        long searchId = 0;
        Cursor cursor = inv.ledgerTable.getLedgerByName(searchName);
        if (cursor.moveToFirst()) {
            searchId = cursor.getLong(cursor.getColumnIndex("_id"));
        }
        cursor.close();
        return searchId;
    }

    public Bundle parseXmlFile(String filePath) {
        // A fresh bundle, so any ERROR and ERROR_KEY written by validateTotals belong to this
        // import.
        inv.resultBundle = new Bundle();
        try {
            inv.importFile = new File(filePath);
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();
            inv.xmlBuffer = new StringBuffer();
            // The handler is given this task, so it can reach the setters and save methods here.
            TallyVoucherINVHandler handler = new TallyVoucherINVHandler(this);
            FileInputStream fis = new FileInputStream(inv.importFile);
            try {
                InputSource inputSrc = new InputSource(fis);
                // The byte stream is read as UTF-8.
                inputSrc.setEncoding("UTF-8");
                parser.parse(inputSrc, handler);
            } finally {
                fis.close();
            }
            // updateTaxObjects must run first. processTransactions later sets tax only on
            // tally_order_detail lines whose rate is still 0 or null, so the rates copied here are
            // kept.
            this.publishProgress(new Integer[] { 40 });
            this.updateTaxObjects();
            this.processTransactions();
            if (inv.success) {
                inv.finish();
            }
        } catch (Exception e) {
            inv.success = false;
            e.printStackTrace();
        }
        // Always null; error text is carried in inv.resultBundle instead.
        return null;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // The values are percentages for inv.progressBar.
        this.publishProgress(new Integer[] { 10 });
        inv.resultData = new Bundle();
        inv.resultData = this.parseXmlFile(filePath);
        this.publishProgress(new Integer[] { 100 });
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread after doInBackground returns.
        finishImport(result);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        updateProgress(values);
    }

    /**
     * Saves the captured bill fields to tally_m_bills and clears them for the next bill.
     */
    public void saveTallyBill() {
        // Bill mode is turned off even when the method returns early.
        inv.billMode = false;
        // With no bill name nothing is inserted, and the amount, credit period and advance fields
        // are not cleared.
        if (inv.billName == null || (inv.billName != null && inv.billName.length() <= 0)) {
            return;
        }
        try {
            String raw = inv.billAmountText;
            // Thousands separators are removed, so "1,500.00" gives 1500.0. A null or unparsable
            // amount gives 0.0.
            inv.billAmountText = inv.billAmountText.replace(",","");
            inv.billAmount = Double.valueOf(inv.billAmountText);
        } catch(Exception e) {
            inv.billAmount = 0.0;
        }
        ContentValues billData = new ContentValues();
        // For doc types other than SA and PU the bill serial is one past srNo, so srNo 3 gives 4;
        // for SA and PU it is srNo itself.
        if(!inv.docType.equals("SA") && !inv.docType.equals("PU")) {
            inv.billSrNo = 1 + inv.srNo;
        } else {
            inv.billSrNo = inv.srNo;
        }
        billData.put("bl_doctype",inv.docType);
        billData.put("bl_docno",inv.docNo);
        billData.put("bl_srno",inv.billSrNo);
        billData.put("bl_date",inv.date);
        billData.put("bl_name",inv.billName);
        billData.put("bl_type",inv.billType);
        billData.put("bl_creditperiod",inv.billCreditPeriod);
        billData.put("bl_isadvance",inv.billIsAdvance);
        billData.put("bl_glname",inv.glName);
        billData.put("bl_amount",inv.billAmount);
        billData.put("bl_sysid",inv.sysId);
        // Stages the bill; processTransactions later resolves its ledger code and copies it to
        // m_bills.
        inv.database.insert("tally_m_bills",null,billData);
        // Only the per-bill amount fields are cleared; billName and billType keep their values.
        inv.billCreditPeriod = "";
        inv.billIsAdvance = "";
        inv.billAmountText = "";

    }

    public void insertTxnDetail(ContentValues txnData) {
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        inv.lastTxnId = inv.database.insert("txn_details",null,txnData);
    }

    protected void finishImport(Void result) {
        super.onPostExecute(result);
        // The dialog is dismissed in both outcomes, before either finishing or showing the error.
        inv.progressDialog.dismiss();
        if (inv.success) {
            inv.finish();
        } else {
            inv.showErrorDialog();
        }
    }

    protected void updateProgress(Integer... values) {
        // Only the first published value is applied.
        inv.progressBar.setProgress(values[0]);
        super.onProgressUpdate(values);
    }


    /**
     * Returns 1 when the voucher is accepted and the running totals are reset, and -1 otherwise.
     * The credit-minus-debit difference is recorded before any check.
     */
    public int validateTotals() {
        int result = -1;
        inv.difference = inv.totalCredit.subtract(inv.totalDebit);
        // A voucher whose type setVoucherType could not map is rejected without resetting the
        // totals.
        if (inv.docType.equals("Invalid")) {
            inv.valid = false;
            return result;
        } else if (inv.totalCredit.doubleValue() == 0 || inv.totalDebit.doubleValue() == 0) {
            inv.valid = false;
        } else if (inv.totalCredit.compareTo(inv.totalDebit) != 0) {
            Log.v(inv.tag,"Doctype is " + inv.docType + " AND CR Total " + inv.totalCredit + " AND Dr " + inv.totalDebit) ;
            String msg = "Debit/Credit Not Matching for " + inv.sysId;
            inv.valid = false;
            // The totals are zeroed so that the next voucher does not start from this one's sums.
            inv.totalDebit = new BigDecimal(0.0);
            inv.totalCredit = new BigDecimal(0.0);
            inv.totalOne = new BigDecimal(0.0);
            inv.totalTwo = new BigDecimal(0.0);
            inv.resultBundle.putString("ERROR", msg);
            inv.resultBundle.putLong("ERROR_KEY", -1);
            inv.success = false;
            return result;
        }
        // Any checkDateRange result below 1 is taken to mean the voucher date lies outside the
        // financial period.
        if (inv.valid && AppUtils.checkDateRange(inv.date) < 1) {
            inv.resultBundle.putString("ERROR", "Date in XML is not in the range of Financial Period ");
            inv.resultBundle.putLong("ERROR_KEY", -1);
            inv.valid = false;
            inv.success = false;
            return result;
        }
        // When replacing existing data, rows from an earlier import with the same sysId in this
        // company are deleted before the new rows are added.
        if (inv.valid && inv.replaceExisting) {
            String txnDetailSql = " DELETE FROM txn_details " +
                           " WHERE tr_cocode = '" + inv.companyCode +"'" +
                           " AND  (tr_sysid =?)";
            inv.database.execSQL(txnDetailSql, new Object[] { inv.sysId });
            String mBillsSql = " DELETE FROM m_bills" +
                    " WHERE bl_cocode='" + inv.companyCode +"'" +
                    " AND bl_sysid =?";
            inv.database.execSQL(mBillsSql, new Object[] { inv.sysId });
            if (inv.docType.equals("SA") || inv.docType.equals("PU") || inv.docType.equals("SR") || inv.docType.equals("PR")) {
                String orderDetailSql = " DELETE FROM m_order_detail " +
                        " WHERE od_cocode = '" + inv.companyCode +"'" +
                        " AND  (od_sysid =?" +
                        "  OR od_sysid =?)";
                // The same sysId is bound to both placeholders.
                inv.database.execSQL(orderDetailSql, new Object[] { inv.sysId, inv.sysId });
            }
        }

        // initialise fields for this voucher
        inv.totalTwo = new BigDecimal(0.0);
        inv.totalOne = new BigDecimal(0.0);
        inv.srNo = 0;
        inv.totalCredit = new BigDecimal(0.0);
        inv.totalDebit = new BigDecimal(0.0);
        inv.totalOne = new BigDecimal(0.0);
        inv.totalTwo = new BigDecimal(0.0);
        // The running state is reset for the next voucher, and valid becomes true again.
        inv.valid = true;
        result = 1;

        return result;
    }


    public int parseUomId(String uomText) {
        // The default unit id is 1, used when there is no slash or the lookup throws.
        inv.uomId = 1;
        // uomText must not be null, because trim runs before the null test.
        uomText = uomText.trim();
        if (uomText != null && uomText.contains("/")) {
            try {
                // Example: "5 /Nos" splits into "5 " and "Nos", and "Nos" is looked up. "5/" has
                // no second part; the resulting exception is caught and the id stays 1.
                String[] parts = uomText.split("/");
                String code = parts[1];
                inv.uomId = inv.uomTable.findUomId(code);
            } catch (Exception e) {
                inv.uomId = 1;
            }
        }
        return inv.uomId;
    }

    public double parseAmount(String amountText) {
        double amount = 0;
        amountText = amountText.trim();
        if (amountText != null) {
            // Only the part before the first slash is kept. Text with no slash is blanked, fails
            // to parse and yields 0.
            if (amountText.contains("/")) {
                String[] parts = amountText.split("/");
                amountText = parts[0];
            } else {
                amountText = "";
            }
        }
        try {
            // Example: "1,250.50/Nos" becomes "1,250.50" and then 1250.5.
            amount = Double.valueOf(amountText.replace(",",""));
        } catch (Exception e) {
            amount = 0;
        }
        return amount;
    }

    /**
     * Copies each staged tax object's rate, ledger and amount onto the tally_order_detail line
     * with the same doc type, doc number and item code.
     */
    public void updateTaxObjects() {
        String query = "SELECT * FROM tally_m_taxobject";
        Cursor cursor = inv.database.rawQuery(query, null);
        // An empty table leaves the cursor after the last row, so the loop does not run.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String docType = cursor.getString(cursor.getColumnIndex("to_doctype"));
            long docNo = cursor.getLong(cursor.getColumnIndex("to_docno"));
            long itCode = cursor.getLong(cursor.getColumnIndex("to_itcode"));
            String itName = cursor.getString(cursor.getColumnIndex("to_sysid"));
            long taxLedger = cursor.getLong(cursor.getColumnIndex("to_taxledger"));
            double taxRate = cursor.getDouble(cursor.getColumnIndex("to_classrate"));
            double taxAmt = cursor.getDouble(cursor.getColumnIndex("to_taxamount"));
            String strRate = inv.amountFormat.format(taxRate);
            String updateQuery = " UPDATE tally_order_detail" +
                    " SET od_taxperc =?," +
                    "      od_taxgl   =?," +
                    "      od_taxamt   =?" +
                    "  WHERE od_doctype =?" +
                    "  AND   od_docno   =?" +
                    "  AND   od_itcode  =? ";
            inv.database.execSQL(updateQuery, new Object[] { taxRate, taxLedger, taxAmt, docType, docNo, itCode });
            cursor.moveToNext();

        }
        if (cursor != null) {
            cursor.close();
        }
    }

    public void processTransactions() {
        long billCount = 0;
        String updateQuery;
        // Bills are counted once, so the per-row bill copy below can be skipped when nothing was
        // staged.
        Cursor billCursor = inv.database.rawQuery(" SELECT count(1) bill_count FROM tally_m_bills",null);
        if (billCursor.moveToFirst()) {
            billCount = billCursor.getLong(billCursor.getColumnIndex("bill_count"));
        }
        if (billCount > 0) {
            // Gives each staged bill the _id of the company ledger whose name matches its
            // bl_glname; a bill with no matching ledger gets null.
            updateQuery = "UPDATE tally_m_bills SET bl_glcode = (SELECT _id from m_ledger  where bl_glname = led_name and led_company ="
                         + inv.companyCode + ")";
            inv.database.execSQL(updateQuery);
        }
        billCursor.close();
        // One row per staged document (doc type and old doc number); each document is renumbered
        // and copied in turn.
        Cursor cursor = inv.txnDetails.getTallyDocKeys();
        cursor.moveToFirst();
        inv.voucherCount = 0;
        while (!cursor.isAfterLast()) {
            String docType = cursor.getString(cursor.getColumnIndex("tr_doctype"));
            Long oldDocNo = cursor.getLong(cursor.getColumnIndex("tr_docno"));
            Cursor txnCursor = inv.txnDetails.getTallyTxnsByDoc(docType, oldDocNo);
            // Example: a largest existing number of 41 gives the document number 42, which is used
            // for all of its transactions, bills, order lines and tax objects.
            long lastDocNo = Long.valueOf(inv.txnDetails.getMaxDocNo(inv.companyCode, inv.yearId,docType));
            Long newDocNo = lastDocNo + 1;
            txnCursor.moveToFirst();
            ContentValues map;
            // One map is reused for every row; each key is put again per row, so no value carries
            // over.
            map = new ContentValues();
            // Counts documents, not transaction rows.
            inv.voucherCount += 1;
            while (!txnCursor.isAfterLast()) {
                Long srNo = txnCursor.getLong(txnCursor.getColumnIndex("tr_srno"));
                String docDate = txnCursor.getString(txnCursor.getColumnIndexOrThrow("tr_docdate"));
                String refNo = txnCursor.getString(txnCursor.getColumnIndexOrThrow("tr_refno"));
                inv.sysId = txnCursor.getString(txnCursor.getColumnIndex("tr_sysid"));
                Long glCode = txnCursor.getLong(txnCursor.getColumnIndex("tr_glcode"));
                // Imported rows carry no sub-ledger.
                Long slCode = 0L;
                Double debit = txnCursor.getDouble(txnCursor.getColumnIndex("tr_debit"));
                Double credit = txnCursor.getDouble(txnCursor.getColumnIndex("tr_credit"));
                inv.narration = txnCursor.getString(txnCursor.getColumnIndex("tr_narration"));
                inv.acAllocation = txnCursor.getString(txnCursor.getColumnIndex("txn_acallocation"));
                inv.rateOfTax = txnCursor.getDouble(txnCursor.getColumnIndex("tr_rateoftax"));
                String tagIsInv = txnCursor.getString(txnCursor.getColumnIndex("tr_isinv"));
                String billName = txnCursor.getString(txnCursor.getColumnIndex("tr_billname"));
                inv.rateText = inv.amountFormat.format(inv.rateOfTax);
                map.put("tr_cocode",inv.companyCode);
                map.put("tr_coyear",inv.yearId);
                map.put("tr_doctype",docType);
                map.put("tr_docno",newDocNo);
                map.put("tr_srno",srNo);
                map.put("tr_docdate",docDate);
                map.put("tr_glcode",glCode);
                map.put("tr_slcode",slCode);
                map.put("tr_debit",debit);
                map.put("tr_credit",credit);
                map.put("tr_sysid", inv.sysId);
                map.put("tr_narration", inv.narration);
                map.put("txn_acallocation", inv.acAllocation);
                map.put("tr_rateoftax",inv.rateText);
                map.put("tr_isinv",tagIsInv);
                map.put("tr_billname",billName);
                map.put("tr_refno",refNo);
                // Both branches insert the same row into txn_details and keep its id in lastTxnId.
                if(!docType.equals("BP")) {
                    inv.lastTxnId = inv.database.insert("txn_details",null,map);
                } else {
                    this.insertTxnDetail(map);
                }
                Cursor taxCursor = null;
                // Tax is pushed to order lines only for stock vouchers of types SA, PU, SR or PR,
                // and only when the row's ledger belongs to the group reserved as "DUTIES & TAXES"
                // (any case) with a positive rate.
                if (!inv.skipTaxUpdate) {
                   if (inv.isStockVoucher) {
                      if(docType.equals("SA") || docType.equals("PU") || docType.equals("SR") || docType.equals("PR")) {
                           taxCursor = inv.groupTable.getGroupOfLedger(glCode);
                          if(taxCursor.moveToFirst()) {
                              String reservedName = taxCursor.getString(taxCursor.getColumnIndex("reserved_name"));
                              if (reservedName == null) {
                                  reservedName = "";
                              }
                              if (reservedName.equalsIgnoreCase("DUTIES & TAXES")) {
                                  if (inv.rateOfTax > 0) {
                                      inv.rateText = inv.amountFormat.format(inv.rateOfTax);
                                      // Only lines with a positive item rate and no tax percent
                                      // yet are changed, so rates already set by updateTaxObjects
                                      // stay.
                                      String updateTaxSql =  " UPDATE tally_order_detail" +
                                                             " SET od_taxperc = " + inv.rateText + "," +
                                                             "od_taxgl = " + glCode +
                                                             " WHERE od_cocode =" + inv.companyCode +
                                                             " AND od_sysid =?" +
                                                             " AND od_itrate > 0 AND (od_taxperc = 0 OR od_taxperc is null )";
                                      inv.database.execSQL(updateTaxSql, new Object[] { inv.sysId });
                                  }
                              }
                          }
                      }
                   }
                }
                if(taxCursor != null) {
                    taxCursor.close();
                }
                if (billCount > 0) {
                   // Copies every staged bill matching this row's type, new number, serial, ledger
                   // and sysId into m_bills.
                   Cursor tallyBillCursor = inv.billTable.findTallyBill(docType,newDocNo,srNo,glCode,inv.sysId);
                   tallyBillCursor.moveToFirst();
                   while (!tallyBillCursor.isAfterLast()) {
                       Long new_bl_glcode = tallyBillCursor.getLong(tallyBillCursor.getColumnIndex("bl_glcode"));
                       String new_bl_date = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_date"));
                       String new_bl_name = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_name"));
                       String new_bl_isadvance = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_isadvance"));
                       String new_bl_type  = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_type"));
                       double new_bl_amount  = tallyBillCursor.getDouble(tallyBillCursor.getColumnIndex("bl_amount"));
                       String new_bl_creditperiod  = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_creditperiod"));
                       String new_bl_duedate  = tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_duedate"));
                       String new_bl_sysid   =tallyBillCursor.getString(tallyBillCursor.getColumnIndex("bl_sysid"));
                       ContentValues billData = new ContentValues();
                       billData.put("bl_cocode",inv.companyCode);
                       billData.put("bl_coyear",inv.yearId);
                       billData.put("bl_doctype",docType);
                       billData.put("bl_docno",newDocNo);
                       billData.put("bl_srno",srNo);
                       billData.put("bl_glcode",new_bl_glcode);
                       billData.put("bl_date",new_bl_date);
                       billData.put("bl_name",new_bl_name);
                       billData.put("bl_isadvance",new_bl_isadvance);
                       billData.put("bl_type", new_bl_type);
                       billData.put("bl_amount",new_bl_amount);
                       billData.put("bl_creditperiod",new_bl_creditperiod);
                       billData.put("bl_duedate",new_bl_duedate);
                       // Imported bills are marked as not opening balances.
                       billData.put("bl_isOpening","N");
                       billData.put("bl_sysid",inv.sysId);
                       inv.database.insert("m_bills", null, billData);
                       tallyBillCursor.moveToNext();
                   }
                   tallyBillCursor.close();
                }
                txnCursor.moveToNext();
            }
            // Runs once per document after all its rows; inv.sysId then holds the sysId of the
            // last transaction row read.
            if (docType.equals("SA") || docType.equals("PU") || docType.equals("SR")  || docType.equals("PR"))  {
                 Cursor tempCursor = inv.orderDetails.queryBySysId(inv.sysId);
                 ContentValues orderData = new ContentValues();
                 if (tempCursor.moveToFirst()) {
                  while (!tempCursor.isAfterLast()) {
                    int srNo = tempCursor.getInt(tempCursor.getColumnIndex("od_srno"));
                    long itCode = tempCursor.getInt(tempCursor.getColumnIndex("od_itcode"));
                    double qty = tempCursor.getDouble(tempCursor.getColumnIndex("od_qty"));
                    double billedQty = tempCursor.getDouble(tempCursor.getColumnIndex("od_billedqty"));
                    double altQty = tempCursor.getDouble(tempCursor.getColumnIndex("od_altqty"));
                    double rate = tempCursor.getDouble(tempCursor.getColumnIndex("od_itrate"));
                    double value = tempCursor.getDouble(tempCursor.getColumnIndex("od_value"));
                    inv.uomId = tempCursor.getInt(tempCursor.getColumnIndex("od_uom"));
                    Long itemGl = tempCursor.getLong(tempCursor.getColumnIndex("od_itgl"));
                    inv.discPerc = tempCursor.getDouble(tempCursor.getColumnIndex("od_discperc"));
                    inv.discAmt = tempCursor.getDouble(tempCursor.getColumnIndex("od_discamt"));
                    double taxPerc = tempCursor.getDouble(tempCursor.getColumnIndex("od_taxperc"));
                    long taxGl = tempCursor.getLong(tempCursor.getColumnIndex("od_taxgl"));
                    inv.sysId = tempCursor.getString(tempCursor.getColumnIndex("od_sysid"));
                    // Example: 10 percent of a value of 2000 gives a discount of 200. A zero
                    // percent or a zero value gives 0, whatever discount the staged line held.
                    if (inv.discPerc > 0 && value > 0) {
                        inv.discAmt = (inv.discPerc / 100) * value;
                    } else {
                        inv.discAmt = 0.0d;
                    }
                    double taxAmt = 0.0d;
                    // Example: 18 percent of 2000 gives a tax of 360; with no tax percent the tax
                    // is 0.
                    if (taxPerc > 0) {
                        taxAmt = (taxPerc / 100) * value;
                    }
                    orderData.put("od_cocode", inv.companyCode);
                    orderData.put("od_coyear", inv.yearId);
                    orderData.put("od_doctype", docType);
                    orderData.put("od_docno", newDocNo);
                    orderData.put("od_srno", srNo);
                    orderData.put("od_itcode", itCode);
                    orderData.put("od_itgl", itemGl);
                    orderData.put("od_qty", qty);
                    orderData.put("od_billedqty", billedQty);
                    orderData.put("od_altqty", altQty);
                    orderData.put("od_itrate", rate);
                    orderData.put("od_discperc", inv.discPerc);
                    orderData.put("od_discamt", inv.discAmt);
                    orderData.put("od_value", value);
                    orderData.put("od_uom", inv.uomId);
                    orderData.put("od_sysid", inv.sysId);
                    orderData.put("od_taxgl", taxGl);
                    orderData.put("od_taxperc", taxPerc);
                    orderData.put("od_taxamt", taxAmt);
                    inv.database.insert("m_order_detail", null, orderData);
                    // Called after each line's insert, with that line's values.
                    inv.itemMaster.updateLedgersFromDoc(orderData);
                    tempCursor.moveToNext();
                   }
                 }
                 if (tempCursor != null) {
                     tempCursor.close();
                 }
                 Cursor taxObjectCursor = inv.taxObjectTable.getBySysId(inv.sysId);
                 ContentValues taxData = new ContentValues();
                 if (taxObjectCursor.moveToFirst()) {
                   while (!taxObjectCursor.isAfterLast()) {
                      // The host's docType and docNo take the staged values, while the inserted
                      // row uses this document's type and new number.
                      inv.docType = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_doctype"));
                      inv.docNo = taxObjectCursor.getInt(taxObjectCursor.getColumnIndex("to_docno"));
                      int srNo = taxObjectCursor.getInt(taxObjectCursor.getColumnIndex("to_srno"));
                      Long taxLedger = taxObjectCursor.getLong(taxObjectCursor.getColumnIndex("to_taxledger"));
                      long itCode = taxObjectCursor.getLong(taxObjectCursor.getColumnIndex("to_itcode"));
                      String taxName = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_taxname"));
                      String calcType = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_methodtype"));
                      String classRate = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_classrate"));
                      String category = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_category"));
                      String dutyType = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_taxtype"));
                      String subCategory = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_subcategory"));
                      String assessableAmount = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_assessableamount"));
                      String taxAmount = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_taxamount"));
                      String billQty = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_billedqty"));
                      String billUom = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_billeduom"));
                      String billAltQty = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_billedaltqty"));
                      String billAltUom = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_billedaltuom"));
                      String sysId = taxObjectCursor.getString(taxObjectCursor.getColumnIndex("to_sysid"));
                      // Cleared for each tax object even though every key is put again.
                      taxData.clear();
                      taxData.put("to_cocode", inv.companyCode);
                      taxData.put("to_coyear", inv.yearId);
                      taxData.put("to_doctype", docType);
                      taxData.put("to_docno", newDocNo);
                      taxData.put("to_srno", srNo);
                      taxData.put("to_itcode", itCode);
                      taxData.put("to_taxname", taxName);
                      taxData.put("to_taxledger", taxLedger);
                      taxData.put("to_methodtype", calcType);
                      taxData.put("to_classrate", classRate);
                      taxData.put("to_category", category);
                      taxData.put("to_taxtype", dutyType);
                      taxData.put("to_subcategory", subCategory);
                      taxData.put("to_assessableamount", assessableAmount);
                      taxData.put("to_taxamount", taxAmount);
                      taxData.put("to_billedqty", billQty);
                      taxData.put("to_billeduom", billUom);
                      taxData.put("to_billedaltqty", billAltQty);
                      taxData.put("to_billedaltuom", billAltUom);
                      taxData.put("to_sysid", sysId);
                      inv.database.insert("m_taxobject", null, taxData);
                      taxObjectCursor.moveToNext();
                    }
                  }
                  taxObjectCursor.close();
                }


            // Moves to the next document; its transaction cursor is closed here too.
            cursor.moveToNext();
            txnCursor.close();
        }
        // Reported after every document has been copied.
        this.publishProgress(new Integer[] { 60 });
        cursor.close();
    }

    /**
     * Returns four strings, with any part not found as an empty string.
     */
    public String[] splitFields(String field) {
        String[] result = new String[4];
        field = field.trim();
        if (field != null && field.contains(" ")) {
            // Splits on single spaces, so "a  b" (two spaces) yields an empty middle token that
            // changes the count.
            String[] parts = field.split(" ");
            result[0] = parts[0];
            // Only a six-token field fills the other slots: "a b c d e f" gives {a, b, e, f}. Any
            // other count gives {first token, "", "", ""}.
            if (parts.length == 6) {
                result[1] = parts[1];
                result[2] = parts[4];
                result[3] = parts[5];
            } else {
                result[1] = "";
                result[2] = "";
                result[3] = "";
            }
        } else {
            // Without a space the whole trimmed field goes in the first slot.
            result[0] = field;
            result[1] = "";
            result[1] = "";
            result[2] = "";
            result[3] = "";
        }
        return result;
    }

    public void setDataSource(String str) {
        inv.partyLedgerName = str;
    }

    /**
     * Both names take the ledger text; setVoucherType later overwrites ledgerName.
     */
    public void setGlLedgerName(String glName) {
        inv.glName = glName;
        inv.ledgerName = glName;
    }

    public void setNarration(String emNarration) {
        inv.narration = emNarration;
    }

    public void setPartyName(String name) {
        inv.deemedPositive = name;
    }

    public void setMasterName(String mastName) {
        inv.masterName = mastName;
        // An empty or null name leaves masterId unchanged. A name with no tax class row gives 0,
        // because Bundle.getLong returns 0 for a missing key.
        if (inv.masterName != null && inv.masterName.length() > 0) {
            Bundle masterBundle = inv.taxClassTable.getByName(inv.masterName);
            inv.masterId = masterBundle.getLong("_id");
        }
    }

    /**
     * Routes an amount by the first matching section flag, in this order: bank or batch
     * allocations (ignored), inventory allocations, all inventory entries (sets both ledger and
     * inventory text), bill allocations, cost centre allocations. With none set, the text becomes
     * the ledger amount.
     */
    public void setTextValue(String str) {
        if (inv.inBankAllocations || inv.inBatchAllocations) {
            return;
        }
        if (inv.inInventoryAllocations) {
            inv.inventoryAmountText = str;
            return;
        }
        if (inv.inAllInventoryEntries) {
            inv.ledgerAmountText = str;
            inv.inventoryAmountText = str;
            return;
        }
        if (inv.inBillAllocations) {
            inv.billAmountText = str;
            return;
        }
        if (inv.inCostCentreAllocations) {
            inv.costCentreAmountText = str;
            return;
        }
        inv.ledgerAmountText = str;
    }


    /**
     * Returns the trimmed text up to the first percent sign, or the trimmed text if it has none.
     */
    public String stripPercent(String qtyText) {

        // The trim comes before the split, so "12.5 %" gives "12.5 " with the inner space kept,
        // while "12.5%" gives "12.5".
        qtyText = qtyText.trim();
        if (qtyText != null && qtyText.contains("%")) {
            String[] parts = qtyText.split("%");
            qtyText = parts[0];
        }
        return qtyText;
    }

    public void setVoucherType(String invoiceType) {
        // Example: "mAccounts Sales" becomes "SALES" before the lookup; other names keep their
        // case.
        if (invoiceType.toUpperCase().contains("MACCOUNTS")) {
            invoiceType = invoiceType.toUpperCase().replace("MACCOUNTS ","");
        }
        // The reserved name of the voucher type is preferred; when none is found, the given text
        // is used as is.
        inv.ledgerName = inv.voucherTable.resolveReservedName(invoiceType);
        if (inv.ledgerName == null || inv.ledgerName.isEmpty()) {
            inv.ledgerName = invoiceType;
        }
        inv.needVoucherNo = true;
        if (inv.ledgerName.equalsIgnoreCase("RECEIPT")) {
            inv.docType = "BR";
        } else if (inv.ledgerName.equalsIgnoreCase("PAYMENT")) {
            inv.docType = "BP";
        } else if (inv.ledgerName.equalsIgnoreCase("CONTRA")) {
            inv.docType = "CN";
        } else if (inv.ledgerName.equalsIgnoreCase("SALES")) {
            // isStockVoucher is set only for sales and purchase, and is never reset here.
            inv.isStockVoucher = true;
            inv.docType = "SA";
        } else if (inv.ledgerName.equalsIgnoreCase("PURCHASE")) {
            inv.isStockVoucher = true;
            inv.docType = "PU";
        } else if (inv.ledgerName.equalsIgnoreCase("JOURNAL")) {
            inv.docType = "JV";
        } else if (inv.ledgerName.equalsIgnoreCase("Credit Note")) {
            // Credit and debit notes are imported as journal vouchers.
            inv.docType = "JV";
        } else if (inv.ledgerName.equalsIgnoreCase("Debit Note")) {
            inv.docType = "JV";
        } else {
            // An unknown type makes validateTotals reject the voucher and marks the import
            // unsuccessful; no number is allocated.
            String msg = inv.ledgerName + " is invalid";
            inv.docType = "Invalid";
            Log.v(inv.tag, "In Message " + msg);
            inv.valid = false;
            inv.success = false;
            inv.needVoucherNo = false;
        }
        if (inv.needVoucherNo) {
            // Example: a largest staged number of 41 for this company, year and type gives docNo
            // 42.
            inv.docNo = inv.txnDetails.getMaxTallyDocNo(inv.companyCode,inv.yearId,inv.docType);
            inv.docNo += 1;
            inv.needVoucherNo = false;
        }
    }


    public void setReference(String srcText) {
        inv.reference = srcText;
    }

    public void setDate(String date) {
        inv.date = date;
        // Expects text in YYYYMMDD form and rewrites it as DD/MM/YYYY, the form
        // AppUtils.checkDateRange receives in validateTotals.
        inv.date = inv.date.substring(6,8) + "/" + inv.date.substring(4,6) + "/" + inv.date.substring(0,4);
    }

    public void setDescription(String description) {
        inv.stockItemName = description;
    }

    /**
     * Each setter from here to the end copies its argument unchanged into the single host field it
     * names. rateText written here is overwritten per row in processTransactions.
     */
    public void setAddressLine(String string) {
        inv.rateText = string;
    }

    public void setPhone(String string) {
        inv.actualQty = string;
    }

    public void setEmail(String string) {
        inv.billedQty = string;
    }

    public void setCity(String string) {
        inv.dutyLedgerName = string;
    }

    public void setState(String string) {
        inv.methodType = string;
    }

    public void setPincode(String string) {
        inv.classRate = string;
    }

    public void setCountry(String string) {
        inv.category = string;
    }

    public void setGstin(String string) {
        inv.taxType = string;
    }

    public void setBankName(String string) {
        inv.subCategory = string;
    }

    public void setBankAccount(String string) {
        inv.assessableAmount = string;
    }

    public void setNarrationExtra(String string) {
        inv.taxAmount = string;
    }


}
