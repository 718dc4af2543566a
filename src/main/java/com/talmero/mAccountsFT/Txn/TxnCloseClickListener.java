/*
 * Closes TxnDE's entry dialog without calling updateEntry: the GL code resets to zero, totals are
 * recalculated and the bills of currentSrNo are marked pending.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class TxnCloseClickListener implements View.OnClickListener {
	final TxnDE txnDE;
	private final String mode;
	
	
	TxnCloseClickListener(TxnDE txnDE, String mode) {
		this.txnDE=txnDE;
		this.mode=mode;
		
	 }

	@Override
	public void onClick(View arg0) {
		if (mode.equals("NEW")) {
	      
	    }
	    
	    
	    txnDE.glCode = 0;
	    
	    txnDE.entryDialog.dismiss();
	    
	    txnDE.updateTotal();
	    
	    txnDE.markBillsPending(txnDE.currentSrNo);
	}

}
