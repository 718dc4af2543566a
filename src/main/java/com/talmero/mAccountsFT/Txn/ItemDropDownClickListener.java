/*
 * Click handler that opens the owner's ledgerNameField suggestion list on every click and logs a
 * verbose trace under the "PUSA_INV" tag.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class ItemDropDownClickListener implements View.OnClickListener
{
    final PUSA_INV owner;

    ItemDropDownClickListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.ledgerNameField.showDropDown();
        Log.v("PUSA_INV", "On Click Listener");
    }
}
