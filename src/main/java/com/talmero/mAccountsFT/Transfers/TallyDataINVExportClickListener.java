/*
 * Handles the export button of the owner's options dialog. When none of the six transaction-type
 * check boxes is ticked, it shows a short toast and leaves the dialog open; otherwise it starts
 * the export.
 */
package com.talmero.mAccountsFT.Transfers;

import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class TallyDataINVExportClickListener implements View.OnClickListener {
	final TallyDataINV owner;

	TallyDataINVExportClickListener(TallyDataINV owner) {
		this.owner = owner;
	}

	public void onClick(View arg0) {

		if (this.owner.purchaseCheck.isChecked() == false && this.owner.salesCheck.isChecked() == false&&
		this.owner.bankPaymentCheck.isChecked() == false
		&& this.owner.bankReceiptCheck.isChecked() == false &&
		this.owner.creditNoteCheck.isChecked() == false
		&& this.owner.journalCheck.isChecked() == false) {
			ToastUtil.showToast(this.owner.parentActivity,
					"Please select transactions  type to export",
					Toast.LENGTH_SHORT);

		} else {

			// The dialog is dismissed first, so it is already closed when startExport runs.
			this.owner.optionsDialog.dismiss();

			this.owner.startExport();
		}

	}

}
