/*
 * Builds an XML import envelope from the current company's accounting transactions on a worker
 * thread and saves it as Transactions_<company name>.xml under an mAccounts folder in external
 * storage. doInBackground calls exportVouchers, which builds the ENVELOPE/HEADER/BODY skeleton and
 * adds masters through addMasterData. It then turns each selected transaction into a VOUCHER with
 * ledger entries, bill allocations and, through writeTaxEntries, tax and inventory entries, and
 * finally appends journal vouchers through writeJournalVouchers. All working values and DOM nodes
 * live in fields of the screen object, so these methods must run in this order and often read
 * values an earlier step left behind. onProgressUpdate moves the progress bar, and onPostExecute
 * shows a confirmation only when exportFile was set.
 */
package com.talmero.mAccountsFT.Transfers;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.TextView;

import com.talmero.mAccountsFT.M_Accounts;
import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Services.ConfirmDialog;
import com.talmero.mAccountsFT.Tables.Txn_Details;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;

/**
 * Holds no export state of its own besides the screen reference. Every cursor, element and
 * intermediate value is stored in screen fields, so a second task running on the same screen at
 * the same time would overwrite the first one's values.
 */
public class VoucherXmlExportTask extends AsyncTask<Void, Integer, Void> {

    /**
     * Shared working area for the whole export: it supplies the context, the database tables, the
     * amount format and txnTypeList, and it receives every intermediate value and DOM node the
     * methods pass to one another.
     */
    final TallyDataINVNGS screen;

    /**
     * Only stores the screen. Company, year and name are read later in exportVouchers, so they
     * reflect the account state when the task runs rather than when it was created.
     */
    public VoucherXmlExportTask(final TallyDataINVNGS tallyDataINVNGS) {
        super();
        screen = tallyDataINVNGS;
    }

    /**
     * Runs on the UI thread before doInBackground and adds nothing to the superclass.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs on the worker thread. Progress goes 10 here, then 20 and 70 inside exportVouchers, 90
     * at the end of writeJournalVouchers, and finally 100 once the file has been written or the
     * write has failed.
     */
    @Override
    protected Void doInBackground(final Void... params) {
        // publishProgress hands the value to onProgressUpdate on the UI thread, because the
        // progress bar must not be touched from this thread.
        publishProgress(10);
        exportVouchers();
        publishProgress(100);
        return null;
    }

