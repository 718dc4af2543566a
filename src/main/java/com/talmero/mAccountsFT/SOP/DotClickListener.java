/*
 * Keypad dot button: sends a decimal point through the same appendDigit path as the digit keys.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class DotClickListener implements View.OnClickListener
{
    final SOP sop;
    DotClickListener( SOP sop) { this.sop = sop; }
    public void onClick(View view)
    {
        sop.appendDigit(".");
    }
}
