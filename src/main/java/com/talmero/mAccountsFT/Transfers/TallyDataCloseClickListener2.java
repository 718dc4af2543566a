package com.talmero.mAccountsFT.Transfers;

import android.view.View;

class TallyDataCloseClickListener2 implements View.OnClickListener {
	final TallyData owner;

	TallyDataCloseClickListener2(TallyData owner) {
	   this.owner = owner;
	 }

	public void onClick(View arg0) {

		this.owner.optionsDialog.dismiss();
		this.owner.finish();
	}
}
