package com.talmero.mAccountsFT.Reports;

import android.view.View;

class RowHeaderClickListener implements View.OnClickListener {

	/**
	 * The instance of the list adapter and the current view holder containing
	 * the cell views.
	 */
	private final ValueRowHolder holder;
	final ItemGroupValueWiseAdapter adapter;

	/**
	 * Constructor that assigns the host list adapter instance and the view
	 * holder.
	 */
	RowHeaderClickListener(ItemGroupValueWiseAdapter adapter,
			ValueRowHolder holder) {
		this.holder = holder;
		this.adapter = adapter;
	}

	/** Opens the item value list for the clicked row. */
	public void onClick(View v) {
		// Reads the right cell's tag, which getView always sets to the same position as the left
		// cell's.
		adapter.list.clickedPosition = Integer.parseInt((holder.rightCell.getTag())
				.toString());
		adapter.list.openItemValueList(adapter.list.clickedPosition);
	}
}
