/*
 * Calls selection.pickToDate, passing the view along, each time the watched view gains focus;
 * losing focus does nothing.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class CCSelectionDescFocusListener implements View.OnFocusChangeListener {
    final CCSelection selection;

    CCSelectionDescFocusListener(CCSelection selection) {
        this.selection = selection;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            selection.pickToDate(v);
        }
    }
}
