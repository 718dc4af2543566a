package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.Tables.M_Ledger;

// GL Ledger finder
class DiscountMasterAccountWatcher implements TextWatcher {
	final Discount_MasterDE activity;
	private final M_Ledger ledger;

	public void afterTextChanged(Editable editable) {

		// An edited name no longer shows the picked account: a pick from the list, which comes
		// after its text, or showLedgerName sets it again.
		activity.accountId = 0;
		// Runs the non-bank ledger search again on every edit.
		if (activity.cursor != null) {
			activity.cursor.close();
		}
		activity.cursor = ledger.searchNonBankLedgerHelp(editable.toString());

		if (activity.cursor.getCount() < 1) {
			activity.ledgerField.setError("Invalid Account!");

			// Drop the last typed character when no account matches
			String accountValue = editable.toString();
			// setText re-enters this watcher, so trimming repeats one character at a time. The
			// limit is > 0, so "xy" with no match can shrink to "x" and then to an empty field.
			if (accountValue.length() > 0) {
				accountValue = accountValue.substring(0, accountValue.length() - 1);
				activity.ledgerField.setText(accountValue.toString());
				// The caret goes back to the end of the shortened text.
				activity.ledgerField.setSelection(activity.ledgerField.length());
			}

		} else if (activity.cursor.getCount() > 1) {

		}
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	DiscountMasterAccountWatcher(Discount_MasterDE activity, M_Ledger ledger) {
		super();
		this.activity = activity;
		this.ledger = ledger;
	}
}
