package com.talmero.mAccountsFT.Transfers;

import android.content.DialogInterface;

class TallyDataCancelListener2 implements DialogInterface.OnCancelListener {
	final TallyData owner;

	TallyDataCancelListener2(TallyData owner) {
	   this.owner = owner;
	 }


	public void onCancel(DialogInterface dialog) {
		owner.optionsDialog.dismiss();

		owner.finish();
	}
}
