/*
 * Launches M_LedgerDE from the shared appContext with extra FROM_TXN = "Y"; its result comes back
 * to the owner under request code 1.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.M_LedgerDE;

class OpenLedgerListener implements View.OnClickListener
{
    final PUSA_INV owner;

    OpenLedgerListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(PUSA_INV.appContext, M_LedgerDE.class);
        intent.putExtra("FROM_TXN", "Y");
        owner.startActivityForResult(intent, 1);
    }
}
