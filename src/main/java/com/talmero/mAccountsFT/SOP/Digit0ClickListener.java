/*
 * Keypad 0 button: appends "0" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit0ClickListener implements View.OnClickListener
{
    final SOP sop;
    Digit0ClickListener( SOP sop) { this.sop = sop; }

    public void onClick(View view)
    {
        sop.appendDigit("0");
    }
}
