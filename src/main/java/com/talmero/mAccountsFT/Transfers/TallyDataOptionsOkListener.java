/*
 * Export button of the TallyData options dialog. It requires at least one transaction checkbox,
 * then dismisses the dialog and either asks for confirmation or starts the export.
 */
package com.talmero.mAccountsFT.Transfers;

import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class TallyDataOptionsOkListener implements View.OnClickListener {
	final TallyData owner;

	TallyDataOptionsOkListener(TallyData owner) {
		this.owner = owner;
	}

	public void onClick(View arg0) {

		// When all six checkboxes are unticked, only a toast appears and the dialog stays open.
		if (this.owner.purchaseCheck.isChecked() == false && this.owner.salesCheck.isChecked() == false&&
		this.owner.bankPaymentCheck.isChecked() == false
		&& this.owner.bankReceiptCheck.isChecked() == false &&
		this.owner.contraCheck.isChecked() == false
		&& this.owner.journalCheck.isChecked() == false) {
			ToastUtil.showToast(this.owner,
					"Please select transactions  type to export",
					Toast.LENGTH_SHORT);

		} else {

			this.owner.optionsDialog.dismiss();

			// Tests the purchaseSelected/salesSelected flags (1 = on), not the checkboxes.
			// Purchase or sales goes through showConfirmDialog first.
			if (this.owner.purchaseSelected == 1 || this.owner.salesSelected == 1)
				this.owner.showConfirmDialog();
			else
				this.owner.startExport();

		}

	}
}
