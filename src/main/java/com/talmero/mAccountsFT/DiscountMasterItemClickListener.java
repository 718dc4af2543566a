/*
 * Loads a clicked discount row into the Discount_MasterDE form. The row id goes to id and its
 * label, the row's disc_perc goes to the percentage field, and its disc_account goes to accountId,
 * whose name showLedgerName then shows.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.DiscountCursorAdapter;

class DiscountMasterItemClickListener implements AdapterView.OnItemClickListener {

	final Discount_MasterDE activity;
	private final DiscountCursorAdapter cursorAdapter;

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {

		// The long row id is narrowed to int, so ids above Integer.MAX_VALUE would wrap.
		activity.id = (int) id;
		activity.idLabel.setText(String.valueOf(activity.id));

		// A CursorAdapter's getItem returns its cursor moved to position, so the columns below come
		// from the clicked row.
		Cursor cur = (Cursor) cursorAdapter.getItem(position);

		double percentage = cur.getDouble(cur.getColumnIndex("disc_perc"));
		activity.percentageField.setText(String.valueOf(percentage));

		activity.accountId = cur.getLong(cur.getColumnIndex("disc_account"));
		activity.showLedgerName(activity.accountId);
	}

	DiscountMasterItemClickListener(Discount_MasterDE activity, DiscountCursorAdapter cursorAdapter) {
		super();
		this.activity = activity;
		this.cursorAdapter = cursorAdapter;
	}
}
