/*
 * Runs a customer search on each edit of the name and reacts to how many rows match. It shows or
 * hides the lookup button, and a single match triggers a click on the name input. The result
 * replaces the form's customerCursor, which CustomerLedgerWatcher also writes, after the old
 * cursor has been closed.
 */
package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.talmero.mAccountsFT.Tables.M_Customer_Master;

class CustomerSearchWatcher implements TextWatcher {
    final M_CustomerMasterDE customer;
    private final M_Customer_Master customerMaster;

    CustomerSearchWatcher(M_CustomerMasterDE customer, M_Customer_Master customerMaster) {
        this.customer = customer;
        this.customerMaster = customerMaster;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        if (this.customer.customerCursor != null) {
            this.customer.customerCursor.close();
        }
        // The new cursor stays open in the form after this method returns.
        this.customer.customerCursor = this.customerMaster.searchCustomers(s.toString());
        // No match while no customer is loaded (id 0) shows the lookup button.
        if (this.customer.customerCursor.getCount() < 1 && this.customer.customerId == 0) {
            this.customer.lookupButton.setVisibility(View.VISIBLE);
        } else if (this.customer.customerCursor.getCount() > 1) {
            // Several matches hide it. No match with a loaded customer changes
            // nothing.
            this.customer.lookupButton.setVisibility(View.GONE);
        } else if (this.customer.customerCursor.getCount() == 1) {
            // With exactly one match, the name input is clicked programmatically, which runs
            // whatever click handler the form attached to it.
            this.customer.nameInput.performClick();
        }
    }
}
