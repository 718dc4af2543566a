/*
 * Starts the Calci activity from the shared appContext for a result, which comes back to the owner
 * under request code 200.
 */
package com.talmero.mAccountsFT.Txn;

import android.content.Intent;
import android.view.View;

import com.talmero.mAccountsFT.Calculator.Calci;

class OpenCalculatorListener implements View.OnClickListener
{
    final PUSA_INV owner;

    OpenCalculatorListener(PUSA_INV owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(PUSA_INV.appContext, Calci.class);
        owner.startActivityForResult(intent, 200);
    }
}
