/*
 * Closes the entry dialog without removing any line: it clears glCode, dismisses entryDialog and
 * then recomputes the totals, whatever mode it was built with.
 */
package com.talmero.mAccountsFT.Txn;

import android.view.View;

class CancelConfirmListener implements View.OnClickListener
{
    final PUSA_INV owner;
    private final String mode;

    CancelConfirmListener(PUSA_INV owner, String mode)
    {
        super();
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view)
    {
        if(mode.equals("NEW"))
            ;
        owner.glCode = 0L;
        owner.entryDialog.dismiss();
        owner.refreshTotal();
    }
}
