/*
 * When the dialog is cancelled, dismisses it and finishes the M_StockMasterDE activity, so
 * cancelling leaves the whole screen.
 */
package com.talmero.mAccountsFT;

import android.content.DialogInterface;

class StockMasterCancelListener implements DialogInterface.OnCancelListener {
    final M_StockMasterDE activity;

    public void onCancel(DialogInterface dialog)
    {
        dialog.dismiss();
        activity.finish();
    }

    StockMasterCancelListener(M_StockMasterDE activity)
    {
    	super();
        this.activity = activity;
    }
}
