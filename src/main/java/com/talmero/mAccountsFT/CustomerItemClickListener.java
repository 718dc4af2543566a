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

    /**
     * Fills the form from the picked customer row and locks the subledger code.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.customer.customerId = l;
        this.customer.idText.setText(String.valueOf(this.customer.customerId));
        Cursor cursor = this.cursorSource.getCursor();
        // The position must be set before reading, because getCursor does not move it to row i.
        cursor.moveToPosition(i);
        String string = cursor.getString(cursor.getColumnIndex("cm_address"));
        String string2 = cursor.getString(cursor.getColumnIndex("cm_address1"));
        String string3 = cursor.getString(cursor.getColumnIndex("cm_address2"));
        String string4 = cursor.getString(cursor.getColumnIndex("cm_pincode"));
        String string5 = cursor.getString(cursor.getColumnIndex("cm_custno"));
        String string6 = cursor.getString(cursor.getColumnIndex("cm_vatno"));
        this.customer.groupId = cursor.getLong(cursor.getColumnIndex("cm_glcode"));
        String string7 = cursor.getString(cursor.getColumnIndex("cm_slcode"));
        // cm_slcode is read as text and parsed. Non-numeric text throws NumberFormatException.
        this.customer.subledgerCode = Integer.valueOf(string7);
        this.customer.addressInput.setText(string);
        this.customer.address1Input.setText(string2);
        this.customer.address2Input.setText(string3);
        this.customer.pincodeInput.setText(string4);
        this.customer.custNoInput.setText(string5);
        this.customer.vatInput.setText(string6);
        this.customer.slCodeInput.setText(string7);
        // Made non-focusable so the loaded subledger code is not edited.
        this.customer.slCodeInput.setFocusable(false);
        this.customer.showLedgerName(this.customer.groupId);
        // Focus moves to the address only after every field is filled.
        this.customer.addressInput.requestFocus();
    }
}
