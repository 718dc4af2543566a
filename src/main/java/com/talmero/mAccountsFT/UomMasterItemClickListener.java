/*
 * Stores the picked row id as the activity's baseUnitId and moves focus to the conversion input
 * for the next entry.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class UomMasterItemClickListener implements
AdapterView.OnItemClickListener {
	final UOM_MasterDe activity;

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {

		activity.baseUnitId = id;
		activity.conversionInput.requestFocus();

	}

	UomMasterItemClickListener(UOM_MasterDe activity) {
		super();
		this.activity = activity;
	}

}
