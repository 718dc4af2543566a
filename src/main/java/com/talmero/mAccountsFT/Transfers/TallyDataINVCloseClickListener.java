/*
 * On a click, dismisses the owner's options dialog and then calls finish on the owner, the same
 * steps as cancelling.
 */
package com.talmero.mAccountsFT.Transfers;

import android.view.View;

class TallyDataINVCloseClickListener implements View.OnClickListener {
	final TallyDataINV owner;

	TallyDataINVCloseClickListener(TallyDataINV owner) {
	   this.owner = owner;
	 }

	public void onClick(View arg0) {
		this.owner.optionsDialog.dismiss();
		this.owner.finish();
	}

}
