/*
 * Keypad 2 button: appends "2" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit2ClickListener implements View.OnClickListener
{
    final SOP sop;
    Digit2ClickListener( SOP sop) { this.sop = sop; }
    public void onClick(View view)
    {
        sop.appendDigit("2");
    }
}
