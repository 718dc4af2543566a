/*
 * Opens the Calci activity from TxnDE, and its result comes back to TxnDE under request code 200.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.Calculator.Calci;

class CalculatorClickListener implements View.OnClickListener {
	
	final TxnDE txnDE;
	
	CalculatorClickListener(TxnDE txnDE) {
		this.txnDE=txnDE;
		
	 }

	@Override
	public void onClick(View v) {
		
		Intent calci = new Intent(TxnDE.appContext, Calci.class);
		
		txnDE.startActivityForResult(calci, 200);
	}

}
