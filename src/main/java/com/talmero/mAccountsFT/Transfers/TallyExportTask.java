/*
 * Builds one XML import envelope of vouchers from the transaction tables on a background thread,
 * writes it to a file on external storage and then shows a confirmation naming that file.
 * buildTransactionXml creates the ENVELOPE, HEADER and BODY skeleton and walks the ledger
 * transactions to add a VOUCHER for each selected row. It calls addTaxEntries for tax and
 * inventory lines, then calls buildJournalVouchers, and only then serialises the tree. All working
 * state lives as fields on the shared TallyDataINV holder: cursors, table helpers, the DOM
 * document and the UI widgets. These methods therefore hand values to one another through those
 * fields rather than through parameters or return values. Progress is published at 10, 20, 70, 90
 * and 100 percent and drawn on the holder's progress bar.
 */
package com.talmero.mAccountsFT.Transfers;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
 * AsyncTask with no parameters, Integer progress and no result. The framework runs onPreExecute
 * first and doInBackground on a worker thread, and delivers onProgressUpdate and onPostExecute on
 * the UI thread. The outcome travels through invoiceData.attachmentFile rather than through the
 * Void result.
 */
public class TallyExportTask extends AsyncTask<Void, Integer, Void> {

	/**
	 * Holder of every cursor, table helper, DOM node and view that the export reads or writes; the
	 * task keeps only this reference and mutates its fields.
	 */
	final TallyDataINV invoiceData;
	/**
	 * The holder must already carry the table helpers, voucherTypes, amountFormat, context,
	 * progressBar and progressDialog, because this class reads them without ever assigning them.
	 */
	public TallyExportTask(final TallyDataINV tallyData) {
		super();
		this.invoiceData = tallyData;
	}

	@Override
	protected Void doInBackground(final Void... params) {
		// The 10 mark appears before any query runs; buildTransactionXml posts 20, 70 and 90
		// itself, and 100 follows once the file is written or the attempt has failed.
		this.publishProgress(10);
		this.buildTransactionXml();
		this.publishProgress(100);
		// Returns null because success or failure is carried by invoiceData.attachmentFile, which
		// showExportDone checks.
		return null;
	}

	@Override
	protected void onPostExecute(final Void result) {
		// Runs on the UI thread after doInBackground returns, so dismissing the dialog and showing
		// the confirmation can happen here.
		this.showExportDone(result);
		return;
	}

	@Override
	protected void onPreExecute() {
		// Only the base AsyncTask step runs; nothing is prepared here before the background work
		// starts.
		super.onPreExecute();
		return;
	}

	@Override
	protected void onProgressUpdate(final Integer... values) {
		// Each publishProgress call from the worker arrives here on the UI thread and is passed on
		// to updateProgress, which sets the bar.
		this.updateProgress(values);
		return;
	}

