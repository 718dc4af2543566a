package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class DiscountMasterSelectListener implements
AdapterView.OnItemClickListener {
	final Discount_MasterDE activity;

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {

		// Only accountId is set; any error mark on the ledger field stays.
		activity.accountId = l;

	}

	DiscountMasterSelectListener(Discount_MasterDE discount_masterde) {
		super();
		activity = discount_masterde;
	}
}
