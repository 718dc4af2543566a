/*
 * Keypad 4 button: appends "4" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit4ClickListener implements View.OnClickListener
{
    final SOP sop;

    Digit4ClickListener( SOP sop) { this.sop = sop; }

    public void onClick(View view)
    {
        sop.appendDigit("4");
    }
}
