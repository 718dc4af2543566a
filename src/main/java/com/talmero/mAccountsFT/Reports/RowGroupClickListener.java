package com.talmero.mAccountsFT.Reports;

import android.view.View;

class RowGroupClickListener implements View.OnClickListener {

	/** The instance of the list adapter and the current view holder. */
	private final ValueRowHolder holder;
	final ItemGroupValueWiseAdapter adapter;

	/**
	 * Constructor that assigns the host list adapter instance and the view
	 * holder.
	 */
	RowGroupClickListener(ItemGroupValueWiseAdapter adapter, ValueRowHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	/** Opens the item value list for the clicked row. */
	public void onClick(View v) {
		// The left cell's tag holds the row position as an Integer. It is read at click time, so
		// recycling must keep it current.
		adapter.list.clickedPosition = Integer.parseInt((holder.leftCell.getTag())
				.toString());
		adapter.list.openItemValueList(adapter.list.clickedPosition);
	}
	
}
