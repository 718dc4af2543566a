/*
 * Holds one order line read from a Bundle under keys such as od_qty and od_itrate and writes the
 * same keys back through toBundle, so a line can pass between screens. Quantity and discount
 * setters take text and fall back to zero, while value and rate are set directly.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class OrderDetail {

	private String itemDesc;
	String taxAccount;
	private String docType;
	String uomName;
	long taxId,itemCode,taxGl;
	int docNo;
	 Double qty,discAmt,taxAmt,value,taxPerc,rate,discPerc, billedQty;
	long itemGl, uom;
	private String ledgerName;
	/**
	 * status starts as N and totalText as 0.00; neither is read from nor written to the Bundle.
	 */
	String status="N",totalText = "0.00";
	
	List entries= new ArrayList();

	/**
	 * Bundle getters give 0 for a missing numeric key and null for a missing string, so an
	 * incomplete bundle yields a line with zero amounts.
	 */
	public OrderDetail(Bundle onBundle) {
		docType = onBundle.getString("od_doctype");
		docNo = onBundle.getInt("od_docno");
		itemCode = onBundle.getLong("od_itcode");
		itemDesc = onBundle.getString("it_desc");
		 qty = onBundle.getDouble("od_qty");
		 billedQty = onBundle.getDouble("od_billedqty");
		 rate = onBundle.getDouble("od_itrate");
		 discPerc = onBundle.getDouble("od_discperc");
		 discAmt = onBundle.getDouble("od_discamt");
		taxId = onBundle.getLong("od_taxid");
		 taxPerc = onBundle.getDouble("od_taxperc");
		 taxAmt = onBundle.getDouble("od_taxamt");
		 value = onBundle.getDouble("od_value");
		 itemGl = onBundle.getLong("od_itgl");
		 ledgerName = onBundle.getString("led_name");
		 taxAccount = onBundle.getString("tax_account");
		 taxGl = onBundle.getLong("od_taxgl");
		 uom = onBundle.getLong("od_uom");
		 uomName = onBundle.getString("um_name");
		
		
            
	}
	
	
	/**
	 * Uses the keys the constructor reads, so a round trip keeps every bundled field but drops
	 * status, totalText and entries.
	 */
	public Bundle toBundle() {
		Bundle result = new Bundle();
		
		
		result.putString("od_doctype", docType);
		result.putInt("od_docno", docNo);
		result.putLong("od_itcode", itemCode);
		result.putString("it_desc", itemDesc);
		result.putDouble("od_qty", qty);
		result.putDouble("od_billedqty", billedQty);
		result.putDouble("od_itrate", rate);
		result.putDouble("od_discperc", discPerc);
		result.putDouble("od_discamt", discAmt);
		result.putLong("od_taxid", taxId);
		result.putDouble("od_taxperc", taxPerc); 
		result.putDouble("od_taxamt", taxAmt);
		result.putDouble("od_value", value); 
		result.putLong("od_itgl", itemGl); 
		result.putLong("od_taxgl", taxGl); 
		result.putString("led_name", ledgerName);
		result.putString("tax_account", taxAccount);
		result.putLong("od_uom", uom); 
		result.putString("um_name", uomName);
		
		
		return result;
	}

	
	public void setValue(double val) {
		value = val;
		
	}
	/**
	 * Text that does not parse as a number, such as an empty field, sets the quantity to zero
	 * instead of failing.
	 */
	public void setQty(String val) {
		try{
			qty = Double.valueOf(val);
			
		}catch(Exception e){
			qty = 0.0;
		}
	}
	
	public double getValue() {
		return value;
		
	}
	public void setRate(double val) {
		rate = val;
		
	}
	public void setDiscAmt(String val) {
		try{
			discAmt = Double.valueOf(val);
			
		}catch(Exception e){
			discAmt = 0.0;
		}
	}
	public double getTaxAmt() {
		
		return taxAmt;
		
	}
	public double getDiscAmt() {
		
		return discAmt;
		
	}
	
}
