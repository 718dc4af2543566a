/*
 * Starts a new bill reference row for the ledger in the journal dialog. It refuses while the
 * ledger name is blank. Otherwise it clears any bill rows already shown, makes the bill section
 * visible, sets billsReady and appends a fresh row.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class AddRefClickListener implements View.OnClickListener {
	final TxnJV txn;

	AddRefClickListener(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void onClick(View v) {
		if (txn.dialogLedgerName.getText().toString().trim().length() == 0) {
			ToastUtil.showToast(txn.activity, "Invalid ledger", Toast.LENGTH_SHORT);
			txn.dialogLedgerName.requestFocus();
		} else {
			Log.v("TxnJV", "ll addref click " + txn.isDensity240 + " ref count "
					+ txn.billRowCount + " add cost " + txn.billsShown);
				// The dialog height changes only when isDensity240 is set and no bill row exists
				// yet, so it happens once, before the first row.
				if (txn.isDensity240 && txn.billRowCount == 0) {
					txn.setDialogHeight(true);
				}
				if (txn.billsShown) {
					txn.summaryLabel2.setText("");
					txn.summaryLabel2.setVisibility(View.GONE);
					txn.summaryLabel3.setText(txn.numberFormat.format(0D));
					txn.resetBillRows(false);
				}
				txn.showBillSection();
				if (txn.billsSection.getVisibility() == View.GONE) {
					txn.billsSection.setVisibility(View.VISIBLE);
				}

				txn.billsReady = true;
				txn.billLocked = false;
				txn.addBillRow(-1);

		}
	}
}
