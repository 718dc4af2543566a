/*
 * Opens the amount-division spinner by simulating a click when the editor action id equals 5.
 * Returning true marks every editor action as handled.
 */
package com.talmero.mAccountsFT;

import android.view.KeyEvent;
import android.widget.TextView;

class CompanyEditorActionListener implements TextView.OnEditorActionListener {
    final M_CompanyDE company;

    CompanyEditorActionListener(M_CompanyDE company) {
        this.company = company;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 5) {
            this.company.amtDivisionSpinner.performClick();
        }
        return true;
    }
}
