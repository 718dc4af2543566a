/*
 * Keypad 3 button: appends "3" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit3ClickListener implements View.OnClickListener
{
    final SOP sop;
    Digit3ClickListener( SOP sop) { this.sop = sop; }
    public void onClick(View view)
    {
        sop.appendDigit("3");
    }
}
