package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class BillNameFocusListener2 implements View.OnFocusChangeListener {
	final TxnJV txn;

	BillNameFocusListener2(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// The focused name field's id fixes the row, and the other ids keep the same offset:
			// nameBase+2 gives spinnerBase+2, osBase+2 and clearBase+2.
			txn.nameId = v.getId();
			txn.spinnerId = txn.spinnerBase
					+ (txn.nameId - txn.nameBase);
			txn.osId = txn.osBase + (txn.nameId - txn.nameBase);
			txn.clearId = txn.clearBase
					+ (txn.nameId - txn.nameBase);
			Log.v("TxnJV", "BN focused SP at " + txn.spinnerId);
			Log.v("TxnJV", "BN focused bill name at " + txn.nameId);
			Log.v("TxnJV", "BN focused tv_os at " + txn.osId);
			Log.v("TxnJV", "BN focused clr at " + txn.clearId);
		}
	}
}
