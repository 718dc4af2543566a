/*
 * Click listener with an empty handler that swallows clicks on the view it is attached to.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class BrsIgnoreClickListener implements View.OnClickListener {

	final BRS brs;

	BrsIgnoreClickListener(BRS brsObj) {

		this.brs = brsObj;

	}

	@Override
	public void onClick(View v) {
		// Do nothing

	}

}
