/*
 * Holds an account chosen for a transaction, built from a Bundle's ledger name and GL and SL
 * codes; toBundle writes back only the two codes, so the ledger name travels through its getter
 * and setter.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AccountSelection {

	private int glCode,slCode;
	private String ledgerName;
	
	List entries= new ArrayList();

	public AccountSelection(Bundle onBundle) {
		ledgerName = onBundle.getString("led_name");
		glCode = onBundle.getInt("tr_glcode");
		slCode = onBundle.getInt("tr_slcode");
            
	}
	
	public Bundle toBundle() {
		Bundle result = new Bundle();
		result.putInt("tr_glcode", glCode);
		result.putInt("tr_slcode", slCode);
		return result;
	}

	public void setLedgerName(String name) {
		ledgerName = name;
		
	}
	
	public String getLedgerName() {
		return ledgerName;
		
	}
	
}
