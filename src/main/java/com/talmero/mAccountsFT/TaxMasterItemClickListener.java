/*
 * Loads a clicked tax row into Tax_MasterDE. The id goes to taxId and its view, the description
 * and percentage go to their inputs, and the tax_account value goes to accountId, which
 * setAccountName then shows.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.TaxDescCursorAdapter;

class TaxMasterItemClickListener implements AdapterView.OnItemClickListener {

	final Tax_MasterDE activity;
	private final TaxDescCursorAdapter cursorAdapter;

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {

		// taxId keeps the full long row id, without narrowing.
		activity.taxId = id;
		activity.idView.setText(String.valueOf(activity.taxId));

		// A CursorAdapter's getItem returns its cursor moved to position, so the columns below come
		// from the clicked row.
		Cursor cur = (Cursor)cursorAdapter.getItem(position);
		
		String description = cur.getString(cur.getColumnIndex("tax_desc"));
		activity.descInput.setText(description);

		double percentage = cur.getDouble(cur.getColumnIndex("tax_perc"));
		activity.percInput.setText(String.valueOf(percentage));
		
		activity.accountId = cur.getLong(cur.getColumnIndex("tax_account"));
		activity.setAccountName(activity.accountId);
		
		// Focus ends on the percentage input with its text selected, so typing replaces the loaded
		// value.
		activity.percInput.setSelection(0, activity.percInput.length());
		activity.percInput.requestFocus();	
	}

	TaxMasterItemClickListener(Tax_MasterDE activity, TaxDescCursorAdapter cursorAdapter) {
		super();
		this.activity = activity;
		this.cursorAdapter = cursorAdapter;
	}
}
