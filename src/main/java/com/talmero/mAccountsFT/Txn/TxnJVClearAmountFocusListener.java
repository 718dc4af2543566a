/*
 * On any focus change of a clear amount field, points the remove…Id fields at that field's row
 * using the shared base-id offset. While pendingBillCount is zero, losing focus saves the ledger's
 * bills and gaining focus only logs.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class TxnJVClearAmountFocusListener implements View.OnFocusChangeListener {
	final TxnJV txn;

	TxnJVClearAmountFocusListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int tempClearId = v.getId();
		txn.removeClearId = tempClearId;
		txn.removeNameId = txn.baseNameId
				+ (txn.removeClearId - txn.baseClearId);
		txn.removeSpinnerId = txn.baseSpinnerId
				+ (txn.removeClearId - txn.baseClearId);
		txn.removeAmountId = txn.baseAmountId + (txn.removeClearId - txn.baseClearId);
		txn.removeClearId = txn.baseClearId
				+ (txn.removeClearId - txn.baseClearId);

		// The ids above are updated even when bills are pending; only the save is held back.
		if (txn.pendingBillCount == 0) {
			if (hasFocus) {
				Log.v("TxnJV", "CL focused SP at " + txn.removeSpinnerId);
				Log.v("TxnJV", "CL focused bill name at "
						+ txn.removeNameId);
				Log.v("TxnJV", "CL focused tv_os at " + txn.removeAmountId);
				Log.v("TxnJV", "CL focused clr at " + txn.removeClearId);
			} else if (!hasFocus) {
				Log.v("TxnJV", "save call in clr amt focus ch");
				txn.saveBillsForLedger();

			}
		}
	}
}
