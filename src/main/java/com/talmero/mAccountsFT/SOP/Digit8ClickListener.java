/*
 * Keypad 8 button: appends "8" to SOP's focused dialog field through appendDigit.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class Digit8ClickListener implements View.OnClickListener
{
    final SOP sop;

    Digit8ClickListener( SOP sop) { this.sop = sop; }

    public void onClick(View view)
    {
        sop.appendDigit("8");
    }
}
