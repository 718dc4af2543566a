/*
 * When a dialog closes, it toggles the soft keyboard through the system input service and moves
 * focus to txnListButton.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class KeyboardDismissListener implements DialogInterface.OnDismissListener
{
    final PUSA_INV owner;

    KeyboardDismissListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        InputMethodManager inputMethodManager = (InputMethodManager)owner.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so a visible keyboard is hidden and a hidden
        // one may be shown; the flags only qualify each direction.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        owner.txnListButton.requestFocus();
        owner.txnListButton.requestFocusFromTouch();
    }
}
