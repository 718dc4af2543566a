/*
 * Loads a clicked expenses row into Expenses_MasterDE. The row id becomes recordId, and the row's
 * exp_account value becomes accountId, whose account name showAccountName then shows.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.ExpensesCursorAdapter;

class ExpensesMasterItemClickListener implements AdapterView.OnItemClickListener {

	final Expenses_MasterDE activity;

	private final ExpensesCursorAdapter cursorAdapter;

	public void onItemClick(AdapterView adapterview, View view, int position, long id) {
		activity.recordId = (int) id;
		// The view named amountView receives the record id here, not any amount from the row.
		activity.amountView.setText(String.valueOf(activity.recordId));

		// A CursorAdapter's getItem returns its cursor moved to position, so exp_account comes from
		// the clicked row.
		Cursor cur = (Cursor) cursorAdapter.getItem(position);

		activity.accountId = cur.getLong(cur.getColumnIndex("exp_account"));

		activity.showAccountName(activity.accountId);
	}

	ExpensesMasterItemClickListener(Expenses_MasterDE activity, ExpensesCursorAdapter cursorAdapter) {
		super();
		this.activity = activity;
		this.cursorAdapter = cursorAdapter;
	}

}
