/*
 * On focus gain, clears the BRS date field if its touch listener reports a swipe; otherwise opens
 * the date picker and clears focus.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class BrsDateFocusListener implements View.OnFocusChangeListener {

	final BRS brs;

	BrsDateFocusListener(BRS brsObj) {

		this.brs = brsObj;

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {

			if (brs.touchListener.isSwiping()) {

				brs.dateEdit.setText("");

			} else {

				brs.showDatePicker(v);
				brs.dateEdit.clearFocus();

			}

		}

	}

}
