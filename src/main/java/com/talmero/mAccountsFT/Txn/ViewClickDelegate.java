/*
 * Forwards the click to TxnJV.showDatePicker along with the clicked view.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class ViewClickDelegate implements View.OnClickListener {
	final TxnJV txn;

	ViewClickDelegate(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onClick(View v) {
		txn.showDatePicker(v);
	}
}
