/*
 * Cancel button for an item dialog: it marks the owner unsaved before dismissing, so a dismiss
 * listener that checks saved sees false.
 */
package com.talmero.mAccountsFT.Txn;

import android.app.Dialog;
import android.view.View;

class InvItemDialogCancelListener implements View.OnClickListener
{
    final PUSA_INV owner;
    private final Dialog dialog;

    InvItemDialogCancelListener(PUSA_INV owner, Dialog dialog)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        owner.saved = false;
        dialog.dismiss();
    }
}
