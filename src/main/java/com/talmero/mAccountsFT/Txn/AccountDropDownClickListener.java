/*
 * Click handler that opens the owner's taxAccountField suggestion list on every click and logs a
 * verbose trace under the "PUSA_INV" tag.
 */
package com.talmero.mAccountsFT.Txn;

import android.util.Log;
import android.view.View;

class AccountDropDownClickListener implements View.OnClickListener
{
    final PUSA_INV owner;

    AccountDropDownClickListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.taxAccountField.showDropDown();
        Log.v("PUSA_INV", "On Click Listener");
    }
}
