/*
 * Launches M_ItemMasterDE from the shared appContext with extras FROM_TXN = "Y" and NEWENTRY =
 * true; its result comes back to the owner under request code 5.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.M_ItemMasterDE;

class OpenItemMasterListener implements View.OnClickListener
{
    final PUSA_INV owner;

    OpenItemMasterListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(PUSA_INV.appContext, M_ItemMasterDE.class);
        intent.putExtra("FROM_TXN", "Y");
        intent.putExtra("NEWENTRY", true);
        owner.startActivityForResult(intent, 5);
    }
}
