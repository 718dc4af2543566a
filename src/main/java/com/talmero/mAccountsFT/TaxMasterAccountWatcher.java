package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.Tables.M_Ledger;

// Account Watcher
class TaxMasterAccountWatcher implements TextWatcher {
	final Tax_MasterDE activity;
	private final M_Ledger ledger;

	public void afterTextChanged(Editable editable) {

		// An edited name no longer shows the picked account: a pick from the list, which comes
		// after its text, or setAccountName sets it again.
		activity.accountId = 0;
		// Runs the non-bank ledger search again on every edit.
		if (activity.suggestionCursor != null) {
			activity.suggestionCursor.close();
		}
		activity.suggestionCursor = ledger.searchNonBankLedgerHelp(editable.toString());

		if (activity.suggestionCursor.getCount() < 1) {

			activity.accountInput.setError("Invalid Account!");

			// Drop the last typed character when no account matches
			String accountValue = editable.toString();
			// setText re-enters this watcher, so trimming repeats one character at a time. It
			// stops at a match or at one character; "abx" with no match becomes "ab", then "a".
			if (accountValue.length() > 1) {
				accountValue = accountValue.substring(0, accountValue.length() - 1);
				activity.accountInput.setText(accountValue.toString());
				// The caret goes back to the end of the shortened text.
				activity.accountInput.setSelection(activity.accountInput.length());
			}
		} else if (activity.suggestionCursor.getCount() > 1) {

		}
	}

	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	TaxMasterAccountWatcher(Tax_MasterDE activity, M_Ledger ledger) {
		super();
		this.activity = activity;
		this.ledger = ledger;
	}
}
