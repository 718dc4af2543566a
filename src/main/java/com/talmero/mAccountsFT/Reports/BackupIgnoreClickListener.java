/*
 * Click listener with an empty handler, so clicks on its view are consumed without effect.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class BackupIgnoreClickListener implements View.OnClickListener {

	final BRSBackup brsAct;

	BackupIgnoreClickListener(BRSBackup parentAct) {

		this.brsAct = parentAct;

	}

	@Override
	public void onClick(View v) {
		// Do Nothing!

	}

}
