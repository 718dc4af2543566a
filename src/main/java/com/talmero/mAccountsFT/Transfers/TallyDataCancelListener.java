package com.talmero.mAccountsFT.Transfers;

import android.content.DialogInterface;

/**
 * Cancelling the options dialog (back key or touch outside) behaves like Close: the dialog is
 * dismissed and the activity finishes.
 */
class TallyDataCancelListener implements DialogInterface.OnCancelListener
{
    final TallyDataINVNGS tallyData;
    TallyDataCancelListener(TallyDataINVNGS d) {
        tallyData=d;
    }/* TallyDataCancelListener constructor() */

    @Override
    public void onCancel(DialogInterface dialog) 
    {
        tallyData.optionsDialog.dismiss();
        tallyData.finish();

    } /* TallyDataCancelListener.onCancel() */
    
} /* TallyDataCancelListener class */
