package com.talmero.mAccountsFT;

import android.view.View;

class TaxMasterFocusListener implements
android.view.View.OnFocusChangeListener {
	final Tax_MasterDE activity;

	public void onFocusChange(View view, boolean flag) {

		// The description is read on every focus change. Only the description field is checked,
		// and only when it loses focus.
		activity.descriptionValue = activity.descField.getText().toString();
		int i = view.getId();
		switch (i) {
		default:
			break;

		// Mandatory Fields Focus Listener
		case R.id.tax_desc:
			if (!flag
					&& (activity.descriptionValue == null || activity.descriptionValue.length() == 0)) {
				activity.descField.setError("Enter the Mandatory Values!");
			}
			break;
		}

	}

	TaxMasterFocusListener(Tax_MasterDE tax_masterde) {
		super();
		activity = tax_masterde;
	}
}
