/*
 * Keypad 6 button: appends "6" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit6ClickListener implements View.OnClickListener
{
    final SOP sop;
    Digit6ClickListener( SOP sop) { this.sop = sop; }
    public void onClick(View view)
    {
        sop.appendDigit("6");
    }
}
