/*
 * Calls removeBillsForEntry on every delete-key event, press and release alike, and returns false
 * so the field still deletes the character.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.KeyEvent;
import android.view.View;

class DeleteKeyListener implements View.OnKeyListener
{
    final TxnDE txnDE;

    DeleteKeyListener(TxnDE txnDE)
    {
        this.txnDE = txnDE;
    }

    @Override
    public boolean onKey(View v, int keycode, KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL)
        {
            txnDE.removeBillsForEntry();
        }
        return false;
    }
}
