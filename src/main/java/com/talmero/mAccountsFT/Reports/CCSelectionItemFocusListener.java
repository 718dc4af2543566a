/*
 * Calls selection.pickFromDate with the view whenever that view gains focus; losing focus leaves
 * everything unchanged.
 */
package com.talmero.mAccountsFT.Reports;

import android.view.View;

class CCSelectionItemFocusListener implements View.OnFocusChangeListener {
    final CCSelection selection;
    CCSelectionItemFocusListener(CCSelection selection){
        this.selection = selection;
    }
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            selection.pickFromDate(v);
        }
    }
}
