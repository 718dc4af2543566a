/*
 * On focus gain, opens ACSelection's from-date picker; unlike the BRS listeners, it neither checks
 * for a swipe nor clears focus.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class SelectionFocusListener implements View.OnFocusChangeListener {

	final ACSelection selection;

	SelectionFocusListener(ACSelection selection) {

		this.selection = selection;

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {

			selection.showFromDatePicker(v);

		}

	}

}
