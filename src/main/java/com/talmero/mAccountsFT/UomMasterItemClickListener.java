package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class UomMasterItemClickListener implements
AdapterView.OnItemClickListener {
	final UOM_MasterDe activity;

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {

		// Keeps the picked row id and moves focus to the UOM field for the next entry.
		activity.baseUnitId = l;
		activity.conversionInput.requestFocus();

	}

	UomMasterItemClickListener(UOM_MasterDe uom_masterde) {
		super();
		activity = uom_masterde;
	}

}
