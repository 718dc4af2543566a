/*
 * Holds the open company and year session as the app's Application object. LandingPage fills it
 * through loadFromBundle, and screens read it back through toBundle, which uses its own key names
 * and defaults. getInstance returns the object set in onCreate. If it is called before onCreate
 * has run, it creates a detached instance with empty fields.
 */
package com.talmero.mAccountsFT;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;

public class M_Accounts extends Application {

	int companyCode;
	int companyYear;
	String fromDate;
	String toDate;
	String companyName;
	String emailId;
	int amountDivision;
	String inventoryPurchased;
	String inventoryBased = "N";
	String inventoryDeclareText;
	String billWise;
	int primaryCode;

	private static M_Accounts instance;
	
	public static M_Accounts getInstance() {
		if (instance == null) {
			instance = new M_Accounts();
		}
		return instance;
	}

	public int getCompanyCode() {
		return this.companyCode;
	}

	public void setYear(long Year) {
		this.companyYear = (int) Year;
	}

	/**
	 * Reads the keys LandingPage writes. A missing key leaves an int at 0 or a String at null, and
	 * ca_email_id is not in LandingPage's bundle. inventoryPurchased keeps its old value unless
	 * inv_purchased is present.
	 */
	public void loadFromBundle(Bundle values) {
		this.companyCode = values.getInt("COCODE");
		this.companyYear = values.getInt("COYEAR");
		this.primaryCode = values.getInt("PRIMARY");
		this.fromDate = values.getString("FROM_DATE");
		this.toDate = values.getString("TO_DATE");
		this.companyName = values.getString("NAME");
		this.amountDivision = values.getInt("amt_division");
		this.inventoryBased = values.getString("inventory_based");
		this.emailId = values.getString("ca_email_id");
		this.inventoryDeclareText = values.getString("inv_declaretext");
		this.billWise = values.getString("billwise");
		if(values.containsKey("inv_purchased")) {
			this.inventoryPurchased = values.getString("inv_purchased");
		}
		
	}

	public void setInventoryPurchased(String inv) {
		if (inv != null)
			inventoryPurchased = inv;
		else {
			inventoryPurchased = "N";
		}
	}

	/**
	 * Fills gaps in the stored fields before packing them. For example, primaryCode 0 with
	 * companyCode 5 sets primaryCode to 5, and null inventoryBased or billWise become N. These
	 * defaults stay in the fields afterwards. The output keys are COMPANY and YEAR, not the COCODE
	 * and COYEAR read by loadFromBundle.
	 */
	public Bundle toBundle() {
		Bundle b = new Bundle();
		if(primaryCode == 0 && companyCode > 0){
			primaryCode = companyCode;
		}
		if(inventoryBased == null){
			inventoryBased="N";
		}
		if(billWise == null){
			billWise="N";
		}
		
		b.putInt("COMPANY", this.companyCode);
		b.putInt("YEAR", this.companyYear);
		b.putInt("PRIMARY", this.primaryCode);
		b.putString("FROM_DATE", this.fromDate);
		b.putString("TO_DATE", this.toDate);
		b.putString("NAME", this.companyName);
		b.putInt("amt_division", this.amountDivision);
		b.putString("inventory_based", this.inventoryBased);
		b.putString("ca_email_id", this.emailId);
		b.putString("inv_declaretext", this.inventoryDeclareText);
		b.putString("billwise", this.billWise);
		b.putString("inv_purchased", this.inventoryPurchased);
		return b;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * A null value is replaced with N and kept, so later calls return N as well.
	 */
	public String getInventoryPurchased() {
		if(this.inventoryPurchased == null)
			inventoryPurchased = "N";
		return inventoryPurchased;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	
	Typeface typeface;
	
	public Typeface getTypeface(){
		return this.typeface;
	}
	
	static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		// From here on, getInstance returns the Application object the platform created.
		instance = this;
		appContext = this;
		
	}
}
