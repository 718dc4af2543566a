package com.talmero.mAccountsFT.Txn;

import android.view.View;

class TxnCancelClickListener implements View.OnClickListener {
	final TxnDE txnDE;
	private final String mode;
	
	
	TxnCancelClickListener(TxnDE txnDE, String mode) {
		this.txnDE=txnDE;
		this.mode=mode;
		
	 }

	@Override
	public void onClick(View arg0) {
		if (mode.equals("NEW")) {
	    }
	    // An existing line is moved to the removed entries
	    if (mode.equals("OLD")) {
	      // activeRow is the line the dialog was opened on; the line is added to removedEntries
	      // before it is removed from the list.
	      Transaction txnLine = txnDE.entries.get(txnDE.activeRow);
	      txnDE.removedEntries.add(txnLine);
	      txnDE.entries.remove(txnDE.activeRow);
	      txnDE.entryListView.invalidateViews();
	      
	    }
	    
	    // Reset on every close, so the next entry starts with no account.
	    txnDE.glCode = 0;
	    
	    txnDE.entryDialog.dismiss();
	    
	    txnDE.ledgerListButton.requestFocus();
	    txnDE.updateTotal();
	}

}
