/*
 * Imports a Tally XML voucher export into txn_details on a background thread. doInBackground calls
 * parseXmlFile, which streams the file through a SAX TallyXmlHandler. The handler calls back into
 * the setters, findLedgerId and validateVoucher here and stages each ledger line in
 * tally_txn_details. Only a parse that throws nothing goes on to saveTransactions, which copies
 * the staged lines under new document numbers. Both classes read and reset the totals, flags and
 * result bundle of one shared ImportData object, and onPostExecute finishes the screen when
 * cancelled is true, as saveTransactions leaves it, and otherwise shows the result dialog.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.talmero.mAccountsFT.Services.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

 public class TallyImportTask extends AsyncTask<Void, Integer, Void>{
	 String filePath;
	 final ImportData importData;

	public TallyImportTask(ImportData importData,Context context,String filePath) {
		this.importData = importData;
		this.filePath = filePath;
		
	}

	/**
	 * Runs when each TALLYMESSAGE ends. runningTotal sums entries not marked ISDEEMEDPOSITIVE
	 * "Yes" and grandTotal sums those marked "Yes". The voucher is rejected when the two
	 * differ. Returns 1 on success and -1 on either rejection, and -1 makes the
	 * handler abort the parse.
	 */
	public int validateVoucher() {
		// Computed before the comparison, so it is set even for a rejected voucher: running 500.00
		// against grand 450.00 gives 50.00.
		importData.openingBalance = importData.runningTotal.subtract(importData.grandTotal);

		// compareTo ignores scale, so totals of 100.0 and 100.00 count as equal where equals would
		// not.
		if (importData.runningTotal.compareTo(importData.grandTotal) != 0) {

			importData.grandTotal = new BigDecimal(0);
			importData.runningTotal = new BigDecimal(0);
			importData.debitTotal = new BigDecimal(0);
			importData.creditTotal = new BigDecimal(0);
			importData.resultBundle.putString("ERROR", "Debit/Credit Not Matching for " + importData.itemName);
			importData.resultBundle.putLong("ERROR_KEY", -1);
			importData.cancelled = false;
			importData.canImport = false;
		} else if (AppUtils.checkDateRange(importData.unitName) < 1) {

			importData.resultBundle.putString("ERROR", "Date in XML is not in the range of Financial Period ");
			importData.resultBundle.putLong("ERROR_KEY", -1);
			importData.canImport = false;
			importData.cancelled = false;
		} else {
			// Removes txn_details rows of this company whose tr_sysid equals this voucher's
			// REMOTEID, so rows from an earlier import of the same voucher are not kept beside
			// those that saveTransactions writes later.
			if (importData.canImport) {
				String preSql = " DELETE FROM txn_details " + " WHERE tr_cocode = ? "
						+ "AND tr_sysid = ?";
				importData.database.execSQL(preSql, new Object[] { String.valueOf(importData.company), importData.itemName });
			}

			importData.creditTotal = new BigDecimal(0);
			importData.debitTotal = new BigDecimal(0);
			importData.skipCount = 0;
			importData.runningTotal = new BigDecimal(0);
			importData.grandTotal = new BigDecimal(0);
			importData.debitTotal = new BigDecimal(0);
			importData.creditTotal = new BigDecimal(0);

			// Re-enables staging for the next voucher, since an unknown voucher or entry type
			// during this one clears canImport.
			importData.canImport = true;
			return 1;
		}

		// Both rejection branches fall through to here; the handler turns -1 into a SAXException,
		// which ends the parse inside the catch of parseXmlFile.
		return -1;
	}

	/**
	 * Errors go into importData.resultBundle, replaced here so no message from an earlier run
	 * remains; the method returns null on every path.
	 */
	public Bundle parseXmlFile(String filePath) {

		importData.resultBundle = new Bundle();

		try {

			importData.importFile = new File(filePath);

			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			SAXParser parser = parserFactory.newSAXParser();

			// Do not resolve external entities from the imported file
			try {
				parser.getXMLReader().setFeature("http://xml.org/sax/features/external-general-entities", false);
				parser.getXMLReader().setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception e) {
				// Parser does not support these features
			}

			importData.logBuffer = new StringBuffer();
			TallyXmlHandler xmlHandler = new TallyXmlHandler(this);

			FileInputStream in = new FileInputStream(importData.importFile);
			try {
				InputSource inputSource = new InputSource(in);
				inputSource.setEncoding("UTF-8");

				parser.parse(inputSource, xmlHandler);
			} finally {
				in.close();
			}

			// Reached only when the parse threw nothing; a rejected voucher or a missing ledger
			// throws straight to the catch below and skips saveTransactions.
			publishProgress(40);

			saveTransactions();

		} catch (Exception e) {

			// Leaving cancelled false makes onPostExecute show the result dialog rather than
			// finish.
			importData.cancelled = false;
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected Void doInBackground(Void... voids) {
		publishProgress(10);

		importData.savedState = new Bundle();

		importData.savedState = parseXmlFile(filePath);

		publishProgress(100);
		return null;
	}

	public void insertTxn(ContentValues values) {
		importData.rowId = importData.database.insert("txn_details", null, values);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		importData.showProgressDialog();
	}

	@Override
	protected void onPostExecute(Void result) {

		super.onPostExecute(result);

		importData.progressDialog.dismiss();

		if (importData.cancelled) {

			importData.finish();

		} else {
			importData.showResultDialog();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {

		importData.progressBar.setProgress(progress[0]);
		super.onProgressUpdate(progress);
	}

	/**
	 * Copies each staged document in tally_txn_details into txn_details. For every tr_doctype and
	 * tr_docno key it asks getMaxDocNo for the highest number of that type in this company and
	 * year, and writes all the document's lines under that number plus one, so a staged sales
	 * document whose type currently peaks at 14 is stored as 15 with its serial numbers unchanged.
	 */
	public void saveTransactions() {

		Cursor tmaster = importData.txnDetails.getTallyDocKeys();
		// An empty cursor reports isAfterLast, so with nothing staged neither loop runs and only
		// the progress and cancelled updates happen.
		tmaster.moveToFirst();

		importData.voucherCount = 0;
		while (!tmaster.isAfterLast()) {
			String trDocType = tmaster.getString(tmaster.getColumnIndex("tr_doctype"));
			Long trDocno = tmaster.getLong(tmaster.getColumnIndex("tr_docno"));
			Cursor tdetails = importData.txnDetails.getTallyTxnsByDoc(trDocType, trDocno);

			Long trDocnoInc = Long.valueOf(importData.txnDetails.getMaxDocNo(importData.company, importData.year, trDocType)) + 1L;
			tdetails.moveToFirst();

			ContentValues values = new ContentValues();
			importData.voucherCount++;

			while (!tdetails.isAfterLast()) {
				Long trSrno = tdetails.getLong(tdetails.getColumnIndex("tr_srno"));
				String trDate = tdetails.getString(tdetails.getColumnIndexOrThrow("tr_docdate"));
				String trSysId = tdetails.getString(tdetails.getColumnIndex("tr_sysid"));
				Long trGlcode = tdetails.getLong(tdetails.getColumnIndex("tr_glcode"));
				Long trSlCode = 0L;

				Double trDebit = tdetails.getDouble(tdetails.getColumnIndex("tr_debit"));
				Double trCredit = tdetails.getDouble(tdetails.getColumnIndex("tr_credit"));
				importData.lastTitle = tdetails.getString(tdetails.getColumnIndex("tr_narration"));

				importData.primaryValue = tdetails.getString(tdetails.getColumnIndex("txn_acallocation"));

				String trDebitFormated = importData.amountFormat.format(trDebit);
				String trCreditFormated = importData.amountFormat.format(trCredit);

				values.put("tr_cocode", importData.company);
				values.put("tr_coyear", importData.year);
				values.put("tr_doctype", trDocType);
				values.put("tr_docno", trDocnoInc);
				values.put("tr_srno", trSrno);
				values.put("tr_docdate", trDate);
				values.put("tr_glcode", trGlcode);
				values.put("tr_slcode", trSlCode);
				values.put("tr_debit", trDebitFormated);
				values.put("tr_credit", trCreditFormated);
				values.put("tr_sysid", trSysId);
				values.put("tr_narration", importData.lastTitle);
				values.put("txn_acallocation", importData.primaryValue);

				if (trDocType.equals("BP")) {
					insertTxn(values);
				} else {
					importData.rowId = importData.database.insert("txn_details", null, values);
				}
				tdetails.moveToNext();
			}
			tmaster.moveToNext();
			tdetails.close();
		}
		publishProgress(60);
		tmaster.close();
		// Signals onPostExecute to finish the screen instead of showing the result dialog.
		importData.cancelled = true;
	}

	/**
	 * The four setters store element text in ImportData fields: taxName gets PARTYLEDGERNAME,
	 * summaryText gets LEDGERNAME for findLedgerId, lastTitle gets NARRATION and message gets
	 * ISDEEMEDPOSITIVE.
	 */
	public void setPartyName(String partyName) {
		importData.taxName = partyName;
	}

	public void setLedgerName(String ledgerName) {
		importData.summaryText = ledgerName;
	}

	public void setNarration(String narration) {
		importData.lastTitle = narration;
	}

	public void setDeemedPositive(String deemedPositive) {
		importData.message = deemedPositive;
	}

	/**
	 * detailText keeps the latest AMOUNT text, parsed with AppUtils.parseAmount when the enclosing
	 * entry list closes.
	 */
	public void setAmountText(String amountText) {

		if (!importData.isDuplicate || !importData.hasErrors || !importData.isCancelled || !importData.isReady) {
			importData.detailText = amountText;
		}
	}

	/**
	 * Maps VOUCHERTYPENAME text to a two-letter document type in partyName and to the next staged
	 * document number in pendingCount. A name containing MACCOUNTS in any case is upper-cased and
	 * loses that prefix and its space, so a prefixed Sales becomes SALES; resolveReservedName may
	 * then rename it, and a null or empty result falls back to the stripped name.
	 */
	public void setVoucherType(String voucherType) {

		if (voucherType.toUpperCase().contains("MACCOUNTS")) {
			voucherType = voucherType.toUpperCase().replace("MACCOUNTS ", "");
		}
		importData.voucherNo = importData.voucherMaster.resolveReservedName(voucherType);

		if (importData.voucherNo == null || importData.voucherNo.isEmpty()) {
			importData.voucherNo = voucherType;
		}

		importData.isImporting = true;

		if (importData.voucherNo.equalsIgnoreCase("RECEIPT")) {
			importData.partyName = "BR";

		} else if (importData.voucherNo.equalsIgnoreCase("PAYMENT")) {
			importData.partyName = "BP";

		} else if (importData.voucherNo.equalsIgnoreCase("CONTRA")) {
			importData.partyName = "CN";

		} else if (importData.voucherNo.equalsIgnoreCase("SALES")) {
			importData.partyName = "SA";

		} else if (importData.voucherNo.equalsIgnoreCase("PURCHASE")) {
			importData.partyName = "PU";

		} else if (importData.voucherNo.equalsIgnoreCase("JOURNAL")) {
			importData.partyName = "JV";

		} else if (importData.voucherNo.equalsIgnoreCase("Credit Note")) {
			importData.partyName = "JV";

		} else if (importData.voucherNo.equalsIgnoreCase("Debit Note")) {
			importData.partyName = "JV";

		} else {
			String msg = importData.voucherNo + " is invalid";
			Log.v(importData.TAG, "voucher is invalid " + voucherType);
			importData.partyName = "Invalid";
			importData.canImport = false;
			importData.cancelled = false;
			importData.isImporting = false;
		}

		if (importData.isImporting) {
			// Every line of this voucher is staged under this number, one above what
			// getMaxTallyDocNo returns for the type in this company and year.
			importData.pendingCount = importData.txnDetails.getMaxTallyDocNo(importData.company, importData.year, importData.partyName);

			importData.pendingCount += 1;
			importData.isImporting = false;
		}
	}

	/**
	 * Expects at least eight characters in year, month, day order; shorter text throws
	 * StringIndexOutOfBoundsException, which ends the parse through the catch of parseXmlFile.
	 */
	public void setDate(String date) {
		importData.unitName = date;

		// yyyyMMdd -> dd/MM/yyyy
		importData.unitName = importData.unitName.substring(6, 8) + "/" + importData.unitName.substring(4, 6) + "/" + importData.unitName.substring(0, 4);

	}

	/**
	 * Returns the _id of the first ledger row matching the name, or 0 when none matches, which the
	 * handler treats as a missing master and aborts the parse.
	 */
	public long findLedgerId(String name) {
		long rowId = 0;
		Cursor ledgerCursor = importData.ledger.getLedgerByName(name);

		if (ledgerCursor.moveToFirst()) {

			rowId = ledgerCursor.getLong(ledgerCursor.getColumnIndex("_id"));
		}
		ledgerCursor.close();

		return rowId;
	}
}
