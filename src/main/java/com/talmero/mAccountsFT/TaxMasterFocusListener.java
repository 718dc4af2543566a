/*
 * Refreshes descText from the description field on every focus change. When the taxname view loses
 * focus with that text empty, the field shows a mandatory-value error.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class TaxMasterFocusListener implements
android.view.View.OnFocusChangeListener {
	final Tax_MasterDE activity;

	public void onFocusChange(View view, boolean hasFocus) {

		activity.descText = activity.descInput.getText().toString();
		switch (view.getId()) {
		default:
			break;

		// Mandatory Fields Focus Listener
		case R.id.taxname:
			if (!hasFocus
					&& (activity.descText == null || activity.descText.length() == 0)) {
				activity.descInput.setError("Enter the Mandatory Values!");
			}
			break;
		}

	}

	TaxMasterFocusListener(Tax_MasterDE activity) {
		super();
		this.activity = activity;
	}
}
