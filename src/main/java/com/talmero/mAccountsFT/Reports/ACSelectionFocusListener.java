package com.talmero.mAccountsFT.Reports;

import android.view.View;

/**
 * Listens for focus on a date input field of the selection dialog.
 */
class ACSelectionFocusListener implements
		android.view.View.OnFocusChangeListener {

	/** The selection that handles the date input parameters. */
	final ACSelection selection;

	/** Constructor that assigns the host selection. */
	ACSelectionFocusListener(ACSelection selection) {
		this.selection = selection;
	}

	/** Opens up a date picker when the input field gains focus. */
	public void onFocusChange(View v, boolean hasFocus) {
		// Losing focus is ignored. The picker opens each time the field gains focus.
		if (hasFocus) {
			selection.showToDatePicker(v);
		}
	}
}
