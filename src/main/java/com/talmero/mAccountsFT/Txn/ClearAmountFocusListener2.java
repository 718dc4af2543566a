package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class ClearAmountFocusListener2 implements View.OnFocusChangeListener {
	final TxnJV txn;

	ClearAmountFocusListener2(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Ids are derived on both focus gain and loss, so they point at this row before the save
		// below.
		int tempClearId = v.getId();
		txn.clearId = tempClearId;
		txn.nameId = txn.nameBase
				+ (txn.clearId - txn.clearBase);
		txn.spinnerId = txn.spinnerBase
				+ (txn.clearId - txn.clearBase);
		txn.osId = txn.osBase + (txn.clearId - txn.clearBase);
		txn.clearId = txn.clearBase
				+ (txn.clearId - txn.clearBase);

		// Leaving a clearing amount saves the row, but only while saveMode is 0. Gaining focus
		// only logs the ids.
		if (txn.saveMode == 0) {
			if (hasFocus) {
				Log.v("TxnJV", "CL focused SP at " + txn.spinnerId);
				Log.v("TxnJV", "CL focused bill name at "
						+ txn.nameId);
				Log.v("TxnJV", "CL focused tv_os at " + txn.osId);
				Log.v("TxnJV", "CL focused clr at " + txn.clearId);
			} else if (!hasFocus) {
				Log.v("TxnJV", "save call in clr amt focus ch");
				txn.saveRow();

			}
		}
	}
}
