/*
 * Saves TxnDE's entry dialog after matching the typed amount against the bill clearing total. The
 * amount field is read into unusedAmount, and a save is refused with a toast when bills are
 * referenced and both amounts are positive but differ; otherwise updateEntry decides, and 1 or
 * more closes the dialog and resets the account and layout.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.ToastUtil;

class TxnSaveClickListener implements View.OnClickListener {
	final TxnDE txnDE;
	private final String key;

	TxnSaveClickListener(TxnDE txnDE, String key) {
		this.txnDE = txnDE;
		this.key = key;
	}

	@Override
	public void onClick(View arg0) {
		Log.v("TxnDE", "Alex st bal amt tot " + txnDE.billBalance);
		Log.v("TxnDE", "Alex st ent amt  " + txnDE.unusedAmount);
		Log.v("TxnDE", "AUTO SET " + txnDE.showBillMessage);
		// AmountFocusListener clears showBillMessage, so the entry's bills are removed here only
		// if the amount field has not gained focus since the flag was last set.
		if (txnDE.showBillMessage && txnDE.refCount > 0) {
			Log.v("TxnDE", "getBillsTotal DCB Save");
			txnDE.removeBillsForEntry();
		}
		// An empty or non-numeric amount counts as 0, which skips the match check below.
		try {
			txnDE.unusedAmount = Double.parseDouble(txnDE.amountInputField.getText()
					.toString());
		} catch (Exception e) {
			txnDE.unusedAmount = 0.0;

		}

		// The entered amount must match the total cleared against the bills
		if (txnDE.refCount > 0 && txnDE.billBalance > 0
				&& txnDE.unusedAmount > 0
				&& txnDE.unusedAmount != txnDE.billBalance) {
			// For example, 500 entered against a clear total of 450 stops the save and refocuses
			// the amount field.
			Log.v("TxnDE", "Balance Amt " + txnDE.billBalance + " ENtered Total "
					+ txnDE.unusedAmount + " Balance Amt total "
					+ txnDE.billBalance);
			ToastUtil.showToast(txnDE.activity, "Receipt amount "
					+ txnDE.amountFormat.format(txnDE.unusedAmount)
					+ " does not match with Total Clear Amount "
					+ txnDE.amountFormat.format(txnDE.billBalance), Toast.LENGTH_LONG);
			if(txnDE.amountInputField!=null)																										       
				txnDE.amountInputField.requestFocus();

		} else {

			Log.v("TxnDE", "Alex st ent amt  " + txnDE.unusedAmount);

			int result = txnDE.updateEntry(key);

			if (result >= 1) {

				AppUtils.hideKeyboard(txnDE.entryDialog);

				txnDE.glCode = 0;
				txnDE.entryDialog.dismiss();
				txnDE.ledgerListButton.requestFocus();
				txnDE.applyRefLayoutParams("N", -1);
			}
		}
	}

}
