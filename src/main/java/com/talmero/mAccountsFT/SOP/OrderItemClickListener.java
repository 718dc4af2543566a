/*
 * Connects taps on the order list to the keypad dialog, so an existing line can be edited.
 */
package com.talmero.mAccountsFT.SOP;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.talmero.mAccountsFT.Txn.OrderDetail;

/**
 * Copies the tapped line's values into SOP and opens the dialog in "OLD" mode to edit them.
 * itemCode comes from the line's "od_itcode".
 */
class OrderItemClickListener implements AdapterView.OnItemClickListener
{
    final SOP sop;

    OrderItemClickListener(SOP sop){this.sop = sop;}
    public void onItemClick(AdapterView<?> parent, View view, int position,long id)
    {
        // The tapped position indexes items directly, so the rows of the order list must follow
        // the order of items.
        Bundle orderBundle      = ((OrderDetail) sop.items.get(position)).toBundle();
        // selectedIndex is set here so that every later dialog step and recalculateAmounts updates
        // this line rather than the last one added.
        sop.selectedIndex = position;
        sop.itemCode  = orderBundle.getLong("od_itcode");
        sop.rate      = orderBundle.getDouble("od_itrate");
        sop.itemDesc  = orderBundle.getString("it_desc");
        sop.qty       = orderBundle.getDouble("od_qty");
        sop.lineValue = orderBundle.getDouble("od_value");
        sop.discountPercent  = orderBundle.getDouble("od_discperc");
        sop.discountAmount   = orderBundle.getDouble("od_discamt");
        sop.taxPercent = orderBundle.getDouble("od_taxperc");
        sop.taxAmount = orderBundle.getDouble("od_taxamt");

        sop.showEntryDialog("QTY", "OLD");
    }
}
