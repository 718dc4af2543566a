/*
 * Searches tax rows by description after each edit. It closes the previous suggestion cursor only
 * when that cursor is still open, then hides the lookup button or clicks the description input
 * depending on the match count.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TaxMasterTextWatcher implements TextWatcher {

	final Tax_MasterDE activity;

	public void afterTextChanged(Editable editable) {

		if (activity.suggestionCursor != null && !activity.suggestionCursor.isClosed()) {
			activity.suggestionCursor.close();
		}
		activity.suggestionCursor = activity.taxMaster.searchByDesc(editable.toString());

		// By match count: 0 with taxId 0 hides the button, 2 or more also hides it, and exactly 1
		// clicks descInput; 0 while a saved taxId is set changes nothing.
		if (activity.suggestionCursor.getCount() < 1 && activity.taxId == 0) {
			activity.lookupButton.setVisibility(View.GONE);
		}
		else if (activity.suggestionCursor.getCount() > 1) {
			activity.lookupButton.setVisibility(View.GONE);
		} else if (activity.suggestionCursor.getCount() == 1) {
			// A single match is selected directly
			activity.descInput.performClick();
		}
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	TaxMasterTextWatcher(Tax_MasterDE activity) {
		super();
		this.activity = activity;
	}
}
