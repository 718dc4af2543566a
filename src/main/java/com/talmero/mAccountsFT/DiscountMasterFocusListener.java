/*
 * Flags the discount description when focus leaves it empty. Every focus change, from any view,
 * first copies the description field's text into the activity's description; only the
 * edt_discription view losing focus can set the error.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class DiscountMasterFocusListener implements
android.view.View.OnFocusChangeListener {
	final Discount_MasterDE activity;

	public void onFocusChange(View view, boolean hasFocus) {
		activity.description = activity.descriptionField.getText().toString();
		switch (view.getId()) {
		default:
			break;

		case R.id.edt_discription:
			if (!hasFocus
					&& (activity.description == null || activity.description.length() == 0)) {
				activity.descriptionField.setError("Enter the Mandatory Values!");
			}
			break;
		}

	}

	DiscountMasterFocusListener(Discount_MasterDE activity) {
		super();
		this.activity = activity;
	}
}
