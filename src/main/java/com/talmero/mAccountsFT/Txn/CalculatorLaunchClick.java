/*
 * Opens the calculator activity for a result; the reply comes back to TxnJV tagged with request
 * code 200, unlike the ledger screen's code 1.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.Calculator.Calci;

class CalculatorLaunchClick implements View.OnClickListener {
	final TxnJV txn;

	CalculatorLaunchClick(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(TxnJV.context, Calci.class);
		txn.startActivityForResult(intent, 200);
	}
}
