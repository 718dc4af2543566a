/*
 * Binds order-detail rows like a SimpleCursorAdapter, but every text value is first passed through
 * the owning list's formatAmount together with its target view, so the owner decides per view how
 * the text is shown.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class OrderDetailCursorAdapter extends SimpleCursorAdapter {
	final OrderDetail_List owner;

	OrderDetailCursorAdapter(OrderDetail_List order_List,
			Context context, int iLayout, Cursor c, String[] from, int[] to) {
		super(context, iLayout, c, from, to);
		this.owner = order_List;
	}

	@Override
	public void setViewText(TextView view, String amount) {
		amount = this.owner.formatAmount(view, amount);

		super.setViewText(view, amount);
	}
}
