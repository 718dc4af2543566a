/*
 * Checks the expense ledger field against non-bank ledgers on each edit and keeps the latest
 * search cursor in the form. When nothing matches, it shows an error and trims the last character.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;

import com.talmero.mAccountsFT.Tables.M_Ledger;

class ExpenseAccountWatcher implements TextWatcher {
    final Expenses_MasterDE expenses;
    private final M_Ledger ledger;

    ExpenseAccountWatcher(Expenses_MasterDE expenses, M_Ledger ledger) {
        this.expenses = expenses;
        this.ledger = ledger;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // An edited name no longer shows the picked account: a pick from the list, which comes
        // after its text, or showAccountName sets it again.
        this.expenses.accountId = 0;
        // The isClosed check skips closing a cursor that has already been closed elsewhere.
        if (this.expenses.cursor != null && !this.expenses.cursor.isClosed()) {
            this.expenses.cursor.close();
        }
        this.expenses.cursor = this.ledger.searchNonBankLedgerHelp(s.toString());
        if (this.expenses.cursor.getCount() < 1) {
            this.expenses.ledgerField.setError("Invalid Account!");
            String str = s.toString();
            if (str.length() > 0) {
                // setText reruns this watcher, which resets accountId to 0 again. Trimming
                // continues until a prefix matches or the text is empty; for example, "Rentx" with
                // no match becomes "Rent".
                this.expenses.ledgerField.setText(str.substring(0, str.length() - 1).toString());
                this.expenses.ledgerField.setSelection(this.expenses.ledgerField.length());
            }
        } else {
            // A match leaves the text unchanged.
            this.expenses.cursor.getCount();
        }
    }
}
