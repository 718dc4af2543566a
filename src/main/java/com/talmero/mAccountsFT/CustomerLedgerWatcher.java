/*
 * Searches subledgers on each edit of the account field and keeps the new cursor in the form's
 * shared customerCursor. When nothing matches, it flags the field and drops the last typed
 * character.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;

import com.talmero.mAccountsFT.Tables.M_Ledger;

class CustomerLedgerWatcher implements TextWatcher {
    final M_CustomerMasterDE customer;
    private final AutoCompleteTextView accountView;
    private final M_Ledger ledger;

    CustomerLedgerWatcher(M_CustomerMasterDE customer, M_Ledger ledger, AutoCompleteTextView accountView) {
        this.customer = customer;
        this.ledger = ledger;
        this.accountView = accountView;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        // The previous cursor is closed before it is replaced. CustomerSearchWatcher writes this
        // same field, so each new search supersedes whichever cursor was stored last.
        if (this.customer.customerCursor != null) {
            this.customer.customerCursor.close();
        }
        this.customer.customerCursor = this.ledger.searchSubledgers(s.toString());
        if (this.customer.customerCursor.getCount() < 1) {
            this.accountView.setError("Invalid Account!");
            String str = s.toString();
            if (str.length() > 0) {
                String trimmed = str.substring(0, str.length() - 1).toString();
                // setText reruns this watcher with the shorter text, so characters come off one at
                // a time until a prefix matches or the field is empty. For example, "Cashx" with
                // no match becomes "Cash".
                this.accountView.setText(trimmed);
                this.accountView.setSelection(this.accountView.length());
            }
        } else {
            // A match leaves the text exactly as typed.
            this.customer.customerCursor.getCount();
        }
    }
}
