/*
 * Keypad 5 button: appends "5" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit5ClickListener implements View.OnClickListener
{
    final SOP sop;
    Digit5ClickListener( SOP sop) { this.sop = sop; }
    public void onClick(View view)
    {
        sop.appendDigit("5");
    }
}
