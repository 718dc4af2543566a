package com.talmero.mAccountsFT.Txn;

import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.Services.TalmeroTextView;

/**
 * Looks the typed bill name up among the outstanding bills of the journal line's ledger. A name
 * that is an outstanding bill shows its outstanding amount in the same row; a new reference name
 * leaves the row with no outstanding amount.
 */
class BillNameWatcher implements TextWatcher {
	final TxnJV txn;

	BillNameWatcher(TxnJV instance) {
		txn = instance;
	}

	@Override
	public void afterTextChanged(Editable e) {
		// The row is the one whose ids the focus and touch listeners last set.
		TalmeroTextView outstandingView = (TalmeroTextView) txn.billDialog.findViewById(txn.removeAmountId);
		if (outstandingView == null) {
			return;
		}
		String name = e.toString().trim();
		String outstanding = "";
		for (int i = 0; i < TxnJV.billRefList.size(); i++) {
			BillRecord bill = (BillRecord) TxnJV.billRefList.get(i);
			if (name.length() > 0 && name.equals(bill.getBillName())) {
				outstanding = txn.decimalFormat.format(bill.getClearedAmount());
				break;
			}
		}
		outstandingView.setText(outstanding);
	}

	@Override
	public void beforeTextChanged(CharSequence e, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence e, int start, int before, int count) {
	}
}
