/*
 * Keypad 9 button: appends "9" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit9ClickListener implements View.OnClickListener
{
    final SOP sop;

    Digit9ClickListener( SOP sop) { this.sop = sop; }

    public void onClick(View view)
    {
        sop.appendDigit("9");
    }
}
