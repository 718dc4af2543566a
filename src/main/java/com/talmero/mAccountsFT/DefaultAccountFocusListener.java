/*
 * Shows an error on the group input when it loses focus while the form's groupName is null or
 * empty. Gaining focus, and focus changes on other views, do nothing.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class DefaultAccountFocusListener implements View.OnFocusChangeListener {
    final M_DefaultACDE defaultAccount;

    DefaultAccountFocusListener(M_DefaultACDE defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.groupInput:
                // groupName is read from the form as it currently stands; this listener never
                // refreshes it from the input's text.
                if (!hasFocus && (this.defaultAccount.groupName == null || this.defaultAccount.groupName.length() == 0)) {
                    this.defaultAccount.groupInput.setError("Enter the name!");
                    return;
                }
                return;
            default:
                return;
        }
    }
}
