/*
 * When TxnDE's entry dialog is dismissed, toggles the soft keyboard and moves focus back to the
 * ledger list button, both by plain request and from touch so it also takes focus in touch mode.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class TxnDEKeyboardDismissListener implements DialogInterface.OnDismissListener {
		final TxnDE txnDE;
		
		
		TxnDEKeyboardDismissListener(TxnDE txnDE) {
			this.txnDE=txnDE;
			
		}

		@Override
		public void onDismiss(DialogInterface dialog) {
			
		    InputMethodManager input =  (InputMethodManager) txnDE.getSystemService(Activity.INPUT_METHOD_SERVICE);
			 input.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
			 
			 txnDE.ledgerListButton.requestFocus();
			 txnDE.ledgerListButton.requestFocusFromTouch();
		
		}

}
