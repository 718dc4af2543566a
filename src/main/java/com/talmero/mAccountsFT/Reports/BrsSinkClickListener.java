package com.talmero.mAccountsFT.Reports;

import android.view.View;

/**
 * Consumes clicks on the view without any action.
 */
class BrsSinkClickListener implements View.OnClickListener {

	final BRS brs;

	BrsSinkClickListener(BRS brsObj) {

		this.brs = brsObj;

	}

	@Override
	public void onClick(View v) {
		// Consumes the click without any action
		
	}

}
