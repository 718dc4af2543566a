/*
 * Keeps ledgerDE.ledgerName in step with the name input on every focus change. For the et_ledname
 * view only, it sets an error when focus leaves while the name is empty.
 */
package com.talmero.mAccountsFT;

import android.view.View;

class LedgerNameFocusListener implements android.view.View.OnFocusChangeListener {

    final M_LedgerDE ledgerDE;

    LedgerNameFocusListener(M_LedgerDE ledgerDE)
    {
        this.ledgerDE = ledgerDE;
    }

    public void onFocusChange(View view, boolean hasFocus)
    {
        ledgerDE.ledgerName = ledgerDE.ledgerNameInput.getText().toString();
        switch(view.getId())
        {
        default:
            break;

        case R.id.et_ledname: 
            if(!hasFocus && (ledgerDE.ledgerName == null || ledgerDE.ledgerName.length() == 0))
                ledgerDE.ledgerNameInput.setError("Enter the name");
            break;
        }
    }
}
