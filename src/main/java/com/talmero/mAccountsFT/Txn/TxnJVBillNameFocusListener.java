/*
 * When a bill name field gains focus, records its id and derives the ids of the same row's
 * spinner, outstanding and clear views, which all share one offset from their base ids. For
 * example, a base name id of 500 and a focused id of 503 give offset 3, so the spinner is
 * baseSpinnerId + 3.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class TxnJVBillNameFocusListener implements View.OnFocusChangeListener {
	final TxnJV txn;

	TxnJVBillNameFocusListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			txn.removeNameId = v.getId();
			txn.removeSpinnerId = txn.baseSpinnerId
					+ (txn.removeNameId - txn.baseNameId);
			txn.removeAmountId = txn.baseAmountId + (txn.removeNameId - txn.baseNameId);
			txn.removeClearId = txn.baseClearId
					+ (txn.removeNameId - txn.baseNameId);
			Log.v("TxnJV", "BN focused SP at " + txn.removeSpinnerId);
			Log.v("TxnJV", "BN focused bill name at " + txn.removeNameId);
			Log.v("TxnJV", "BN focused tv_os at " + txn.removeAmountId);
			Log.v("TxnJV", "BN focused clr at " + txn.removeClearId);
		}
	}
}
