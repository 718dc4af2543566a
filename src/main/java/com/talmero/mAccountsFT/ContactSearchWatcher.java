package com.talmero.mAccountsFT;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the contact list by the text typed in the search box.
 */
class ContactSearchWatcher implements TextWatcher {
    final ContactList contactList;

    ContactSearchWatcher(ContactList contactList) {
        this.contactList = contactList;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        this.contactList.adapter.getFilter().filter(s.toString());
    }
}
