/*
 * Stores the clicked row's id, narrowed from long to int, as the QuickParty activity's groupCode.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class QuickPartyItemClickListener implements
AdapterView.OnItemClickListener {
	final QuickParty activity;

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
		activity.groupCode = (int)id;
	}

	QuickPartyItemClickListener(QuickParty activity) {
		super();
		this.activity = activity;
	}
}
