/*
 * On click, restores a view to full width at BRSBackup's itemHeight, then removes BRSBackup's
 * popupView from its itemLayout.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;
import android.widget.AbsListView;

class BackupRemoveViewClickListener implements View.OnClickListener {

	final BRSBackup brsAct;
	private final View removableView;

	BackupRemoveViewClickListener(BRSBackup parentAct, View viewToRemove) {

		this.brsAct = parentAct;
		this.removableView = viewToRemove;

	}

	@Override
	public void onClick(View v) {

		AbsListView.LayoutParams newLayout = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				brsAct.itemHeight);

		removableView.setLayoutParams(newLayout);
		// requestLayout makes the new height take effect on the next layout pass, before the popup
		// is detached.
		removableView.requestLayout();
		brsAct.itemLayout.removeView(brsAct.popupView);

	}

}
