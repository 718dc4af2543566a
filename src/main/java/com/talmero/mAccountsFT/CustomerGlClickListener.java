/*
 * Sets the customer form's group id to the tapped row's id; the list position is not used.
 */
package com.talmero.mAccountsFT;

import android.view.View;
import android.widget.AdapterView;

class CustomerGlClickListener implements AdapterView.OnItemClickListener {
    final M_CustomerMasterDE customer;

    CustomerGlClickListener(M_CustomerMasterDE customer) {
        this.customer = customer;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.customer.groupId = id;
    }
}
