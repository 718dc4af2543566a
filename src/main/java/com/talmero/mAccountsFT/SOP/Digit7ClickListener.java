/*
 * Keypad 7 button: appends "7" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit7ClickListener implements View.OnClickListener
{
    final SOP sop;

    Digit7ClickListener( SOP sop) { this.sop = sop; }

    public void onClick(View view)
    {
        sop.appendDigit("7");
    }
}
