/*
 * Clears the BRSBackup date field when focus arrives during a swipe; otherwise opens its date
 * picker and drops focus so a later touch can gain focus again.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class BackupDateFocusListener implements View.OnFocusChangeListener {

	final BRSBackup brsAct;

	BackupDateFocusListener(BRSBackup parentAct) {

		this.brsAct = parentAct;

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {

			if (brsAct.touchListener.isSwiping()) {

				brsAct.brsDateField.setText("");

			} else {

				brsAct.showDatePicker(v);
				brsAct.brsDateField.clearFocus();

			}

		}

	}

}
