package com.talmero.mAccountsFT.SOP;

import android.view.View;

/**
 * Take-order button: writes the order lines as an order document through saveOrder.
 */
class TakeOrderClickListener implements View.OnClickListener
{
    final SOP sop;
    TakeOrderClickListener(SOP sop) { this.sop = sop; }
    public void onClick(View view)
    {
        sop.saveOrder();
    }
}
