package com.talmero.mAccountsFT.Transfers;

import android.view.View;

/**
 * Close button of the options dialog: dismisses it and finishes the activity.
 */
class TallyDataCloseClickListener implements  View.OnClickListener
{
    final TallyDataINVNGS tallyData;
    
    TallyDataCloseClickListener(TallyDataINVNGS d) {
        tallyData=d;
    }/* TallyDataCloseClickListener constructor() */

    @Override
    public void onClick(View v)
    {
        tallyData.optionsDialog.dismiss();
        tallyData.finish();

    }/* TallyDataCloseClickListener.onClick() */

}/* TallyDataCloseClickListener class */
