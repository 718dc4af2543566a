/*
 * Requires a description: when the description field loses focus while empty, an error is shown on
 * it.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class ExpenseFocusListener implements View.OnFocusChangeListener {
    final Expenses_MasterDE expenses;

    ExpenseFocusListener(Expenses_MasterDE expenses) {
        this.expenses = expenses;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        // description is refreshed from the field on every focus change, for any view, before the
        // id check.
        this.expenses.description = this.expenses.descriptionField.getText().toString();
        switch (v.getId()) {
            case R.id.description:
                if (hasFocus) {
                    return;
                } else {
                    if (this.expenses.description != null && this.expenses.description.length() != 0) {
                        return;
                    }
                    this.expenses.descriptionField.setError("Enter the Mandatory Values!");
                    return;
                }
            default:
                return;
        }
    }
}