    /**
     * Does the whole export in one pass: it reads the company, builds the document header, writes
     * masters, loops over the ledger transactions writing one VOUCHER per selected document,
     * appends journal vouchers, serialises the tree and saves it. Any failure in the final file
     * write leaves exportFile null, which onPostExecute treats as "nothing to confirm".
     */
    public void exportVouchers() {
        final TextView statusText = (TextView) screen.findViewById(R.id.textView1);
        // Refreshes accountsStore from the M_Accounts singleton. The Bundle it produces supplies
        // the COMPANY, YEAR and NAME keys read next.
        screen.accountsStore = M_Accounts.getInstance();
        final Bundle b = screen.accountsStore.toBundle();
        // progressValue receives the company and retryCount the year. Every query below takes
        // them as its first two arguments.
        screen.progressValue = b.getInt("COMPANY");
        screen.retryCount = b.getInt("YEAR");
        // companyName is used twice: as the SVCURRENTCOMPANY text in the request header and as the
        // suffix of the output file name.
        screen.companyName = b.getString("NAME");

        // A single Txn_Details instance serves both voucher loops, providing the header rows, the
        // per-document rows and the detail entries.
        screen.txnDetails = new Txn_Details(screen.appContext);
        // The default DocumentBuilderFactory is used with no namespace or validation settings. The
        // xmlns:UDF attribute later set on each TALLYMESSAGE is therefore a plain attribute, not a
        // namespace declaration.
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {
            builder = dbFactory.newDocumentBuilder();
        } catch (final ParserConfigurationException e) {
            e.printStackTrace();
        }
        // Every element below is created by this document and must be appended somewhere in its
        // tree to appear in the output. Elements that are created but never appended are simply
        // dropped.
        screen.exportDocument = builder.newDocument();
        // The screen field names do not match the tags they hold: companyElement is ENVELOPE,
        // currencyElement is HEADER, contraElement is TALLYREQUEST, bankElement is BODY,
        // journalElement is IMPORTDATA, receiptElement is REQUESTDESC and paymentElement is
        // REPORTNAME.
        screen.companyElement = screen.exportDocument.createElement("ENVELOPE");
        screen.exportDocument.appendChild(screen.companyElement);
        screen.currencyElement = screen.exportDocument.createElement("HEADER");
        screen.companyElement.appendChild(screen.currencyElement);
        screen.contraElement = screen.exportDocument.createElement("TALLYREQUEST");
        screen.currencyElement.appendChild(screen.contraElement);
        screen.contraElement.appendChild(screen.exportDocument.createTextNode("Import Data"));
        screen.bankElement = screen.exportDocument.createElement("BODY");
        screen.companyElement.appendChild(screen.bankElement);
        screen.journalElement = screen.exportDocument.createElement("IMPORTDATA");
        screen.bankElement.appendChild(screen.journalElement);
        screen.receiptElement = screen.exportDocument.createElement("REQUESTDESC");
        screen.journalElement.appendChild(screen.receiptElement);
        screen.paymentElement = screen.exportDocument.createElement("REPORTNAME");
        screen.receiptElement.appendChild(screen.paymentElement);
        screen.paymentElement.appendChild(screen.exportDocument.createTextNode("Vouchers"));
        // salesElement holds STATICVARIABLES and purchaseElement holds SVCURRENTCOMPANY, whose
        // only child is the company name text.
        screen.salesElement = screen.exportDocument.createElement("STATICVARIABLES");
        screen.receiptElement.appendChild(screen.salesElement);
        screen.purchaseElement = screen.exportDocument.createElement("SVCURRENTCOMPANY");
        screen.salesElement.appendChild(screen.purchaseElement);
        screen.purchaseElement.appendChild(screen.exportDocument.createTextNode(screen.companyName));
        // parentGroupElement holds REQUESTDATA. Every TALLYMESSAGE, whether from the masters, from
        // this loop or from writeJournalVouchers, is appended under it, so it must exist before
        // addMasterData runs.
        screen.parentGroupElement = screen.exportDocument.createElement("REQUESTDATA");
        screen.journalElement.appendChild(screen.parentGroupElement);
        // Masters are written before the vouchers
        addMasterData();

        // Each row of this cursor is the main line of one document, with tr_doctype, tr_docdate,
        // tr_docno, name, tr_sysid, tr_narration, tr_debit and tr_credit. The cursor stays in
        // groupCursor because the later header-entry steps read the same row again after the
        // detail loop.
        screen.groupCursor = screen.txnDetails.getLedgerTransactions(0);
        Log.v("TallyDataINV", "Cursor length " + screen.groupCursor.getCount());
        // 20 marks the point where masters are done and the transaction list has been fetched.
        publishProgress(20);

        // The label lets the filter check below skip straight to the next header row without
        // writing anything for it.
        voucherloop:
        while (screen.groupCursor.moveToNext()) {
            // docType drives the filter, the voucher type name, the SA/PU branches, ISINVOICE and
            // the order-detail queries in writeTaxEntries.
            screen.docType = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("tr_doctype"));
            // hasAttachment is reset for every voucher and set to false again in both tax
            // branches. Nothing in this file reads it.
            screen.hasAttachment = false;
            Log.v("TallyDataINV", "doc type " + screen.docType);
            // Sets itemsSelected to true and stops at the first entry that matches docType
            // ignoring case; each non-matching entry before that sets it to false. For example,
            // with ["SA","PU"] and docType "pu", index 0 sets false and index 1 sets true. With an
            // empty txnTypeList the loop body never runs, so itemsSelected keeps its value from
            // the previous row.
            for (int i = 0; i < screen.txnTypeList.size(); i++) {
                if (screen.txnTypeList.get(i).equalsIgnoreCase(screen.docType)) {
                    screen.itemsSelected = true;
                    break;
                }
                screen.itemsSelected = false;
            }
            // Unselected documents leave no trace in the output: no TALLYMESSAGE is created and no
            // cursor is opened for them.
            if (!screen.itemsSelected)
                continue voucherloop;
            Log.v("TallyDataINV", "doc type found  and exporting" + screen.docType);

            // docDate must have at least 10 characters, with day in positions 0-1, month in 3-4
            // and year in 6-9. A shorter value makes the substring calls below throw
            // StringIndexOutOfBoundsException, which ends the whole background run.
            screen.docDate = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("tr_docdate"));
            // docNo is the key for every per-document query and is also written as VOUCHERNUMBER,
            // TAXNAME and REFTYPE.
            screen.docNo = screen.groupCursor.getInt(screen.groupCursor.getColumnIndex("tr_docno"));
            // For SA and PU this header name may be replaced below by the first row of
            // getDocTransactions; for other types it is written as is.
            screen.partyLedgerName = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("name"));
            screen.sysId = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("tr_sysid"));
            screen.docNarration = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("tr_narration"));
            // Reorders a dd?MM?yyyy string into yyyyMMdd by joining characters 6-9, then 3-4, then
            // 0-1; the separator characters at positions 2 and 5 are dropped. The result feeds
            // both DATE and EFFECTIVEDATE.
            screen.tallyDate = screen.docDate.substring(6, 10);
            screen.tallyDate = screen.tallyDate.concat(screen.docDate.substring(3, 5));
            screen.tallyDate = screen.tallyDate.concat(screen.docDate.substring(0, 2));

            // Each document gets its own TALLYMESSAGE directly under REQUESTDATA, following
            // whatever the master writers appended there.
            screen.tallyMessage = screen.exportDocument.createElement("TALLYMESSAGE");
            screen.parentGroupElement.appendChild(screen.tallyMessage);
            screen.tallyMessage.setAttribute("xmlns:UDF", "TallyUDF");
            // voucherHeadElement is the VOUCHER node that all following header fields, ledger
            // entries and writeTaxEntries output are appended to. It is replaced for each voucher.
            screen.voucherHeadElement = screen.exportDocument.createElement("VOUCHER");
            screen.tallyMessage.appendChild(screen.voucherHeadElement);

            // Without a tr_sysid, the id becomes "<doctype>-<docno>", for example "SA-42". It is
            // stored back into sysId, so GUID, PARTYNAME and FBTPAYMENTTYPE carry the same
            // value.
            if (screen.sysId == null) {
                screen.sysId = screen.docType + "-" + screen.docNo;
                screen.voucherHeadElement.setAttribute("REMOTEID", screen.docType + "-" + screen.docNo);
            } else
                screen.voucherHeadElement.setAttribute("REMOTEID", screen.sysId);

            // Document type codes map to voucher type names. A code not listed leaves voucherTypeName
            // as it was for the previous voucher.
            if (screen.docType.equals("BR") || screen.docType.equals("CR"))
                screen.voucherTypeName = "Receipt";

            else if (screen.docType.equals("BP") || screen.docType.equals("CP"))
                screen.voucherTypeName = "Payment";

            else if (screen.docType.equals("SA")) {
                screen.voucherTypeName = "Sales";

            } else if (screen.docType.equals("PU")) {
                screen.voucherTypeName = "Purchase";

            } else if (screen.docType.equals("CN")) {
                screen.voucherTypeName = "Contra";

            } else if (screen.docType.equals("JV")) {
                screen.voucherTypeName = "Journal";

            }
            // The same voucherTypeName is written again below as the VOUCHERTYPENAME text, so the
            // attribute and the element always agree.
            screen.voucherHeadElement.setAttribute("VCHTYPE", screen.voucherTypeName);
            // Every exported voucher is marked with ACTION="Create"; this loop never marks one for
            // alteration or deletion.
            screen.voucherHeadElement.setAttribute("ACTION", "Create");

            //    Date
            screen.creditNoteElement = screen.exportDocument.createElement("DATE");
            // creditNoteElement is reused here only as the DATE node; despite its name it holds no
            // credit note data.
            screen.voucherHeadElement.appendChild(screen.creditNoteElement);
            screen.creditNoteElement.appendChild(screen.exportDocument.createTextNode(screen.tallyDate));

            //    GUID
            screen.debitNoteElement = screen.exportDocument.createElement("GUID");
            // debitNoteElement first holds GUID and is then reassigned to CLASSNAME, so after
            // these lines it points at CLASSNAME.
            screen.voucherHeadElement.appendChild(screen.debitNoteElement);
            screen.debitNoteElement.appendChild(screen.exportDocument.createTextNode(screen.sysId));

            //    Class name
            screen.debitNoteElement = screen.exportDocument.createElement("CLASSNAME");
            screen.voucherHeadElement.appendChild(screen.debitNoteElement);
            // The class name is the same fixed string for every voucher, whatever its type.
            screen.debitNoteElement.appendChild(screen.exportDocument.createTextNode("MIX VAT CLASS"));

            //    Narration
            Log.v("TallyDataINV", "Narration is " + screen.docNarration);
            // A null or empty narration omits the NARRATION element entirely instead of writing an
            // empty one.
            if (screen.docNarration != null && screen.docNarration.length() > 0) {
                screen.reversalElement = screen.exportDocument.createElement("NARRATION");
                screen.voucherHeadElement.appendChild(screen.reversalElement);
                screen.reversalElement.appendChild(screen.exportDocument.createTextNode(screen.docNarration));
                Log.v("TallyDataINV", "Narration is " + screen.docNarration);
            }

 /*   Voucher Type Name */
            screen.totalElement = screen.exportDocument.createElement("VOUCHERTYPENAME");
            // totalElement here holds VOUCHERTYPENAME, not a total.
            screen.voucherHeadElement.appendChild(screen.totalElement);
            screen.totalElement.appendChild(screen.exportDocument.createTextNode(screen.voucherTypeName));

 /*   Voucher Number */
            screen.subtotalElement = screen.exportDocument.createElement("VOUCHERNUMBER");
            screen.voucherHeadElement.appendChild(screen.subtotalElement);
            // Concatenating with "" turns the int document number into plain decimal text, with no
            // padding or grouping.
            screen.subtotalElement.appendChild(screen.exportDocument.createTextNode("" + screen.docNo));

 /*   Party Name */
            screen.partyElement = screen.exportDocument.createElement("PARTYNAME");
            screen.voucherHeadElement.appendChild(screen.partyElement);
            screen.partyElement.appendChild(screen.exportDocument.createTextNode(screen.sysId));

 /*   PartyLedger Name */
            screen.tinElement = screen.exportDocument.createElement("PARTYLEDGERNAME");
            // tinElement holds PARTYLEDGERNAME. It is attached before its text is known, and the
            // text node is added after the SA/PU lookup; appending to an already attached element
            // still shows up in the output.
            screen.voucherHeadElement.appendChild(screen.tinElement);
            // For SA and PU the party ledger is the name on the first row of getDocTransactions.
            // If that query returns no row, the name from the header row is kept. partyLedgerName is
            // also read later by writeTaxEntries for PARTYLEDGER.
            if (screen.docType.equals("SA")) {
                // The third argument 0 selects which transaction rows of the document are
                // returned; only the name column of the first row is used.
                final Cursor partyLedgerCursor = screen.txnDetails.getDocTransactions(screen.docType, screen.docNo, 0);

                if (partyLedgerCursor.moveToFirst())
                    screen.partyLedgerName = partyLedgerCursor.getString(partyLedgerCursor.getColumnIndex("name"));
            } else if (screen.docType.equals("PU")) {
                final Cursor partyLedgerCursor = screen.txnDetails.getDocTransactions(screen.docType, screen.docNo, 0);
                if (partyLedgerCursor.moveToFirst())
                    screen.partyLedgerName = partyLedgerCursor.getString(partyLedgerCursor.getColumnIndex("name"));
                partyLedgerCursor.close();
            }
            // Whatever partyLedgerName holds now becomes the text. The same value is later written
            // as PARTYLEDGER inside writeTaxEntries.
            screen.tinElement.appendChild(screen.exportDocument.createTextNode(screen.partyLedgerName));
 /*   CST Form Issue Type */
            screen.cstFormIssueElement = screen.exportDocument.createElement("CSTFORMISSUETYPE");
            // CSTFORMISSUETYPE, CSTFORMRECVTYPE and, further down, VCHGSTCLASS are written as
            // empty elements with no text.
            screen.voucherHeadElement.appendChild(screen.cstFormIssueElement);

 /*   CST Form Receive Type */
            screen.cstFormRecvElement = screen.exportDocument.createElement("CSTFORMRECVTYPE");
            screen.voucherHeadElement.appendChild(screen.cstFormRecvElement);

            screen.fbtPaymentElement = screen.exportDocument.createElement("FBTPAYMENTTYPE");
            screen.voucherHeadElement.appendChild(screen.fbtPaymentElement);
            screen.fbtPaymentElement.appendChild(screen.exportDocument.createTextNode(screen.sysId));

            screen.vchGstClassElement = screen.exportDocument.createElement("VCHGSTCLASS");
            screen.voucherHeadElement.appendChild(screen.vchGstClassElement);

            screen.diffActualQtyElement = screen.exportDocument.createElement("DIFFACTUALQTY");
            screen.voucherHeadElement.appendChild(screen.diffActualQtyElement);
            // From here to ASORIGINAL the header flags are fixed strings, the same for every
            // voucher, except ISINVOICE.
            screen.diffActualQtyElement.appendChild(screen.exportDocument.createTextNode("No"));

            //all the rest of the default stuff
            screen.auditedElement = screen.exportDocument.createElement("AUDITED");
            screen.voucherHeadElement.appendChild(screen.auditedElement);
            screen.auditedElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.forJobCostingElement = screen.exportDocument.createElement("FORJOBCOSTING");
            screen.voucherHeadElement.appendChild(screen.forJobCostingElement);
            screen.forJobCostingElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.optionalElement = screen.exportDocument.createElement("ISOPTIONAL");
            screen.voucherHeadElement.appendChild(screen.optionalElement);
            screen.optionalElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.effectiveDateElement = screen.exportDocument.createElement("EFFECTIVEDATE");
            screen.voucherHeadElement.appendChild(screen.effectiveDateElement);
            // EFFECTIVEDATE repeats the yyyyMMdd value already written to DATE.
            screen.effectiveDateElement.appendChild(screen.exportDocument.createTextNode(screen.tallyDate));

            screen.useForInterestElement = screen.exportDocument.createElement("USEFORINTEREST");
            screen.voucherHeadElement.appendChild(screen.useForInterestElement);
            screen.useForInterestElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.useForGainLossElement = screen.exportDocument.createElement("USEFORGAINLOSS");
            screen.voucherHeadElement.appendChild(screen.useForGainLossElement);
            screen.useForGainLossElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.useForGodownTransferElement = screen.exportDocument.createElement("USEFORGODOWNTRANSFER");
            screen.voucherHeadElement.appendChild(screen.useForGodownTransferElement);
            screen.useForGodownTransferElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.useForCompoundElement = screen.exportDocument.createElement("USEFORCOMPOUND");
            screen.voucherHeadElement.appendChild(screen.useForCompoundElement);
            screen.useForCompoundElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.alterIdElement = screen.exportDocument.createElement("ALTERID");
            screen.voucherHeadElement.appendChild(screen.alterIdElement);
            // ALTERID is the constant "1" for every exported voucher.
            screen.alterIdElement.appendChild(screen.exportDocument.createTextNode("1"));

            screen.exciseOpeningElement = screen.exportDocument.createElement("EXCISEOPENING");
            screen.voucherHeadElement.appendChild(screen.exciseOpeningElement);
            screen.exciseOpeningElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.cancelledElement = screen.exportDocument.createElement("ISCANCELLED");
            screen.voucherHeadElement.appendChild(screen.cancelledElement);
            screen.cancelledElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.hasCashFlowElement = screen.exportDocument.createElement("HASCASHFLOW");
            screen.voucherHeadElement.appendChild(screen.hasCashFlowElement);
            // HASCASHFLOW is the one fixed flag in this run that is "Yes" rather than "No".
            screen.hasCashFlowElement.appendChild(screen.exportDocument.createTextNode("Yes"));

            screen.postDatedElement = screen.exportDocument.createElement("ISPOSTDATED");
            screen.voucherHeadElement.appendChild(screen.postDatedElement);
            screen.postDatedElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.useTrackingNumberElement = screen.exportDocument.createElement("USETRACKINGNUMBER");
            screen.voucherHeadElement.appendChild(screen.useTrackingNumberElement);
            screen.useTrackingNumberElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.invoiceFlagElement = screen.exportDocument.createElement("ISINVOICE");
            screen.voucherHeadElement.appendChild(screen.invoiceFlagElement);
            // Only sales vouchers are marked as invoices; PU and every other type get "No".
            if (screen.docType.equals("SA"))
                screen.invoiceFlagElement.appendChild(screen.exportDocument.createTextNode("Yes"));
            else
                screen.invoiceFlagElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.mfgJournalElement = screen.exportDocument.createElement("MFGJOURNAL");
            screen.voucherHeadElement.appendChild(screen.mfgJournalElement);
            screen.mfgJournalElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.hasDiscountsElement = screen.exportDocument.createElement("HASDISCOUNTS");
            screen.voucherHeadElement.appendChild(screen.hasDiscountsElement);
            screen.hasDiscountsElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.asPaySlipElement = screen.exportDocument.createElement("ASPAYSLIP");
            screen.voucherHeadElement.appendChild(screen.asPaySlipElement);
            screen.asPaySlipElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.deletedElement = screen.exportDocument.createElement("ISDELETED");
            screen.voucherHeadElement.appendChild(screen.deletedElement);
            screen.deletedElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.asOriginalElement = screen.exportDocument.createElement("ASORIGINAL");
            screen.voucherHeadElement.appendChild(screen.asOriginalElement);
            screen.asOriginalElement.appendChild(screen.exportDocument.createTextNode("No"));

     /* Invoice Details */
            screen.rowCount = 0;
            // For sales and purchases the header row is written first, as a LEDGERENTRIES.LIST
            // with ISPARTYLEDGER "No". For other types it is written after the detail rows, in the
            // branch at the end of this loop.
            if ((screen.docType.equals("SA")) || (screen.docType.equals("PU"))) {
                screen.entryLedgerName = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("name"));
                // Sign rule: a positive tr_debit becomes a negative amount with sendCopy false,
                // which writes ISDEEMEDPOSITIVE "Yes". Otherwise tr_credit is used as is with
                // sendCopy true, which writes "No". For example, debit 1180 gives -1180 and "Yes",
                // while debit 0 with credit 500 gives 500 and "No".
                screen.discountTotal = screen.groupCursor.getDouble(screen.groupCursor.getColumnIndex("tr_debit"));
                if (screen.discountTotal > 0) {
                    screen.discountTotal = -1 * screen.discountTotal;
                    screen.sendCopy = false;
                } else {
                    screen.discountTotal = screen.groupCursor.getDouble(screen.groupCursor.getColumnIndex("tr_credit"));
                    screen.sendCopy = true;
                }


                // discountElement is a LEDGERENTRIES.LIST, not a discount. It is attached to the
                // voucher only at the end of this block, after its bill allocations are added.
                screen.discountElement = screen.exportDocument.createElement("LEDGERENTRIES.LIST");


                screen.taxRateElement = screen.exportDocument.createElement("LEDGERNAME");
                screen.discountElement.appendChild(screen.taxRateElement);
                screen.taxRateElement.appendChild(screen.exportDocument.createTextNode(screen.entryLedgerName));

                // headerElement holds an empty GSTCLASS element here.
                screen.headerElement = screen.exportDocument.createElement("GSTCLASS");
                screen.discountElement.appendChild(screen.headerElement);

                screen.footerElement = screen.exportDocument.createElement("ISDEEMEDPOSITIVE");
                screen.discountElement.appendChild(screen.footerElement);
                if (!screen.sendCopy)
                    screen.footerElement.appendChild(screen.exportDocument.createTextNode("Yes"));
                else
                    screen.footerElement.appendChild(screen.exportDocument.createTextNode("No"));

                screen.messageElement = screen.exportDocument.createElement("LEDGERFROMITEM");
                screen.discountElement.appendChild(screen.messageElement);
                screen.messageElement.appendChild(screen.exportDocument.createTextNode("No"));

                screen.envelopeBodyElement = screen.exportDocument.createElement("REMOVEZEROENTRIES");
                screen.discountElement.appendChild(screen.envelopeBodyElement);
                screen.envelopeBodyElement.appendChild(screen.exportDocument.createTextNode("Yes"));

                screen.requestElement = screen.exportDocument.createElement("ISPARTYLEDGER");
                screen.discountElement.appendChild(screen.requestElement);

                // The header entry of SA and PU is flagged as not the party ledger, unlike the
                // non-tax detail entries built further down, which are flagged "Yes".
                screen.requestElement.appendChild(screen.exportDocument.createTextNode("No"));


                try {
                    // amountFormat turns the signed amount into text. If formatting throws, a log
                    // line is written and "0.00" is used, so the entry keeps its AMOUNT element.
                    screen.entryAmountText = screen.amountFormat.format(screen.discountTotal);
                } catch (final Exception eTaxTotal) {
                    Log.v("TallyDataINV", "Exception in Amount of Entries line 759 Amount is " + screen.discountTotal + " " + eTaxTotal.toString());
                    screen.entryAmountText = "0.00";
                }
                screen.dataElement = screen.exportDocument.createElement("AMOUNT");
                screen.discountElement.appendChild(screen.dataElement);
                screen.dataElement.appendChild(screen.exportDocument.createTextNode(screen.entryAmountText));
                // This takes care of the bill allocation related fields
                final Cursor bills = screen.billsTable.getBillDetails(screen.docType, screen.docNo, 0L);

                // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop below
                // does not run and mfgElement stays null.
                bills.moveToFirst(); // point to the first record
                screen.mfgElement = null;
                // A single BILLALLOCATIONS.LIST holds all the bills of the document. For example,
                // two bill rows give one list with NAME, BILLTYPE, AMOUNT, NAME, BILLTYPE, AMOUNT
                // in row order, not two separate lists.
                if (bills.getCount() > 0) {
                    screen.mfgElement = screen.exportDocument.createElement("BILLALLOCATIONS.LIST");
                }
                while (!bills.isAfterLast()) { // loop though all records


                    // xmlType first holds the bill name and is then reused for the bill type.
                    String xmlType = bills.getString(bills.getColumnIndex("bl_name"));


                    // Name

                    final Element billNameElement = screen.exportDocument.createElement("NAME");
                    billNameElement.appendChild(screen.exportDocument.createTextNode(xmlType));
                    screen.mfgElement.appendChild(billNameElement);


                    // Bill Type

                    xmlType = bills.getString(bills.getColumnIndex("bl_type"));
                    final Element billTypeElement = screen.exportDocument.createElement("BILLTYPE");
                    billTypeElement.appendChild(screen.exportDocument.createTextNode(xmlType));
                    screen.mfgElement.appendChild(billTypeElement);

                    // Amount
                    final Double dValue = bills.getDouble(bills.getColumnIndex("bl_amount"));

                    // The bill amount is formatted as stored. Unlike the ledger amount above, its
                    // sign is not changed here.
                    final Element billAmountElement = screen.exportDocument.createElement("AMOUNT");
                    billAmountElement.appendChild(screen.exportDocument.createTextNode(screen.amountFormat.format(dValue)));
                    screen.mfgElement.appendChild(billAmountElement);

                    // Without this step isAfterLast never becomes true and the loop does not end.
                    bills.moveToNext(); // go to the next record

                }

                // The null check keeps a document with no bills from getting an empty allocation
                // list.
                if (screen.mfgElement != null) {

                    screen.discountElement.appendChild(screen.mfgElement);
                }

                // Appending after the allocations places this entry after all the header flags and
                // before any detail entries of the voucher.
                screen.voucherHeadElement.appendChild(screen.discountElement);
            }

            // Fetches the document's other transaction rows (everything except its main line) for
            // this company and year. Each row is sorted below by its ledger's group into tax and
            // non-tax handling.
            screen.taxCursor = screen.txnDetails.getDocEntriesExcludingMain(screen.progressValue, screen.retryCount, screen.docType, screen.docNo);

            Log.v("TallyDataINV", "Detail Cursor count " + screen.taxCursor.getCount());
            // i only numbers the rows in the log messages.
            int i = 0;

            while (screen.taxCursor.moveToNext()) {
                i++;


                // glCode holds the ledger code; tr_srno is kept to match bill references
                // to this row.
                screen.glCode = screen.taxCursor.getLong(screen.taxCursor.getColumnIndex("tr_glcode"));
                final long catItem = screen.taxCursor.getLong(screen.taxCursor.getColumnIndex("tr_srno"));
                // getGroupOfLedger looks up the group of the row's ledger. Its group_name decides
                // whether the row is treated as a tax ledger.
                screen.itemCursor = screen.groupTable.getGroupOfLedger(screen.glCode);

                // When no group row is found, groupName keeps the group of the previous detail
                // row.
                if (screen.itemCursor.moveToFirst()) {

                    screen.groupName = screen.itemCursor.getString(screen.itemCursor.getColumnIndex("group_name"));
                    screen.itemCursor.close();
                }

                Log.v("TallyDataINV", "i is " + i + " And group is " + screen.groupName);

                // Tax ledgers


                if (screen.groupName.equalsIgnoreCase("Duties & Taxes")) {


                    // Tax ledgers get their class, rate and tax type from the tax class table.
                    // taxClassFound records whether a class was found, and later decides between the
                    // subcategory allocations and the user description.
                    screen.purchaseCursor = screen.taxClassTable.getByLedgerId(screen.glCode);
                    // stockCursor is the row's ledger record. writeTaxEntries reads
                    // led_basictaxtypeduty from it to fill METHODTYPE.
                    screen.stockCursor = screen.ledgerTable.getLedgerById(screen.glCode);

                    Log.v("TallyDataINV", "Tax Class Count " + screen.purchaseCursor.getCount());
                    if (screen.purchaseCursor.moveToFirst()) {

                        // The tax class name is written as TAXCLASSIFICATIONNAME and CATEGORY in
                        // writeTaxEntries, and the rate decides which order lines are listed under
                        // the tax entry.
                        screen.taxClassName = screen.purchaseCursor.getString(screen.purchaseCursor.getColumnIndex("tc_name"));
                        screen.ledgerTaxRate = screen.purchaseCursor.getDouble(screen.purchaseCursor.getColumnIndex("tc_rateofvat"));

                        // tc_taxtype becomes the TAXTYPE text of the tax object allocation.
                        screen.taxClassType = screen.purchaseCursor.getString(screen.purchaseCursor.getColumnIndex("tc_taxtype"));
                        screen.taxClassFound = true;
                        screen.hasAttachment = false;

                    } else {
                        // Without a tax class, the rate comes from the transaction row itself.
                        // taxClassName and taxClassType keep earlier values.
                        screen.hasAttachment = false;
                        screen.taxClassFound = false;
                        screen.ledgerTaxRate = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_rateoftax"));

                        Log.v("TallyDataINV", "Loop count of Cursor " + 1);
                    }


                    // The loop runs exactly once (j is 1 only), so each tax row produces one call
                    // to writeTaxEntries.
                    for (int j = 1; j <= 1; j++) {
                        screen.entryLedgerName = screen.taxCursor.getString(screen.taxCursor.getColumnIndex("name"));
                        // tr_isinv defaults to "N" when null. In this tax branch the flag is only
                        // set, and writeTaxEntries does not consult it.
                        screen.exportAllFlag = screen.taxCursor.getString(screen.taxCursor.getColumnIndex("tr_isinv"));

                        // For tax rows sendCopy comes from tr_credit: a positive credit sets it
                        // true; otherwise the debit is taken and it is false. For example, credit
                        // 90 gives true and debit 54 gives false. writeTaxEntries works out its
                        // own AMOUNT but takes ISDEEMEDPOSITIVE from this sendCopy.
                        screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_credit"));

                        if (screen.exportAllFlag == null)
                            screen.exportAllFlag = "N";

                        if (screen.discountTotal <= 0) {
                            screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_debit"));
                            screen.sendCopy = false;
                        } else {
                            screen.sendCopy = true;
                            screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_credit"));
                        }
                        Log.v("TallyDataINV", "ORder Detail Tax " + screen.ledgerTaxRate + " Ledger Name " + screen.entryLedgerName);

                        // "NONZERO" tells writeTaxEntries to read the amount from the current
                        // taxCursor row rather than from billCursor.
                        writeTaxEntries("NONZERO");
                    }

                } else {

                    // Non-tax rows become their own LEDGERENTRIES.LIST with ISPARTYLEDGER "Yes"
                    // and the row's bill allocations.
                    screen.entryLedgerName = screen.taxCursor.getString(screen.taxCursor.getColumnIndex("name"));
                    screen.exportAllFlag = screen.taxCursor.getString(screen.taxCursor.getColumnIndex("tr_isinv"));

                    screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_credit"));

                    if (screen.exportAllFlag == null)
                        screen.exportAllFlag = "N";
                    // For SA and PU a flag of "N" becomes "Y", so the entry below is fully built
                    // but never attached to the voucher. For example, a SA row with null tr_isinv
                    // ends as "Y" and is left out, while a BR row with null tr_isinv stays "N" and
                    // is attached.
                    if ((screen.exportAllFlag.equals("N")) && ((screen.docType.equals("PU")) || (screen.docType.equals("SA"))))
                        screen.exportAllFlag = "Y";


                    // sendCopy follows the credit-first rule used for tax rows and sets
                    // ISDEEMEDPOSITIVE; the amount written below is worked out again separately.
                    if (screen.discountTotal <= 0) {
                        screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_debit"));
                        screen.sendCopy = false;
                    } else {
                        screen.sendCopy = true;
                        screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_credit"));
                    }

                    screen.discountElement = screen.exportDocument.createElement("LEDGERENTRIES.LIST");


                    screen.taxRateElement = screen.exportDocument.createElement("LEDGERNAME");
                    screen.discountElement.appendChild(screen.taxRateElement);
                    screen.taxRateElement.appendChild(screen.exportDocument.createTextNode(screen.entryLedgerName));

                    screen.headerElement = screen.exportDocument.createElement("GSTCLASS");
                    screen.discountElement.appendChild(screen.headerElement);

                    // Non-tax entries also get an empty NGSCHECKCLASS after GSTCLASS.
                    // headerElement ends up pointing at NGSCHECKCLASS.
                    screen.headerElement = screen.exportDocument.createElement("NGSCHECKCLASS");
                    screen.discountElement.appendChild(screen.headerElement);

                    Log.v("TallyDataINV", "And group is " + screen.docType);
                    screen.footerElement = screen.exportDocument.createElement("ISDEEMEDPOSITIVE");
                    screen.discountElement.appendChild(screen.footerElement);
                    if (!screen.sendCopy)
                        screen.footerElement.appendChild(screen.exportDocument.createTextNode("Yes"));
                    else
                        screen.footerElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.messageElement = screen.exportDocument.createElement("LEDGERFROMITEM");
                    screen.discountElement.appendChild(screen.messageElement);
                    screen.messageElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.envelopeBodyElement = screen.exportDocument.createElement("REMOVEZEROENTRIES");
                    screen.discountElement.appendChild(screen.envelopeBodyElement);
                    screen.envelopeBodyElement.appendChild(screen.exportDocument.createTextNode("Yes"));

                    screen.requestElement = screen.exportDocument.createElement("ISPARTYLEDGER");
                    screen.discountElement.appendChild(screen.requestElement);

                    screen.requestElement.appendChild(screen.exportDocument.createTextNode("Yes"));


                    screen.dataElement = screen.exportDocument.createElement("AMOUNT");
                    screen.discountElement.appendChild(screen.dataElement);
                    // The written amount uses the debit-first rule: a positive tr_debit becomes
                    // negative, otherwise tr_credit is used. String.valueOf formats it instead of
                    // amountFormat, so debit 250.5 is written as "-250.5".
                    screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_debit"));
                    if (screen.discountTotal > 0) {
                        screen.discountTotal = -1 * screen.discountTotal;
                    } else {
                        screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_credit"));
                    }


                    screen.dataElement.appendChild(screen.exportDocument.createTextNode(String.valueOf(screen.discountTotal)));

                    Log.v("TallyDataINV", "Amount is " + screen.discountTotal + " AND i is " + i);

                    // This takes care of the bill allocation related fields
                    Cursor bills = screen.billsTable.getBillsByCrossRef(screen.docType, screen.docNo, catItem);


                    // splitData records which query supplied the bills. Cross-reference rows,
                    // matched on the document and this row's tr_srno, are preferred; only when
                    // there are none does it fall back to getBillDetails with the same serial
                    // number.
                    boolean splitData = false;

                    if (bills.getCount() <= 0) {
                        bills = screen.billsTable.getBillDetails(screen.docType, screen.docNo, catItem);
                        splitData = false;
                    } else
                        splitData = true;

                    // With both queries empty, isAfterLast is true at once and the entry gets no
                    // allocations.
                    bills.moveToFirst(); // point to the first record
                    screen.mfgElement = null;
                    bills.getCount();


                    // Here each bill row gets its own BILLALLOCATIONS.LIST, unlike the single
                    // shared list used for the header entry.
                    while (!bills.isAfterLast()) { // loop though all records

                        String xmlName = "";
                        String xmlType = "";
                        Double dValue = 0.0;

                        // Cross-reference bills are written as "Agst Ref" against bl_xrefname with
                        // the amount negated. For example, bl_amount 400 is formatted from -400.0.
                        if (splitData) {
                            xmlName = bills.getString(bills.getColumnIndex("bl_xrefname"));
                            xmlType = "Agst Ref";
                            dValue = bills.getDouble(bills.getColumnIndex("bl_amount"));
                            dValue *= -1.0;

                        } else {
                            // Plain bill rows keep their stored name, type and amount unchanged.
                            xmlName = bills.getString(bills.getColumnIndex("bl_name"));
                            xmlType = bills.getString(bills.getColumnIndex("bl_type"));
                            dValue = bills.getDouble(bills.getColumnIndex("bl_amount"));
                        }

                        screen.mfgElement = screen.exportDocument.createElement("BILLALLOCATIONS.LIST");
                        // Name

                        final Element billNameElement = screen.exportDocument.createElement("NAME");
                        billNameElement.appendChild(screen.exportDocument.createTextNode(xmlName));
                        screen.mfgElement.appendChild(billNameElement);


                        // Bill Type


                        final Element billTypeElement = screen.exportDocument.createElement("BILLTYPE");
                        billTypeElement.appendChild(screen.exportDocument.createTextNode(xmlType));
                        screen.mfgElement.appendChild(billTypeElement);

                        // Amount


                        final Element billAmountElement = screen.exportDocument.createElement("AMOUNT");
                        billAmountElement.appendChild(screen.exportDocument.createTextNode(screen.amountFormat.format(dValue)));
                        screen.mfgElement.appendChild(billAmountElement);


                        screen.discountElement.appendChild(screen.mfgElement);


                        bills.moveToNext(); // go to the next record


                    }
                    // Closes the bills cursor, whichever of the two queries supplied it.
                    bills.close();

                    // Only entries whose flag is not "Y" are attached. After the rule above, that
                    // means every non-tax row of SA and PU is left out, along with rows of other
                    // types that have tr_isinv "Y".
                    if (!screen.exportAllFlag.equals("Y")) {
                        screen.voucherHeadElement.appendChild(screen.discountElement);
                    }

                }

                // rowCount counts every detail row of this voucher, tax and non-tax alike, and is
                // reset to 0 before each voucher.
                screen.rowCount++;


            }

            screen.taxCursor.close();

            // taxClassFound is only set in the tax branch above, so here it holds the result for the
            // last "Duties & Taxes" row of this voucher. If this voucher had no such row, it still
            // holds the value left by an earlier voucher.
            if (!screen.taxClassFound)
            {// No tax class found: the tax entry is written from the order details
                // A rate of 0.0 picks the document's zero-rate order lines. The same value reaches
                // writeTaxEntries, whose ledger entry is attached only when the rate is above
                // zero, so only the inventory entries reach the voucher.
                screen.ledgerTaxRate = 0.0;
                screen.billCursor = screen.orderDetailTable.queryByDocAndTaxRate(screen.docType, screen.docNo, screen.ledgerTaxRate);
                // An empty result leaves isAfterLast true, so no entries are written for this
                // voucher on this path.
                screen.billCursor.moveToFirst();
                Log.v("TallyDataINV", "In Write SubCateogry " + screen.billCursor.getCount());
                // Only the first order line triggers writeTaxEntries, because that call already
                // lists every zero-rate line of the document through its own query. Later
                // iterations only repeat the ledger lookups.
                int entryCount = 0;

                while (!screen.billCursor.isAfterLast()) {
                    entryCount++;
                    // Here glCode is the item's ledger od_itgl, and this value ends up in the
                    // BASICUSERDESCRIPTION text.
                    screen.glCode = screen.billCursor.getLong(screen.billCursor.getColumnIndex("od_itgl"));


                    // The ledger name found here becomes LEDGERNAME and DUTYLEDGER. If no row is
                    // found, entryLedgerName keeps the value from the previous entry.
                    final Cursor ledgerByCode = screen.ledgerTable.getLedgerHelpByGlcode(screen.glCode, 0L);
                    // stockCursor is replaced so that writeTaxEntries takes METHODTYPE from the
                    // item ledger rather than from a tax ledger.
                    screen.stockCursor = screen.ledgerTable.getLedgerById(screen.glCode);


                    if (ledgerByCode.moveToFirst()) {
                        screen.entryLedgerName = ledgerByCode.getString(ledgerByCode.getColumnIndex("name"));

                    }
                    // "ZERO" makes writeTaxEntries take the amount from od_value of the current
                    // billCursor row, unsigned.
                    if (entryCount == 1)
                        writeTaxEntries("ZERO");


                    screen.billCursor.moveToNext();


                    // Both cursors are closed each iteration, after writeTaxEntries has finished
                    // reading stockCursor.
                    ledgerByCode.close();
                    screen.stockCursor.close();
                }
                screen.billCursor.close();
            }


            // For every type other than sales and purchase, the header row is written last, after
            // the detail entries, with ISPARTYLEDGER "No".
            if ((!screen.docType.equals("SA")) && (!screen.docType.equals("PU"))) {
                Log.v("TallyDataINV", "In the Purchase ");
                screen.entryLedgerName = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("name"));
                // Same debit-first sign rule as the SA/PU header entry. For example, debit 300
                // gives -300 with ISDEEMEDPOSITIVE "Yes", and credit 300 gives 300 with "No".
                screen.discountTotal = screen.groupCursor.getDouble(screen.groupCursor.getColumnIndex("tr_debit"));
                if (screen.discountTotal > 0) {
                    screen.discountTotal = -1 * screen.discountTotal;
                    screen.sendCopy = false;
                } else {
                    screen.discountTotal = screen.groupCursor.getDouble(screen.groupCursor.getColumnIndex("tr_credit"));
                    screen.sendCopy = true;
                }


                screen.discountElement = screen.exportDocument.createElement("LEDGERENTRIES.LIST");


                screen.taxRateElement = screen.exportDocument.createElement("LEDGERNAME");
                screen.discountElement.appendChild(screen.taxRateElement);
                screen.taxRateElement.appendChild(screen.exportDocument.createTextNode(screen.entryLedgerName));

                screen.headerElement = screen.exportDocument.createElement("GSTCLASS");
                screen.discountElement.appendChild(screen.headerElement);

                screen.footerElement = screen.exportDocument.createElement("ISDEEMEDPOSITIVE");
                screen.discountElement.appendChild(screen.footerElement);
                if (!screen.sendCopy)
                    screen.footerElement.appendChild(screen.exportDocument.createTextNode("Yes"));
                else
                    screen.footerElement.appendChild(screen.exportDocument.createTextNode("No"));

                screen.messageElement = screen.exportDocument.createElement("LEDGERFROMITEM");
                screen.discountElement.appendChild(screen.messageElement);
                screen.messageElement.appendChild(screen.exportDocument.createTextNode("No"));

                screen.envelopeBodyElement = screen.exportDocument.createElement("REMOVEZEROENTRIES");
                screen.discountElement.appendChild(screen.envelopeBodyElement);
                screen.envelopeBodyElement.appendChild(screen.exportDocument.createTextNode("Yes"));

                screen.requestElement = screen.exportDocument.createElement("ISPARTYLEDGER");
                screen.discountElement.appendChild(screen.requestElement);
                screen.requestElement.appendChild(screen.exportDocument.createTextNode("No"));


                screen.dataElement = screen.exportDocument.createElement("AMOUNT");
                screen.discountElement.appendChild(screen.dataElement);

                // Unlike the SA/PU header entry, this amount is formatted by String.valueOf and
                // not by amountFormat, and no bill allocations are added to it.
                screen.dataElement.appendChild(screen.exportDocument.createTextNode(String.valueOf(screen.discountTotal)));


                screen.voucherHeadElement.appendChild(screen.discountElement);

            }

        }

        // groupCursor must be closed here because writeJournalVouchers reassigns the same field to
        // its own query.
        screen.groupCursor.close();
        // 70 marks the end of the main voucher loop.
        publishProgress(70);

        // Journal vouchers go under the same REQUESTDATA node, after every voucher written above.
        writeJournalVouchers();
        // newTransformer with no stylesheet is an identity transform, which serialises the DOM
        // unchanged.
        TransformerFactory transFactory = TransformerFactory.newInstance();
        Transformer transformer = null;
        try {
            transformer = transFactory.newTransformer();
        } catch (final TransformerConfigurationException e) {
            e.printStackTrace();
        }
        // Asks for indented XML with a declaration, version 1.0 and UTF-8 encoding.
        Properties oprops = new Properties();
        oprops.setProperty("indent", "yes");
        oprops.setProperty("method", "xml");
        oprops.setProperty("omit-xml-declaration", "no");
        oprops.setProperty("version", "1.0");
        oprops.setProperty("encoding", "UTF-8");

        transformer.setOutputProperties(oprops);
        // Only the root element is serialised.
        DOMSource source = new DOMSource(screen.exportDocument.getDocumentElement());
        // The XML is serialised fully into memory before anything is written, so a transform
        // failure writes nothing and leaves baos empty.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        StreamResult result = new StreamResult(baos);

        try {
            transformer.transform(source, result);
        } catch (final TransformerException e) {
            e.printStackTrace();
        }
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        final String xmlString = baos.toString();

        try {
            // Creates the mAccounts folder under external storage if it is missing; a mkdirs
            // failure is not checked here.
            screen.exportFile = new File(Environment.getExternalStorageDirectory() + File.separator + "mAccounts");

            if (!screen.exportFile.exists())
                screen.exportFile.mkdirs();

            // Builds the path <external storage>/mAccounts/Transactions_<companyName>.xml; for a
            // company named Demo the file is Transactions_Demo.xml.
            screen.exportFile = new File(Environment.getExternalStorageDirectory() + File.separator
                    + "mAccounts" + File.separator + "Transactions_"
                    + screen.companyName + ".xml");
            // createNewFile returns false when the file already exists, but the FileOutputStream
            // below truncates and rewrites it either way.
            Log.v("TallyDataINV", "Is File Created " + screen.exportFile.createNewFile() + "File Name " + screen.exportFile.getName());

            final FileOutputStream fOut = new FileOutputStream(screen.exportFile);
            // OutputStreamWriter without a charset argument encodes with the platform default
            // charset.
            final OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);

            myOutWriter.append(xmlString);

            // Closing the writer flushes the text to the file. After a failure in this block
            // onPostExecute shows no dialog.
            myOutWriter.close();
        } catch (final Exception eSave) {

            // Any exception while writing, including a missing storage permission or an I/O error,
            // clears exportFile so onPostExecute skips the confirmation dialog.
            eSave.printStackTrace();
            screen.exportFile = null;
        }

    }

    /**
     * Writes one tax ledger entry and one ALLINVENTORYENTRIES.LIST for each order line at the rate
     * in ledgerTaxRate. Inputs come from screen fields set by the caller: entryLedgerName,
     * ledgerTaxRate, taxClassName, taxClassType, stockCursor, sendCopy, taxClassFound,
     * docNo and partyLedgerName. The current row of billCursor is read for "ZERO" and of
     * taxCursor otherwise.
     */
    public void writeTaxEntries(String widType) {
        // exportInProgress is set true at the start and set back to false only when the method
        // reaches its end.
        screen.exportInProgress = true;
        Log.v("TallyDataINV", "In Cursor Loop " + 0);
        // The new tax LEDGERENTRIES.LIST replaces discountElement. It joins the voucher only when
        // ledgerTaxRate is above zero.
        screen.discountElement = screen.exportDocument.createElement("LEDGERENTRIES.LIST");
        // With no tax detail row, methodType keeps the value of the previous call. A null value
        // becomes "" before METHODTYPE is written.
        if (screen.stockCursor.moveToFirst()) {
            // led_basictaxtypeduty becomes the METHODTYPE text.
            screen.methodType = screen.stockCursor.getString(screen.stockCursor.getColumnIndex("led_basictaxtypeduty"));

        }

        try {
            // The rate text is written both as BASICRATEOFINVOICETAX and as CLASSRATE; if
            // formatting fails it becomes "0.00".
            screen.ledgerTaxRateText = screen.amountFormat.format(screen.ledgerTaxRate);
        } catch (final Exception eneItem) {
            screen.ledgerTaxRateText = "0.00";
        }

        // Only order details whose rate equals ledgerTaxRate are listed, so each tax ledger
        // carries just the items taxed at its rate.
        screen.partyCursor = screen.orderDetailTable.queryByDocAndTaxRate(screen.docType, screen.docNo, (screen.ledgerTaxRate));

        // Holds one ALLINVENTORYENTRIES.LIST per order line. They are appended to the voucher only
        // after the loop, so they follow the tax ledger entry.
        ArrayList<Element> dataEntry = new ArrayList<Element>();


        // BASICRATEOFINVOICETAX.LIST has TYPE="NUMBER" and wraps the formatted rate.
        screen.billRefElement = screen.exportDocument.createElement("BASICRATEOFINVOICETAX.LIST");
        screen.billRefElement.setAttribute("TYPE", "NUMBER");
        screen.orderRefElement = screen.exportDocument.createElement("BASICRATEOFINVOICETAX");
        screen.billRefElement.appendChild(screen.orderRefElement);
        screen.orderRefElement.appendChild(screen.exportDocument.createTextNode(screen.ledgerTaxRateText));


        screen.discountElement.appendChild(screen.billRefElement);

        screen.shipElement = screen.exportDocument.createElement("TAXCLASSIFICATIONNAME");
        screen.discountElement.appendChild(screen.shipElement);
        // taxClassName may hold a value from an earlier call when no tax class was found for this
        // row.
        screen.shipElement.appendChild(screen.exportDocument.createTextNode(screen.taxClassName));

        // The element is attached before the rest of its children are added; DOM appendChild keeps
        // the live node, so the later children still appear in the output. With a rate of 0 the
        // whole entry is built but never attached.
        if (screen.ledgerTaxRate > 0)
            screen.voucherHeadElement.appendChild(screen.discountElement);
  /* Ledger Name   */
        screen.taxRateElement = screen.exportDocument.createElement("LEDGERNAME");
        screen.discountElement.appendChild(screen.taxRateElement);
        // LEDGERNAME is the tax ledger name on the "NONZERO" path and the item ledger name on the
        // "ZERO" path.
        screen.taxRateElement.appendChild(screen.exportDocument.createTextNode(screen.entryLedgerName));


 /* Method Type   */
        Element methodTypeElement = screen.exportDocument.createElement("METHODTYPE");
        // A null methodType is turned into "" and the field keeps that value for later calls.
        if (screen.methodType == null)
            screen.methodType = "";
        methodTypeElement.appendChild(screen.exportDocument.createTextNode(screen.methodType));
        screen.discountElement.appendChild(methodTypeElement);


 /* Class Rate   */
        Element classRateElement = screen.exportDocument.createElement("CLASSRATE");
        classRateElement.appendChild(screen.exportDocument.createTextNode(screen.ledgerTaxRateText));
        screen.discountElement.appendChild(classRateElement);

        screen.headerElement = screen.exportDocument.createElement("GSTCLASS");
        screen.discountElement.appendChild(screen.headerElement);

        screen.footerElement = screen.exportDocument.createElement("ISDEEMEDPOSITIVE");
        screen.discountElement.appendChild(screen.footerElement);
        // ISDEEMEDPOSITIVE follows the sendCopy value the caller set: false gives "Yes" and true
        // gives "No".
        if (!screen.sendCopy)
            screen.footerElement.appendChild(screen.exportDocument.createTextNode("Yes"));
        else
            screen.footerElement.appendChild(screen.exportDocument.createTextNode("No"));

        screen.messageElement = screen.exportDocument.createElement("LEDGERFROMITEM");
        screen.discountElement.appendChild(screen.messageElement);
        screen.messageElement.appendChild(screen.exportDocument.createTextNode("No"));

        screen.envelopeBodyElement = screen.exportDocument.createElement("REMOVEZEROENTRIES");
        screen.discountElement.appendChild(screen.envelopeBodyElement);
        screen.envelopeBodyElement.appendChild(screen.exportDocument.createTextNode("Yes"));

        screen.requestElement = screen.exportDocument.createElement("ISPARTYLEDGER");
        screen.discountElement.appendChild(screen.requestElement);

        // Tax ledger entries are flagged "Yes" for ISPARTYLEDGER.
        screen.requestElement.appendChild(screen.exportDocument.createTextNode("Yes"));
// Amount Starts here
        screen.dataElement = screen.exportDocument.createElement("AMOUNT");
        screen.discountElement.appendChild(screen.dataElement);


        // "ZERO" takes od_value unchanged, so 1000 stays 1000. "NONZERO" turns a positive tr_debit
        // negative and otherwise takes tr_credit: debit 54 gives -54, and debit 0 with credit 90
        // gives 90.
        if (widType.equals("ZERO"))
            screen.discountTotal = screen.billCursor.getDouble(screen.billCursor.getColumnIndex("od_value"));
        else
            screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_debit"));
        if ((screen.discountTotal > 0) && (widType.equals("NONZERO"))) {
            screen.discountTotal = -1 * screen.discountTotal;
        } else {
            if (!widType.equals("ZERO"))
                screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_credit"));

        }


        // String.valueOf writes the raw double, for example "-54.0", and not the amountFormat
        // text.
        screen.dataElement.appendChild(screen.exportDocument.createTextNode(String.valueOf(screen.discountTotal)));


        // VAT assessable value
        Element assessableValueElement = screen.exportDocument.createElement("VATASSESSABLEVALUE");
        // Its text, the sum of the items' od_value at this tax rate, is added after the item loop.
        double assessableTotal = 0;
        screen.discountElement.appendChild(assessableValueElement);

        //    Category Allocations
        screen.transporterElement = screen.exportDocument.createElement("TAXOBJECTALLOCATIONS.LIST");
        // CATEGORY is the tax class name. On the path with no tax class, taxClassName still
        // holds the name from an earlier call.
        Element taxCategoryElement = screen.exportDocument.createElement("CATEGORY");

        taxCategoryElement.appendChild(screen.exportDocument.createTextNode(screen.taxClassName));
        screen.transporterElement.appendChild(taxCategoryElement);

//TaxType
        Element taxTypeElement = screen.exportDocument.createElement("TAXTYPE");
        // A null taxClassType is replaced by "" so that TAXTYPE always has a text node.
        if (screen.taxClassType == null)
            screen.taxClassType = "";
        taxTypeElement.appendChild(screen.exportDocument.createTextNode(screen.taxClassType));
        screen.transporterElement.appendChild(taxTypeElement);
        //Tax Name
        Element taxNameElement = screen.exportDocument.createElement("TAXNAME");
        // TAXNAME and REFTYPE both carry the document number as text.
        taxNameElement.appendChild(screen.exportDocument.createTextNode(String.valueOf(screen.docNo)));
        screen.transporterElement.appendChild(taxNameElement);

        Element partyLedgerElement = screen.exportDocument.createElement("PARTYLEDGER");
        // partyLedgerName is the value exportVouchers set for this voucher, after the SA/PU
        // lookup.
        partyLedgerElement.appendChild(screen.exportDocument.createTextNode(screen.partyLedgerName));
        screen.transporterElement.appendChild(partyLedgerElement);

        Element refTypeElement = screen.exportDocument.createElement("REFTYPE");
        refTypeElement.appendChild(screen.exportDocument.createTextNode(String.valueOf(screen.docNo)));
        screen.transporterElement.appendChild(refTypeElement);


        // An empty order-detail result writes no inventory entries and sets VATASSESSABLEVALUE to
        // the formatted 0.
        screen.partyCursor.moveToFirst();
        // loop though all records
        while (!screen.partyCursor.isAfterLast()) {
            // vehicleElement is one SUBCATEGORYALLOCATION.LIST per order line.
            screen.vehicleElement = screen.exportDocument.createElement("SUBCATEGORYALLOCATION.LIST");
            // led_name is the line's ledger and becomes LEDGERNAME in the accounting allocation.
            String ledgerName = screen.partyCursor.getString(screen.partyCursor.getColumnIndex("led_name"));

            // od_itrate is the item rate used in the RATE text "<rate>/<unit>".
            double taxRate = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_itrate"));


            // assessableValue and screen.itemValue read the same od_value column. The first feeds
            // the AMOUNT fields and the second feeds ASSESSABLEAMOUNT.
            double assessableValue = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_value"));
            // The running sum of od_value across the lines becomes VATASSESSABLEVALUE after the
            // loop; for example, lines of 1000 and 500 give 1500.
            assessableTotal += assessableValue;


            // Item code, value, quantities, tax and discount fields are copied into screen fields
            // because later elements read them there.
            screen.itemCode = screen.partyCursor.getLong(screen.partyCursor.getColumnIndex("od_itcode"));
            screen.itemValue = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_value"));
            screen.billedQty = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_billedqty"));
            screen.altQty = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_altqty"));
            screen.taxPercent = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_taxperc"));
            screen.taxAmount = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_taxamt"));
            screen.discountPercent = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_discperc"));
            screen.discountAmount = screen.partyCursor.getDouble(screen.partyCursor.getColumnIndex("od_discamt"));
            // Each text starts at "0.00", except the discount, which starts empty. Each format
            // call has its own try, so one failure leaves only that field at its default.
            String rateText = "0.00";
            String amountText = "0.00";
            String assessableValueText = "0.00";
            String quantityText = "0.00";
            String altQuantityText = "0.00";
            String taxRateText = "0.00";
            String taxText = "0.00";
            String discountText = "";

            try {
                amountText = screen.amountFormat.format(assessableValue);
            } catch (final Exception e) {
            }
            try {
                rateText = screen.amountFormat.format(taxRate);
            } catch (final Exception e) {
            }
            try {
                assessableValueText = screen.amountFormat.format(screen.itemValue);
            } catch (final Exception e) {
            }
            try {
                quantityText = screen.amountFormat.format(screen.billedQty);
            } catch (final Exception e) {
            }
            try {
                altQuantityText = screen.amountFormat.format(screen.altQty);
            } catch (final Exception e) {
            }
            try {
                taxRateText = screen.amountFormat.format(screen.taxPercent);
            } catch (final Exception e) {
            }
            try {
                taxText = screen.amountFormat.format(screen.taxAmount);
            } catch (final Exception e) {
            }
            try {
                discountText = screen.amountFormat.format(screen.discountPercent);
            } catch (final Exception e) {
            }


            // Looks up the item description and its two unit ids. If no row is found, itemDesc,
            // uomId and altUomId keep the previous line's values.
            screen.ledgerCursor = screen.itemMasterTable.getItemById(screen.itemCode);

            if (screen.ledgerCursor.moveToFirst()) {
                screen.itemDesc = screen.ledgerCursor.getString(screen.ledgerCursor.getColumnIndex("it_desc"));
                screen.uomId = screen.ledgerCursor.getLong(screen.ledgerCursor.getColumnIndex("it_uom"));
                screen.altUomId = screen.ledgerCursor.getLong(screen.ledgerCursor.getColumnIndex("it_additionaluom"));

            }

            screen.ledgerCursor.close();
            // The primary and alternate unit names are read through the stock table by unit id.
            screen.unitName = screen.stockTable.getUomName(screen.uomId);
            // A unit id with no name still goes through getUomName, and whatever it returns is
            // concatenated into the quantity texts below.
            screen.altUnitName = screen.stockTable.getUomName(screen.altUomId);

            // Builds " <qty> <unit> =  <altqty> <altunit>" with two spaces after "="; for example,
            // units Nos and Box give " q Nos =  a Box". It is written as the BILLEDQTY of the
            // subcategory allocation and then cleared.
            screen.billedQtyText = " " + quantityText + " " + screen.unitName + " =  " + altQuantityText + " " + screen.altUnitName;
/* Stock Item */
            screen.consigneeElement = screen.exportDocument.createElement("STOCKITEMNAME");
            // consigneeElement holds STOCKITEMNAME with the item description.
            screen.consigneeElement.appendChild(screen.exportDocument.createTextNode(screen.itemDesc));
            screen.vehicleElement.appendChild(screen.consigneeElement);

            Element subCategoryElement = screen.exportDocument.createElement("SUBCATEGORY");
            // SUBCATEGORY is the fixed text "VAT" for every line.
            subCategoryElement.appendChild(screen.exportDocument.createTextNode("VAT"));
            screen.vehicleElement.appendChild(subCategoryElement);

            //VAT DUTY

            screen.consignorElement = screen.exportDocument.createElement("DUTYLEDGER");
            screen.vehicleElement.appendChild(screen.consignorElement);
            // DUTYLEDGER is the ledger name of this tax entry, the same for every line in this
            // call.
            screen.consignorElement.appendChild(screen.exportDocument.createTextNode(screen.entryLedgerName));
            //Additional Data
            screen.emailElement = screen.exportDocument.createElement("SUBCATZERORATED");
            screen.vehicleElement.appendChild(screen.emailElement);
            // The zero-rated, exempted and special-rate subcategory flags are all fixed to "No".
            screen.emailElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.panElement = screen.exportDocument.createElement("SUBCATEXEMPTED");
            screen.vehicleElement.appendChild(screen.panElement);
            screen.panElement.appendChild(screen.exportDocument.createTextNode("No"));

            screen.stateElement = screen.exportDocument.createElement("SUBCATISSPECIALRATE");
            screen.vehicleElement.appendChild(screen.stateElement);
            screen.stateElement.appendChild(screen.exportDocument.createTextNode("No"));

//VAT Rate

            screen.placeElement = screen.exportDocument.createElement("TAXRATE");
            screen.vehicleElement.appendChild(screen.placeElement);
            // TAXRATE is the line's own od_taxperc, which may differ from the entry's CLASSRATE.
            screen.placeElement.appendChild(screen.exportDocument.createTextNode(taxRateText));

//VAT Assessable Value

            screen.countryElement = screen.exportDocument.createElement("ASSESSABLEAMOUNT");
            screen.vehicleElement.appendChild(screen.countryElement);
            // ASSESSABLEAMOUNT comes from itemValue, which reads the same od_value as the AMOUNT
            // fields.
            screen.countryElement.appendChild(screen.exportDocument.createTextNode(assessableValueText));

//Taxes
            screen.pinElement = screen.exportDocument.createElement("TAX");
            screen.vehicleElement.appendChild(screen.pinElement);
            // TAX is the line's stored od_taxamt; no tax is computed here.
            screen.pinElement.appendChild(screen.exportDocument.createTextNode(taxText));

            screen.phoneElement = screen.exportDocument.createElement("BILLEDQTY");
            screen.vehicleElement.appendChild(screen.phoneElement);
            screen.phoneElement.appendChild(screen.exportDocument.createTextNode(screen.billedQtyText));


            // The cursor moves on in the middle of the body. The rest of the iteration uses only
            // locals and screen fields already read from this row, so the new row does not affect
            // it.
            screen.partyCursor.moveToNext(); // loop to the next record

            screen.billedQtyText = "";


            // Subcategory allocations join TAXOBJECTALLOCATIONS.LIST only when a tax class exists.
            // Otherwise the line is described by BASICUSERDESCRIPTION below.
            if (screen.taxClassFound)
                screen.transporterElement.appendChild(screen.vehicleElement);


            // Each order line becomes its own ALLINVENTORYENTRIES.LIST, collected in dataEntry.
            Element innerStockElement = screen.exportDocument.createElement("ALLINVENTORYENTRIES.LIST");

// Stock item name

            innerStockElement.appendChild(screen.consigneeElement);


            //Additional Data Here

            if (!screen.taxClassFound) {
                Element discDefElement = screen.exportDocument.createElement("BASICUSERDESCRIPTION.LIST");
                discDefElement.setAttribute("TYPE", "String");
                Element discDefValuesElement = screen.exportDocument.createElement("BASICUSERDESCRIPTION");


                // The user description is written only when no tax class was found. It packs the
                // tax percentage and the ledger code, for example rate 5.0 and ledger 1203 give
                // "mACC:5.0:1203;". On the "ZERO" path glCode is the item ledger od_itgl;
                // on the "NONZERO" path it is the tax ledger tr_glcode.
                discDefValuesElement.appendChild(screen.exportDocument.createTextNode("mACC:" + screen.taxPercent + ":" + screen.glCode + ";"));
                discDefElement.appendChild(discDefValuesElement);
                innerStockElement.appendChild(discDefElement);
            }


            Element positiveElement = screen.exportDocument.createElement("ISDEEMEDPOSITIVE");

            // PU writes "Yes" and sets sendCopy false; SA writes "No" and sets sendCopy true.
            // Other types leave the element empty and keep the caller's sendCopy. This overwrites
            // the caller's value for the rest of the call and for later code.
            if (screen.docType.equals("PU")) {
                positiveElement.appendChild(screen.exportDocument.createTextNode("Yes"));
                screen.sendCopy = false;
            } else if (screen.docType.equals("SA")) {
                positiveElement.appendChild(screen.exportDocument.createTextNode("No"));
                screen.sendCopy = true;
            }

            innerStockElement.appendChild(positiveElement);

            // The last-deemed-positive flag and the following tracking and scrap flags are fixed
            // to "No".
            Element currentPositiveElement = screen.exportDocument.createElement("ISLASTDEEMEDPOSITIVE");
            currentPositiveElement.appendChild(screen.exportDocument.createTextNode("No"));
            innerStockElement.appendChild(currentPositiveElement);

            Element autoNegateElement = screen.exportDocument.createElement("ISAUTONEGATE");
            autoNegateElement.appendChild(screen.exportDocument.createTextNode("No"));
            innerStockElement.appendChild(autoNegateElement);

            Element customsElement = screen.exportDocument.createElement("ISCUSTOMSCLEARANCE");
            customsElement.appendChild(screen.exportDocument.createTextNode("No"));
            innerStockElement.appendChild(customsElement);

            Element trackComponentElement = screen.exportDocument.createElement("ISTRACKCOMPONENT");
            trackComponentElement.appendChild(screen.exportDocument.createTextNode("No"));
            innerStockElement.appendChild(trackComponentElement);

            Element primaryProductionElement = screen.exportDocument.createElement("ISTRACKPRODUCTION");
            primaryProductionElement.appendChild(screen.exportDocument.createTextNode("No"));
            innerStockElement.appendChild(primaryProductionElement);

            Element primaryItemElement = screen.exportDocument.createElement("ISPRIMARYITEM");
            primaryItemElement.appendChild(screen.exportDocument.createTextNode("No"));
            innerStockElement.appendChild(primaryItemElement);

            Element scrapElement = screen.exportDocument.createElement("ISSCRAP");
            scrapElement.appendChild(screen.exportDocument.createTextNode("No"));
            innerStockElement.appendChild(scrapElement);

            Element rateElement = screen.exportDocument.createElement("RATE");
            // RATE joins the formatted item rate and the primary unit name with "/".
            rateElement.appendChild(screen.exportDocument.createTextNode(rateText + "/" + screen.unitName));
            innerStockElement.appendChild(rateElement);

            Element discountElement = screen.exportDocument.createElement("DISCOUNT");
            // DISCOUNT carries the discount percentage text, which is empty if formatting failed.
            discountElement.appendChild(screen.exportDocument.createTextNode(discountText));
            innerStockElement.appendChild(discountElement);

    /* Amount of the Input Quantity */

            Element amountElement = screen.exportDocument.createElement("AMOUNT");

            // When sendCopy is false (PU), the amount is formatted from the negated value, so
            // od_value 500 becomes the formatted -500, while SA keeps 500. The same amountText
            // feeds the inventory, batch and accounting allocation amounts.
            if (!screen.sendCopy)
                amountText = screen.amountFormat.format(-1.0 * assessableValue);

            amountElement.appendChild(screen.exportDocument.createTextNode(amountText));

            innerStockElement.appendChild(amountElement);

    /* Actual Quantity */

            Element actualQtyElement = screen.exportDocument.createElement("ACTUALQTY");

            // ACTUALQTY and BILLEDQTY both use the primary quantity and unit only, without the
            // alternate unit.
            actualQtyElement.appendChild(screen.exportDocument.createTextNode(quantityText + " " + screen.unitName));
            innerStockElement.appendChild(actualQtyElement);

    /* Billed Quantity */
            Element billedQtyElement = screen.exportDocument.createElement("BILLEDQTY");
            billedQtyElement.appendChild(screen.exportDocument.createTextNode(quantityText + " " + screen.unitName));
            innerStockElement.appendChild(billedQtyElement);

            // Each line has one batch allocation, with both godowns fixed to "Main Location" and
            // empty INDENTNO, ORDERNO and TRACKINGNO.
            Element batchAllocationElement = screen.exportDocument.createElement("BATCHALLOCATIONS.LIST");
            innerStockElement.appendChild(batchAllocationElement);
            Element godownNameElement = screen.exportDocument.createElement("GODOWNNAME");
            godownNameElement.appendChild(screen.exportDocument.createTextNode("Main Location"));
            batchAllocationElement.appendChild(godownNameElement);

            Element destinationGodownElement = screen.exportDocument.createElement("DESTINATIONGODOWNNAME");
            destinationGodownElement.appendChild(screen.exportDocument.createTextNode("Main Location"));
            batchAllocationElement.appendChild(destinationGodownElement);

            Element indentNumElement = screen.exportDocument.createElement("INDENTNO");

            batchAllocationElement.appendChild(indentNumElement);

            Element orderNumElement = screen.exportDocument.createElement("ORDERNO");

            batchAllocationElement.appendChild(orderNumElement);

            Element trackingNumElement = screen.exportDocument.createElement("TRACKINGNO");

            batchAllocationElement.appendChild(trackingNumElement);

            Element batchAmountElement = screen.exportDocument.createElement("AMOUNT");

            // The batch amount equals the inventory AMOUNT, including its sign.
            batchAmountElement.appendChild(screen.exportDocument.createTextNode(amountText));


            batchAllocationElement.appendChild(batchAmountElement);

    /* Actual Quantity */

            Element batchActualQtyElement = screen.exportDocument.createElement("ACTUALQTY");

            batchActualQtyElement.appendChild(screen.exportDocument.createTextNode(quantityText + " " + screen.unitName));
            batchAllocationElement.appendChild(batchActualQtyElement);

    /* Billed Quantity */
            Element batchBilledQtyElement = screen.exportDocument.createElement("BILLEDQTY");
            batchBilledQtyElement.appendChild(screen.exportDocument.createTextNode(quantityText + " " + screen.unitName));
            batchAllocationElement.appendChild(batchBilledQtyElement);

            // Accounting Allocation Fields

            Element accountElement = screen.exportDocument.createElement("ACCOUNTINGALLOCATIONS.LIST");

            Element categoryElement = screen.exportDocument.createElement("TAXCLASSIFICATIONNAME");
            // TAXCLASSIFICATIONNAME in the allocation repeats the entry's taxClassName.
            categoryElement.appendChild(screen.exportDocument.createTextNode(screen.taxClassName));
            accountElement.appendChild(categoryElement);


            Element ledgerNameElement = screen.exportDocument.createElement("LEDGERNAME");
            // The allocation's LEDGERNAME is the line's own led_name, not the tax ledger.
            ledgerNameElement.appendChild(screen.exportDocument.createTextNode(ledgerName));
            accountElement.appendChild(ledgerNameElement);

    /* Class Rate   */


            Element allocationClassRateElement = screen.exportDocument.createElement("CLASSRATE");
            // CLASSRATE inside the accounting allocation is the fixed text "100".
            allocationClassRateElement.appendChild(screen.exportDocument.createTextNode("100"));
            accountElement.appendChild(allocationClassRateElement);

            Element gstClassElement = screen.exportDocument.createElement("GSTCLASS");
            accountElement.appendChild(gstClassElement);


            Element allocationPositiveElement = screen.exportDocument.createElement("ISDEEMEDPOSITIVE");
            // sendCopy is set again with the same SA/PU rule as above, so the allocation's
            // ISDEEMEDPOSITIVE matches the inventory entry's.
            if (screen.docType.equals("PU")) {
                screen.sendCopy = false;
            } else if (screen.docType.equals("SA")) {
                screen.sendCopy = true;
            }
            if (!screen.sendCopy)
                allocationPositiveElement.appendChild(screen.exportDocument.createTextNode("Yes"));
            else
                allocationPositiveElement.appendChild(screen.exportDocument.createTextNode("No"));

            accountElement.appendChild(allocationPositiveElement);

            Element ledgerFromItemElement = screen.exportDocument.createElement("LEDGERFROMITEM");
            ledgerFromItemElement.appendChild(screen.exportDocument.createTextNode("Yes"));
            // Accounting allocations set LEDGERFROMITEM to "Yes", unlike the ledger entries, which
            // use "No".
            accountElement.appendChild(ledgerFromItemElement);
            Element removeZeroEntriesElement = screen.exportDocument.createElement("REMOVEZEROENTRIES");
            removeZeroEntriesElement.appendChild(screen.exportDocument.createTextNode("Yes"));
            accountElement.appendChild(removeZeroEntriesElement);
            Element isPartyLedgerElement = screen.exportDocument.createElement("ISPARTYLEDGER");
            isPartyLedgerElement.appendChild(screen.exportDocument.createTextNode("No"));
            accountElement.appendChild(isPartyLedgerElement);

            Element allocationLastPositiveElement = screen.exportDocument.createElement("ISLASTDEEMEDPOSITIVE");
            allocationLastPositiveElement.appendChild(screen.exportDocument.createTextNode("No"));
            accountElement.appendChild(allocationLastPositiveElement);


            Element allocationAmountElement = screen.exportDocument.createElement("AMOUNT");
            allocationAmountElement.appendChild(screen.exportDocument.createTextNode(amountText));
            accountElement.appendChild(allocationAmountElement);


            // The trailing list elements are each written with an empty text node; note the
            // spelling AUTDITENTRIES.LIST is part of the output.
            Element bankAllocationElement = screen.exportDocument.createElement("BANKALLOCATION.LIST");
            bankAllocationElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(bankAllocationElement);
            Element billAllocationElement = screen.exportDocument.createElement("BILLALLOCATION.LIST");
            billAllocationElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(billAllocationElement);

            Element interestCollectionElement = screen.exportDocument.createElement("INTERESTCOLLECTION.LIST");
            interestCollectionElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(interestCollectionElement);
            Element auditEntriesElement = screen.exportDocument.createElement("AUTDITENTRIES.LIST");
            auditEntriesElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(auditEntriesElement);
            Element taxBillAllocationsElement = screen.exportDocument.createElement("TAXBILLALLOCATIONS.LIST");
            taxBillAllocationsElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(taxBillAllocationsElement);

            Element taxObjectAllocationsElement = screen.exportDocument.createElement("TAXOBJECTALLOCATIONS.LIST");
            taxObjectAllocationsElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(taxObjectAllocationsElement);

            Element tdsExpenseAllocationsElement = screen.exportDocument.createElement("TDSEXPENSEALLOCATIONS.LIST");
            tdsExpenseAllocationsElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(tdsExpenseAllocationsElement);
            Element vatStatutoryDetailsElement = screen.exportDocument.createElement("VATSTATUTORYDETAILS.LIST");
            vatStatutoryDetailsElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(vatStatutoryDetailsElement);
            Element costTrackAllocationsElement = screen.exportDocument.createElement("COSTTRACKALLOCATIONS.LIST");
            costTrackAllocationsElement.appendChild(screen.exportDocument.createTextNode(""));
            accountElement.appendChild(costTrackAllocationsElement);


            innerStockElement.appendChild(accountElement);

            // The finished inventory entry is kept aside until the loop ends.
            dataEntry.add(innerStockElement);


        }


        // The order-detail cursor is closed here; ledgerCursor was already closed inside each
        // iteration.
        screen.partyCursor.close();
        // The total is written only now, into the VATASSESSABLEVALUE element attached before the
        // loop.
        assessableValueElement.appendChild(screen.exportDocument.createTextNode(screen.amountFormat.format(assessableTotal)));

        Log.v("TallyDataINV", "Write Subcateogry " + widType + " AND Category " + screen.taxClassFound);
        // The tax object allocations, with their subcategory lines, go into the tax entry only
        // when a tax class was found.
        if (screen.taxClassFound)
            screen.discountElement.appendChild(screen.transporterElement);


        // Inventory entries are appended to the voucher in order-detail row order, after any tax
        // ledger entry attached above.
        for (int names = 0; names < dataEntry.size(); names++) {
            screen.voucherHeadElement.appendChild(dataEntry.get(names));
            Log.v("TallyDataINV", "Element abc ");
        }
        // Cleared only when the method reaches its end.
        screen.exportInProgress = false;
    }

    /**
     * Runs on the UI thread after the export, dismissing the progress dialog and, when the file was
     * written, showing ConfirmDialog.
     */
    @Override
    protected void onPostExecute(final Void result) {
        // Runs on the UI thread after doInBackground, whether or not the file was written.
        super.onPostExecute(result);
        Log.v("TallyDataINV", "in post execute");
        // The progress dialog is dismissed in both cases, success or failure.
        screen.exportProgressDialog.dismiss();
        // A null exportFile means the write failed, so no confirmation is shown.
        if (screen.exportFile == null)
            return;
        // The confirmation uses the screen's context and fragment manager.
        screen.resultDialog = new ConfirmDialog(screen.appContext);
        screen.resultDialog.show(screen.getFragmentManager(), "ConfirmDialog");
    }

    /**
     * Runs on the UI thread. Only the first value of each publishProgress call is applied to the
     * bar.
     */
    @Override
    protected void onProgressUpdate(final Integer... progress) {
        screen.exportProgressBar.setProgress(progress[0]);
        super.onProgressUpdate(progress);
    }

    /**
     * Writes tax classifications and then ledgers into the document through TallyMastersINV before
     * any voucher, so the masters come first under REQUESTDATA. Each writer gets a fresh ten-slot
     * list with tallyMessage and REQUESTDATA in slots 0 and 1 and null in the other eight.
     */
    public void addMasterData() {

        final ArrayList<Element> taxTemp = new ArrayList<Element>();
        // At this point tallyMessage still holds the screen's earlier value, because this task
        // creates its first TALLYMESSAGE only in the voucher loop.
        taxTemp.add(screen.tallyMessage);
        taxTemp.add(screen.parentGroupElement);
        taxTemp.add(null);
        taxTemp.add(null);
        taxTemp.add(null);
        taxTemp.add(null);
        taxTemp.add(null);
        taxTemp.add(null);
        taxTemp.add(null);
        taxTemp.add(null);


        // The arguments are the context, the document, the element list, the company, the year and
        // false.
        TallyMastersINV.writeTaxClassifications(screen.appContext, screen.exportDocument, taxTemp, screen.progressValue, screen.retryCount, false);

        // The ledger writer gets its own list with the same layout, so anything the tax writer
        // stored in its list does not carry over.
        final ArrayList<Element> ledTemp = new ArrayList<Element>();
        ledTemp.add(screen.tallyMessage);
        ledTemp.add(screen.parentGroupElement);
        ledTemp.add(null);
        ledTemp.add(null);
        ledTemp.add(null);
        ledTemp.add(null);
        ledTemp.add(null);
        ledTemp.add(null);
        ledTemp.add(null);
        ledTemp.add(null);

        // Ledgers are written after tax classifications, in the same REQUESTDATA node.
        TallyMastersINV.writeLedgers(screen.appContext, screen.exportDocument, ledTemp, screen.progressValue, screen.retryCount, false);

    }

    /**
     * Appends one VOUCHER per selected journal document, with every detail row and the main row
     * written as party ledger entries sharing the document's bill allocations. No tax or inventory
     * entries are written here. It reuses the same screen fields as exportVouchers, including
     * groupCursor and taxCursor.
     */
    public void writeJournalVouchers() {
        // The loop runs once with dateTypes equal to 1, so the JV query is the one executed.
        for (int dateTypes = 1; dateTypes <= 1; dateTypes++) {
            if (dateTypes == 1)
                screen.groupCursor = screen.txnDetails.getVoucherList(screen.progressValue, screen.retryCount, "JV", "tr_docdate", null);
            else
                screen.groupCursor = screen.txnDetails.getVoucherList(screen.progressValue, screen.retryCount, "CN", "tr_docdate", null);

            // Each row is the main line of one JV document.
            while (screen.groupCursor.moveToNext()) {
                screen.docType = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("tr_doctype"));

                // Unlike exportVouchers, this match is exact and case-sensitive.
                for (int tax = 0; tax < screen.txnTypeList.size(); tax++) {
                    if (screen.txnTypeList.get(tax).equals(screen.docType)) {
                        if (dateTypes == 0)
                            screen.taxSelected = true;
                        if (dateTypes == 1)
                            screen.ledgersSelected = true;
                        break;
                    }
                }
                // With dateTypes 1, a document is exported when ledgersSelected is true.
                if (((dateTypes == 0) && (screen.taxSelected) || ((dateTypes == 1) && (screen.ledgersSelected)))) {

                    // Takes the same values as in exportVouchers; the narration is not read and no
                    // NARRATION is written.
                    screen.docDate = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("tr_docdate"));
                    screen.docNo = screen.groupCursor.getInt(screen.groupCursor.getColumnIndex("tr_docno"));
                    screen.partyLedgerName = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("name"));
                    screen.sysId = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("tr_sysid"));
                    // The same dd?MM?yyyy to yyyyMMdd reordering, with the same need for at least
                    // 10 characters.
                    screen.tallyDate = screen.docDate.substring(6, 10);
                    screen.tallyDate = screen.tallyDate.concat(screen.docDate.substring(3, 5));
                    screen.tallyDate = screen.tallyDate.concat(screen.docDate.substring(0, 2));

                    // The detail rows are fetched before the voucher node is created and closed
                    // after they have been written.
                    screen.taxCursor = screen.txnDetails.getDocEntriesExcludingMain(screen.progressValue, screen.retryCount, screen.docType, screen.docNo);


                    // Each journal document gets its own TALLYMESSAGE under REQUESTDATA, after the
                    // vouchers from exportVouchers.
                    screen.tallyMessage = screen.exportDocument.createElement("TALLYMESSAGE");
                    screen.parentGroupElement.appendChild(screen.tallyMessage);
                    screen.tallyMessage.setAttribute("xmlns:UDF", "TallyUDF");
                    screen.voucherHeadElement = screen.exportDocument.createElement("VOUCHER");
                    screen.tallyMessage.appendChild(screen.voucherHeadElement);

                    // Unlike exportVouchers, the fallback id here is used only for REMOTEID and is
                    // not stored back into sysId.
                    if (screen.sysId == null)
                        screen.voucherHeadElement.setAttribute("REMOTEID", screen.docType + "-" + screen.docNo);
                    else
                        screen.voucherHeadElement.setAttribute("REMOTEID", screen.sysId);


                    // Only CN and JV are mapped here; any other code keeps the previous
                    // voucherTypeName.
                    if (screen.docType.equals("CN")) {
                        screen.voucherTypeName = "Contra";
                    } else if (screen.docType.equals("JV")) {
                        screen.voucherTypeName = "Journal";
                    }
                    // VCHTYPE and VOUCHERTYPENAME carry the same name.
                    screen.voucherHeadElement.setAttribute("VCHTYPE", screen.voucherTypeName);
                    screen.voucherHeadElement.setAttribute("ACTION", "Create");

                    //    Date
                    screen.creditNoteElement = screen.exportDocument.createElement("DATE");
                    screen.voucherHeadElement.appendChild(screen.creditNoteElement);
                    screen.creditNoteElement.appendChild(screen.exportDocument.createTextNode(screen.tallyDate));

                    //    GUID
                    screen.debitNoteElement = screen.exportDocument.createElement("GUID");
                    screen.voucherHeadElement.appendChild(screen.debitNoteElement);
                    // GUID is the raw tr_sysid; no docType-docNo fallback is stored here.
                    screen.debitNoteElement.appendChild(screen.exportDocument.createTextNode(screen.sysId));

                    screen.totalElement = screen.exportDocument.createElement("VOUCHERTYPENAME");
                    screen.voucherHeadElement.appendChild(screen.totalElement);
                    screen.totalElement.appendChild(screen.exportDocument.createTextNode(screen.voucherTypeName));

         /*   Voucher Number */
                    screen.subtotalElement = screen.exportDocument.createElement("VOUCHERNUMBER");
                    screen.voucherHeadElement.appendChild(screen.subtotalElement);
                    screen.subtotalElement.appendChild(screen.exportDocument.createTextNode("" + screen.docNo));

                    screen.partyElement = screen.exportDocument.createElement("PARTYNAME");
                    screen.voucherHeadElement.appendChild(screen.partyElement);
                    // PARTYNAME is also the raw tr_sysid.
                    screen.partyElement.appendChild(screen.exportDocument.createTextNode(screen.sysId));
            /*   PartyLedger Name */
                    screen.tinElement = screen.exportDocument.createElement("PARTYLEDGERNAME");
                    screen.voucherHeadElement.appendChild(screen.tinElement);
                    // PARTYLEDGERNAME is the main row's name, with no lookup of document
                    // transactions.
                    screen.tinElement.appendChild(screen.exportDocument.createTextNode(screen.partyLedgerName));


                    // A local variable is used for CSTFORMISSUETYPE here instead of the screen
                    // field.
                    final Element cstFormIssueElement = screen.exportDocument.createElement("CSTFORMISSUETYPE");
                    screen.voucherHeadElement.appendChild(cstFormIssueElement);


                    // CST form receive type

                    screen.cstFormRecvElement = screen.exportDocument.createElement("CSTFORMRECVTYPE");
                    screen.voucherHeadElement.appendChild(screen.cstFormRecvElement);

                    screen.fbtPaymentElement = screen.exportDocument.createElement("FBTPAYMENTTYPE");
                    screen.voucherHeadElement.appendChild(screen.fbtPaymentElement);
                    // FBTPAYMENTTYPE is the fixed "Default" here, while exportVouchers writes
                    // sysId.
                    screen.fbtPaymentElement.appendChild(screen.exportDocument.createTextNode("Default"));

                    screen.vchGstClassElement = screen.exportDocument.createElement("VCHGSTCLASS");
                    screen.voucherHeadElement.appendChild(screen.vchGstClassElement);

                    screen.diffActualQtyElement = screen.exportDocument.createElement("DIFFACTUALQTY");
                    screen.voucherHeadElement.appendChild(screen.diffActualQtyElement);
                    screen.diffActualQtyElement.appendChild(screen.exportDocument.createTextNode("No"));

                    //all the rest of the default stuff
                    screen.auditedElement = screen.exportDocument.createElement("AUDITED");
                    screen.voucherHeadElement.appendChild(screen.auditedElement);
                    screen.auditedElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.forJobCostingElement = screen.exportDocument.createElement("FORJOBCOSTING");
                    screen.voucherHeadElement.appendChild(screen.forJobCostingElement);
                    screen.forJobCostingElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.optionalElement = screen.exportDocument.createElement("ISOPTIONAL");
                    screen.voucherHeadElement.appendChild(screen.optionalElement);
                    screen.optionalElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.effectiveDateElement = screen.exportDocument.createElement("EFFECTIVEDATE");
                    screen.voucherHeadElement.appendChild(screen.effectiveDateElement);
                    screen.effectiveDateElement.appendChild(screen.exportDocument.createTextNode(screen.tallyDate));

                    screen.useForInterestElement = screen.exportDocument.createElement("USEFORINTEREST");
                    screen.voucherHeadElement.appendChild(screen.useForInterestElement);
                    screen.useForInterestElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.useForGainLossElement = screen.exportDocument.createElement("USEFORGAINLOSS");
                    screen.voucherHeadElement.appendChild(screen.useForGainLossElement);
                    screen.useForGainLossElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.useForGodownTransferElement = screen.exportDocument.createElement("USEFORGODOWNTRANSFER");
                    screen.voucherHeadElement.appendChild(screen.useForGodownTransferElement);
                    screen.useForGodownTransferElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.useForCompoundElement = screen.exportDocument.createElement("USEFORCOMPOUND");
                    screen.voucherHeadElement.appendChild(screen.useForCompoundElement);
                    screen.useForCompoundElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.alterIdElement = screen.exportDocument.createElement("ALTERID");
                    screen.voucherHeadElement.appendChild(screen.alterIdElement);
                    screen.alterIdElement.appendChild(screen.exportDocument.createTextNode("1"));

                    screen.exciseOpeningElement = screen.exportDocument.createElement("EXCISEOPENING");
                    screen.voucherHeadElement.appendChild(screen.exciseOpeningElement);
                    screen.exciseOpeningElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.cancelledElement = screen.exportDocument.createElement("ISCANCELLED");
                    screen.voucherHeadElement.appendChild(screen.cancelledElement);
                    screen.cancelledElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.hasCashFlowElement = screen.exportDocument.createElement("HASCASHFLOW");
                    screen.voucherHeadElement.appendChild(screen.hasCashFlowElement);
                    screen.hasCashFlowElement.appendChild(screen.exportDocument.createTextNode("Yes"));

                    screen.postDatedElement = screen.exportDocument.createElement("ISPOSTDATED");
                    screen.voucherHeadElement.appendChild(screen.postDatedElement);
                    screen.postDatedElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.useTrackingNumberElement = screen.exportDocument.createElement("USETRACKINGNUMBER");
                    screen.voucherHeadElement.appendChild(screen.useTrackingNumberElement);
                    screen.useTrackingNumberElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.invoiceFlagElement = screen.exportDocument.createElement("ISINVOICE");
                    screen.voucherHeadElement.appendChild(screen.invoiceFlagElement);
                    // Journal vouchers are never marked as invoices, and no CLASSNAME is written
                    // for them.
                    screen.invoiceFlagElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.mfgJournalElement = screen.exportDocument.createElement("MFGJOURNAL");
                    screen.voucherHeadElement.appendChild(screen.mfgJournalElement);
                    screen.mfgJournalElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.hasDiscountsElement = screen.exportDocument.createElement("HASDISCOUNTS");
                    screen.voucherHeadElement.appendChild(screen.hasDiscountsElement);
                    screen.hasDiscountsElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.asPaySlipElement = screen.exportDocument.createElement("ASPAYSLIP");
                    screen.voucherHeadElement.appendChild(screen.asPaySlipElement);
                    screen.asPaySlipElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.deletedElement = screen.exportDocument.createElement("ISDELETED");
                    screen.voucherHeadElement.appendChild(screen.deletedElement);
                    screen.deletedElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.asOriginalElement = screen.exportDocument.createElement("ASORIGINAL");
                    screen.voucherHeadElement.appendChild(screen.asOriginalElement);
                    screen.asOriginalElement.appendChild(screen.exportDocument.createTextNode("No"));


                    // rowCount restarts for each journal voucher and counts its detail rows.
                    screen.rowCount = 0;

                    // Every detail row becomes a LEDGERENTRIES.LIST with ISPARTYLEDGER "Yes";
                    // there is no group check and no tr_isinv filter here.
                    while (screen.taxCursor.moveToNext()) {
                        screen.entryLedgerName = screen.taxCursor.getString(screen.taxCursor.getColumnIndex("name"));
                        // sendCopy follows the credit-first rule: a positive credit sets it true,
                        // otherwise the debit is taken and it is false. The amount written below
                        // is worked out again with the debit-first rule.
                        screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_credit"));

                        if (screen.discountTotal <= 0) {
                            screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_debit"));
                            screen.sendCopy = false;
                        } else
                            screen.sendCopy = true;
                        screen.discountElement = screen.exportDocument.createElement("LEDGERENTRIES.LIST");
                        screen.taxRateElement = screen.exportDocument.createElement("LEDGERNAME");
                        screen.discountElement.appendChild(screen.taxRateElement);
                        screen.taxRateElement.appendChild(screen.exportDocument.createTextNode(screen.entryLedgerName));

                        screen.headerElement = screen.exportDocument.createElement("GSTCLASS");
                        screen.discountElement.appendChild(screen.headerElement);

                        screen.footerElement = screen.exportDocument.createElement("ISDEEMEDPOSITIVE");
                        screen.discountElement.appendChild(screen.footerElement);
                        if (!screen.sendCopy)
                            screen.footerElement.appendChild(screen.exportDocument.createTextNode("Yes"));
                        else
                            screen.footerElement.appendChild(screen.exportDocument.createTextNode("No"));

                        screen.messageElement = screen.exportDocument.createElement("LEDGERFROMITEM");
                        screen.discountElement.appendChild(screen.messageElement);
                        screen.messageElement.appendChild(screen.exportDocument.createTextNode("No"));

                        screen.envelopeBodyElement = screen.exportDocument.createElement("REMOVEZEROENTRIES");
                        screen.discountElement.appendChild(screen.envelopeBodyElement);
                        screen.envelopeBodyElement.appendChild(screen.exportDocument.createTextNode("Yes"));

                        screen.requestElement = screen.exportDocument.createElement("ISPARTYLEDGER");
                        screen.discountElement.appendChild(screen.requestElement);
                        screen.requestElement.appendChild(screen.exportDocument.createTextNode("Yes"));

                        screen.dataElement = screen.exportDocument.createElement("AMOUNT");
                        screen.discountElement.appendChild(screen.dataElement);
                        // A positive debit is written negated and otherwise the credit is used;
                        // for example, debit 75 gives "-75.0".
                        screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_debit"));
                        if (screen.discountTotal > 0) {
                            screen.discountTotal = -1 * screen.discountTotal;
                        } else {
                            screen.discountTotal = screen.taxCursor.getDouble(screen.taxCursor.getColumnIndex("tr_credit"));
                        }


                        screen.dataElement.appendChild(screen.exportDocument.createTextNode(String.valueOf(screen.discountTotal)));

                        // The same arguments (docType, docNo, 0L) are used for every detail row
                        // and for the main row, so each entry of the voucher lists the
                        // document-level bills.
                        final Cursor bills = screen.billsTable.getBillDetails(screen.docType, screen.docNo, 0L);

                        bills.moveToFirst();
                        screen.mfgElement = null;
                        // All bills of the query go into one BILLALLOCATIONS.LIST, created only
                        // when there are rows.
                        if (bills.getCount() > 0) {
                            screen.mfgElement = screen.exportDocument.createElement("BILLALLOCATIONS.LIST");
                        }
                        while (!bills.isAfterLast()) {

                            String xmlType = bills.getString(bills.getColumnIndex("bl_name"));


                            // Name

                            Element billNameElement = screen.exportDocument.createElement("NAME");
                            billNameElement.appendChild(screen.exportDocument.createTextNode(xmlType));
                            screen.mfgElement.appendChild(billNameElement);


                            // Bill Type

                            xmlType = bills.getString(bills.getColumnIndex("bl_type"));
                            Element billTypeElement = screen.exportDocument.createElement("BILLTYPE");
                            billTypeElement.appendChild(screen.exportDocument.createTextNode(xmlType));
                            screen.mfgElement.appendChild(billTypeElement);

                            // Amount
                            final Double dValue = bills.getDouble(bills.getColumnIndex("bl_amount"));

                            final Element billAmountElement = screen.exportDocument.createElement("AMOUNT");
                            billAmountElement.appendChild(screen.exportDocument.createTextNode(screen.amountFormat.format(dValue)));
                            screen.mfgElement.appendChild(billAmountElement);


                            bills.moveToNext();

                        }

                        // The bills cursor is closed after each entry's allocations have been
                        // built.
                        bills.close();

                        if (screen.mfgElement != null) {

                            screen.discountElement.appendChild(screen.mfgElement);
                        }
                        // The entry is attached after its allocations, in detail-row order.
                        screen.voucherHeadElement.appendChild(screen.discountElement);

                        screen.rowCount++;


                    }


                    // The detail cursor is closed before the main row is written.
                    screen.taxCursor.close();

                    // The main row is written last, also flagged ISPARTYLEDGER "Yes", unlike the
                    // header entries in exportVouchers.
                    screen.entryLedgerName = screen.groupCursor.getString(screen.groupCursor.getColumnIndex("name"));
                    screen.discountTotal = screen.groupCursor.getDouble(screen.groupCursor.getColumnIndex("tr_credit"));

                    if (screen.discountTotal <= 0) {
                        screen.discountTotal = screen.groupCursor.getDouble(screen.groupCursor.getColumnIndex("tr_debit"));
                        screen.sendCopy = false;
                    } else
                        screen.sendCopy = true;
                    screen.discountElement = screen.exportDocument.createElement("LEDGERENTRIES.LIST");
                    screen.taxRateElement = screen.exportDocument.createElement("LEDGERNAME");
                    screen.discountElement.appendChild(screen.taxRateElement);
                    // This entry is attached right away; children added after this still appear in
                    // it.
                    screen.voucherHeadElement.appendChild(screen.discountElement);
                    screen.taxRateElement.appendChild(screen.exportDocument.createTextNode(screen.entryLedgerName));

                    screen.headerElement = screen.exportDocument.createElement("GSTCLASS");
                    screen.discountElement.appendChild(screen.headerElement);

                    screen.footerElement = screen.exportDocument.createElement("ISDEEMEDPOSITIVE");
                    screen.discountElement.appendChild(screen.footerElement);
                    if (!screen.sendCopy)
                        screen.footerElement.appendChild(screen.exportDocument.createTextNode("Yes"));
                    else
                        screen.footerElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.messageElement = screen.exportDocument.createElement("LEDGERFROMITEM");
                    screen.discountElement.appendChild(screen.messageElement);
                    screen.messageElement.appendChild(screen.exportDocument.createTextNode("No"));

                    screen.envelopeBodyElement = screen.exportDocument.createElement("REMOVEZEROENTRIES");
                    screen.discountElement.appendChild(screen.envelopeBodyElement);
                    screen.envelopeBodyElement.appendChild(screen.exportDocument.createTextNode("Yes"));

                    screen.requestElement = screen.exportDocument.createElement("ISPARTYLEDGER");
                    screen.discountElement.appendChild(screen.requestElement);
                    screen.requestElement.appendChild(screen.exportDocument.createTextNode("Yes"));

                    screen.dataElement = screen.exportDocument.createElement("AMOUNT");
                    screen.discountElement.appendChild(screen.dataElement);
                    // The same debit-first amount rule as the detail entries, applied to the main
                    // row.
                    screen.discountTotal = screen.groupCursor.getDouble(screen.groupCursor.getColumnIndex("tr_debit"));
                    if (screen.discountTotal > 0) {
                        screen.discountTotal = -1 * screen.discountTotal;
                    } else {
                        screen.discountTotal = screen.groupCursor.getDouble(screen.groupCursor.getColumnIndex("tr_credit"));
                    }


                    screen.dataElement.appendChild(screen.exportDocument.createTextNode(String.valueOf(screen.discountTotal)));


                    // This takes care of the bill allocation related fields
                    final Cursor bills = screen.billsTable.getBillDetails(screen.docType, screen.docNo, 0L);


                    // An empty bills result leaves mfgElement null and adds no allocation list.
                    bills.moveToFirst();
                    screen.mfgElement = null;
                    if (bills.getCount() > 0) {
                        screen.mfgElement = screen.exportDocument.createElement("BILLALLOCATIONS.LIST");
                    }
                    while (!bills.isAfterLast()) {

                        String xmlType = bills.getString(bills.getColumnIndex("bl_name"));


                        // Name

                        Element billNameElement = screen.exportDocument.createElement("NAME");
                        billNameElement.appendChild(screen.exportDocument.createTextNode(xmlType));
                        screen.mfgElement.appendChild(billNameElement);


                        // Bill Type

                        xmlType = bills.getString(bills.getColumnIndex("bl_type"));
                        Element billTypeElement = screen.exportDocument.createElement("BILLTYPE");
                        billTypeElement.appendChild(screen.exportDocument.createTextNode(xmlType));
                        screen.mfgElement.appendChild(billTypeElement);

                        // Amount

                        Double billAmount = bills.getDouble(bills.getColumnIndex("bl_amount"));

                        Element billAmountElement = screen.exportDocument.createElement("AMOUNT");
                        billAmountElement.appendChild(screen.exportDocument.createTextNode(screen.amountFormat.format(billAmount)));
                        screen.mfgElement.appendChild(billAmountElement);


                        bills.moveToNext();

                    }

                    bills.close();

                    // The allocation list is added only when the document has bills.
                    if (screen.mfgElement != null) {

                        screen.discountElement.appendChild(screen.mfgElement);
                    }
                }
            }

        }
        // 90 marks the end of the journal vouchers; doInBackground publishes 100 once
        // exportVouchers returns.
        publishProgress(90);
    }
}
