/*
 * Holds one bill's values, read once from a Bundle whose keys carry a "bl_" prefix, and exposes
 * them through getters; only the cleared amount and the status can be changed afterwards. Bundle
 * getters return 0, 0.0, false or null for an absent key, so a missing "bl_sp_pos" gives 0 rather
 * than the -1 default.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Bundle;
import android.util.Log;

import java.text.DecimalFormat;

public class BillRecord {
	int serialNo = 0;
	int spPosition = -1;
	long rowId = 0;
	long ledgerCode = 0;
	String billName;
	String dueDate;
	String billType;
	String docType;
	String status;

	double clearedAmount = 0.0;
	double totalClearedAmount = 0.0;
	String drCr = "";
 DecimalFormat amountFormat;
boolean oldBillsEntered=false;
	public BillRecord(Bundle bundle) {
		// Java's DecimalFormat applies only the last grouping interval, so this pattern groups by
		// three: 1234567.5 becomes "1,234,567.50".
		amountFormat = new DecimalFormat("#,##,##,##,##0.00");
		amountFormat.setMinimumFractionDigits(2);
		// Negative values are shown in parentheses, so -50 formats as "(50.00)".
		amountFormat.setNegativePrefix("(");
		amountFormat.setNegativeSuffix(")");
		rowId = bundle.getLong("_id");
		billName = bundle.getString("bl_name");
		dueDate = bundle.getString("bl_duedate");
		billType = bundle.getString("bl_type");
		amount = bundle.getDouble("bl_amount");
		clearedAmount = bundle.getDouble("bl_clramount");
		totalClearedAmount = bundle.getDouble("bl_totalclramount");
		ledgerCode = bundle.getLong("bl_glcode");
		serialNo = bundle.getInt("bl_srno");
		docType = bundle.getString("bl_doctype");
		status = bundle.getString("bl_status");
		spPosition = bundle.getInt("bl_sp_pos");
		oldBillsEntered=bundle.getBoolean("bl_old_bills_entered");
		drCr=bundle.getString("bl_drcr");
		// The pending amount has no Bundle key of its own; it starts equal to the cleared amount.
		pendingAmount=clearedAmount;
		overPaid=bundle.getBoolean("bl_overpaid");
		Log.v("BillModel", "Over Paid "+overPaid);

	}
	public long getLedgerCode() {
		return ledgerCode;
	}

	public void setClearedAmount(double clearedAmount) {
		this.clearedAmount = clearedAmount;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public int getSpPosition() {
		return spPosition;
	}

	/**
	 * @return the billName
	 */
	public String getBillName() {
		return billName;
	}

	/**
	 * @return the amount
	 */
	public double getAmount() {
		return amount;
	}

	/**
	 * Field initializers run before the constructor body whatever their position in the class, so
	 * these zeros are overwritten by the Bundle values.
	 */
	double amount = 0.0;
	double pendingAmount = 0.0;

	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	boolean overPaid=false;
	/**
	 * @return the overPaid
	 */
	public boolean isOverPaid() {
		return overPaid;
	}

	/**
	 * @return the clearedAmount
	 */
	public double getClearedAmount() {
		return clearedAmount;
	}

	/**
	 * @return the billType
	 */
	public String getBillType() {
		return billType;
	}
	
	public String getDrCr()
	{
		return this.drCr;
	}

}
