/*
 * Stores the row id picked from the list as the activity's addlUnitId; no field or focus is
 * changed.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class UomMasterSelectListener implements
AdapterView.OnItemClickListener {
	final UOM_MasterDe activity;

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {

		activity.addlUnitId = id;

	}

	UomMasterSelectListener(UOM_MasterDe activity) {
		super();
		this.activity = activity;
	}
}
