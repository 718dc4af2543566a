/*
 * Keypad 1 button: appends "1" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit1ClickListener implements View.OnClickListener
{
    final SOP sop;
    Digit1ClickListener( SOP sop) { this.sop = sop; }
    public void onClick(View view)
    {
        sop.appendDigit("1");
    }
}
