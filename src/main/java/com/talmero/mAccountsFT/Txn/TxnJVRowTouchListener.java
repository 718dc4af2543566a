package com.talmero.mAccountsFT.Txn;

import android.view.MotionEvent;
import android.view.View;

class TxnJVRowTouchListener implements View.OnTouchListener {
	final TxnJV txn;

	TxnJVRowTouchListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The spinner selection handler only acts while this flag is set.
		txn.billLocked = true;
		txn.removeSpinnerId = v.getId();
		// sibling view ids in the row share the same offset from their base id
		txn.removeNameId = txn.baseNameId
				+ (txn.removeSpinnerId - txn.baseSpinnerId);
		txn.removeAmountId = txn.baseAmountId + (txn.removeSpinnerId - txn.baseSpinnerId);
		txn.removeClearId = txn.baseClearId
				+ (txn.removeSpinnerId - txn.baseSpinnerId);
		// Returning false lets the spinner still handle the touch.
		return false;
	}
}
