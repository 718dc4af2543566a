/*
 * Holds the three cells of one outstanding-amount row, so getView can reuse them without looking
 * them up again.
 */
package com.talmero.mAccountsFT.adapter;

import com.talmero.mAccountsFT.Services.ListTextView;

class OutstandingViewHolder {
	protected ListTextView daysView;
	protected ListTextView amountView;
	protected ListTextView drcrView;
}
