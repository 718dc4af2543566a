/*
 * Holds the ledger name and the old-record marker read from an intent's extras, plus a selection
 * flag set later.
 */
package com.talmero.mAccountsFT.Txn;

import android.os.Bundle;

public class LedgerArgs {
	private String ledgerName;
	private String oldValue;
	private boolean selected;
	

	public LedgerArgs(Bundle extras) {
		
		
		ledgerName = extras.getString("led_name");
		oldValue=extras.getString("OLD");
	}

	

	public String getLedgerName() {
		return ledgerName;
	}
	public void setSelected(boolean selected) {
		
		this.selected = selected;
	}
	public boolean getSelected() {
		return selected;
	}

	public boolean isOld()
	{
		// The "OLD" extra must have been present; only the exact text "YES" counts as old.
		return oldValue.equals("YES");
	}
}
