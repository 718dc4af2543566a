/*
 * Saves the current line through TxnDE.updateEntry; a result of 1 or more clears the inputs, adds
 * a blank line and refocuses the party field.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class TxnClearClickListener implements View.OnClickListener {
	
	final TxnDE txnDE;
	private final String key;
	
	TxnClearClickListener(TxnDE txnDE, String key) {
		this.txnDE=txnDE;
		this.key=key;
	 }

	@Override
	public void onClick(View arg0) {
		
			int result = txnDE.updateEntry(key);
			
				if (result >= 1) {
					
					txnDE.clearInputs();
					
					
					txnDE.addBlankEntry();
					
					txnDE.partyAutoField.requestFocus();
				}
		
	}

}
