/*
 * When the dialog is cancelled, dismisses the owner's options dialog and then calls finish on the
 * owner.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.DialogInterface;

class TallyDataINVCancelListener implements DialogInterface.OnCancelListener {
	final TallyDataINV owner;

	TallyDataINVCancelListener(TallyDataINV owner) {
	   this.owner = owner;
	 }


	public void onCancel(DialogInterface dialog) {
		owner.optionsDialog.dismiss();

		owner.finish();
	}
}
