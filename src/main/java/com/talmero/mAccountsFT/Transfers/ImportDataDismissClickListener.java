/*
 * Closes the import result dialog and then finishes the ImportData activity when the attached view
 * is clicked, using the activity held from construction for both calls.
 */
package com.talmero.mAccountsFT.Transfers;

import android.view.View;

class ImportDataDismissClickListener implements View.OnClickListener
{
    final ImportData importData;
    
     ImportDataDismissClickListener(ImportData d)
    {
        importData=d;
    }/* ImportDataDismissClickListener constructor() */

    @Override
    public void onClick(View v)
    {
        importData.resultDialog.dismiss();
        importData.finish();

    }/* ImportDataDismissClickListener.onClick() */

}/* ImportDataDismissClickListener */
