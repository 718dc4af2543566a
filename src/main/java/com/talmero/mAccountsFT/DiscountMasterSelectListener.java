/*
 * Stores the id of the row picked from the account list in the activity's accountId, leaving the
 * typed text and every other field as they are.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class DiscountMasterSelectListener implements
AdapterView.OnItemClickListener {
	final Discount_MasterDE activity;

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {

		activity.accountId = id;

	}

	DiscountMasterSelectListener(Discount_MasterDE activity) {
		super();
		this.activity = activity;
	}
}
