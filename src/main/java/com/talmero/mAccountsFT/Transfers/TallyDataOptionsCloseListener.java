/*
 * Close button of the TallyData options dialog: dismisses the dialog, then finishes the owning
 * TallyData.
 */
package com.talmero.mAccountsFT.Transfers;

import android.view.View;

class TallyDataOptionsCloseListener implements View.OnClickListener {
	final TallyData owner;

	TallyDataOptionsCloseListener(TallyData owner) {
	   this.owner = owner;
	 }

	public void onClick(View arg0) {

		this.owner.optionsDialog.dismiss();
		this.owner.finish();
	}
}
