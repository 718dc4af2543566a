/*
 * Builds an XML import file of accounting vouchers for the current company and year, on a
 * background thread, and writes it to external storage. All state lives in the shared TallyData
 * object. buildAndSaveXml first builds the ENVELOPE/HEADER/BODY skeleton. It then turns each
 * ledger-transactions row whose doctype is in selectedTypes into a VOUCHER under REQUESTDATA.
 * buildVoucherEntries then appends journal vouchers from a second cursor to the same node. The
 * finished DOM is serialized to a string and written to a file, and progress values 10, 20, 70, 90
 * and 100 reach the progress bar along the way. On the UI thread, the progress dialog is then
 * dismissed, and a confirmation with the file name is shown only if the write succeeded.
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
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * The type arguments mean no input, Integer progress percentages and no result. Every value comes
 * from or goes into data. Before execute, data must already hold selectedTypes, context,
 * progressBar and progressDialog, because they are read before anything here assigns them.
 */
public class
TallyXmlExportTask extends AsyncTask<Void, Integer, Void> {

	/**
	 * Shared state for the whole export: the DOM document and its element handles, the open
	 * cursors, the values of the row being written, and the UI views. Each method reads and
	 * overwrites these fields, so values such as voucherType, partyName or exportDone carry over
	 * from one row to the next unless they are set again.
	 */
	final TallyData data;

	/**
	 * Only keeps the caller's TallyData; nothing in it is read until the task runs.
	 */
	public TallyXmlExportTask(TallyData data) {
		this.data = data;
	}

	/**
	 * Runs on the UI thread before doInBackground and only looks up the primaryDark color from the
	 * resources.
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		data.getResources().getColor(R.color.colorPrimaryDark);
	}

	/**
	 * Runs on a worker thread. Progress reaches the UI only through publishProgress, which
	 * AsyncTask delivers to onProgressUpdate on the UI thread.
	 */
	@Override
	protected Void doInBackground(Void... params) {
		return exportInBackground(params);
	}

	/**
	 * Receives each publishProgress value on the UI thread and passes it to updateProgress.
	 */
	@Override
	protected void onProgressUpdate(Integer... values) {
		updateProgress(values);
	}

	/**
	 * Called on the UI thread after doInBackground returns; result is always null here.
	 */
	@Override
	protected void onPostExecute(Void result) {
		showConfirmation(result);
	}

	/**
	 * Wraps the build between the first and last progress steps: 10 before any query, and 100
	 * after the file is written or the write has failed. It returns null because the outcome is
	 * reported through data.xmlFile.
	 */
	protected Void exportInBackground(Void... paramVarArgs) {

		publishProgress(10);

		buildAndSaveXml();

		publishProgress(100);

		return null;
	}

	/**
	 * Runs every step of the export in a fixed order. It reads the company and year from the
	 * M_Accounts bundle, builds the static envelope, and adds one VOUCHER per matching ledger row.
	 * It then calls buildVoucherEntries for journal vouchers, serializes the document and writes
	 * the file. The two passes share data.cursor, xmlDocument and ledgerRoot, so they must run in
	 * this order.
	 */
	public void buildAndSaveXml() {
		Transformer transformer = null;
		TextView exportTitle;
		exportTitle = (TextView) data.findViewById(R.id.export_select_title);
		data.accounts = M_Accounts.getInstance();
		Bundle extras = data.accounts.toBundle();
		// companyId holds the bundle's COMPANY value and yearId its YEAR value. Both are
		// passed as the first two arguments to the Txn_Details queries below.
		data.companyId = extras.getInt("COMPANY");
		data.yearId = extras.getInt("YEAR");
		// companyName is written into SVCURRENTCOMPANY and is also used in the output file name.
		data.companyName = extras.getString("NAME");
		// One Txn_Details instance serves every query in both passes, including those in
		// buildVoucherEntries.
		data.txnDetails = new Txn_Details(data.context);
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder documentBuilder = null;
		// If no parser can be configured, the exception is only printed and documentBuilder stays
		// null. The newDocument call below then throws NullPointerException, which ends the export
		// with an exception.
		try {
			documentBuilder = documentBuilderFactory.newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		// newDocument returns an empty document, and ENVELOPE becomes its single root.
		data.xmlDocument = documentBuilder.newDocument();
		// The tree built next is ENVELOPE, holding HEADER/TALLYREQUEST with the text "Import
		// Data", then BODY/IMPORTDATA. IMPORTDATA holds REQUESTDESC, with REPORTNAME "Vouchers"
		// and STATICVARIABLES/SVCURRENTCOMPANY, followed by REQUESTDATA.
		data.envelopeElement = data.xmlDocument.createElement("ENVELOPE");
		data.xmlDocument.appendChild(data.envelopeElement);

		data.headerElement = data.xmlDocument.createElement("HEADER");
		data.envelopeElement.appendChild(data.headerElement);
		data.requestElement = data.xmlDocument.createElement("TALLYREQUEST");
		data.headerElement.appendChild(data.requestElement);
		Text versionText = data.xmlDocument.createTextNode("Import Data");
		data.requestElement.appendChild(versionText);

		data.bodyElement = data.xmlDocument.createElement("BODY");
		data.envelopeElement.appendChild(data.bodyElement);
		data.dataElement = data.xmlDocument.createElement("IMPORTDATA");
		data.bodyElement.appendChild(data.dataElement);
		data.companyElement = data.xmlDocument.createElement("REQUESTDESC");
		data.dataElement.appendChild(data.companyElement);
		data.voucherElement = data.xmlDocument.createElement("REPORTNAME");
		data.companyElement.appendChild(data.voucherElement);
		Text reportText = data.xmlDocument.createTextNode("Vouchers");
		data.voucherElement.appendChild(reportText);

		data.ledgerElement = data.xmlDocument.createElement("STATICVARIABLES");
		data.companyElement.appendChild(data.ledgerElement);
		data.itemElement = data.xmlDocument.createElement("SVCURRENTCOMPANY");
		data.ledgerElement.appendChild(data.itemElement);
		Text companyText = data.xmlDocument.createTextNode(data.companyName);
		data.itemElement.appendChild(companyText);

		// REQUESTDATA is kept in ledgerRoot because every TALLYMESSAGE from both passes is
		// appended to it, in cursor order.
		data.ledgerRoot = data.xmlDocument.createElement("REQUESTDATA");
		data.dataElement.appendChild(data.ledgerRoot);

		// This cursor stays in data.cursor until buildVoucherEntries closes it and replaces it
		// with the journal query.
		data.cursor = data.txnDetails.getLedgerTransactions(0);

		publishProgress(20);

		// Each row is one document's main line; its doctype, docno, name and amounts shape the
		// voucher built from it.
		while (data.cursor.moveToNext()) {

			// The doctype is read first because both the filter and the voucher type depend on it.
			data.docType = data.cursor.getString(data.cursor.getColumnIndex("tr_doctype"));

			// Sets skipEmpty to true as soon as a selected type equals the row's doctype, ignoring
			// case, so "sa" selects an "SA" row. If no type matches, skipEmpty ends false. With an
			// empty selectedTypes list the loop never runs, and skipEmpty keeps its value from the
			// previous row or from before the export.
			for (int j = 0; j < data.selectedTypes.size(); j++) {
				if (!data.selectedTypes.get(j).equalsIgnoreCase(data.docType)) {
					data.skipEmpty = false;
				} else {
					data.skipEmpty = true;
					break;
				}
			}
			// Only rows that passed the filter produce a voucher; the others add nothing to the
			// document.
			if (data.skipEmpty) {
				data.docDate = data.cursor.getString(data.cursor.getColumnIndex("tr_docdate"));
				data.docNo = data.cursor.getInt(data.cursor.getColumnIndex("tr_docno"));
				// This main-row name is the default PARTYLEDGERNAME; for SA and PU it is replaced
				// further down.
				data.partyName = data.cursor.getString(data.cursor.getColumnIndex("name"));
				data.sysId = data.cursor.getString(data.cursor.getColumnIndex("tr_sysid"));
				data.narration = data.cursor.getString(data.cursor.getColumnIndex("tr_narration"));
				// Rearrange the document date into year, month, day order for Tally
				data.tallyDate = data.docDate.substring(6, 10);
				// docDate must have at least 10 characters laid out as dd?mm?yyyy, otherwise
				// substring throws StringIndexOutOfBoundsException. For example, "25/03/2019"
				// becomes "20190325". The same value is written to DATE and EFFECTIVEDATE.
				data.tallyDate = data.tallyDate.concat(data.docDate.substring(3, 5));
				data.tallyDate = data.tallyDate.concat(data.docDate.substring(0, 2));
				// Each voucher gets its own TALLYMESSAGE wrapper under REQUESTDATA.
				data.itemRoot = data.xmlDocument.createElement("TALLYMESSAGE");
				data.ledgerRoot.appendChild(data.itemRoot);
				// The factory was not made namespace-aware, so xmlns:UDF is stored and serialized
				// as an ordinary attribute with the value TallyUDF.
				data.itemRoot.setAttribute("xmlns:UDF", "TallyUDF");

				// VOUCHER gets the REMOTEID, VCHTYPE and ACTION attributes, then a fixed sequence
				// of child elements; children appear in the output in the order they are appended
				// here.
				data.voucherRoot = data.xmlDocument.createElement("VOUCHER");
				data.itemRoot.appendChild(data.voucherRoot);

				// With no tr_sysid the id is built from doctype and docno, so "SA" and 42 give
				// "SA-42". sysId is replaced as well, so GUID, PARTYNAME and FBTPAYMENTTYPE
				// carry the same value as REMOTEID.
				if (data.sysId == null) {
					data.sysId = data.docType + "-" + String.valueOf(data.docNo);
					data.voucherRoot.setAttribute("REMOTEID", data.docType + "-" + String.valueOf(data.docNo));
				} else {
					data.voucherRoot.setAttribute("REMOTEID", data.sysId);
				}

				// Codes are compared case-sensitively here, while the filter above ignores case.
				// VCHTYPE is "mAccounts " plus the type word, so BR or CR gives "mAccounts
				// Receipt". A doctype matching none of these leaves typeName and voucherType as
				// set for the previous voucher.
				if (data.docType.equals("BR") || data.docType.equals("CR")) {
					data.typeName = "Receipt";
					data.voucherType = "mAccounts " + data.typeName;
				} else if (data.docType.equals("BP") || data.docType.equals("CP")) {
					data.typeName = "Payment";
					data.voucherType = "mAccounts " + data.typeName;
				} else if (data.docType.equals("SA")) {
					data.typeName = "Sales";
					data.voucherType = "mAccounts " + data.typeName;
				} else if (data.docType.equals("PU")) {
					data.typeName = "Purchase";
					data.voucherType = "mAccounts " + data.typeName;
				} else if (data.docType.equals("CN")) {
					data.typeName = "Contra";
					data.voucherType = "mAccounts " + data.typeName;
				}

                // VCHTYPE and the VOUCHERTYPENAME element below both take voucherType, so the two
                // always match within one voucher.
                data.voucherRoot.setAttribute("VCHTYPE", data.voucherType);
                data.voucherRoot.setAttribute("ACTION", "Create");

                // The element fields in data are reused as scratch handles, and their names do not
                // follow the tags they hold. For example, amountElement holds DATE here and
                // gstElement holds PARTYNAME.
                data. amountElement = data.xmlDocument.createElement("DATE");
				data.voucherRoot.appendChild(data.amountElement);
				Text amountText = data.xmlDocument.createTextNode(data.tallyDate);
				data.amountElement.appendChild(amountText);

				// GUID takes sysId, which at this point is either tr_sysid or the doctype-docno
				// fallback built above.
				data.dateElement = data.xmlDocument.createElement("GUID");
				data.voucherRoot.appendChild(data.dateElement);
				Text dateText = data.xmlDocument.createTextNode(data.sysId);
				data.dateElement.appendChild(dateText);

				// NARRATION is written only for a non-null, non-empty narration. In this pass it
				// comes before VOUCHERTYPENAME.
				if (data.narration != null) {
					if (data.narration.length() > 0) {
						data.narrationElement = data.xmlDocument.createElement("NARRATION");
						data.voucherRoot.appendChild(data.narrationElement);
						Text narrationText = data.xmlDocument.createTextNode(data.narration);
						data.narrationElement.appendChild(narrationText);
					}
				}

				data.partyElement = data.xmlDocument.createElement("VOUCHERTYPENAME");
				data.voucherRoot.appendChild(data.partyElement);
				Text partyText = data.xmlDocument.createTextNode(data.voucherType);
				data.partyElement.appendChild(partyText);

				// VOUCHERNUMBER is the integer docno as decimal text, so docno 42 gives "42".
				data.stateElement = data.xmlDocument.createElement("VOUCHERNUMBER");
				data.voucherRoot.appendChild(data.stateElement);
				Text stateText = data.xmlDocument.createTextNode("" + data.docNo);
				data.stateElement.appendChild(stateText);

				// PARTYNAME carries the voucher id, not a ledger name, so it has the same text as
				// GUID.
				data.gstElement = data.xmlDocument.createElement("PARTYNAME");
				data.voucherRoot.appendChild(data.gstElement);
				Text gstText = data.xmlDocument.createTextNode(data.sysId);
				data.gstElement.appendChild(gstText);

				data.taxRoot = data.xmlDocument.createElement("PARTYLEDGERNAME");
				data.voucherRoot.appendChild(data.taxRoot);
				// For SA and PU, the party ledger is the name on the first row that
				// getDocTransactions returns for this doctype and docno. If that query returns no
				// rows, the name from the main row stays.
				if (data.docType.equals("SA")) {
					Cursor salesCursor = data.txnDetails.getDocTransactions(data.docType, data.docNo, 0);
					if (salesCursor.moveToFirst()) {
						data.partyName = salesCursor.getString(salesCursor.getColumnIndex("name"));
					}
				} else if (data.docType.equals("PU")) {
					Cursor purchaseCursor = data.txnDetails.getDocTransactions(data.docType, data.docNo, 0);
					if (purchaseCursor.moveToFirst()) {
						data.partyName = purchaseCursor.getString(purchaseCursor.getColumnIndex("name"));
					}
				}
				Text taxLedgerText = data.xmlDocument.createTextNode(data.partyName);
				data.taxRoot.appendChild(taxLedgerText);

				// CSTFORMISSUETYPE, CSTFORMRECVTYPE and VCHGSTCLASS are written as empty elements.
				data.taxElement = data.xmlDocument.createElement("CSTFORMISSUETYPE");
				data.voucherRoot.appendChild(data.taxElement);

				data.rateElement = data.xmlDocument.createElement("CSTFORMRECVTYPE");
				data.voucherRoot.appendChild(data.rateElement);

				// In this pass FBTPAYMENTTYPE also takes sysId; the journal pass writes "Default"
				// instead.
				data.unitElement = data.xmlDocument.createElement("FBTPAYMENTTYPE");
				data.voucherRoot.appendChild(data.unitElement);
				Text unitText = data.xmlDocument.createTextNode(data.sysId);
				data.unitElement.appendChild(unitText);

				data.batchElement = data.xmlDocument.createElement("VCHGSTCLASS");
				data.voucherRoot.appendChild(data.batchElement);

				// A run of fixed flags starts here, mostly "No". The exceptions are ALTERID "1",
				// HASCASHFLOW "Yes", EFFECTIVEDATE with tallyDate, and ISINVOICE, which depends on
				// the doctype.
				data.addressElement = data.xmlDocument.createElement("DIFFACTUALQTY");
				data.voucherRoot.appendChild(data.addressElement);
				Text addressType = data.xmlDocument.createTextNode("No");
				data.addressElement.appendChild(addressType);

				data.countryElement = data.xmlDocument.createElement("AUDITED");
				data.voucherRoot.appendChild(data.countryElement);
				Text countryType = data.xmlDocument.createTextNode("No");
				data.countryElement.appendChild(countryType);

				data.pincodeElement = data.xmlDocument.createElement("FORJOBCOSTING");
				data.voucherRoot.appendChild(data.pincodeElement);
				Text pinText = data.xmlDocument.createTextNode("No");
				data.pincodeElement.appendChild(pinText);

				data.phoneElement = data.xmlDocument.createElement("ISOPTIONAL");
				data.voucherRoot.appendChild(data.phoneElement);
				Text phoneText = data.xmlDocument.createTextNode("No");
				data.phoneElement.appendChild(phoneText);

				data.emailElement = data.xmlDocument.createElement("EFFECTIVEDATE");
				data.voucherRoot.appendChild(data.emailElement);
				Text emailText = data.xmlDocument.createTextNode(data.tallyDate);
				data.emailElement.appendChild(emailText);

				data.contactElement = data.xmlDocument.createElement("USEFORINTEREST");
				data.voucherRoot.appendChild(data.contactElement);
				Text contactText = data.xmlDocument.createTextNode("No");
				data.contactElement.appendChild(contactText);

				data.bankElement = data.xmlDocument.createElement("USEFORGAINLOSS");
				data.voucherRoot.appendChild(data.bankElement);
				Text bankText = data.xmlDocument.createTextNode("No");
				data.bankElement.appendChild(bankText);

				data.ifscElement = data.xmlDocument.createElement("USEFORGODOWNTRANSFER");
				data.voucherRoot.appendChild(data.ifscElement);
				Text ifscText = data.xmlDocument.createTextNode("No");
				data.ifscElement.appendChild(ifscText);

				data.accountElement = data.xmlDocument.createElement("USEFORCOMPOUND");
				data.voucherRoot.appendChild(data.accountElement);
				Text accountText = data.xmlDocument.createTextNode("No");
				data.accountElement.appendChild(accountText);

				data.openingElement = data.xmlDocument.createElement("ALTERID");
				data.voucherRoot.appendChild(data.openingElement);
				Text openingText = data.xmlDocument.createTextNode("1");
				data.openingElement.appendChild(openingText);

				data.closingElement = data.xmlDocument.createElement("EXCISEOPENING");
				data.voucherRoot.appendChild(data.closingElement);
				Text closingText = data.xmlDocument.createTextNode("No");
				data.closingElement.appendChild(closingText);

				data.debitElement = data.xmlDocument.createElement("ISCANCELLED");
				data.voucherRoot.appendChild(data.debitElement);
				Text debitText = data.xmlDocument.createTextNode("No");
				data.debitElement.appendChild(debitText);

				data.creditElement = data.xmlDocument.createElement("HASCASHFLOW");
				data.voucherRoot.appendChild(data.creditElement);
				Text creditText = data.xmlDocument.createTextNode("Yes");
				data.creditElement.appendChild(creditText);

				data.totalElement = data.xmlDocument.createElement("ISPOSTDATED");
				data.voucherRoot.appendChild(data.totalElement);
				Text totalText = data.xmlDocument.createTextNode("No");
				data.totalElement.appendChild(totalText);

				data.discountElement = data.xmlDocument.createElement("USETRACKINGNUMBER");
				data.voucherRoot.appendChild(data.discountElement);
				Text detText = data.xmlDocument.createTextNode("No");
				data.discountElement.appendChild(detText);

				// ISINVOICE is "Yes" only for SA; PU and every other doctype get "No".
				data.cessElement = data.xmlDocument.createElement("ISINVOICE");
				data.voucherRoot.appendChild(data.cessElement);
                if (data.docType.equals("SA")) {
                    Text cstText = data.xmlDocument.createTextNode("Yes");
                    data.cessElement.appendChild(cstText);
                }else{
                    Text cstText = data.xmlDocument.createTextNode("No");
                    data.cessElement.appendChild(cstText);
                }

                data.roundElement = data.xmlDocument.createElement("MFGJOURNAL");
				data.voucherRoot.appendChild(data.roundElement);
				Text roundText = data.xmlDocument.createTextNode("No");
				data.roundElement.appendChild(roundText);

				data.flagElement = data.xmlDocument.createElement("HASDISCOUNTS");
				data.voucherRoot.appendChild(data.flagElement);
				Text flagText = data.xmlDocument.createTextNode("No");
				data.flagElement.appendChild(flagText);

				data.orderElement = data.xmlDocument.createElement("ASPAYSLIP");
				data.voucherRoot.appendChild(data.orderElement);
				Text orderText = data.xmlDocument.createTextNode("No");
				data.orderElement.appendChild(orderText);

				data.reasonElement = data.xmlDocument.createElement("ISDELETED");
				data.voucherRoot.appendChild(data.reasonElement);
				Text reasonText = data.xmlDocument.createTextNode("No");
				data.reasonElement.appendChild(reasonText);

				data.remarkElement = data.xmlDocument.createElement("ASORIGINAL");
				data.voucherRoot.appendChild(data.remarkElement);
				Text remarkText = data.xmlDocument.createTextNode("No");
				data.remarkElement.appendChild(remarkText);

				// recordCount restarts at zero for each voucher. It counts only the entries from
				// the excluding-main query, not the main row's own entry.
				data.recordCount = 0;
				// For SA and PU, the main row's ledger entry comes first, ahead of the other
				// lines. For every other doctype the same entry is appended after them, at the end
				// of the voucher.
				if (data.docType.equals("SA") || data.docType.equals("PU")) {
					data.ledgerName = data.cursor.getString(data.cursor.getColumnIndex("name"));
					// Sign rule for the main row: a positive tr_debit is negated and marked
					// ISDEEMEDPOSITIVE Yes; otherwise tr_credit is written as it is and marked No.
					// For example, debit 500 gives "-500.0" with Yes, and debit 0 with credit 300
					// gives "300.0" with No. Here exportDone only carries this choice to
					// ISDEEMEDPOSITIVE.
					data.totalAmount = data.cursor.getDouble(data.cursor.getColumnIndex("tr_debit"));
					if (data.totalAmount > 0) {
						data.totalAmount = data.totalAmount * -1;
						data.exportDone = false;
					} else {
						data.totalAmount = data.cursor.getDouble(data.cursor.getColumnIndex("tr_credit"));
						data.exportDone = true;
					}
					// The entry is built apart from the tree and attached to the voucher only
					// after AMOUNT is set. Its child order is LEDGERNAME, GSTCLASS (empty),
					// ISDEEMEDPOSITIVE, LEDGERFROMITEM, REMOVEZEROENTRIES, ISPARTYLEDGER, AMOUNT.
					data.codeElement = data.xmlDocument.createElement("ALLLEDGERENTRIES.LIST");
					data.typeElement = data.xmlDocument.createElement("LEDGERNAME");
					data.codeElement.appendChild(data.typeElement);
					Text typeNode = data.xmlDocument.createTextNode(data.ledgerName);
					data.typeElement.appendChild(typeNode);
					data.modeElement = data.xmlDocument.createElement("GSTCLASS");
					data.codeElement.appendChild(data.modeElement);
					data.noteElement = data.xmlDocument.createElement("ISDEEMEDPOSITIVE");
					data.codeElement.appendChild(data.noteElement);
					if (!data.exportDone) {
						Text noteNode = data.xmlDocument.createTextNode("Yes");
						data.noteElement.appendChild(noteNode);
					} else {
						Text noteNode = data.xmlDocument.createTextNode("No");
						data.noteElement.appendChild(noteNode);
					}
					data.refElement = data.xmlDocument.createElement("LEDGERFROMITEM");
					data.codeElement.appendChild(data.refElement);
					Text refText = data.xmlDocument.createTextNode("No");
					data.refElement.appendChild(refText);
					data.idElement = data.xmlDocument.createElement("REMOVEZEROENTRIES");
					data.codeElement.appendChild(data.idElement);
					Text idText = data.xmlDocument.createTextNode("Yes");
					data.idElement.appendChild(idText);
					// The main row's entry is marked ISPARTYLEDGER No, while the entries for the
					// other lines below are marked Yes.
					data.nameElement = data.xmlDocument.createElement("ISPARTYLEDGER");
					data.codeElement.appendChild(data.nameElement);
					Text nameText = data.xmlDocument.createTextNode("No");
					data.nameElement.appendChild(nameText);
					data.summaryElement = data.xmlDocument.createElement("AMOUNT");
					data.codeElement.appendChild(data.summaryElement);
					// String.valueOf writes a double with a decimal point, so 500 becomes "500.0".
					// Magnitudes of ten million or more, or below 0.001, come out in exponent
					// form, such as "1.0E7".
					Text summaryText = data.xmlDocument.createTextNode(String.valueOf(data.totalAmount));
					data.summaryElement.appendChild(summaryText);
					data.voucherRoot.appendChild(data.codeElement);
				}
				// Fetches this document's other lines, without the main one, for the same company,
				// year, doctype and docno. Each row becomes one ALLLEDGERENTRIES.LIST.
				data.itemCursor = data.txnDetails.getDocEntriesExcludingMain(data.companyId, data.yearId, data.docType, data.docNo);
				while (data.itemCursor.moveToNext()) {

					data.ledgerName = data.itemCursor.getString(data.itemCursor.getColumnIndex("name"));
					// For these lines ISDEEMEDPOSITIVE depends only on tr_credit: above zero gives
					// No, and zero or less gives Yes.
					data.totalAmount = data.itemCursor.getDouble(data.itemCursor.getColumnIndex("tr_credit"));
					if (data.totalAmount <= 0) {
						data.totalAmount = data.itemCursor.getDouble(data.itemCursor.getColumnIndex("tr_debit"));
						data.exportDone = false;
					} else {
						data.exportDone = true;
					}
					data.codeElement = data.xmlDocument.createElement("ALLLEDGERENTRIES.LIST");
					data.typeElement = data.xmlDocument.createElement("LEDGERNAME");
					data.codeElement.appendChild(data.typeElement);
					Text typeNode = data.xmlDocument.createTextNode(data.ledgerName);
					data.typeElement.appendChild(typeNode);
					data.modeElement = data.xmlDocument.createElement("GSTCLASS");
					data.codeElement.appendChild(data.modeElement);
					data.noteElement = data.xmlDocument.createElement("ISDEEMEDPOSITIVE");
					data.codeElement.appendChild(data.noteElement);
					if (!data.exportDone) {
						Text noteNode = data.xmlDocument.createTextNode("Yes");
						data.noteElement.appendChild(noteNode);
					} else {
						Text noteNode = data.xmlDocument.createTextNode("No");
						data.noteElement.appendChild(noteNode);
					}
					data.refElement = data.xmlDocument.createElement("LEDGERFROMITEM");
					data.codeElement.appendChild(data.refElement);
					Text refText = data.xmlDocument.createTextNode("No");
					data.refElement.appendChild(refText);
					data.idElement = data.xmlDocument.createElement("REMOVEZEROENTRIES");
					data.codeElement.appendChild(data.idElement);
					Text idText = data.xmlDocument.createTextNode("Yes");
					data.idElement.appendChild(idText);
					data.nameElement = data.xmlDocument.createElement("ISPARTYLEDGER");
					data.codeElement.appendChild(data.nameElement);
					Text nameText = data.xmlDocument.createTextNode("Yes");
					data.nameElement.appendChild(nameText);
					data.summaryElement = data.xmlDocument.createElement("AMOUNT");
					data.codeElement.appendChild(data.summaryElement);
					// AMOUNT is read again from the row, with the same rule as the main row: a
					// positive debit is negated, otherwise credit is used. Debit 150 with credit 0
					// gives "-150.0" with Yes. Debit 0 with credit 200 gives "200.0" with No.
					// Debit 100 with credit 50 gives "-100.0" with No.
					data.totalAmount = data.itemCursor.getDouble(data.itemCursor.getColumnIndex("tr_debit"));
					if (data.totalAmount > 0) {
						data.totalAmount = data.totalAmount * -1;
					} else {
						data.totalAmount = data.itemCursor.getDouble(data.itemCursor.getColumnIndex("tr_credit"));
					}
					Text summaryText = data.xmlDocument.createTextNode(String.valueOf(data.totalAmount));
					data.summaryElement.appendChild(summaryText);
					data.voucherRoot.appendChild(data.codeElement);
					data.recordCount++;
				}
				// Documents other than SA and PU get the main row's entry last, with the same sign
				// rule and ISPARTYLEDGER No as the SA and PU case.
				if (!data.docType.equals("SA") && !data.docType.equals("PU")) {
					data.ledgerName = data.cursor.getString(data.cursor.getColumnIndex("name"));
					data.totalAmount = data.cursor.getDouble(data.cursor.getColumnIndex("tr_debit"));
					if (data.totalAmount > 0) {
						data.totalAmount = data.totalAmount * -1;
						data.exportDone = false;
					} else {
						data.totalAmount = data.cursor.getDouble(data.cursor.getColumnIndex("tr_credit"));
						data.exportDone = true;
					}
					data.codeElement = data.xmlDocument.createElement("ALLLEDGERENTRIES.LIST");
					data.typeElement = data.xmlDocument.createElement("LEDGERNAME");
					data.codeElement.appendChild(data.typeElement);
					Text typeNode = data.xmlDocument.createTextNode(data.ledgerName);
					data.typeElement.appendChild(typeNode);
					data.modeElement = data.xmlDocument.createElement("GSTCLASS");
					data.codeElement.appendChild(data.modeElement);
					data.noteElement = data.xmlDocument.createElement("ISDEEMEDPOSITIVE");
					data.codeElement.appendChild(data.noteElement);
					if (!data.exportDone) {
						Text noteNode = data.xmlDocument.createTextNode("Yes");
						data.noteElement.appendChild(noteNode);
					} else {
						Text noteNode = data.xmlDocument.createTextNode("No");
						data.noteElement.appendChild(noteNode);
					}
					data.refElement = data.xmlDocument.createElement("LEDGERFROMITEM");
					data.codeElement.appendChild(data.refElement);
					Text refText = data.xmlDocument.createTextNode("No");
					data.refElement.appendChild(refText);
					data.idElement = data.xmlDocument.createElement("REMOVEZEROENTRIES");
					data.codeElement.appendChild(data.idElement);
					Text idText = data.xmlDocument.createTextNode("Yes");
					data.idElement.appendChild(idText);
					data.nameElement = data.xmlDocument.createElement("ISPARTYLEDGER");
					data.codeElement.appendChild(data.nameElement);
					Text nameText = data.xmlDocument.createTextNode("No");
					data.nameElement.appendChild(nameText);
					data.summaryElement = data.xmlDocument.createElement("AMOUNT");
					data.codeElement.appendChild(data.summaryElement);
					Text summaryText = data.xmlDocument.createTextNode(String.valueOf(data.totalAmount));
					data.summaryElement.appendChild(summaryText);
					data.voucherRoot.appendChild(data.codeElement);
				}
			}
		}

		// 70 marks the end of the ledger pass; buildVoucherEntries reports 90 when it finishes.
		publishProgress(70);

		// This call must follow the loop, because it closes the ledger cursor in data.cursor and
		// appends to the same document and ledgerRoot.
		buildVoucherEntries();

		// If no transformer can be made, the exception is only printed and transformer stays null,
		// so setOutputProperties below throws NullPointerException.
		TransformerFactory transformerFactory = TransformerFactory.newInstance();
		try {
			transformer = transformerFactory.newTransformer();
		} catch (TransformerConfigurationException e) {
			e.printStackTrace();
		}
		// The output is indented and starts with an XML 1.0 declaration naming UTF-8.
		Properties outFormat = new Properties();
		outFormat.setProperty(OutputKeys.INDENT, "yes");
		outFormat.setProperty(OutputKeys.METHOD, "xml");
		outFormat.setProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
		outFormat.setProperty(OutputKeys.VERSION, "1.0");
		outFormat.setProperty(OutputKeys.ENCODING, "UTF-8");

		transformer.setOutputProperties(outFormat);

		DOMSource domSource = new DOMSource(data.xmlDocument.getDocumentElement());
		OutputStream output = new ByteArrayOutputStream();
		StreamResult streamResult = new StreamResult(output);

		// A TransformerException is only printed. The file is still written with whatever the
		// stream holds by then, which may be partial or empty.
		try {
			transformer.transform(domSource, streamResult);
		} catch (TransformerException e) {
			e.printStackTrace();
		}
		// toString decodes with the platform default charset, and the OutputStreamWriter below
		// encodes with it too. On Android that default is UTF-8, which matches the declaration.
		String xmlString = output.toString();

		try {
			// The file is written to an mAccounts folder on external storage, named
			// "<company>_Transactions.xml". FileOutputStream truncates and overwrites any existing
			// file. The folder is made when missing, since createNewFile makes no directories.
			data.xmlFile = new File(Environment.getExternalStorageDirectory() + File.separator + "mAccounts" + File.separator + data.companyName + "_Transactions.xml");
			data.xmlFile.getParentFile().mkdirs();
			if (!data.xmlFile.exists()) {
				data.xmlFile.createNewFile();
			}
			FileOutputStream fileOutputStream = new FileOutputStream(data.xmlFile);
			OutputStreamWriter outWriter = new OutputStreamWriter(fileOutputStream);
			outWriter.append(xmlString);
			// Closing the writer flushes the buffered text and closes the underlying file stream.
			outWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
			// A null xmlFile is the failure signal that showConfirmation checks before showing any
			// dialog.
			data.xmlFile = null;
		}

	}

	/**
	 * This runs on the UI thread through onPostExecute. It shows the file name only when the
	 * write succeeded.
	 */
	protected void showConfirmation(Void result) {
		super.onPostExecute(result);

		// The progress dialog is dismissed in every outcome, before the xmlFile check.
		data.progressDialog.dismiss();
		if (data.xmlFile == null)
			return;

		// The dialog gets only the file name, such as "<company>_Transactions.xml", not the
		// folder.
		data.successDialog = new ConfirmDialog(data.context, data.xmlFile.getName());
		data.successDialog.show(data.getFragmentManager(), "ConfirmDialog");
	}

	/**
	 * Only the first value of each publishProgress call is used; every call in this class passes a
	 * single value from 10 to 100.
	 */
	protected void updateProgress(Integer... progress) {
		// progressBar must already be set in data, since this runs for the first
		// publishProgress(10).
		data.progressBar.setProgress(progress[0]);
		super.onProgressUpdate(progress);
	}

	/**
	 * Second pass: appends journal vouchers from the cross-leg query to the same REQUESTDATA node.
	 * It needs buildAndSaveXml to have set xmlDocument, ledgerRoot, txnDetails, companyId and
	 * yearId, and it closes the ledger cursor left in data.cursor before replacing it.
	 */
	public void buildVoucherEntries() {
		data.cursor.close();
		// Only the journal pass runs; the contra branch is never reached
		for (int k = 1; k <= 1; k++) {
			if (k == 1) {
				data.cursor = data.txnDetails.getCrossLegTransactions(data.companyId, data.yearId, "JV", "tr_docdate");
			} else {
				data.cursor = data.txnDetails.getCrossLegTransactions(data.companyId, data.yearId, "CN", "tr_docdate");
			}
			while (data.cursor.moveToNext()) {
				data.docType = data.cursor.getString(data.cursor.getColumnIndex("tr_doctype"));
				// Matching here is case-sensitive, unlike the first pass, so a selected "jv" does
				// not select a "JV" row. In this pass a match sets includeCancelled.
				for (int j = 0; j < data.selectedTypes.size(); j++) {
					if (data.selectedTypes.get(j).equals(data.docType)) {
						if (k == 0) {
							data.exportAll = true;
						}
						if (k == 1) {
							data.includeCancelled = true;
						}
						break;
					}
				}
				// With k fixed at 1, only includeCancelled decides whether the row is written; the
				// exportAll half never applies.
				if (k == 0 && data.exportAll || k == 1 && data.includeCancelled) {
					data.docDate = data.cursor.getString(data.cursor.getColumnIndex("tr_docdate"));
					data.docNo = data.cursor.getInt(data.cursor.getColumnIndex("tr_docno"));
					data.partyName = data.cursor.getString(data.cursor.getColumnIndex("name"));
					data.sysId = data.cursor.getString(data.cursor.getColumnIndex("tr_sysid"));
					data.narration = data.cursor.getString(data.cursor.getColumnIndex("tr_narration"));
					// Rearrange the document date into year, month, day order for Tally
					data.tallyDate = data.docDate.substring(6, 10);
					data.tallyDate = data.tallyDate.concat(data.docDate.substring(3, 5));
					data.tallyDate = data.tallyDate.concat(data.docDate.substring(0, 2));
					// The line cursor is fetched before the voucher is built; its rows become the
					// entries appended after the fixed flags.
					data.itemCursor = data.txnDetails.getDocEntriesExcludingMain(data.companyId, data.yearId, data.docType, data.docNo);
					data.itemRoot = data.xmlDocument.createElement("TALLYMESSAGE");
					data.ledgerRoot.appendChild(data.itemRoot);
					data.itemRoot.setAttribute("xmlns:UDF", "TallyUDF");

					data.voucherRoot = data.xmlDocument.createElement("VOUCHER");
					data.itemRoot.appendChild(data.voucherRoot);

					// In this pass sysId is not replaced. GUID and PARTYNAME carry tr_sysid
					// exactly as read, while only REMOTEID falls back to doctype-docno.
					if (data.sysId == null) {
						data.voucherRoot.setAttribute("REMOTEID", data.docType + "-" + String.valueOf(data.docNo));
					} else {
						data.voucherRoot.setAttribute("REMOTEID", data.sysId);
					}

					// Only CN and JV set voucherType. Any other doctype keeps the value left by
					// the previous voucher, which may come from the first pass.
					if (data.docType.equals("CN")) {
						data.typeName = "Contra";
						data.voucherType = "mAccounts " + data.typeName;
					} else if (data.docType.equals("JV")) {
						data.typeName = "Journal";
						data.voucherType = "mAccounts " + data.typeName;
					}

					data.voucherRoot.setAttribute("VCHTYPE", data.voucherType);
					data.voucherRoot.setAttribute("ACTION", "Create");

					data. amountElement = data.xmlDocument.createElement("DATE");
					data.voucherRoot.appendChild(data.amountElement);
					Text amountText = data.xmlDocument.createTextNode(data.tallyDate);
					data.amountElement.appendChild(amountText);

					data.dateElement = data.xmlDocument.createElement("GUID");
					data.voucherRoot.appendChild(data.dateElement);
					Text dateText = data.xmlDocument.createTextNode(data.sysId);
					data.dateElement.appendChild(dateText);

					// In this pass VOUCHERTYPENAME comes before NARRATION, the reverse of the
					// first pass.
					data.partyElement = data.xmlDocument.createElement("VOUCHERTYPENAME");
					data.voucherRoot.appendChild(data.partyElement);
					Text partyText = data.xmlDocument.createTextNode(data.voucherType);
					data.partyElement.appendChild(partyText);

					if (data.narration != null) {
						if (data.narration.length() > 0) {
							data.narrationElement = data.xmlDocument.createElement("NARRATION");
							data.voucherRoot.appendChild(data.narrationElement);
							Text narrationText = data.xmlDocument.createTextNode(data.narration);
							data.narrationElement.appendChild(narrationText);
						}
					}

					data.stateElement = data.xmlDocument.createElement("VOUCHERNUMBER");
					data.voucherRoot.appendChild(data.stateElement);
					Text docNoText = data.xmlDocument.createTextNode("" + data.docNo);
					data.stateElement.appendChild(docNoText);

					data.gstElement = data.xmlDocument.createElement("PARTYNAME");
					data.voucherRoot.appendChild(data.gstElement);
					Text sysIdText = data.xmlDocument.createTextNode(data.sysId);
					data.gstElement.appendChild(sysIdText);

					// PARTYLEDGERNAME is the main row's name, with no extra lookup as done for SA
					// and PU in the first pass.
					data.taxRoot = data.xmlDocument.createElement("PARTYLEDGERNAME");
					data.voucherRoot.appendChild(data.taxRoot);
					Text taxLedgerText = data.xmlDocument.createTextNode(data.partyName);
					data.taxRoot.appendChild(taxLedgerText);

					Element issueTypeElement = data.xmlDocument.createElement("CSTFORMISSUETYPE");
					data.voucherRoot.appendChild(issueTypeElement);

					data.rateElement = data.xmlDocument.createElement("CSTFORMRECVTYPE");
					data.voucherRoot.appendChild(data.rateElement);

					data.unitElement = data.xmlDocument.createElement("FBTPAYMENTTYPE");
					data.voucherRoot.appendChild(data.unitElement);
					// FBTPAYMENTTYPE is the fixed text "Default" here, not the voucher id.
					Text unitText = data.xmlDocument.createTextNode("Default");
					data.unitElement.appendChild(unitText);

					data.batchElement = data.xmlDocument.createElement("VCHGSTCLASS");
					data.voucherRoot.appendChild(data.batchElement);

					data.addressElement = data.xmlDocument.createElement("DIFFACTUALQTY");
					data.voucherRoot.appendChild(data.addressElement);
					Text addressType = data.xmlDocument.createTextNode("No");
					data.addressElement.appendChild(addressType);

					data.countryElement = data.xmlDocument.createElement("AUDITED");
					data.voucherRoot.appendChild(data.countryElement);
					Text countryType = data.xmlDocument.createTextNode("No");
					data.countryElement.appendChild(countryType);

					data.pincodeElement = data.xmlDocument.createElement("FORJOBCOSTING");
					data.voucherRoot.appendChild(data.pincodeElement);
					Text pinText = data.xmlDocument.createTextNode("No");
					data.pincodeElement.appendChild(pinText);

					data.phoneElement = data.xmlDocument.createElement("ISOPTIONAL");
					data.voucherRoot.appendChild(data.phoneElement);
					Text phoneText = data.xmlDocument.createTextNode("No");
					data.phoneElement.appendChild(phoneText);

					data.emailElement = data.xmlDocument.createElement("EFFECTIVEDATE");
					data.voucherRoot.appendChild(data.emailElement);
					Text emailText = data.xmlDocument.createTextNode(data.tallyDate);
					data.emailElement.appendChild(emailText);

					data.contactElement = data.xmlDocument.createElement("USEFORINTEREST");
					data.voucherRoot.appendChild(data.contactElement);
					Text contactText = data.xmlDocument.createTextNode("No");
					data.contactElement.appendChild(contactText);

					data.bankElement = data.xmlDocument.createElement("USEFORGAINLOSS");
					data.voucherRoot.appendChild(data.bankElement);
					Text bankText = data.xmlDocument.createTextNode("No");
					data.bankElement.appendChild(bankText);

					data.ifscElement = data.xmlDocument.createElement("USEFORGODOWNTRANSFER");
					data.voucherRoot.appendChild(data.ifscElement);
					Text ifscText = data.xmlDocument.createTextNode("No");
					data.ifscElement.appendChild(ifscText);

					data.accountElement = data.xmlDocument.createElement("USEFORCOMPOUND");
					data.voucherRoot.appendChild(data.accountElement);
					Text accountText = data.xmlDocument.createTextNode("No");
					data.accountElement.appendChild(accountText);

					data.openingElement = data.xmlDocument.createElement("ALTERID");
					data.voucherRoot.appendChild(data.openingElement);
					Text openingText = data.xmlDocument.createTextNode("1");
					data.openingElement.appendChild(openingText);

					data.closingElement = data.xmlDocument.createElement("EXCISEOPENING");
					data.voucherRoot.appendChild(data.closingElement);
					Text closingText = data.xmlDocument.createTextNode("No");
					data.closingElement.appendChild(closingText);

					data.debitElement = data.xmlDocument.createElement("ISCANCELLED");
					data.voucherRoot.appendChild(data.debitElement);
					Text debitText = data.xmlDocument.createTextNode("No");
					data.debitElement.appendChild(debitText);

					data.creditElement = data.xmlDocument.createElement("HASCASHFLOW");
					data.voucherRoot.appendChild(data.creditElement);
					Text creditText = data.xmlDocument.createTextNode("Yes");
					data.creditElement.appendChild(creditText);

					data.totalElement = data.xmlDocument.createElement("ISPOSTDATED");
					data.voucherRoot.appendChild(data.totalElement);
					Text totalText = data.xmlDocument.createTextNode("No");
					data.totalElement.appendChild(totalText);

					data.discountElement = data.xmlDocument.createElement("USETRACKINGNUMBER");
					data.voucherRoot.appendChild(data.discountElement);
					Text detText = data.xmlDocument.createTextNode("No");
					data.discountElement.appendChild(detText);

					data.cessElement = data.xmlDocument.createElement("ISINVOICE");
					data.voucherRoot.appendChild(data.cessElement);
					Text cstText = data.xmlDocument.createTextNode("No");
					data.cessElement.appendChild(cstText);

					data.roundElement = data.xmlDocument.createElement("MFGJOURNAL");
					data.voucherRoot.appendChild(data.roundElement);
					Text roundText = data.xmlDocument.createTextNode("No");
					data.roundElement.appendChild(roundText);

					data.flagElement = data.xmlDocument.createElement("HASDISCOUNTS");
					data.voucherRoot.appendChild(data.flagElement);
					Text flagText = data.xmlDocument.createTextNode("No");
					data.flagElement.appendChild(flagText);

					data.orderElement = data.xmlDocument.createElement("ASPAYSLIP");
					data.voucherRoot.appendChild(data.orderElement);
					Text orderText = data.xmlDocument.createTextNode("No");
					data.orderElement.appendChild(orderText);

					data.reasonElement = data.xmlDocument.createElement("ISDELETED");
					data.voucherRoot.appendChild(data.reasonElement);
					Text reasonText = data.xmlDocument.createTextNode("No");
					data.reasonElement.appendChild(reasonText);

					data.remarkElement = data.xmlDocument.createElement("ASORIGINAL");
					data.voucherRoot.appendChild(data.remarkElement);
					Text remarkText = data.xmlDocument.createTextNode("No");
					data.remarkElement.appendChild(remarkText);

					// recordCount counts this voucher's line entries, as in the first pass.
					data.recordCount = 0;
					while (data.itemCursor.moveToNext()) {
						if (data.narration == null || data.narration.isEmpty()) {
							data.narration = data.itemCursor.getString(data.itemCursor.getColumnIndex("tr_narration"));
						}
						data.ledgerName = data.itemCursor.getString(data.itemCursor.getColumnIndex("name"));
						// The line entries follow the same rules as in the first pass:
						// ISDEEMEDPOSITIVE comes from tr_credit, and AMOUNT is tr_debit negated
						// when positive, otherwise tr_credit.
						data.totalAmount = data.itemCursor.getDouble(data.itemCursor.getColumnIndex("tr_credit"));
						if (data.totalAmount <= 0) {
							data.totalAmount = data.itemCursor.getDouble(data.itemCursor.getColumnIndex("tr_debit"));
							data.exportDone = false;
						} else {
							data.exportDone = true;
						}
						data.codeElement = data.xmlDocument.createElement("ALLLEDGERENTRIES.LIST");
						data.typeElement = data.xmlDocument.createElement("LEDGERNAME");
						data.codeElement.appendChild(data.typeElement);
						Text typeNode = data.xmlDocument.createTextNode(data.ledgerName);
						data.typeElement.appendChild(typeNode);
						data.modeElement = data.xmlDocument.createElement("GSTCLASS");
						data.codeElement.appendChild(data.modeElement);
						data.noteElement = data.xmlDocument.createElement("ISDEEMEDPOSITIVE");
						data.codeElement.appendChild(data.noteElement);
						if (!data.exportDone) {
							Text noteNode = data.xmlDocument.createTextNode("Yes");
							data.noteElement.appendChild(noteNode);
						} else {
							Text noteNode = data.xmlDocument.createTextNode("No");
							data.noteElement.appendChild(noteNode);
						}
						data.refElement = data.xmlDocument.createElement("LEDGERFROMITEM");
						data.codeElement.appendChild(data.refElement);
						Text refText = data.xmlDocument.createTextNode("No");
						data.refElement.appendChild(refText);
						data.idElement = data.xmlDocument.createElement("REMOVEZEROENTRIES");
						data.codeElement.appendChild(data.idElement);
						Text idText = data.xmlDocument.createTextNode("Yes");
						data.idElement.appendChild(idText);
						data.nameElement = data.xmlDocument.createElement("ISPARTYLEDGER");
						data.codeElement.appendChild(data.nameElement);
						// Every entry in a journal voucher is marked ISPARTYLEDGER Yes, including
						// the main row's entry below.
						Text nameText = data.xmlDocument.createTextNode("Yes");
						data.nameElement.appendChild(nameText);
						data.summaryElement = data.xmlDocument.createElement("AMOUNT");
						data.codeElement.appendChild(data.summaryElement);
						data.totalAmount = data.itemCursor.getDouble(data.itemCursor.getColumnIndex("tr_debit"));
						if (data.totalAmount > 0) {
							data.totalAmount = data.totalAmount * -1;
						} else {
							data.totalAmount = data.itemCursor.getDouble(data.itemCursor.getColumnIndex("tr_credit"));
						}
						Text summaryText = data.xmlDocument.createTextNode(String.valueOf(data.totalAmount));
						data.summaryElement.appendChild(summaryText);
						data.voucherRoot.appendChild(data.codeElement);
						data.recordCount++;
					}
					// The main row's entry is appended last. Unlike the first pass, its
					// ISDEEMEDPOSITIVE follows the line rule and is decided from tr_credit. Credit
					// 300 with debit 0 gives No and "300.0", and debit 500 with credit 0 gives Yes
					// and "-500.0". With both positive, the answer is No here, where the first
					// pass would give Yes.
					data.ledgerName = data.cursor.getString(data.cursor.getColumnIndex("name"));
					data.totalAmount = data.cursor.getDouble(data.cursor.getColumnIndex("tr_credit"));
					if (data.totalAmount <= 0) {
						data.totalAmount = data.cursor.getDouble(data.cursor.getColumnIndex("tr_debit"));
						data.exportDone = false;
					} else {
						data.exportDone = true;
					}
					data.codeElement = data.xmlDocument.createElement("ALLLEDGERENTRIES.LIST");
					data.typeElement = data.xmlDocument.createElement("LEDGERNAME");
					data.codeElement.appendChild(data.typeElement);
					Text typeNode = data.xmlDocument.createTextNode(data.ledgerName);
					data.typeElement.appendChild(typeNode);
					data.modeElement = data.xmlDocument.createElement("GSTCLASS");
					data.codeElement.appendChild(data.modeElement);
					data.noteElement = data.xmlDocument.createElement("ISDEEMEDPOSITIVE");
					data.codeElement.appendChild(data.noteElement);
					if (!data.exportDone) {
						Text noteNode = data.xmlDocument.createTextNode("Yes");
						data.noteElement.appendChild(noteNode);
					} else {
						Text noteNode = data.xmlDocument.createTextNode("No");
						data.noteElement.appendChild(noteNode);
					}
					data.refElement = data.xmlDocument.createElement("LEDGERFROMITEM");
					data.codeElement.appendChild(data.refElement);
					Text refText = data.xmlDocument.createTextNode("No");
					data.refElement.appendChild(refText);
					data.idElement = data.xmlDocument.createElement("REMOVEZEROENTRIES");
					data.codeElement.appendChild(data.idElement);
					Text idText = data.xmlDocument.createTextNode("Yes");
					data.idElement.appendChild(idText);
					data.nameElement = data.xmlDocument.createElement("ISPARTYLEDGER");
					data.codeElement.appendChild(data.nameElement);
					Text nameText = data.xmlDocument.createTextNode("Yes");
					data.nameElement.appendChild(nameText);
					data.summaryElement = data.xmlDocument.createElement("AMOUNT");
					data.codeElement.appendChild(data.summaryElement);
					data.totalAmount = data.cursor.getDouble(data.cursor.getColumnIndex("tr_debit"));
					if (data.totalAmount > 0) {
						data.totalAmount = data.totalAmount * -1;
					} else {
						data.totalAmount = data.cursor.getDouble(data.cursor.getColumnIndex("tr_credit"));
					}
					Text summaryText = data.xmlDocument.createTextNode(String.valueOf(data.totalAmount));
					data.summaryElement.appendChild(summaryText);
					data.voucherRoot.appendChild(data.codeElement);
				}
			}
		}
		// 90 is the last step before serialization; exportInBackground reports 100 once the file
		// step is done.
		publishProgress(90);
	}
}
