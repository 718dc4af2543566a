/*
 * Treats cancelling the TallyData options dialog, by back key or touching outside, like Close: the
 * dialog is dismissed and the owner finishes.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.DialogInterface;

class TallyDataOptionsCancelListener implements DialogInterface.OnCancelListener {
	final TallyData owner;

	TallyDataOptionsCancelListener(TallyData owner) {
	   this.owner = owner;
	 }


	public void onCancel(DialogInterface dialog) {
		owner.optionsDialog.dismiss();

		owner.finish();
	}
}
