/*
 * Handles a cancel of the options dialog by dismissing the TallyDataINVNGS options dialog and then
 * finishing that activity, so cancelling the options closes the whole export screen.
 */
package com.talmero.mAccountsFT.Transfers;

import android.content.DialogInterface;

class TallyDataINVNGSCancelListener implements DialogInterface.OnCancelListener
{
    final TallyDataINVNGS tallyData;
    TallyDataINVNGSCancelListener(TallyDataINVNGS d) {
        tallyData=d;
    }/* TallyDataINVNGSCancelListener constructor() */

    @Override
    public void onCancel(DialogInterface dialog) 
    {
        tallyData.optionsDialog.dismiss();
        tallyData.finish();

    } /* TallyDataINVNGSCancelListener.onCancel() */
    
} /* TallyDataINVNGSCancelListener class */
