/*
 * When the entry dialog closes, toggles the soft keyboard and moves focus off the date field,
 * first to initialFocusView and then to the transaction list, which ends up holding focus.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class DialogDismissListener implements DialogInterface.OnDismissListener {
	final TxnJV txn;

	DialogDismissListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		InputMethodManager mImm = (InputMethodManager)
				txn.getSystemService(txn.INPUT_METHOD_SERVICE);
		mImm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		txn.initialFocusView.requestFocus();
		txn.initialFocusView.requestFocusFromTouch();
		TxnJV.dateInput.clearFocus();
		TxnJV.txnListView.requestFocus();
		TxnJV.txnListView.requestFocusFromTouch();
	}
}
