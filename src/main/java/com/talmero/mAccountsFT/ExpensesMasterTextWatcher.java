/*
 * Reruns the expenses search on each edit and replaces the activity's shared cursor, closing the
 * previous one first.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class ExpensesMasterTextWatcher implements TextWatcher {
	final Expenses_MasterDE activity;

	public void afterTextChanged(Editable editable) {

		if (activity.cursor != null) {
			activity.cursor.close();
		}
		activity.cursor = activity.expenses.searchExpenses(editable.toString());
		
		// The search button is hidden when nothing matches on a new record (recordId 0) or when
		// several rows match; a single match, or no match while a saved record is loaded, leaves
		// its visibility as it was.
		if (activity.cursor.getCount() < 1 && activity.recordId == 0) {
			activity.searchButton.setVisibility(View.GONE);
		} else if (activity.cursor.getCount() > 1) {
			activity.searchButton.setVisibility(View.GONE);
		}

	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	ExpensesMasterTextWatcher(Expenses_MasterDE activity) {
		super();
		this.activity = activity;
	}
}
