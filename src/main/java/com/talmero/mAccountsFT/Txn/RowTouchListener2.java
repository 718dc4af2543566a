package com.talmero.mAccountsFT.Txn;

import android.view.MotionEvent;
import android.view.View;

class RowTouchListener2 implements View.OnTouchListener {
	final TxnJV txn;

	RowTouchListener2(TxnJV instance) {
		txn = instance;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The spinner selection handler only acts while this flag is set.
		txn.rowTouched = true;
		txn.spinnerId = v.getId();
		// sibling view ids in the row share the same offset from their base id
		txn.nameId = txn.nameBase
				+ (txn.spinnerId - txn.spinnerBase);
		txn.osId = txn.osBase + (txn.spinnerId - txn.spinnerBase);
		txn.clearId = txn.clearBase
				+ (txn.spinnerId - txn.spinnerBase);
		// Returning false lets the spinner still handle the touch.
		return false;
	}
}
