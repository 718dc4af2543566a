/*
 * Holds one transaction row read from a Bundle of tr_ and report keys and formats its debit and
 * credit for display. It writes the row back to a Bundle, either whole through toBundle or
 * getBundle, or as the short summary of toSummaryBundle. Setters change single fields; setDebit
 * and setCredit also refresh the matching formatted text.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Bundle;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Transaction {
	private String docType, voucherType;
	int docNo;
	int srNo, rowNo;
	private String docDate, ledgerName, debitText, creditText, narration, clearDate;
	private long glCode, slCode;
	/**
	 * Replaced by the bundle's balance string, which is null when the key is absent, until
	 * setBalance changes it.
	 */
	String balance = "0.00";
	private Double debit, credit, interest;
	private boolean selected;
	String interestAmount, inventoryFlag = "N";
	String fromDate, days, fromFullDate, toDate, toFullDate;
	Double taxRate = 0.0;
	List entries = new ArrayList();
	String negativeFlag = "N";
	/**
	 * Negative amounts print in brackets with two decimals: -12.5 formats as (12.50).
	 */
	DecimalFormat amountFormat = new DecimalFormat("#,##,##,##,##0.00");
	String crossLeg;
	String name;

	/**
	 * Missing keys read as 0, 0.0, false or null, as Bundle does. Debit and credit are therefore
	 * never null here, and their texts start as 0.00. A missing string key replaces a field's
	 * default with null.
	 */
	public Transaction(Bundle transactionBundle) {
		// The format is set up before debitText and creditText are built from it below.
		amountFormat.setMinimumFractionDigits(2);
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
		docType = transactionBundle.getString("tr_doctype");
		docNo = transactionBundle.getInt("tr_docno");
		srNo = transactionBundle.getInt("tr_srno");
		docDate = transactionBundle.getString("tr_docdate");
		fromDate = transactionBundle.getString("FROM_DATE");
		toDate = transactionBundle.getString("TO_DATE");
		days = transactionBundle.getString("DAYS");
		fromFullDate = transactionBundle.getString("FROMFULLDATE");
		toFullDate = transactionBundle.getString("TOFULLDATE");
		voucherType = transactionBundle.getString("VOUTYPE");
		ledgerName = transactionBundle.getString("led_name");
		glCode = transactionBundle.getLong("tr_glcode");
		slCode = transactionBundle.getLong("tr_slcode");
		debit = transactionBundle.getDouble("tr_debit");
		credit = transactionBundle.getDouble("tr_credit");
		interestAmount = transactionBundle.getString("INT_AMOUNT");
		clearDate = transactionBundle.getString("txn_clrdate");
		taxRate = transactionBundle.getDouble("tr_rateoftax");
		debitText = amountFormat.format(debit);
		creditText = amountFormat.format(credit);
		interest = transactionBundle.getDouble("INTEREST");
		narration = transactionBundle.getString("tr_narration");
		selected = transactionBundle.getBoolean("IS_SELECTED");
		balance = transactionBundle.getString("balance");
		negativeFlag = transactionBundle.getString("tr_isnegative");
		inventoryFlag = transactionBundle.getString("tr_isinv");
		crossLeg = transactionBundle.getString("cross_leg");
		name = transactionBundle.getString("name");
		rowNo = transactionBundle.getInt("srno");

	}

	public String getNegativeFlag() {
		// The constructor overwrites the N default with null when tr_isnegative is absent; the
		// getter stores N and returns it.
		if (negativeFlag == null) {
			negativeFlag = "N";
		}
		return negativeFlag;
	}

	public String getInventoryFlag() {
		if (inventoryFlag == null) {
			inventoryFlag = "N";
		}
		return inventoryFlag;
	}

	/**
	 * Uses the constructor's keys, except that the interest amount goes out under AMOUNT rather
	 * than INT_AMOUNT. Days, the full dates and the selected flag are not written.
	 */
	public Bundle toBundle() {
		Bundle b = new Bundle();
		b.putString("tr_doctype", docType);
		b.putInt("tr_docno", docNo);
		b.putInt("tr_srno", srNo);
		b.putString("tr_docdate", docDate);
		b.putString("FROM_DATE", fromDate);
		b.putString("TO_DATE", toDate);
		b.putString("VOUTYPE", voucherType);
		b.putString("led_name", ledgerName);
		b.putLong("tr_glcode", glCode);
		b.putLong("tr_slcode", slCode);
		b.putString("balance", balance);
		b.putDouble("tr_debit", debit);
		b.putDouble("tr_credit", credit);
		b.putString("tr_narration", narration);
		b.putDouble("INTEREST", interest);
		b.putString("tr_isnegative", negativeFlag);
		b.putString("AMOUNT", interestAmount);
		b.putString("txn_clrdate", clearDate);
		b.putString("tr_isinv", inventoryFlag);
		b.putDouble("tr_rateoftax", taxRate);
		b.putString("cross_leg", crossLeg);
		b.putString("name", name);
		b.putInt("srno", rowNo);
		return b;
	}

	public void setCodes(long glCode, long slCode) {
		this.glCode = glCode;
		this.slCode = slCode;
	}

	/**
	 * The int code is widened to long; both codes are stored as setCodes does.
	 */
	public void setAccountCodes(int glCode, long slCode) {
		setCodes(glCode, slCode);
	}

	public Bundle getBundle() {
		return toBundle();
	}

	public void setDebit(Double tempDebit) {
		this.debit = tempDebit;
		// A null value is stored, but debitText keeps the previous formatted amount.
		if (tempDebit != null)
			this.debitText = amountFormat.format(tempDebit);
	}

	public void setClearDate(String tempDate) {
		clearDate = tempDate;
	}

	public void setSelected(boolean isSelected) {
		selected = isSelected;
	}

	public String getName() {
		return name;
	}

	public void setCredit(Double tempCredit) {
		this.credit = tempCredit;
		// As in setDebit, null leaves creditText unchanged.
		if (tempCredit != null)
			this.creditText = amountFormat.format(tempCredit);
	}

	public void setBalance(String str) {
		balance = str;
	}

	public int getRowNo() {
		return rowNo;
	}

	public void setLedgerName(String str) {
		ledgerName = str;
	}

	public String getClearDate() {
		return clearDate;
	}

	public void setInventoryFlag(String flag) {
		inventoryFlag = flag;
	}

	public String getToDate() {
		return toDate;
	}

	public void setNarration(String str) {
		narration = str;
	}

	public String getDays() {
		return days;
	}

	public String getFromFullDate() {
		return fromFullDate;
	}

	public String getToFullDate() {
		return toFullDate;
	}

	public String getFromDate() {
		return fromDate;
	}

	public int getDocNo() {
		return docNo;
	}

	public int getSrNo() {
		return srNo;
	}

	public String getVoucherType() {
		// String.valueOf turns a missing value into the text null instead of returning null; the
		// same holds for getDocType and getDocDate.
		return String.valueOf(voucherType);
	}

	public String getDocType() {
		return String.valueOf(docType);
	}

	public String getDocDate() {
		return String.valueOf(docDate);
	}

	public String getShortDocDate() {
		// Takes characters 0–1 and 3–4, so dd/MM/yyyy text gives dd/MM. The date must have at
		// least five characters.
		String d = String.valueOf(docDate.substring(0, 2)) + "/" + docDate.substring(3, 5);
		return String.valueOf(d);
	}

	/**
	 * Carries only the two codes, the balance, the serial number, the inventory flag and the
	 * ledger name.
	 */
	public Bundle toSummaryBundle() {
		Bundle b = new Bundle();
		b.putLong("tr_glcode", glCode);
		b.putLong("tr_slcode", slCode);
		b.putString("balance", balance);
		b.putInt("tr_srno", srNo);
		b.putString("tr_isinv", inventoryFlag);
		b.putString("led_name", ledgerName);
		return b;
	}

	public String getBalance() {
		return balance;
	}

	public String getLedgerName() {
		return ledgerName;
	}

	public String getDebitText() {
		return debitText;
	}

	public Double getDebit() {
		return debit;
	}

	public String getCreditText() {
		return creditText;
	}

	public Double getCredit() {
		return credit;
	}

	public Double getInterest() {
		return interest;
	}

	public String getNarration() {
		return narration;
	}

	public Double getTaxRate() {
		return taxRate;
	}

	public boolean isSelected() {
		return selected;
	}
}
