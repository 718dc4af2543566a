/*
 * Records the customer picked from a ledger dropdown on the owning order list: the row id becomes
 * the customer id, the "_id" column of the clicked row becomes customerGlCode, and customerSlCode
 * is reset to 0.
 */
package com.talmero.mAccountsFT.Txn;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.LedgerSelectorCursorAdapter;

class OrderListItemClickListener implements
		AdapterView.OnItemClickListener {
	final OrderDetail_List owner;
	private final LedgerSelectorCursorAdapter ls;

	OrderListItemClickListener(OrderDetail_List ord, LedgerSelectorCursorAdapter ledCurAdapt) {
		this.owner = ord;
		this.ls = ledCurAdapt;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos,
			long nId) {
		this.owner.customerId = (int) nId;
		Cursor cL = this.ls.getCursor();
		// The adapter cursor is moved to the clicked position before its column is read.
		cL.moveToPosition(pos);
		this.owner.customerGlCode = cL.getInt(cL.getColumnIndex("_id"));
		this.owner.customerSlCode = 0;
	}

}
