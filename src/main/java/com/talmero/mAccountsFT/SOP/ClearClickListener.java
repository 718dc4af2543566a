/*
 * Keypad clear button: empties whichever dialog field SOP currently has focused.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class ClearClickListener implements View.OnClickListener
{
    final SOP sop;

    ClearClickListener(SOP sop) { this.sop = sop; }

    public void onClick(View view)
    {
        sop.clearField();
    }
}
