/*
 * Gives a close button the same effect as cancelling the options: a click dismisses the
 * TallyDataINVNGS options dialog and then finishes that activity, ending the export screen.
 */
package com.talmero.mAccountsFT.Transfers;

import android.view.View;

class TallyDataINVNGSCloseClickListener implements  View.OnClickListener
{
    final TallyDataINVNGS tallyData;
    
    TallyDataINVNGSCloseClickListener(TallyDataINVNGS d) {
        tallyData=d;
    }/* TallyDataINVNGSCloseClickListener constructor() */

    @Override
    public void onClick(View v)
    {
        tallyData.optionsDialog.dismiss();
        tallyData.finish();

    }/* TallyDataINVNGSCloseClickListener.onClick() */

}/* TallyDataINVNGSCloseClickListener class */
