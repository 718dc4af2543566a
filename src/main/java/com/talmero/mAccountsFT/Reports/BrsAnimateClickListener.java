/*
 * Starts BRS's fadeOutAnimation on its popupView whenever the attached view is clicked.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class BrsAnimateClickListener implements View.OnClickListener {

	final BRS brs;

	BrsAnimateClickListener(BRS brsObj) {

		this.brs = brsObj;

	}

	@Override
	public void onClick(View v) {

		brs.popupView.startAnimation(brs.fadeOutAnimation);

	}

}
