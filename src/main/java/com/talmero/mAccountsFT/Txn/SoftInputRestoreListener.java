/*
 * When the dialog closes, toggles the soft keyboard through the input method service and moves
 * focus to the parent's list button.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class SoftInputRestoreListener implements DialogInterface.OnDismissListener {
	final PUSA parent;


	SoftInputRestoreListener(PUSA parent) {
		
		
		this.parent = parent;
		
	}

	public void onDismiss(DialogInterface dialoginterface) {
	    
	    ((InputMethodManager) parent.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
		// Both focus calls are made so the button gets focus in normal and in touch mode, because
		// requestFocus alone can fail in touch mode.
		parent.listButton.requestFocus();
		parent.listButton.requestFocusFromTouch();
	}
}
