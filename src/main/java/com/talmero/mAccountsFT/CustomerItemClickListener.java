/*
 * Fills the customer form from a tapped customer row. The row id becomes customerId and is
 * displayed. The address lines, pincode, customer number and VAT number are copied from the cm_
 * columns, and the group id and subledger code come from cm_glcode and cm_slcode. The subledger
 * code field is then made unfocusable, the ledger name for the group is shown, and focus moves to
 * the address input.
 */
package com.talmero.mAccountsFT;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.adapters.CustomerCursorAdapter;

class CustomerItemClickListener implements AdapterView.OnItemClickListener {
    final M_CustomerMasterDE customer;
    private final CustomerCursorAdapter cursorSource;

    CustomerItemClickListener(M_CustomerMasterDE customer, CustomerCursorAdapter cursorSource) {
        this.customer = customer;
        this.cursorSource = cursorSource;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.customer.customerId = id;
        this.customer.idText.setText(String.valueOf(this.customer.customerId));
        Cursor cursor = this.cursorSource.getCursor();
        // The position must be set before reading, because getCursor does not move it to the picked row.
        cursor.moveToPosition(position);
        String address = cursor.getString(cursor.getColumnIndex("cm_address"));
        String address1 = cursor.getString(cursor.getColumnIndex("cm_address1"));
        String address2 = cursor.getString(cursor.getColumnIndex("cm_address2"));
        String pincode = cursor.getString(cursor.getColumnIndex("cm_pincode"));
        String custNo = cursor.getString(cursor.getColumnIndex("cm_custno"));
        String vatNo = cursor.getString(cursor.getColumnIndex("cm_vatno"));
        // groupId is set here, before showLedgerName, which is passed this same value.
        this.customer.groupId = cursor.getLong(cursor.getColumnIndex("cm_glcode"));
        String slCode = cursor.getString(cursor.getColumnIndex("cm_slcode"));
        // cm_slcode is read as a string and then parsed. A null or non-numeric value throws here,
        // before any input field has been filled.
        this.customer.subledgerCode = Integer.valueOf(slCode);
        this.customer.addressInput.setText(address);
        this.customer.address1Input.setText(address1);
        this.customer.address2Input.setText(address2);
        this.customer.pincodeInput.setText(pincode);
        this.customer.custNoInput.setText(custNo);
        this.customer.vatInput.setText(vatNo);
        this.customer.slCodeInput.setText(slCode);
        // A loaded customer's subledger code is displayed but can no longer take focus for
        // editing.
        this.customer.slCodeInput.setFocusable(false);
        this.customer.showLedgerName(this.customer.groupId);
        this.customer.addressInput.requestFocus();
    }
}
