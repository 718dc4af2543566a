/*
 * Runs SOP's validate-and-close step, confirmEntry, with the item type fixed when the dialog was
 * built.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class DoneClickListener implements View.OnClickListener
{
    final SOP sop;
    private final String mode;
    DoneClickListener(SOP sop, String mode) { this.sop = sop; this.mode = mode;}
    public void onClick(View view)
    {
        sop.confirmEntry(mode);
    }
}
