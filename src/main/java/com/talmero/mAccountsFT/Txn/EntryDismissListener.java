/*
 * On dialog dismissal it hands mode to owner.discardEdit unless owner.saved is set, so any way of
 * closing without a save runs the discard.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.DialogInterface;

class EntryDismissListener implements DialogInterface.OnDismissListener
{
    final PUSA_INV owner;
    private final String mode;

    EntryDismissListener(PUSA_INV owner, String mode)
    {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        if(!owner.saved)
            owner.discardEdit(mode);
    }
}