	/**
	 * Builds the whole document in invoiceData.xmlDocument in three phases. First comes the fixed
	 * request header, then a VOUCHER for each ledger-transaction row whose type is in
	 * voucherTypes, then the journal vouchers from buildJournalVouchers. The tree is then
	 * serialised and written to mAccounts/<companyName>_Transactions.xml under external storage. A
	 * failure in transformation or writing leaves attachmentFile null, which is how showExportDone
	 * knows to skip the confirmation.
	 */
	public void buildTransactionXml() {
		final TextView closeDateView = (TextView) invoiceData.findViewById(R.id.txtCloseDate);
		invoiceData.accounts = M_Accounts.getInstance();
		// The settings bundle from M_Accounts supplies the current company id, year and company
		// name, which feed every later query and the output file name.
		final Bundle settings = invoiceData.accounts.toBundle();
		// failedCount holds the COMPANY setting and skippedCount the YEAR setting; both are passed
		// as the first two arguments of getDocEntriesExcludingMain and getVoucherList.
		invoiceData.failedCount = settings.getInt("COMPANY");
		invoiceData.skippedCount = settings.getInt("YEAR");
		// companyName is written into SVCURRENTCOMPANY and also becomes the prefix of the output
		// file name.
		invoiceData.companyName = settings.getString("NAME");
		invoiceData.txnDetails = new Txn_Details(invoiceData.context);
		// A fresh DOM document is made for each run, and every element below is created from it,
		// since DOM nodes can only be appended within the document that created them.
		final DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = null;
		try {
			builder = builderFactory.newDocumentBuilder();
		} catch (final ParserConfigurationException e) {
			e.printStackTrace();
		}
		invoiceData.xmlDocument = builder.newDocument();
		// The skeleton is ENVELOPE, holding HEADER/TALLYREQUEST with the text "Import Data", and
		// BODY/IMPORTDATA. Its REQUESTDESC names the "Vouchers" report and sets the current
		// company.
		final Element envelopeRoot = invoiceData.xmlDocument.createElement("ENVELOPE");
		invoiceData.xmlDocument.appendChild(envelopeRoot);
		final Element header = invoiceData.xmlDocument.createElement("HEADER");
		envelopeRoot.appendChild(header);
		final Element tallyRequest = invoiceData.xmlDocument.createElement("TALLYREQUEST");
		header.appendChild(tallyRequest);
		tallyRequest.appendChild(invoiceData.xmlDocument.createTextNode("Import Data"));
		final Element bodyElement = invoiceData.xmlDocument.createElement("BODY");
		envelopeRoot.appendChild(bodyElement);
		final Element importData = invoiceData.xmlDocument.createElement("IMPORTDATA");
		bodyElement.appendChild(importData);
		final Element requestDesc = invoiceData.xmlDocument.createElement("REQUESTDESC");
		importData.appendChild(requestDesc);
		final Element reportName = invoiceData.xmlDocument.createElement("REPORTNAME");
		requestDesc.appendChild(reportName);
		reportName.appendChild(invoiceData.xmlDocument.createTextNode("Vouchers"));
		final Element staticVariables = invoiceData.xmlDocument.createElement("STATICVARIABLES");
		requestDesc.appendChild(staticVariables);
		final Element currentCompany = invoiceData.xmlDocument.createElement("SVCURRENTCOMPANY");
		staticVariables.appendChild(currentCompany);
		currentCompany.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.companyName));
		// REQUESTDATA is kept in invoiceData.body because each voucher is wrapped in a
		// TALLYMESSAGE appended to it, both here and in buildJournalVouchers.
		invoiceData.body = invoiceData.xmlDocument.createElement("REQUESTDATA");
		importData.appendChild(invoiceData.body);
		// Called before the first voucher is built, so invoiceData.tallyMessage still holds
		// whatever value the holder had on entry.
		this.prepareRequestLists();
		// Each row of this cursor can drive one voucher. It supplies the type, date, number,
		// ledger name, system id and narration read below, plus the debit and credit used for the
		// main ledger entry.
		invoiceData.groupCursor = invoiceData.txnDetails.getLedgerTransactions(0);
		this.publishProgress(20);
		// typeIndex is reset for each row. The inner loop stops at the first voucherTypes entry
		// equal to the row's tr_doctype, ignoring case, so hasTransactions tells whether this
		// document type was selected.
		int typeIndex = 0;
		while (invoiceData.groupCursor.moveToNext())

		{
			// fileNameBase holds the document type code, compared below with SA, PU, BR, CR, BP,
			// CP, CN and JV to pick the voucher type name and the entry layout.
			invoiceData.fileNameBase = invoiceData.groupCursor.getString(invoiceData.groupCursor.getColumnIndex("tr_doctype"));
			// ignoreDuplicates is cleared once per row; the tax-class lookup below clears it
			// again.
			invoiceData.ignoreDuplicates = false;
			typeIndex = 0;
			while (typeIndex < invoiceData.voucherTypes.size()) {
				if (!invoiceData.voucherTypes.get(typeIndex).equalsIgnoreCase(invoiceData.fileNameBase)) {
					invoiceData.hasTransactions = false;
					typeIndex += 1;
				} else {
					invoiceData.hasTransactions = true;
					break;
				}
			}
			// A row whose type is not selected adds nothing to the document, and the loop moves to
			// the next row.
			if (!invoiceData.hasTransactions)
			{
				continue;
			}
			// tr_docdate is read as text. The substrings below take characters 6 to 9, then 3 to
			// 4, then 0 to 1, so a value shorter than ten characters throws
			// StringIndexOutOfBoundsException.
			invoiceData.dateFrom = invoiceData.groupCursor.getString(invoiceData.groupCursor.getColumnIndex("tr_docdate"));
			// sentCount holds the document number. Together with fileNameBase it keys the detail,
			// item and bill queries, and it is written as VOUCHERNUMBER and as the tax TAXNAME and
			// REFTYPE.
			invoiceData.sentCount = invoiceData.groupCursor.getInt(invoiceData.groupCursor.getColumnIndex("tr_docno"));
			// dateTo starts as the row's ledger name and ends up in PARTYLEDGERNAME and in the tax
			// PARTYLEDGER; for sales and purchases it may be replaced below.
			invoiceData.dateTo = invoiceData.groupCursor.getString(invoiceData.groupCursor.getColumnIndex("name"));
			// xmlPath holds the stored system id and becomes REMOTEID, GUID, PARTYNAME and
			// FBTPAYMENTTYPE.
			invoiceData.xmlPath = invoiceData.groupCursor.getString(invoiceData.groupCursor.getColumnIndex("tr_sysid"));
			// fileName carries the narration; NARRATION is emitted only when this value is
			// non-null and non-empty.
			invoiceData.fileName = invoiceData.groupCursor.getString(invoiceData.groupCursor.getColumnIndex("tr_narration"));
			// dd/MM/yyyy -> yyyyMMdd
			invoiceData.exportFolder = invoiceData.dateFrom.substring(6, 10);
			invoiceData.exportFolder = invoiceData.exportFolder.concat(invoiceData.dateFrom.substring(3, 5));
			invoiceData.exportFolder = invoiceData.exportFolder.concat(invoiceData.dateFrom.substring(0, 2));
			// Each selected row gets its own TALLYMESSAGE under REQUESTDATA, with the UDF
			// namespace attribute. invoiceData.envelope points at its VOUCHER until the next row
			// replaces it, and addTaxEntries appends to whatever envelope then holds.
			invoiceData.tallyMessage = invoiceData.xmlDocument.createElement("TALLYMESSAGE");
			invoiceData.body.appendChild(invoiceData.tallyMessage);
			invoiceData.tallyMessage.setAttribute("xmlns:UDF", "TallyUDF");
			invoiceData.envelope = invoiceData.xmlDocument.createElement("VOUCHER");
			invoiceData.tallyMessage.appendChild(invoiceData.envelope);
			// For example, type SA with number 42 and no tr_sysid gets REMOTEID "SA-42". xmlPath
			// is overwritten too, so GUID, PARTYNAME and FBTPAYMENTTYPE carry the same text.
			if (invoiceData.xmlPath == null)
			{
				// without a system id the voucher is identified by type and number
				invoiceData.xmlPath = invoiceData.fileNameBase + "-" + String.valueOf(invoiceData.sentCount);
				invoiceData.envelope.setAttribute("REMOTEID", invoiceData.fileNameBase + "-" + String.valueOf(invoiceData.sentCount));
			}
			else
			{
				invoiceData.envelope.setAttribute("REMOTEID", invoiceData.xmlPath);
			}
			// Maps the type code to a voucher type name: BR and CR give Receipt, BP and CP give
			// Payment, SA gives Sales, PU gives Purchase, CN gives Contra and JV gives Journal.
			// Any other code leaves startDate unchanged.
			if (!invoiceData.fileNameBase.equals("BR") && !invoiceData.fileNameBase.equals("CR"))
			{
				if (!invoiceData.fileNameBase.equals("BP") && !invoiceData.fileNameBase.equals("CP"))
				{
					if (invoiceData.fileNameBase.equals("SA"))
					{
						invoiceData.startDate = "Sales";
					}
					else if (invoiceData.fileNameBase.equals("PU"))
					{
						invoiceData.startDate = "Purchase";
					}
					else if (invoiceData.fileNameBase.equals("CN"))
					{
						invoiceData.startDate = "Contra";
					}
					else if (invoiceData.fileNameBase.equals("JV"))
					{
						invoiceData.startDate = "Journal";
					}
				}
				else
				{
					invoiceData.startDate = "Payment";
				}
			}
			else
			{
				invoiceData.startDate = "Receipt";
			}
			// The type name is set both as the VCHTYPE attribute and as the text of
			// VOUCHERTYPENAME below.
			invoiceData.envelope.setAttribute("VCHTYPE", invoiceData.startDate);
			invoiceData.envelope.setAttribute("ACTION", "Create");
			// DATE and EFFECTIVEDATE both carry the eight-character date text built from
			// tr_docdate.
			final Element dateElement = invoiceData.xmlDocument.createElement("DATE");
			invoiceData.envelope.appendChild(dateElement);
			dateElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.exportFolder));
			final Element guidElement = invoiceData.xmlDocument.createElement("GUID");
			invoiceData.envelope.appendChild(guidElement);
			guidElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.xmlPath));
			final Element classNameElement = invoiceData.xmlDocument.createElement("CLASSNAME");
			invoiceData.envelope.appendChild(classNameElement);
			classNameElement.appendChild(invoiceData.xmlDocument.createTextNode("MIX VAT CLASS"));
			if (invoiceData.fileName != null && invoiceData.fileName.length() > 0) {
				final Element narrationElement = invoiceData.xmlDocument.createElement("NARRATION");
				invoiceData.envelope.appendChild(narrationElement);
				narrationElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.fileName));
			}
			final Element voucherTypeName = invoiceData.xmlDocument.createElement("VOUCHERTYPENAME");
			invoiceData.envelope.appendChild(voucherTypeName);
			voucherTypeName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.startDate));
			final Element voucherNumber = invoiceData.xmlDocument.createElement("VOUCHERNUMBER");
			invoiceData.envelope.appendChild(voucherNumber);
			// Concatenating with an empty string turns the int document number into text; for
			// example 42 becomes "42".
			voucherNumber.appendChild(invoiceData.xmlDocument.createTextNode("" + invoiceData.sentCount));
			final Element partyName = invoiceData.xmlDocument.createElement("PARTYNAME");
			invoiceData.envelope.appendChild(partyName);
			partyName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.xmlPath));
			// PARTYLEDGERNAME is created now, but its text is added only after the sales and
			// purchase lookups below have settled the party name.
			invoiceData.voucherElement = invoiceData.xmlDocument.createElement("PARTYLEDGERNAME");
			invoiceData.envelope.appendChild(invoiceData.voucherElement);
			// For sales and purchases the party comes from the first row that getDocTransactions
			// returns for this type and number, with 0 as third argument. If that cursor is empty,
			// dateTo keeps the group row's name, and the cursor is closed either way.
			if (invoiceData.fileNameBase.equals("SA"))
			{
				final Cursor partyLedgerCursor = invoiceData.txnDetails
						.getDocTransactions(invoiceData.fileNameBase, invoiceData.sentCount, 0);
				if (partyLedgerCursor.moveToFirst())
				{
					invoiceData.dateTo = partyLedgerCursor.getString(partyLedgerCursor
							.getColumnIndex("name"));
				}
				partyLedgerCursor.close();
			}
			else if (invoiceData.fileNameBase.equals("PU"))
			{
				final Cursor partyLedgerCursor = invoiceData.txnDetails
						.getDocTransactions(invoiceData.fileNameBase, invoiceData.sentCount, 0);
				if (partyLedgerCursor.moveToFirst())
				{
					invoiceData.dateTo = partyLedgerCursor.getString(partyLedgerCursor
							.getColumnIndex("name"));
				}
				partyLedgerCursor.close();
			}
			// The text is added after the lookup so the element holds the final party name; the
			// same dateTo later fills PARTYLEDGER inside addTaxEntries.
			invoiceData.voucherElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.dateTo));
			final Element cstFormIssueType = invoiceData.xmlDocument.createElement("CSTFORMISSUETYPE");
			invoiceData.envelope.appendChild(cstFormIssueType);
			final Element cstFormRecvType = invoiceData.xmlDocument.createElement("CSTFORMRECVTYPE");
			invoiceData.envelope.appendChild(cstFormRecvType);
			final Element fbtPaymentType = invoiceData.xmlDocument.createElement("FBTPAYMENTTYPE");
			invoiceData.envelope.appendChild(fbtPaymentType);
			// Here FBTPAYMENTTYPE carries the voucher's system id, while buildJournalVouchers
			// writes "Default" into the same element.
			fbtPaymentType.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.xmlPath));
			final Element vchGstClass = invoiceData.xmlDocument.createElement("VCHGSTCLASS");
			invoiceData.envelope.appendChild(vchGstClass);
			final Element diffActualQty = invoiceData.xmlDocument.createElement("DIFFACTUALQTY");
			invoiceData.envelope.appendChild(diffActualQty);
			diffActualQty.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element audited = invoiceData.xmlDocument.createElement("AUDITED");
			invoiceData.envelope.appendChild(audited);
			audited.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element forJobCosting = invoiceData.xmlDocument.createElement("FORJOBCOSTING");
			invoiceData.envelope.appendChild(forJobCosting);
			forJobCosting.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element isOptional = invoiceData.xmlDocument.createElement("ISOPTIONAL");
			invoiceData.envelope.appendChild(isOptional);
			isOptional.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element effectiveDate = invoiceData.xmlDocument.createElement("EFFECTIVEDATE");
			invoiceData.envelope.appendChild(effectiveDate);
			effectiveDate.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.exportFolder));
			final Element useForInterest = invoiceData.xmlDocument.createElement("USEFORINTEREST");
			invoiceData.envelope.appendChild(useForInterest);
			useForInterest.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element useForGainLoss = invoiceData.xmlDocument.createElement("USEFORGAINLOSS");
			invoiceData.envelope.appendChild(useForGainLoss);
			useForGainLoss.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element useForGodownTransfer = invoiceData.xmlDocument.createElement("USEFORGODOWNTRANSFER");
			invoiceData.envelope.appendChild(useForGodownTransfer);
			useForGodownTransfer.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element useForCompound = invoiceData.xmlDocument.createElement("USEFORCOMPOUND");
			invoiceData.envelope.appendChild(useForCompound);
			useForCompound.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element alterId = invoiceData.xmlDocument.createElement("ALTERID");
			invoiceData.envelope.appendChild(alterId);
			alterId.appendChild(invoiceData.xmlDocument.createTextNode("1"));
			final Element exciseOpening = invoiceData.xmlDocument.createElement("EXCISEOPENING");
			invoiceData.envelope.appendChild(exciseOpening);
			exciseOpening.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element isCancelled = invoiceData.xmlDocument.createElement("ISCANCELLED");
			invoiceData.envelope.appendChild(isCancelled);
			isCancelled.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element hasCashFlow = invoiceData.xmlDocument.createElement("HASCASHFLOW");
			invoiceData.envelope.appendChild(hasCashFlow);
			hasCashFlow.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
			final Element isPostDated = invoiceData.xmlDocument.createElement("ISPOSTDATED");
			invoiceData.envelope.appendChild(isPostDated);
			isPostDated.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element useTrackingNumber = invoiceData.xmlDocument.createElement("USETRACKINGNUMBER");
			invoiceData.envelope.appendChild(useTrackingNumber);
			useTrackingNumber.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element isInvoice = invoiceData.xmlDocument.createElement("ISINVOICE");
			invoiceData.envelope.appendChild(isInvoice);
			// Only sales documents are marked as invoices; purchases and all other types get "No".
			if (invoiceData.fileNameBase.equals("SA"))
			{
				isInvoice.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
			}
			else
			{
				isInvoice.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			}
			final Element mfgJournal = invoiceData.xmlDocument.createElement("MFGJOURNAL");
			invoiceData.envelope.appendChild(mfgJournal);
			mfgJournal.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element hasDiscounts = invoiceData.xmlDocument.createElement("HASDISCOUNTS");
			invoiceData.envelope.appendChild(hasDiscounts);
			hasDiscounts.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element asPaySlip = invoiceData.xmlDocument.createElement("ASPAYSLIP");
			invoiceData.envelope.appendChild(asPaySlip);
			asPaySlip.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element isDeleted = invoiceData.xmlDocument.createElement("ISDELETED");
			invoiceData.envelope.appendChild(isDeleted);
			isDeleted.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element asOriginal = invoiceData.xmlDocument.createElement("ASORIGINAL");
			invoiceData.envelope.appendChild(asOriginal);
			asOriginal.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			// recordCount restarts at zero for each voucher and counts the detail rows processed
			// below.
			invoiceData.recordCount = 0;

			// Sales and purchases write their main line first, before the detail and item entries.
			// Other types write their main line last, after the detail entries.
			if (invoiceData.fileNameBase.equals("SA") || invoiceData.fileNameBase.equals("PU"))
			{
				// Sign rule for the main line: a positive tr_debit is negated and sets isExporting
				// to false, so ISDEEMEDPOSITIVE is "Yes". Otherwise tr_credit is used as it stands
				// and isExporting is true, giving "No". For example, debit 1180.0 becomes the
				// formatted -1180.0, while debit 0 with credit 500.0 gives the formatted 500.0.
				invoiceData.endDate = invoiceData.groupCursor.getString(invoiceData.groupCursor
						.getColumnIndex("name"));
				invoiceData.balanceTotal = invoiceData.groupCursor.getDouble(invoiceData.groupCursor
						.getColumnIndex("tr_debit"));
				if (invoiceData.balanceTotal > 0)
				{
					invoiceData.balanceTotal *= -1;
					invoiceData.isExporting = false;
				}
				else
				{
					invoiceData.balanceTotal = invoiceData.groupCursor.getDouble(invoiceData.groupCursor
							.getColumnIndex("tr_credit"));
					invoiceData.isExporting = true;
				}
				final Element ledgerEntry = invoiceData.xmlDocument.createElement("LEDGERENTRIES.LIST");
				final Element ledgerName = invoiceData.xmlDocument.createElement("LEDGERNAME");
				ledgerEntry.appendChild(ledgerName);
				ledgerName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.endDate));
				final Element gstClass = invoiceData.xmlDocument.createElement("GSTCLASS");
				ledgerEntry.appendChild(gstClass);
				final Element deemedPositive = invoiceData.xmlDocument.createElement("ISDEEMEDPOSITIVE");
				ledgerEntry.appendChild(deemedPositive);
				if (!invoiceData.isExporting)
				{
					deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
				}
				else
				{
					deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
				}
				final Element ledgerFromItem = invoiceData.xmlDocument.createElement("LEDGERFROMITEM");
				ledgerEntry.appendChild(ledgerFromItem);
				ledgerFromItem.appendChild(invoiceData.xmlDocument.createTextNode("No"));
				final Element removeZeroEntries = invoiceData.xmlDocument.createElement("REMOVEZEROENTRIES");
				ledgerEntry.appendChild(removeZeroEntries);
				removeZeroEntries.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
				final Element isPartyLedger = invoiceData.xmlDocument.createElement("ISPARTYLEDGER");
				ledgerEntry.appendChild(isPartyLedger);
				isPartyLedger.appendChild(invoiceData.xmlDocument.createTextNode("No"));
				// If amountFormat.format throws for this value, the amount is written as "0.00"
				// and the export continues.
				try
				{
					invoiceData.amountText = invoiceData.amountFormat.format(invoiceData.balanceTotal);
				}
				catch (final Exception e)
				{
					invoiceData.amountText = "0.00";
				}
				final Element amountElement = invoiceData.xmlDocument.createElement("AMOUNT");
				ledgerEntry.appendChild(amountElement);
				amountElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.amountText));
				// Main-line bills are looked up with serial 0. All bill rows add NAME, BILLTYPE
				// and AMOUNT children to one shared BILLALLOCATIONS.LIST, which is created only
				// when the cursor has rows and attached after the loop. On an empty cursor
				// moveToFirst leaves the position after the last row, so the loop body never runs.
				final Cursor billCursor = invoiceData.billsTable.getBillDetails(invoiceData.fileNameBase,
						invoiceData.sentCount, 0L);
				billCursor.moveToFirst();
				Element billAllocations = null;
				if (billCursor.getCount() > 0)
				{
					billAllocations = invoiceData.xmlDocument.createElement("BILLALLOCATIONS.LIST");
				}
				while (!billCursor.isAfterLast()) {
					final String billName = billCursor.getString(billCursor
							.getColumnIndex("bl_name"));
					final Element nameElement = invoiceData.xmlDocument.createElement("NAME");
					nameElement.appendChild(invoiceData.xmlDocument.createTextNode(billName));
					billAllocations.appendChild(nameElement);
					final String billType = billCursor.getString(billCursor
							.getColumnIndex("bl_type"));
					final Element billTypeElement = invoiceData.xmlDocument.createElement("BILLTYPE");
					billTypeElement.appendChild(invoiceData.xmlDocument.createTextNode(billType));
					billAllocations.appendChild(billTypeElement);
					final Double billAmount = billCursor.getDouble(billCursor
							.getColumnIndex("bl_amount"));
					final Element billAmountElement = invoiceData.xmlDocument.createElement("AMOUNT");
					billAmountElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.amountFormat.format(billAmount)));
					billAllocations.appendChild(billAmountElement);
					billCursor.moveToNext();
				}
				if (billAllocations != null)
				{
					ledgerEntry.appendChild(billAllocations);
				}
				// The ledger entry joins the VOUCHER only after its bill allocations, and it comes
				// before any detail or item entries added below.
				invoiceData.envelope.appendChild(ledgerEntry);
				billCursor.close();
			}

			// getDocEntriesExcludingMain returns the other lines of this document for the company
			// and year. Each row is routed by the group of its ledger: "Duties & Taxes" rows
			// become tax entries with inventory lines, and all others become plain ledger entries.
			int entryIndex = 0;
			invoiceData.taxCursor = invoiceData.txnDetails.getDocEntriesExcludingMain(invoiceData.failedCount,
					invoiceData.skippedCount, invoiceData.fileNameBase, invoiceData.sentCount);
			while (invoiceData.taxCursor.moveToNext()) {
				entryIndex += 1;
				// startMillis holds the row's tr_glcode. It is used to look up the ledger's group,
				// its tax class and its ledger record, while srNo picks the bill rows for this
				// line.
				invoiceData.startMillis = invoiceData.taxCursor.getLong(invoiceData.taxCursor
						.getColumnIndex("tr_glcode"));
				final long srNo = invoiceData.taxCursor.getLong(invoiceData.taxCursor.getColumnIndex("tr_srno"));
				invoiceData.txnCursor = invoiceData.groupTable.getGroupOfLedger(invoiceData.startMillis);
				// statusText falls back to the empty string when the ledger has no group row,
				// which sends the line to the plain-ledger branch.
				invoiceData.statusText = "";
				if (invoiceData.txnCursor.moveToFirst())
				{
					invoiceData.statusText = invoiceData.txnCursor.getString(invoiceData.txnCursor
							.getColumnIndex("group_name"));
				}
				invoiceData.txnCursor.close();
				// The comparison ignores case, so any capitalisation of "Duties & Taxes" matches.
				if (invoiceData.statusText.equalsIgnoreCase("Duties & Taxes"))
				{
					// A tax-class row supplies the classification name (searchText), the rate
					// (openingTotal) and the tax type (warningMessage). Without one, the rate
					// comes from the line's tr_rateoftax and the name and type are empty. isBusy
					// is false on both paths, which controls the sub-category allocations and the
					// zero-rate item pass below.
					invoiceData.partyCursor = invoiceData.taxTable.getById(invoiceData.startMillis);
					// stockCursor stays open across addTaxEntries, which reads
					// led_basictaxtypeduty from it for METHODTYPE; it is closed only after that
					// call.
					invoiceData.stockCursor = invoiceData.ledgerTable.getLedgerById(invoiceData.startMillis);
					if (invoiceData.partyCursor.moveToFirst())
					{
						invoiceData.searchText = invoiceData.partyCursor.getString(invoiceData.partyCursor
								.getColumnIndex("tc_name"));
						invoiceData.openingTotal = invoiceData.partyCursor.getDouble(invoiceData.partyCursor
								.getColumnIndex("tc_rateofvat"));
						invoiceData.warningMessage = invoiceData.partyCursor.getString(invoiceData.partyCursor
								.getColumnIndex("tc_taxtype"));
						invoiceData.isBusy = false;
						invoiceData.ignoreDuplicates = false;
					}
					else
					{
						invoiceData.ignoreDuplicates = false;
						invoiceData.isBusy = false;
						invoiceData.openingTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
								.getColumnIndex("tr_rateoftax"));
						invoiceData.searchText = "";
						invoiceData.warningMessage = "";
					}
					invoiceData.partyCursor.close();
					// The loop body runs exactly once. It sets the ledger name, the invoice flag
					// and the direction for this tax line, which addTaxEntries then reads from
					// invoiceData.
					for (int repeat = 1; repeat <= 1; repeat += 1) {
						invoiceData.endDate = invoiceData.taxCursor.getString(invoiceData.taxCursor
								.getColumnIndex("name"));
						invoiceData.zeroValueFlag = invoiceData.taxCursor.getString(invoiceData.taxCursor
								.getColumnIndex("tr_isinv"));
						invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
								.getColumnIndex("tr_credit"));
						// A null tr_isinv is treated as "N".
						if (invoiceData.zeroValueFlag == null)
						{
							invoiceData.zeroValueFlag = "N";
						}
						// Direction rule for detail lines: a positive tr_credit sets isExporting
						// to true; otherwise tr_debit is taken and isExporting is false.
						// addTaxEntries recomputes the amount itself, so only isExporting and
						// endDate carry over from here.
						if (invoiceData.balanceTotal <= 0)
						{
							invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
									.getColumnIndex("tr_debit"));
							invoiceData.isExporting = false;
						}
						else
						{
							invoiceData.isExporting = true;
							invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
									.getColumnIndex("tr_credit"));
						}
						// "NONZERO" makes addTaxEntries take its amount from taxCursor: the
						// negated tr_debit when that is positive, tr_credit otherwise.
						addTaxEntries("NONZERO");
					}
					invoiceData.stockCursor.close();
				}
				else
				{
					// Plain ledger lines: for sales and purchases an "N" invoice flag is turned
					// into "Y", and a "Y" flag keeps the entry out of the voucher at the end of
					// this branch. For those two types, only lines whose tr_isinv is something
					// other than null, "N" or "Y" reach the voucher. Other types keep the entry
					// unless tr_isinv is "Y".
					invoiceData.endDate = invoiceData.taxCursor.getString(invoiceData.taxCursor
							.getColumnIndex("name"));
					invoiceData.zeroValueFlag = invoiceData.taxCursor.getString(invoiceData.taxCursor
							.getColumnIndex("tr_isinv"));
					invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
							.getColumnIndex("tr_credit"));
					if (invoiceData.zeroValueFlag == null)
					{
						invoiceData.zeroValueFlag = "N";
					}
					if (invoiceData.zeroValueFlag.equals("N") && (invoiceData.fileNameBase.equals("PU")
							|| invoiceData.fileNameBase.equals("SA")))
					{
						invoiceData.zeroValueFlag = "Y";
					}
					if (invoiceData.balanceTotal <= 0)
					{
						invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
								.getColumnIndex("tr_debit"));
						invoiceData.isExporting = false;
					}
					else
					{
						invoiceData.isExporting = true;
						invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
								.getColumnIndex("tr_credit"));
					}
					// These entries are marked ISPARTYLEDGER "Yes" and include an NGSCHECKCLASS
					// element that the main-line entries lack.
					final Element ledgerEntry = invoiceData.xmlDocument.createElement("LEDGERENTRIES.LIST");
					final Element ledgerName = invoiceData.xmlDocument.createElement("LEDGERNAME");
					ledgerEntry.appendChild(ledgerName);
					ledgerName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.endDate));
					final Element gstClass = invoiceData.xmlDocument.createElement("GSTCLASS");
					ledgerEntry.appendChild(gstClass);
					final Element ngsCheckClass = invoiceData.xmlDocument.createElement("NGSCHECKCLASS");
					ledgerEntry.appendChild(ngsCheckClass);
					final Element deemedPositive = invoiceData.xmlDocument.createElement("ISDEEMEDPOSITIVE");
					ledgerEntry.appendChild(deemedPositive);
					if (!invoiceData.isExporting)
					{
						deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
					}
					else
					{
						deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					}
					final Element ledgerFromItem = invoiceData.xmlDocument.createElement("LEDGERFROMITEM");
					ledgerEntry.appendChild(ledgerFromItem);
					ledgerFromItem.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element removeZeroEntries = invoiceData.xmlDocument.createElement("REMOVEZEROENTRIES");
					ledgerEntry.appendChild(removeZeroEntries);
					removeZeroEntries.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
					final Element isPartyLedger = invoiceData.xmlDocument.createElement("ISPARTYLEDGER");
					ledgerEntry.appendChild(isPartyLedger);
					isPartyLedger.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
					final Element amountElement = invoiceData.xmlDocument.createElement("AMOUNT");
					ledgerEntry.appendChild(amountElement);
					// AMOUNT is recomputed from the row instead of reusing balanceTotal from
					// above: a positive tr_debit is negated, otherwise tr_credit is written. For
					// example, debit 300.0 gives "-300.0", and debit 0 with credit 75.5 gives
					// "75.5". The text comes from String.valueOf, not amountFormat.
					invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
							.getColumnIndex("tr_debit"));
					if (invoiceData.balanceTotal > 0)
					{
						invoiceData.balanceTotal *= -1;
					}
					else
					{
						invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
								.getColumnIndex("tr_credit"));
					}
					amountElement.appendChild(invoiceData.xmlDocument.createTextNode(String.valueOf(invoiceData.balanceTotal)));
					// cross references are exported as "Agst Ref"; otherwise the plain bill allocations
					int crossRef = 0;
					// For example, a cross-reference row with bl_amount 500.0 produces NAME from
					// bl_xrefname, BILLTYPE "Agst Ref" and the formatted -500.0 as AMOUNT. When no
					// cross references exist, the first cursor is closed before getBillDetails
					// replaces it. Each bill row here gets its own BILLALLOCATIONS.LIST, unlike
					// the main line's single shared list.
					Cursor billCursor = invoiceData.billsTable.getBillsByCrossRef(invoiceData.fileNameBase,
							invoiceData.sentCount, srNo);
					if (billCursor.getCount() > 0)
					{
						crossRef = 1;
					}
					else
					{
						billCursor.close();
						billCursor = invoiceData.billsTable.getBillDetails(invoiceData.fileNameBase,
								invoiceData.sentCount, srNo);
					}
					billCursor.moveToFirst();
					billCursor.getCount();
					while (!billCursor.isAfterLast()) {
						String refName = "";
						String refType = "";
						Double refAmount = 0.0;
						if (crossRef != 0)
						{
							refName = billCursor.getString(billCursor
									.getColumnIndex("bl_xrefname"));
							refType = "Agst Ref";
							refAmount = billCursor.getDouble(billCursor
									.getColumnIndex("bl_amount"));
							refAmount *= -1;
						}
						else
						{
							refName = billCursor.getString(billCursor
									.getColumnIndex("bl_name"));
							refType = billCursor.getString(billCursor
									.getColumnIndex("bl_type"));
							refAmount = billCursor.getDouble(billCursor
									.getColumnIndex("bl_amount"));
						}
						final Element billAllocation = invoiceData.xmlDocument.createElement("BILLALLOCATIONS.LIST");
						final Element nameElement = invoiceData.xmlDocument.createElement("NAME");
						nameElement.appendChild(invoiceData.xmlDocument.createTextNode(refName));
						billAllocation.appendChild(nameElement);
						final Element billTypeElement = invoiceData.xmlDocument.createElement("BILLTYPE");
						billTypeElement.appendChild(invoiceData.xmlDocument.createTextNode(refType));
						billAllocation.appendChild(billTypeElement);
						final Element billAmountElement = invoiceData.xmlDocument.createElement("AMOUNT");
						billAmountElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.amountFormat.format(refAmount)));
						billAllocation.appendChild(billAmountElement);
						ledgerEntry.appendChild(billAllocation);
						billCursor.moveToNext();
					}
					billCursor.close();
					// The entry is built in full even when it is kept out, so its bill cursor is
					// read and closed either way.
					if (!invoiceData.zeroValueFlag.equals("Y"))
					{
						invoiceData.envelope.appendChild(ledgerEntry);
					}
				}
				// Counts every detail row, tax or plain, whether or not its entry was appended.
				invoiceData.recordCount += 1;
			}
			invoiceData.taxCursor.close();

			// When isBusy is false, items at tax rate 0 are listed. openingTotal is forced to 0 so
			// that queryByDocAndTaxRate returns the zero-rate lines. addTaxEntries("ZERO") is then
			// called once, on the first row, after endDate has taken that item ledger's name.
			// addTaxEntries runs its own query over the same rows, so this cursor supplies only
			// that ledger name and the od_value that "ZERO" mode reads.
			if (!invoiceData.isBusy)
			{
				invoiceData.openingTotal = 0;
				invoiceData.txnListCursor = invoiceData.voucherTable.queryByDocAndTaxRate(invoiceData.fileNameBase, invoiceData.sentCount,
						invoiceData.openingTotal);
				invoiceData.txnListCursor.moveToFirst();
				int itemIndex = 0;

				while (!invoiceData.txnListCursor.isAfterLast()) {
					itemIndex += 1;
					invoiceData.startMillis = invoiceData.txnListCursor.getLong(invoiceData.txnListCursor
							.getColumnIndex("od_itgl"));
					// getLedgerHelpByGlcode supplies the ledger name. stockCursor is reopened for
					// each row because addTaxEntries reads it on the first one, and both cursors
					// are closed before the next row.
					final Cursor ledgerCursor = invoiceData.ledgerTable.getLedgerHelpByGlcode(invoiceData.startMillis, 0L);
					invoiceData.stockCursor = invoiceData.ledgerTable.getLedgerById(invoiceData.startMillis);
					if (ledgerCursor.moveToFirst())
					{
						invoiceData.endDate = ledgerCursor.getString(ledgerCursor
								.getColumnIndex("name"));
					}
					// itemIndex counts from 1, so only the first zero-rate row triggers
					// addTaxEntries; later rows are only stepped over and have their cursors
					// closed.
					if (itemIndex == 1)
					{
						this.addTaxEntries("ZERO");
					}
					invoiceData.txnListCursor.moveToNext();
					ledgerCursor.close();
					invoiceData.stockCursor.close();
				}
				invoiceData.txnListCursor.close();
			}

			// Vouchers that are neither sales nor purchases get their main line last. It uses the
			// same sign rule as the sales and purchase main line, but AMOUNT comes from
			// String.valueOf and there are no bill allocations.
			if (!invoiceData.fileNameBase.equals("SA") && !invoiceData.fileNameBase.equals("PU"))
			{
				invoiceData.endDate = invoiceData.groupCursor.getString(invoiceData.groupCursor
						.getColumnIndex("name"));
				invoiceData.balanceTotal = invoiceData.groupCursor.getDouble(invoiceData.groupCursor
						.getColumnIndex("tr_debit"));
				if (invoiceData.balanceTotal > 0)
				{
					invoiceData.balanceTotal *= -1;
					invoiceData.isExporting = false;
				}
				else
				{
					invoiceData.balanceTotal = invoiceData.groupCursor.getDouble(invoiceData.groupCursor
							.getColumnIndex("tr_credit"));
					invoiceData.isExporting = true;
				}
				final Element ledgerEntry = invoiceData.xmlDocument.createElement("LEDGERENTRIES.LIST");
				final Element ledgerName = invoiceData.xmlDocument.createElement("LEDGERNAME");
				ledgerEntry.appendChild(ledgerName);
				ledgerName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.endDate));
				final Element gstClass = invoiceData.xmlDocument.createElement("GSTCLASS");
				ledgerEntry.appendChild(gstClass);
				final Element deemedPositive = invoiceData.xmlDocument.createElement("ISDEEMEDPOSITIVE");
				ledgerEntry.appendChild(deemedPositive);
				if (!invoiceData.isExporting)
				{
					deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
				}
				else
				{
					deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
				}
				final Element ledgerFromItem = invoiceData.xmlDocument.createElement("LEDGERFROMITEM");
				ledgerEntry.appendChild(ledgerFromItem);
				ledgerFromItem.appendChild(invoiceData.xmlDocument.createTextNode("No"));
				final Element removeZeroEntries = invoiceData.xmlDocument.createElement("REMOVEZEROENTRIES");
				ledgerEntry.appendChild(removeZeroEntries);
				removeZeroEntries.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
				final Element isPartyLedger = invoiceData.xmlDocument.createElement("ISPARTYLEDGER");
				ledgerEntry.appendChild(isPartyLedger);
				isPartyLedger.appendChild(invoiceData.xmlDocument.createTextNode("No"));
				final Element amountElement = invoiceData.xmlDocument.createElement("AMOUNT");
				ledgerEntry.appendChild(amountElement);
				amountElement.appendChild(invoiceData.xmlDocument.createTextNode(String.valueOf(invoiceData.balanceTotal)));
				invoiceData.envelope.appendChild(ledgerEntry);
			}
		}
		// The cursor must be closed here because buildJournalVouchers assigns a new cursor to the
		// same groupCursor field.
		invoiceData.groupCursor.close();
		this.publishProgress(70);

		// Journal vouchers are appended to the same REQUESTDATA after all ledger-transaction
		// vouchers, so they follow them in the file.
		this.buildJournalVouchers();

		// The output properties ask for indented XML with an XML declaration, version 1.0 and
		// UTF-8 encoding, and setOutputProperties applies them to the transformer.
		final TransformerFactory transformerFactory = TransformerFactory.newInstance();
		Transformer transformer = null;
		try {
			transformer = transformerFactory.newTransformer();
		} catch (final TransformerConfigurationException e) {
			e.printStackTrace();
		}
		final Properties outputProperties = new Properties();
		outputProperties.setProperty("indent", "yes");
		outputProperties.setProperty("method", "xml");
		outputProperties.setProperty("omit-xml-declaration", "no");
		outputProperties.setProperty("version", "1.0");
		outputProperties.setProperty("encoding", "UTF-8");
		transformer.setOutputProperties(outputProperties);

		// Only the document element is serialised, into an in-memory buffer, so nothing reaches
		// storage if transform fails; in that case attachmentFile is set to null and the method
		// returns.
		final DOMSource source = new DOMSource(invoiceData.xmlDocument.getDocumentElement());
		final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		final StreamResult result = new StreamResult(outputStream);
		try {
			transformer.transform(source, result);
		} catch (final TransformerException e) {
			e.printStackTrace();
			invoiceData.attachmentFile = null;
			return;
		}
		final String xml = outputStream.toString();
		// Everything from creating the directory to writing the file sits in one try block, so any
		// I/O error leaves attachmentFile null and no confirmation is shown. A company name N
		// gives the file N_Transactions.xml in the mAccounts directory.
		try {
			// write the output file to external storage
			invoiceData.attachmentFile = new File(Environment.getExternalStorageDirectory() + File.separator
					+ "mAccounts");
			// create the export folder if it is missing
			if (!invoiceData.attachmentFile.exists()) {
				// mkdirs also creates any missing parent directories of the mAccounts folder.
				invoiceData.attachmentFile.mkdirs();
			}
			invoiceData.attachmentFile = new File(Environment.getExternalStorageDirectory() + File.separator
					+ "mAccounts" + File.separator + invoiceData.companyName + "_Transactions.xml");
			// createNewFile returns false when the file already exists. The FileOutputStream
			// opened next truncates it, so each run overwrites the previous export.
			invoiceData.attachmentFile.createNewFile();

			final FileOutputStream fileStream = new FileOutputStream(invoiceData.attachmentFile);
			final OutputStreamWriter out = new OutputStreamWriter(fileStream);
			out.append(xml);
			// Closing the writer flushes its buffer and closes the underlying file stream.
			out.close();
		} catch (final Exception e) {
			e.printStackTrace();
			invoiceData.attachmentFile = null;
		}
	}

	/**
	 * Emits one tax ledger entry, followed by one ALLINVENTORYENTRIES.LIST for each row that
	 * voucherTable.queryByDocAndTaxRate returns for the current type, number and openingTotal. It
	 * reads all its inputs from invoiceData: stockCursor, endDate, searchText, warningMessage,
	 * dateTo, isBusy, isExporting, and either taxCursor ("NONZERO") or txnListCursor ("ZERO").
	 * Callers must therefore position those cursors first. The ledger entry joins the voucher only
	 * when openingTotal is above zero; inventory entries are appended in every case.
	 */
	public void addTaxEntries(final String mode) {
		// isOpened is true while these entries are being built and is set back to false at the
		// end.
		invoiceData.isOpened = true;
		final Element ledgerEntry = invoiceData.xmlDocument.createElement("LEDGERENTRIES.LIST");
		// If the ledger row is missing, errorMessage keeps its earlier value; a null value becomes
		// "" before it is written to METHODTYPE.
		if (invoiceData.stockCursor.moveToFirst())
		{
			invoiceData.errorMessage = invoiceData.stockCursor.getString(invoiceData.stockCursor
					.getColumnIndex("led_basictaxtypeduty"));
		}
		try
		{
			// exportDate holds the formatted rate, written to both BASICRATEOFINVOICETAX and
			// CLASSRATE; a formatting exception falls back to "0.00".
			invoiceData.exportDate = invoiceData.amountFormat.format(invoiceData.openingTotal);
		}
		catch (final Exception e)
		{
			invoiceData.exportDate = "0.00";
		}
		invoiceData.itemCursor = invoiceData.voucherTable.queryByDocAndTaxRate(invoiceData.fileNameBase, invoiceData.sentCount,
				invoiceData.openingTotal);
		// Inventory entries are collected here and appended after the item loop, so they come
		// after this ledger entry in the voucher.
		final ArrayList<Element> inventoryEntries = new ArrayList<Element>();
		final Element basicRateList = invoiceData.xmlDocument.createElement("BASICRATEOFINVOICETAX.LIST");
		basicRateList.setAttribute("TYPE", "NUMBER");
		final Element basicRate = invoiceData.xmlDocument.createElement("BASICRATEOFINVOICETAX");
		basicRateList.appendChild(basicRate);
		basicRate.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.exportDate));
		ledgerEntry.appendChild(basicRateList);
		final Element taxClassification = invoiceData.xmlDocument.createElement("TAXCLASSIFICATIONNAME");
		ledgerEntry.appendChild(taxClassification);
		taxClassification.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.searchText));
		// The entry is attached before its remaining children are added. DOM appends by reference,
		// so LEDGERNAME, AMOUNT and the rest still end up inside it. A zero-rate call leaves the
		// entry detached, so only its inventory lines appear in the voucher.
		if (invoiceData.openingTotal > 0)
		{
			invoiceData.envelope.appendChild(ledgerEntry);
		}
		final Element ledgerName = invoiceData.xmlDocument.createElement("LEDGERNAME");
		ledgerEntry.appendChild(ledgerName);
		ledgerName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.endDate));
		final Element methodType = invoiceData.xmlDocument.createElement("METHODTYPE");
		if (invoiceData.errorMessage == null)
		{
			invoiceData.errorMessage = "";
		}
		methodType.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.errorMessage));
		ledgerEntry.appendChild(methodType);
		final Element classRate = invoiceData.xmlDocument.createElement("CLASSRATE");
		classRate.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.exportDate));
		ledgerEntry.appendChild(classRate);
		final Element gstClass = invoiceData.xmlDocument.createElement("GSTCLASS");
		ledgerEntry.appendChild(gstClass);
		final Element deemedPositive = invoiceData.xmlDocument.createElement("ISDEEMEDPOSITIVE");
		ledgerEntry.appendChild(deemedPositive);
		if (!invoiceData.isExporting)
		{
			deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
		}
		else
		{
			deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
		}
		final Element ledgerFromItem = invoiceData.xmlDocument.createElement("LEDGERFROMITEM");
		ledgerEntry.appendChild(ledgerFromItem);
		ledgerFromItem.appendChild(invoiceData.xmlDocument.createTextNode("No"));
		final Element removeZeroEntries = invoiceData.xmlDocument.createElement("REMOVEZEROENTRIES");
		ledgerEntry.appendChild(removeZeroEntries);
		removeZeroEntries.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
		final Element isPartyLedger = invoiceData.xmlDocument.createElement("ISPARTYLEDGER");
		ledgerEntry.appendChild(isPartyLedger);
		isPartyLedger.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
		final Element amountElement = invoiceData.xmlDocument.createElement("AMOUNT");
		ledgerEntry.appendChild(amountElement);
		// Amount rule: in "ZERO" mode the value is od_value of the current txnListCursor row,
		// written unchanged. In "NONZERO" mode a positive tr_debit is negated, otherwise tr_credit
		// is used. For example, NONZERO with debit 90.0 writes "-90.0", and ZERO with od_value
		// 1200.0 writes "1200.0".
		if (mode.equals("ZERO"))
		{
			invoiceData.balanceTotal = invoiceData.txnListCursor
					.getDouble(invoiceData.txnListCursor.getColumnIndex("od_value"));
		}
		else
		{
			invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
					.getColumnIndex("tr_debit"));
		}
		if (invoiceData.balanceTotal > 0 && mode.equals("NONZERO"))
		{
			invoiceData.balanceTotal *= -1;
		}
		else if (!mode.equals("ZERO"))
		{
			invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
					.getColumnIndex("tr_credit"));
		}
		amountElement.appendChild(invoiceData.xmlDocument.createTextNode(String.valueOf(invoiceData.balanceTotal)));
		final Element vatAssessableValue = invoiceData.xmlDocument.createElement("VATASSESSABLEVALUE");
		// assessableTotal sums od_value over the item rows. Its text is set after the loop, when
		// the sum is known, while the element keeps its earlier place in the entry. Items of 100.0
		// and 250.0 give the formatted 350.0.
		double assessableTotal = 0;
		ledgerEntry.appendChild(vatAssessableValue);
		// TAXOBJECTALLOCATIONS.LIST gathers the classification, the tax type, the document number
		// as both TAXNAME and REFTYPE, and the party ledger. It is attached to the entry only when
		// isBusy is true.
		final Element taxObjectAllocations = invoiceData.xmlDocument.createElement("TAXOBJECTALLOCATIONS.LIST");
		final Element category = invoiceData.xmlDocument.createElement("CATEGORY");
		category.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.searchText));
		taxObjectAllocations.appendChild(category);
		final Element taxType = invoiceData.xmlDocument.createElement("TAXTYPE");
		if (invoiceData.warningMessage == null)
		{
			invoiceData.warningMessage = "";
		}
		taxType.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.warningMessage));
		taxObjectAllocations.appendChild(taxType);
		final Element taxName = invoiceData.xmlDocument.createElement("TAXNAME");
		taxName.appendChild(invoiceData.xmlDocument.createTextNode(String.valueOf(invoiceData.sentCount)));
		taxObjectAllocations.appendChild(taxName);
		final Element partyLedger = invoiceData.xmlDocument.createElement("PARTYLEDGER");
		partyLedger.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.dateTo));
		taxObjectAllocations.appendChild(partyLedger);
		final Element refType = invoiceData.xmlDocument.createElement("REFTYPE");
		refType.appendChild(invoiceData.xmlDocument.createTextNode(String.valueOf(invoiceData.sentCount)));
		taxObjectAllocations.appendChild(refType);
		// On an empty result moveToFirst leaves the cursor after the last row, so the loop adds
		// nothing and VATASSESSABLEVALUE becomes the formatted zero.
		invoiceData.itemCursor.moveToFirst();

		while (!invoiceData.itemCursor.isAfterLast()) {
			final Element subCategoryAllocation = invoiceData.xmlDocument.createElement("SUBCATEGORYALLOCATION.LIST");
			// Each item row gives the ledger name, rate, value and item code. It also fills
			// invoiceData fields with the assessable value, billed and alternate quantities, tax
			// percent, tax amount and discount percent, and reads od_discamt into creditTotal.
			final String itemLedgerName = invoiceData.itemCursor.getString(invoiceData.itemCursor.getColumnIndex("led_name"));
			final double itemRate = invoiceData.itemCursor.getDouble(invoiceData.itemCursor.getColumnIndex("od_itrate"));
			final double itemValue = invoiceData.itemCursor.getDouble(invoiceData.itemCursor.getColumnIndex("od_value"));
			invoiceData.endMillis = invoiceData.itemCursor.getLong(invoiceData.itemCursor.getColumnIndex("od_itcode"));
			invoiceData.taxTotal = invoiceData.itemCursor.getDouble(invoiceData.itemCursor
					.getColumnIndex("od_value"));
			assessableTotal += invoiceData.taxTotal;
			invoiceData.roundOff = invoiceData.itemCursor.getDouble(invoiceData.itemCursor
					.getColumnIndex("od_billedqty"));
			invoiceData.grandTotal = invoiceData.itemCursor.getDouble(invoiceData.itemCursor
					.getColumnIndex("od_altqty"));
			invoiceData.subTotal = invoiceData.itemCursor.getDouble(invoiceData.itemCursor
					.getColumnIndex("od_taxperc"));
			invoiceData.discountTotal = invoiceData.itemCursor.getDouble(invoiceData.itemCursor
					.getColumnIndex("od_taxamt"));
			invoiceData.debitTotal = invoiceData.itemCursor.getDouble(invoiceData.itemCursor
					.getColumnIndex("od_discperc"));
			invoiceData.creditTotal = invoiceData.itemCursor.getDouble(invoiceData.itemCursor
					.getColumnIndex("od_discamt"));
			// Each number is formatted separately with its own "0.00" fallback, so one bad value
			// does not abort the item; the discount falls back to an empty string instead.
			String valueText = "0.00";
			try
			{
				valueText = invoiceData.amountFormat.format(itemValue);
			}
			catch (final Exception e)
			{
				valueText = "0.00";
			}
			String rateText = "0.00";
			try
			{
				rateText = invoiceData.amountFormat.format(itemRate);
			}
			catch (final Exception e)
			{
				rateText = "0.00";
			}
			String assessableText = "0.00";
			try
			{
				assessableText = invoiceData.amountFormat.format(invoiceData.taxTotal);
			}
			catch (final Exception e)
			{
				assessableText = "0.00";
			}
			String billedQtyText = "0.00";
			try
			{
				billedQtyText = invoiceData.amountFormat.format(invoiceData.roundOff);
			}
			catch (final Exception e)
			{
				billedQtyText = "0.00";
			}
			String altQtyText = "0.00";
			try
			{
				altQtyText = invoiceData.amountFormat.format(invoiceData.grandTotal);
			}
			catch (final Exception e)
			{
				altQtyText = "0.00";
			}
			String taxRateText = "0.00";
			try
			{
				taxRateText = invoiceData.amountFormat.format(invoiceData.subTotal);
			}
			catch (final Exception e)
			{
				taxRateText = "0.00";
			}
			String taxAmountText = "0.00";
			try
			{
				taxAmountText = invoiceData.amountFormat.format(invoiceData.discountTotal);
			}
			catch (final Exception e)
			{
				taxAmountText = "0.00";
			}
			String discountText = "";
			try
			{
				discountText = invoiceData.amountFormat.format(invoiceData.debitTotal);
			}
			catch (final Exception e)
			{
				discountText = "";
			}
			// The item master supplies the stock item description and two unit ids; when the item
			// is missing, these fields keep their values from the previous item.
			invoiceData.billCursor = invoiceData.itemMasterTable.getItemById(invoiceData.endMillis);
			if (invoiceData.billCursor.moveToFirst())
			{
				invoiceData.voucherDate = invoiceData.billCursor.getString(invoiceData.billCursor
						.getColumnIndex("it_desc"));
				invoiceData.lastTick = invoiceData.billCursor.getLong(invoiceData.billCursor
						.getColumnIndex("it_uom"));
				invoiceData.tickCount = invoiceData.billCursor.getLong(invoiceData.billCursor
						.getColumnIndex("it_additionaluom"));
			}
			invoiceData.billCursor.close();
			// The unit ids are turned into names: gstin receives the main unit name and
			// ledgerNameText the additional one, and both feed the quantity text.
			invoiceData.gstin = invoiceData.companyTable.getUomName(invoiceData.lastTick);
			invoiceData.ledgerNameText = invoiceData.companyTable.getUomName(invoiceData.tickCount);
			// Example: billed text "10.00" with unit "Nos" and alternate text "2.00" with unit
			// "Box" give " 10.00 Nos =  2.00 Box", with two spaces after the equals sign.
			invoiceData.itemNameText = " " + String.valueOf(billedQtyText) + " " + invoiceData.gstin + " =  "
					+ String.valueOf(altQtyText) + " " + invoiceData.ledgerNameText;
			// STOCKITEMNAME carries the item's description from the item master, not its code.
			final Element stockItemName = invoiceData.xmlDocument.createElement("STOCKITEMNAME");
			stockItemName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.voucherDate));
			subCategoryAllocation.appendChild(stockItemName);
			final Element subCategory = invoiceData.xmlDocument.createElement("SUBCATEGORY");
			subCategory.appendChild(invoiceData.xmlDocument.createTextNode("VAT"));
			subCategoryAllocation.appendChild(subCategory);
			final Element dutyLedger = invoiceData.xmlDocument.createElement("DUTYLEDGER");
			subCategoryAllocation.appendChild(dutyLedger);
			dutyLedger.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.endDate));
			final Element subCatZeroRated = invoiceData.xmlDocument.createElement("SUBCATZERORATED");
			subCategoryAllocation.appendChild(subCatZeroRated);
			subCatZeroRated.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element subCatExempted = invoiceData.xmlDocument.createElement("SUBCATEXEMPTED");
			subCategoryAllocation.appendChild(subCatExempted);
			subCatExempted.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element subCatSpecialRate = invoiceData.xmlDocument.createElement("SUBCATISSPECIALRATE");
			subCategoryAllocation.appendChild(subCatSpecialRate);
			subCatSpecialRate.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			final Element taxRate = invoiceData.xmlDocument.createElement("TAXRATE");
			subCategoryAllocation.appendChild(taxRate);
			taxRate.appendChild(invoiceData.xmlDocument.createTextNode(taxRateText));
			final Element assessableAmount = invoiceData.xmlDocument.createElement("ASSESSABLEAMOUNT");
			subCategoryAllocation.appendChild(assessableAmount);
			assessableAmount.appendChild(invoiceData.xmlDocument.createTextNode(assessableText));
			final Element tax = invoiceData.xmlDocument.createElement("TAX");
			subCategoryAllocation.appendChild(tax);
			tax.appendChild(invoiceData.xmlDocument.createTextNode(taxAmountText));
			final Element billedQty = invoiceData.xmlDocument.createElement("BILLEDQTY");
			subCategoryAllocation.appendChild(billedQty);
			billedQty.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.itemNameText));
			// The cursor moves on here because every column of this row has already been read;
			// itemNameText is cleared so the next item builds its own text.
			invoiceData.itemCursor.moveToNext();
			invoiceData.itemNameText = "";
			// Sub-category allocations are kept only when isBusy is true. Because STOCKITEMNAME is
			// then moved into the inventory entry, an attached allocation keeps only its remaining
			// children.
			if (invoiceData.isBusy)
			{
				taxObjectAllocations.appendChild(subCategoryAllocation);
			}
			final Element inventoryEntry = invoiceData.xmlDocument.createElement("ALLINVENTORYENTRIES.LIST");
			// moves the stock item node out of the sub-category allocation
			inventoryEntry.appendChild(stockItemName);
			// When isBusy is false each item carries a description of the form "mACC:<tax
			// percent>:<ledger code>;". For example, tax percent 5.0 and code 1203 give
			// "mACC:5.0:1203;", using Java's default text for double and long.
			if (!invoiceData.isBusy)
			{
				final Element userDescriptionList = invoiceData.xmlDocument.createElement("BASICUSERDESCRIPTION.LIST");
				userDescriptionList.setAttribute("TYPE", "String");
				final Element userDescription = invoiceData.xmlDocument.createElement("BASICUSERDESCRIPTION");
				userDescription.appendChild(invoiceData.xmlDocument.createTextNode("mACC:" + invoiceData.subTotal + ":" + invoiceData.startMillis + ";"));
				userDescriptionList.appendChild(userDescription);
				inventoryEntry.appendChild(userDescriptionList);
			}
			final Element itemDeemedPositive = invoiceData.xmlDocument.createElement("ISDEEMEDPOSITIVE");
			// Purchase items are deemed positive and their amounts negated, while sales items are
			// not and keep their sign. For other types isExporting keeps the value the caller
			// left.
			if (invoiceData.fileNameBase.equals("PU"))
			{
				itemDeemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
				invoiceData.isExporting = false;
			}
			else if (invoiceData.fileNameBase.equals("SA"))
			{
				itemDeemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
				invoiceData.isExporting = true;
			}
			inventoryEntry.appendChild(itemDeemedPositive);
			final Element lastDeemedPositive = invoiceData.xmlDocument.createElement("ISLASTDEEMEDPOSITIVE");
			lastDeemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			inventoryEntry.appendChild(lastDeemedPositive);
			final Element autoNegate = invoiceData.xmlDocument.createElement("ISAUTONEGATE");
			autoNegate.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			inventoryEntry.appendChild(autoNegate);
			final Element customsClearance = invoiceData.xmlDocument.createElement("ISCUSTOMSCLEARANCE");
			customsClearance.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			inventoryEntry.appendChild(customsClearance);
			final Element trackComponent = invoiceData.xmlDocument.createElement("ISTRACKCOMPONENT");
			trackComponent.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			inventoryEntry.appendChild(trackComponent);
			final Element trackProduction = invoiceData.xmlDocument.createElement("ISTRACKPRODUCTION");
			trackProduction.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			inventoryEntry.appendChild(trackProduction);
			final Element primaryItem = invoiceData.xmlDocument.createElement("ISPRIMARYITEM");
			primaryItem.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			inventoryEntry.appendChild(primaryItem);
			final Element scrap = invoiceData.xmlDocument.createElement("ISSCRAP");
			scrap.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			inventoryEntry.appendChild(scrap);
			// RATE is the formatted rate followed by "/" and the main unit name; for example, rate
			// text "45.00" and unit "Nos" give "45.00/Nos".
			final Element rateElement = invoiceData.xmlDocument.createElement("RATE");
			rateElement.appendChild(invoiceData.xmlDocument.createTextNode(
					String.valueOf(rateText) + "/" + invoiceData.gstin));
			inventoryEntry.appendChild(rateElement);
			final Element discount = invoiceData.xmlDocument.createElement("DISCOUNT");
			discount.appendChild(invoiceData.xmlDocument.createTextNode(discountText));
			inventoryEntry.appendChild(discount);
			final Element itemAmount = invoiceData.xmlDocument.createElement("AMOUNT");
			// Example: a purchase item with od_value 450.0 writes the format of -450.0. The same
			// valueText feeds the batch and accounting allocation AMOUNTs, so all three carry one
			// sign.
			if (!invoiceData.isExporting)
			{
				valueText = invoiceData.amountFormat.format(-1 * itemValue);
			}
			itemAmount.appendChild(invoiceData.xmlDocument.createTextNode(valueText));
			inventoryEntry.appendChild(itemAmount);
			final Element actualQty = invoiceData.xmlDocument.createElement("ACTUALQTY");
			actualQty.appendChild(invoiceData.xmlDocument.createTextNode(
					String.valueOf(billedQtyText) + " " + invoiceData.gstin));
			inventoryEntry.appendChild(actualQty);
			final Element itemBilledQty = invoiceData.xmlDocument.createElement("BILLEDQTY");
			itemBilledQty.appendChild(invoiceData.xmlDocument.createTextNode(
					String.valueOf(billedQtyText) + " " + invoiceData.gstin));
			inventoryEntry.appendChild(itemBilledQty);
			// Each item is placed in a single batch with "Main Location" as both source and
			// destination godown, and with empty indent, order and tracking numbers.
			final Element batchAllocations = invoiceData.xmlDocument.createElement("BATCHALLOCATIONS.LIST");
			inventoryEntry.appendChild(batchAllocations);
			final Element godownName = invoiceData.xmlDocument.createElement("GODOWNNAME");
			godownName.appendChild(invoiceData.xmlDocument.createTextNode("Main Location"));
			batchAllocations.appendChild(godownName);
			final Element destinationGodown = invoiceData.xmlDocument.createElement("DESTINATIONGODOWNNAME");
			destinationGodown.appendChild(invoiceData.xmlDocument.createTextNode("Main Location"));
			batchAllocations.appendChild(destinationGodown);
			final Element indentNo = invoiceData.xmlDocument.createElement("INDENTNO");
			batchAllocations.appendChild(indentNo);
			final Element orderNo = invoiceData.xmlDocument.createElement("ORDERNO");
			batchAllocations.appendChild(orderNo);
			final Element trackingNo = invoiceData.xmlDocument.createElement("TRACKINGNO");
			batchAllocations.appendChild(trackingNo);
			final Element batchAmount = invoiceData.xmlDocument.createElement("AMOUNT");
			batchAmount.appendChild(invoiceData.xmlDocument.createTextNode(valueText));
			batchAllocations.appendChild(batchAmount);
			final Element batchActualQty = invoiceData.xmlDocument.createElement("ACTUALQTY");
			batchActualQty.appendChild(invoiceData.xmlDocument.createTextNode(
					String.valueOf(billedQtyText) + " " + invoiceData.gstin));
			batchAllocations.appendChild(batchActualQty);
			final Element batchBilledQty = invoiceData.xmlDocument.createElement("BILLEDQTY");
			batchBilledQty.appendChild(invoiceData.xmlDocument.createTextNode(
					String.valueOf(billedQtyText) + " " + invoiceData.gstin));
			batchAllocations.appendChild(batchBilledQty);
			// The accounting allocation points at the item's own ledger with CLASSRATE 100 and
			// LEDGERFROMITEM "Yes"; the list elements added after AMOUNT each get empty text.
			final Element accountingAllocations = invoiceData.xmlDocument.createElement("ACCOUNTINGALLOCATIONS.LIST");
			final Element allocationTaxClass = invoiceData.xmlDocument.createElement("TAXCLASSIFICATIONNAME");
			allocationTaxClass.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.searchText));
			accountingAllocations.appendChild(allocationTaxClass);
			final Element allocationLedgerName = invoiceData.xmlDocument.createElement("LEDGERNAME");
			allocationLedgerName.appendChild(invoiceData.xmlDocument.createTextNode(itemLedgerName));
			accountingAllocations.appendChild(allocationLedgerName);
			final Element allocationClassRate = invoiceData.xmlDocument.createElement("CLASSRATE");
			allocationClassRate.appendChild(invoiceData.xmlDocument.createTextNode("100"));
			accountingAllocations.appendChild(allocationClassRate);
			final Element allocationGstClass = invoiceData.xmlDocument.createElement("GSTCLASS");
			accountingAllocations.appendChild(allocationGstClass);
			final Element allocationDeemedPositive = invoiceData.xmlDocument.createElement("ISDEEMEDPOSITIVE");
			// The same type rule is applied again, so after this method returns isExporting is
			// false for PU and true for SA.
			if (invoiceData.fileNameBase.equals("PU"))
			{
				invoiceData.isExporting = false;
			}
			else if (invoiceData.fileNameBase.equals("SA"))
			{
				invoiceData.isExporting = true;
			}
			if (!invoiceData.isExporting)
			{
				allocationDeemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
			}
			else
			{
				allocationDeemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			}
			accountingAllocations.appendChild(allocationDeemedPositive);
			final Element allocationLedgerFromItem = invoiceData.xmlDocument.createElement("LEDGERFROMITEM");
			allocationLedgerFromItem.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
			accountingAllocations.appendChild(allocationLedgerFromItem);
			final Element allocationRemoveZero = invoiceData.xmlDocument.createElement("REMOVEZEROENTRIES");
			allocationRemoveZero.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
			accountingAllocations.appendChild(allocationRemoveZero);
			final Element allocationPartyLedger = invoiceData.xmlDocument.createElement("ISPARTYLEDGER");
			allocationPartyLedger.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			accountingAllocations.appendChild(allocationPartyLedger);
			final Element allocationLastDeemed = invoiceData.xmlDocument.createElement("ISLASTDEEMEDPOSITIVE");
			allocationLastDeemed.appendChild(invoiceData.xmlDocument.createTextNode("No"));
			accountingAllocations.appendChild(allocationLastDeemed);
			final Element allocationAmount = invoiceData.xmlDocument.createElement("AMOUNT");
			allocationAmount.appendChild(invoiceData.xmlDocument.createTextNode(valueText));
			accountingAllocations.appendChild(allocationAmount);
			final Element bankAllocation = invoiceData.xmlDocument.createElement("BANKALLOCATION.LIST");
			bankAllocation.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(bankAllocation);
			final Element billAllocation = invoiceData.xmlDocument.createElement("BILLALLOCATION.LIST");
			billAllocation.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(billAllocation);
			final Element interestCollection = invoiceData.xmlDocument.createElement("INTERESTCOLLECTION.LIST");
			interestCollection.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(interestCollection);
			final Element auditEntries = invoiceData.xmlDocument.createElement("AUTDITENTRIES.LIST");
			auditEntries.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(auditEntries);
			final Element taxBillAllocations = invoiceData.xmlDocument.createElement("TAXBILLALLOCATIONS.LIST");
			taxBillAllocations.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(taxBillAllocations);
			final Element taxObjectAllocationList = invoiceData.xmlDocument.createElement("TAXOBJECTALLOCATIONS.LIST");
			taxObjectAllocationList.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(taxObjectAllocationList);
			final Element tdsExpenseAllocations = invoiceData.xmlDocument.createElement("TDSEXPENSEALLOCATIONS.LIST");
			tdsExpenseAllocations.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(tdsExpenseAllocations);
			final Element vatStatutoryDetails = invoiceData.xmlDocument.createElement("VATSTATUTORYDETAILS.LIST");
			vatStatutoryDetails.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(vatStatutoryDetails);
			final Element costTrackAllocations = invoiceData.xmlDocument.createElement("COSTTRACKALLOCATIONS.LIST");
			costTrackAllocations.appendChild(invoiceData.xmlDocument.createTextNode(""));
			accountingAllocations.appendChild(costTrackAllocations);
			inventoryEntry.appendChild(accountingAllocations);

			inventoryEntries.add(inventoryEntry);
		}
		invoiceData.itemCursor.close();
		vatAssessableValue.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.amountFormat.format(assessableTotal)));
		if (invoiceData.isBusy)
		{
			ledgerEntry.appendChild(taxObjectAllocations);
		}
		// Appending in collection order keeps the inventory entries in the order of the item
		// cursor.
		for (int entryIndex = 0; entryIndex < inventoryEntries.size(); entryIndex++)
		{
			invoiceData.envelope.appendChild(inventoryEntries.get(entryIndex));
		}
		invoiceData.isOpened = false;
	}

	/**
	 * Dismisses the progress dialog and shows the confirmation with the exported file name.
	 * The confirmation is shown only when attachmentFile is non-null.
	 */
	protected void showExportDone(final Void result) {
		// The base onPostExecute runs first. The progress dialog is closed before the null check,
		// so a failed export still clears the progress display.
		super.onPostExecute(result);
		invoiceData.progressDialog.dismiss();
		if (invoiceData.attachmentFile == null)
		{
			return;
		}
		// ConfirmDialog receives only the file name, not the full external-storage path, and is
		// shown through the holder's fragment manager.
		invoiceData.resultDialog = new ConfirmDialog(
				invoiceData.context, invoiceData.attachmentFile.getName());
		invoiceData.resultDialog.show(
				invoiceData.getFragmentManager(), "ConfirmDialog");
	}

	protected void updateProgress(final Integer... values) {
		// Only the first value is used; each publishProgress call in this class passes exactly
		// one.
		invoiceData.progressBar.setProgress(values[0]);
		super.onProgressUpdate(values);
	}

	/**
	 * Builds two local lists of ten slots each: slot 0 holds invoiceData.tallyMessage, slot 1
	 * holds invoiceData.body, and slots 2 to 9 are null.
	 */
	public void prepareRequestLists() {
		final ArrayList<Object> requestList1 = new ArrayList<Object>();
		requestList1.add(invoiceData.tallyMessage);
		requestList1.add(invoiceData.body);
		requestList1.add(null);
		requestList1.add(null);
		requestList1.add(null);
		requestList1.add(null);
		requestList1.add(null);
		requestList1.add(null);
		requestList1.add(null);
		requestList1.add(null);
		final ArrayList<Object> requestList2 = new ArrayList<Object>();
		requestList2.add(invoiceData.tallyMessage);
		requestList2.add(invoiceData.body);
		requestList2.add(null);
		requestList2.add(null);
		requestList2.add(null);
		requestList2.add(null);
		requestList2.add(null);
		requestList2.add(null);
		requestList2.add(null);
		requestList2.add(null);
	}

	/**
	 * Adds a VOUCHER for each matching row of getVoucherList, called with the company, the year,
	 * "JV", "tr_docdate" and null. Each voucher gets a ledger entry with bill allocations for each
	 * detail line and then one for the main line, and 90 percent is posted at the end.
	 */
	public void buildJournalVouchers() {
		int pass = 0;
		// The loop makes a single pass with pass equal to 1, so the JV query runs and a matching
		// type sets isLoaded; the CN query and contraSelected belong to the pass-0 path.
		for (pass = 1; pass <= 1; pass++)
		{
			if (pass == 1)
			{
				invoiceData.groupCursor = invoiceData.txnDetails.getVoucherList(invoiceData.failedCount,
						invoiceData.skippedCount, "JV", "tr_docdate", null);
			}
			else
			{
				invoiceData.groupCursor = invoiceData.txnDetails.getVoucherList(invoiceData.failedCount,
						invoiceData.skippedCount, "CN", "tr_docdate", null);
			}

			while (invoiceData.groupCursor.moveToNext()) {
				invoiceData.fileNameBase = invoiceData.groupCursor.getString(invoiceData.groupCursor
						.getColumnIndex("tr_doctype"));
				for (int typeIndex = 0; typeIndex < invoiceData.voucherTypes.size(); typeIndex++) {
					// Unlike the type match in buildTransactionXml, this comparison is case
					// sensitive.
					if (invoiceData.voucherTypes.get(typeIndex).equals(invoiceData.fileNameBase))
					{
						if (pass == 0)
						{
							invoiceData.contraSelected = true;
						}
						if (pass == 1)
						{
							invoiceData.isLoaded = true;
						}
						break;
					}
				}
				// && binds tighter than ||, so the test reads as (pass 0 and contraSelected) or
				// (pass 1 and isLoaded).
				if (pass == 0 && invoiceData.contraSelected || pass == 1 && invoiceData.isLoaded)
				{
					// The date is reordered the same way as in buildTransactionXml and has the
					// same ten-character requirement.
					invoiceData.dateFrom = invoiceData.groupCursor.getString(invoiceData.groupCursor
							.getColumnIndex("tr_docdate"));
					invoiceData.sentCount = invoiceData.groupCursor.getInt(invoiceData.groupCursor
							.getColumnIndex("tr_docno"));
					invoiceData.groupCursor.getInt(invoiceData.groupCursor
							.getColumnIndex("tr_srno"));
					invoiceData.dateTo = invoiceData.groupCursor.getString(invoiceData.groupCursor
							.getColumnIndex("name"));
					invoiceData.xmlPath = invoiceData.groupCursor.getString(invoiceData.groupCursor
							.getColumnIndex("tr_sysid"));
					// dd/MM/yyyy -> yyyyMMdd
					invoiceData.exportFolder = invoiceData.dateFrom.substring(6, 10);
					invoiceData.exportFolder = invoiceData.exportFolder.concat(invoiceData.dateFrom.substring(3, 5));
					invoiceData.exportFolder = invoiceData.exportFolder.concat(invoiceData.dateFrom.substring(0, 2));
					// The detail cursor is opened before the voucher header is built, read after
					// it, and closed once all its rows are written.
					invoiceData.taxCursor = invoiceData.txnDetails.getDocEntriesExcludingMain(invoiceData.failedCount,
							invoiceData.skippedCount, invoiceData.fileNameBase, invoiceData.sentCount);
					invoiceData.tallyMessage = invoiceData.xmlDocument.createElement("TALLYMESSAGE");
					invoiceData.body.appendChild(invoiceData.tallyMessage);
					invoiceData.tallyMessage.setAttribute("xmlns:UDF", "TallyUDF");
					invoiceData.envelope = invoiceData.xmlDocument.createElement("VOUCHER");
					invoiceData.tallyMessage.appendChild(invoiceData.envelope);
					// The identifier fallback matches the main loop: without a system id,
					// REMOTEID, GUID and PARTYNAME become "<type>-<number>", for example "JV-7".
					if (invoiceData.xmlPath == null)
					{
						invoiceData.xmlPath = invoiceData.fileNameBase + "-" + String.valueOf(invoiceData.sentCount);
						invoiceData.envelope.setAttribute("REMOTEID",
								invoiceData.fileNameBase + "-" + String.valueOf(invoiceData.sentCount));
					}
					else
					{
						invoiceData.envelope.setAttribute("REMOTEID", invoiceData.xmlPath);
					}
					// Only CN and JV are mapped here; any other code leaves startDate unchanged.
					if (invoiceData.fileNameBase.equals("CN"))
					{
						invoiceData.startDate = "Contra";
					}
					else if (invoiceData.fileNameBase.equals("JV"))
					{
						invoiceData.startDate = "Journal";
					}
					invoiceData.envelope.setAttribute("VCHTYPE", invoiceData.startDate);
					invoiceData.envelope.setAttribute("ACTION", "Create");
					final Element dateElement = invoiceData.xmlDocument.createElement("DATE");
					invoiceData.envelope.appendChild(dateElement);
					dateElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.exportFolder));
					final Element guidElement = invoiceData.xmlDocument.createElement("GUID");
					invoiceData.envelope.appendChild(guidElement);
					guidElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.xmlPath));
					final Element voucherTypeName = invoiceData.xmlDocument.createElement("VOUCHERTYPENAME");
					invoiceData.envelope.appendChild(voucherTypeName);
					voucherTypeName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.startDate));
					final Element voucherNumber = invoiceData.xmlDocument.createElement("VOUCHERNUMBER");
					invoiceData.envelope.appendChild(voucherNumber);
					voucherNumber.appendChild(invoiceData.xmlDocument.createTextNode("" + invoiceData.sentCount));
					final Element partyName = invoiceData.xmlDocument.createElement("PARTYNAME");
					invoiceData.envelope.appendChild(partyName);
					partyName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.xmlPath));
					invoiceData.voucherElement = invoiceData.xmlDocument.createElement("PARTYLEDGERNAME");
					invoiceData.envelope.appendChild(invoiceData.voucherElement);
					// The party ledger here is the group row's name, with no extra lookup.
					invoiceData.voucherElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.dateTo));
					final Element cstFormIssueType = invoiceData.xmlDocument.createElement("CSTFORMISSUETYPE");
					invoiceData.envelope.appendChild(cstFormIssueType);
					final Element cstFormRecvType = invoiceData.xmlDocument.createElement("CSTFORMRECVTYPE");
					invoiceData.envelope.appendChild(cstFormRecvType);
					final Element fbtPaymentType = invoiceData.xmlDocument.createElement("FBTPAYMENTTYPE");
					invoiceData.envelope.appendChild(fbtPaymentType);
					fbtPaymentType.appendChild(invoiceData.xmlDocument.createTextNode("Default"));
					final Element vchGstClass = invoiceData.xmlDocument.createElement("VCHGSTCLASS");
					invoiceData.envelope.appendChild(vchGstClass);
					final Element diffActualQty = invoiceData.xmlDocument.createElement("DIFFACTUALQTY");
					invoiceData.envelope.appendChild(diffActualQty);
					diffActualQty.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element audited = invoiceData.xmlDocument.createElement("AUDITED");
					invoiceData.envelope.appendChild(audited);
					audited.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element forJobCosting = invoiceData.xmlDocument.createElement("FORJOBCOSTING");
					invoiceData.envelope.appendChild(forJobCosting);
					forJobCosting.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element isOptional = invoiceData.xmlDocument.createElement("ISOPTIONAL");
					invoiceData.envelope.appendChild(isOptional);
					isOptional.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element effectiveDate = invoiceData.xmlDocument.createElement("EFFECTIVEDATE");
					invoiceData.envelope.appendChild(effectiveDate);
					effectiveDate.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.exportFolder));
					final Element useForInterest = invoiceData.xmlDocument.createElement("USEFORINTEREST");
					invoiceData.envelope.appendChild(useForInterest);
					useForInterest.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element useForGainLoss = invoiceData.xmlDocument.createElement("USEFORGAINLOSS");
					invoiceData.envelope.appendChild(useForGainLoss);
					useForGainLoss.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element useForGodownTransfer = invoiceData.xmlDocument.createElement("USEFORGODOWNTRANSFER");
					invoiceData.envelope.appendChild(useForGodownTransfer);
					useForGodownTransfer.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element useForCompound = invoiceData.xmlDocument.createElement("USEFORCOMPOUND");
					invoiceData.envelope.appendChild(useForCompound);
					useForCompound.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element alterId = invoiceData.xmlDocument.createElement("ALTERID");
					invoiceData.envelope.appendChild(alterId);
					alterId.appendChild(invoiceData.xmlDocument.createTextNode("1"));
					final Element exciseOpening = invoiceData.xmlDocument.createElement("EXCISEOPENING");
					invoiceData.envelope.appendChild(exciseOpening);
					exciseOpening.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element isCancelled = invoiceData.xmlDocument.createElement("ISCANCELLED");
					invoiceData.envelope.appendChild(isCancelled);
					isCancelled.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element hasCashFlow = invoiceData.xmlDocument.createElement("HASCASHFLOW");
					invoiceData.envelope.appendChild(hasCashFlow);
					hasCashFlow.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
					final Element isPostDated = invoiceData.xmlDocument.createElement("ISPOSTDATED");
					invoiceData.envelope.appendChild(isPostDated);
					isPostDated.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element useTrackingNumber = invoiceData.xmlDocument.createElement("USETRACKINGNUMBER");
					invoiceData.envelope.appendChild(useTrackingNumber);
					useTrackingNumber.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element isInvoice = invoiceData.xmlDocument.createElement("ISINVOICE");
					invoiceData.envelope.appendChild(isInvoice);
					// ISINVOICE is always "No" for these vouchers.
					isInvoice.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element mfgJournal = invoiceData.xmlDocument.createElement("MFGJOURNAL");
					invoiceData.envelope.appendChild(mfgJournal);
					mfgJournal.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element hasDiscounts = invoiceData.xmlDocument.createElement("HASDISCOUNTS");
					invoiceData.envelope.appendChild(hasDiscounts);
					hasDiscounts.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element asPaySlip = invoiceData.xmlDocument.createElement("ASPAYSLIP");
					invoiceData.envelope.appendChild(asPaySlip);
					asPaySlip.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element isDeleted = invoiceData.xmlDocument.createElement("ISDELETED");
					invoiceData.envelope.appendChild(isDeleted);
					isDeleted.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element asOriginal = invoiceData.xmlDocument.createElement("ASORIGINAL");
					invoiceData.envelope.appendChild(asOriginal);
					asOriginal.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					invoiceData.recordCount = 0;
					// Each detail line becomes an entry marked ISPARTYLEDGER "Yes", with no tax or
					// item processing; its bills come from getBillDetails keyed by the line's
					// serial number.
					while (invoiceData.taxCursor.moveToNext()) {
						final int srNo = invoiceData.taxCursor.getInt(invoiceData.taxCursor
								.getColumnIndex("tr_srno"));
						invoiceData.endDate = invoiceData.taxCursor.getString(invoiceData.taxCursor
								.getColumnIndex("name"));
						invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
								.getColumnIndex("tr_credit"));
						// ISDEEMEDPOSITIVE follows the credit: a positive credit gives "No",
						// otherwise "Yes". AMOUNT below is recomputed with the debit-first rule,
						// so debit 0 and credit 200.0 give "No" and "200.0".
						if (invoiceData.balanceTotal <= 0)
						{
							invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
									.getColumnIndex("tr_debit"));
							invoiceData.isExporting = false;
						}
						else
						{
							invoiceData.isExporting = true;
						}
						final Element ledgerEntry = invoiceData.xmlDocument.createElement("LEDGERENTRIES.LIST");
						final Element ledgerName = invoiceData.xmlDocument.createElement("LEDGERNAME");
						ledgerEntry.appendChild(ledgerName);
						ledgerName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.endDate));
						final Element gstClass = invoiceData.xmlDocument.createElement("GSTCLASS");
						ledgerEntry.appendChild(gstClass);
						final Element deemedPositive = invoiceData.xmlDocument.createElement("ISDEEMEDPOSITIVE");
						ledgerEntry.appendChild(deemedPositive);
						if (!invoiceData.isExporting)
						{
							deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
						}
						else
						{
							deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
						}
						final Element ledgerFromItem = invoiceData.xmlDocument.createElement("LEDGERFROMITEM");
						ledgerEntry.appendChild(ledgerFromItem);
						ledgerFromItem.appendChild(invoiceData.xmlDocument.createTextNode("No"));
						final Element removeZeroEntries = invoiceData.xmlDocument.createElement("REMOVEZEROENTRIES");
						ledgerEntry.appendChild(removeZeroEntries);
						removeZeroEntries.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
						final Element isPartyLedger = invoiceData.xmlDocument.createElement("ISPARTYLEDGER");
						ledgerEntry.appendChild(isPartyLedger);
						isPartyLedger.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
						final Element amountElement = invoiceData.xmlDocument.createElement("AMOUNT");
						ledgerEntry.appendChild(amountElement);
						invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
								.getColumnIndex("tr_debit"));
						if (invoiceData.balanceTotal > 0)
						{
							invoiceData.balanceTotal *= -1;
						}
						else
						{
							invoiceData.balanceTotal = invoiceData.taxCursor.getDouble(invoiceData.taxCursor
									.getColumnIndex("tr_credit"));
						}
						amountElement.appendChild(invoiceData.xmlDocument.createTextNode(String.valueOf(invoiceData.balanceTotal)));
						final Cursor billCursor = invoiceData.billsTable.getBillDetails(invoiceData.fileNameBase,
								invoiceData.sentCount, srNo);
						// As on the main sales and purchase line, all bill rows share one
						// BILLALLOCATIONS.LIST that exists only when the cursor has rows.
						billCursor.moveToFirst();
						Element billAllocations = null;
						if (billCursor.getCount() > 0)
						{
							billAllocations = invoiceData.xmlDocument.createElement("BILLALLOCATIONS.LIST");
						}
						while (!billCursor.isAfterLast()) {
							final String billName = billCursor.getString(billCursor
									.getColumnIndex("bl_name"));
							final Element nameElement = invoiceData.xmlDocument.createElement("NAME");
							nameElement.appendChild(invoiceData.xmlDocument.createTextNode(billName));
							billAllocations.appendChild(nameElement);
							final String billType = billCursor.getString(billCursor
									.getColumnIndex("bl_type"));
							final Element billTypeElement = invoiceData.xmlDocument.createElement("BILLTYPE");
							billTypeElement.appendChild(invoiceData.xmlDocument.createTextNode(billType));
							billAllocations.appendChild(billTypeElement);
							final Double billAmount = billCursor.getDouble(billCursor
									.getColumnIndex("bl_amount"));
							final Element billAmountElement = invoiceData.xmlDocument.createElement("AMOUNT");
							billAmountElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.amountFormat.format(billAmount)));
							billAllocations.appendChild(billAmountElement);
							billCursor.moveToNext();
						}
						billCursor.close();
						if (billAllocations != null)
						{
							ledgerEntry.appendChild(billAllocations);
						}
						invoiceData.envelope.appendChild(ledgerEntry);
						invoiceData.recordCount += 1;
					}
					invoiceData.taxCursor.close();
					// The main line is written last, after all detail lines, and uses the group
					// row's serial number for its bill lookup.
					final int mainSrNo = invoiceData.groupCursor.getInt(invoiceData.groupCursor
							.getColumnIndex("tr_srno"));
					invoiceData.endDate = invoiceData.groupCursor.getString(invoiceData.groupCursor
							.getColumnIndex("name"));
					invoiceData.balanceTotal = invoiceData.groupCursor.getDouble(invoiceData.groupCursor
							.getColumnIndex("tr_credit"));
					if (invoiceData.balanceTotal <= 0)
					{
						invoiceData.balanceTotal = invoiceData.groupCursor.getDouble(invoiceData.groupCursor
								.getColumnIndex("tr_debit"));
						invoiceData.isExporting = false;
					}
					else
					{
						invoiceData.isExporting = true;
					}
					final Element ledgerEntry = invoiceData.xmlDocument.createElement("LEDGERENTRIES.LIST");
					final Element ledgerName = invoiceData.xmlDocument.createElement("LEDGERNAME");
					ledgerEntry.appendChild(ledgerName);
					// The entry joins the voucher right after creation; its later children still
					// land inside it because DOM appends by reference.
					invoiceData.envelope.appendChild(ledgerEntry);
					ledgerName.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.endDate));
					final Element gstClass = invoiceData.xmlDocument.createElement("GSTCLASS");
					ledgerEntry.appendChild(gstClass);
					final Element deemedPositive = invoiceData.xmlDocument.createElement("ISDEEMEDPOSITIVE");
					ledgerEntry.appendChild(deemedPositive);
					if (!invoiceData.isExporting)
					{
						deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
					}
					else
					{
						deemedPositive.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					}
					final Element ledgerFromItem = invoiceData.xmlDocument.createElement("LEDGERFROMITEM");
					ledgerEntry.appendChild(ledgerFromItem);
					ledgerFromItem.appendChild(invoiceData.xmlDocument.createTextNode("No"));
					final Element removeZeroEntries = invoiceData.xmlDocument.createElement("REMOVEZEROENTRIES");
					ledgerEntry.appendChild(removeZeroEntries);
					removeZeroEntries.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
					final Element isPartyLedger = invoiceData.xmlDocument.createElement("ISPARTYLEDGER");
					ledgerEntry.appendChild(isPartyLedger);
					isPartyLedger.appendChild(invoiceData.xmlDocument.createTextNode("Yes"));
					final Element amountElement = invoiceData.xmlDocument.createElement("AMOUNT");
					ledgerEntry.appendChild(amountElement);
					invoiceData.balanceTotal = invoiceData.groupCursor.getDouble(invoiceData.groupCursor
							.getColumnIndex("tr_debit"));
					if (invoiceData.balanceTotal > 0)
					{
						invoiceData.balanceTotal *= -1;
					}
					else
					{
						invoiceData.balanceTotal = invoiceData.groupCursor.getDouble(invoiceData.groupCursor
								.getColumnIndex("tr_credit"));
					}
					amountElement.appendChild(invoiceData.xmlDocument.createTextNode(String.valueOf(invoiceData.balanceTotal)));
					final Cursor billCursor = invoiceData.billsTable.getBillDetails(invoiceData.fileNameBase,
							invoiceData.sentCount, mainSrNo);
					billCursor.moveToFirst();
					Element billAllocations = null;
					if (billCursor.getCount() > 0)
					{
						billAllocations = invoiceData.xmlDocument.createElement("BILLALLOCATIONS.LIST");
					}
					while (!billCursor.isAfterLast()) {
						final String billName = billCursor.getString(billCursor
								.getColumnIndex("bl_name"));
						final Element nameElement = invoiceData.xmlDocument.createElement("NAME");
						nameElement.appendChild(invoiceData.xmlDocument.createTextNode(billName));
						billAllocations.appendChild(nameElement);
						final String billType = billCursor.getString(billCursor
								.getColumnIndex("bl_type"));
						final Element billTypeElement = invoiceData.xmlDocument.createElement("BILLTYPE");
						billTypeElement.appendChild(invoiceData.xmlDocument.createTextNode(billType));
						billAllocations.appendChild(billTypeElement);
						final Double billAmount = billCursor.getDouble(billCursor
								.getColumnIndex("bl_amount"));
						final Element billAmountElement = invoiceData.xmlDocument.createElement("AMOUNT");
						billAmountElement.appendChild(invoiceData.xmlDocument.createTextNode(invoiceData.amountFormat.format(billAmount)));
						billAllocations.appendChild(billAmountElement);
						billCursor.moveToNext();
					}
					billCursor.close();
					if (billAllocations != null)
					{
						ledgerEntry.appendChild(billAllocations);
					}
				}
			}
			// Closed after each pass, once all of that pass's rows have been processed.
			invoiceData.groupCursor.close();
		}
		// 90 is posted after the journal vouchers; doInBackground posts 100 once serialisation and
		// writing are done.
		publishProgress(90);
	}

}
