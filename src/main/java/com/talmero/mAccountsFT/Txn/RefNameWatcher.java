package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.Services.TalmeroTextView;

/**
 * Looks the typed reference name up among the outstanding bills of the ledger. A name that is an
 * outstanding bill shows that bill's outstanding amount in the same row; any other name (a new
 * reference) leaves the row with no outstanding amount.
 */
class RefNameWatcher implements TextWatcher {
	final TxnDE txnDE;

	RefNameWatcher(TxnDE txnDE) {
		this.txnDE = txnDE;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The row is the one whose ids the focus listeners last set.
		TalmeroTextView outstandingView = (TalmeroTextView) txnDE.entryDialog.findViewById(txnDE.amountId);
		if (outstandingView == null) {
			return;
		}
		String name = s.toString().trim();
		String outstanding = "";
		for (int i = 0; i < TxnDE.pendingBillRows.size(); i++) {
			BillRecord bill = TxnDE.pendingBillRows.get(i);
			if (name.length() > 0 && name.equals(bill.getBillName())) {
				outstanding = txnDE.amountFormat.format(Math.abs(bill.getClearedAmount()));
				break;
			}
		}
		outstandingView.setText(outstanding);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
