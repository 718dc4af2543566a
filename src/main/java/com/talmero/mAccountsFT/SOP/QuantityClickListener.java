/*
 * OK button for QTY dialogs: it moves SOP to the next field. An entry mode of OLD is passed
 * through, and any other mode is treated as NEW; other item types do nothing.
 */
package com.talmero.mAccountsFT.SOP;

import android.view.View;

class QuantityClickListener implements View.OnClickListener
{
    final SOP sop;

    private final String itemType;
    private final String entryMode;

    QuantityClickListener(SOP sop, String itemType, String entryMode){ this.sop = sop; this.itemType = itemType; this.entryMode = entryMode; }
    public void onClick(View view)
    {
        if(itemType.equals("QTY")) {
            if(entryMode.equals("OLD")) {sop.advanceField("OLD");}else {sop.advanceField("NEW");}
        }
    }
}
