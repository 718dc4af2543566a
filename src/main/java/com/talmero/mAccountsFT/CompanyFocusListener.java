/*
 * Validates the company name when the cmpName field loses focus. An empty entry shows an error on
 * the field, and a non-empty one clears the error.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class CompanyFocusListener implements View.OnFocusChangeListener {
    final M_CompanyDE company;

    CompanyFocusListener(M_CompanyDE company) {
        this.company = company;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // enteredName is copied from the name field on every focus change, for any view, before
        // the id check runs.
        this.company.enteredName = this.company.companyNameField.getText().toString();
        // Gaining focus, and focus changes on any other view, leave the error untouched.
        switch (v.getId()) {
            case R.id.cmpName:
                if (hasFocus) {
                    return;
                } else {
                    if (this.company.enteredName == null || this.company.enteredName.length() == 0) {
                        this.company.companyNameField.setError("Enter the Details!");
                        return;
                    } else {
                        this.company.companyNameField.setError(null);
                        return;
                    }
                }
            default:
                return;
        }
    }
}
