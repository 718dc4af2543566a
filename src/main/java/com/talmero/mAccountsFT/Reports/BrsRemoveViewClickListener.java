/*
 * On click, resets a view to full width at BRS's rowHeight and removes BRS's popupView from
 * rowLayout.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;
import android.widget.AbsListView;

class BrsRemoveViewClickListener implements View.OnClickListener {

	final BRS brs;
	private final View removableView;

	BrsRemoveViewClickListener(BRS brsObj, View viewToRemove) {

		this.brs = brsObj;
		this.removableView = viewToRemove;

	}

	@Override
	public void onClick(View v) {

		AbsListView.LayoutParams newLayout = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, brs.rowHeight);

		removableView.setLayoutParams(newLayout);
		// requestLayout makes the new height apply on the next layout pass.
		removableView.requestLayout();
		brs.rowLayout.removeView(brs.popupView);

	}


}
