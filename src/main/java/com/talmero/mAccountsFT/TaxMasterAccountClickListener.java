/*
 * On a pick from the account list, stores the row id as the activity's accountId and clears the
 * account field's error.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

//Account AutoCompleteList Click Listener
class TaxMasterAccountClickListener implements
AdapterView.OnItemClickListener {

	final Tax_MasterDE activity;

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {

		activity.accountId = id;
		activity.accountInput.setError(null);

	}

	TaxMasterAccountClickListener(Tax_MasterDE activity) {
		super();
		this.activity = activity;
	}
}
