/*
 * Checks the options dialog when export is clicked and picks the next step. If none of the six
 * transaction check boxes is ticked, only a short toast appears and the dialog stays open.
 * Otherwise the dialog is dismissed and the TallyDataINVNGS instance either asks for confirmation
 * first or starts the export at once.
 */
package com.talmero.mAccountsFT.Transfers;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.ToastUtil;

class TallyDataINVNGSExportClickListener implements View.OnClickListener
{
    final TallyDataINVNGS tallyData;
    
    TallyDataINVNGSExportClickListener(TallyDataINVNGS d) {
        tallyData=d;
    }/* TallyDataINVNGSExportClickListener constructor() */

    @Override
    public void onClick(View v) 
    {
        if(!tallyData.purchaseCheck.isChecked() && !tallyData.salesCheck.isChecked() && !tallyData.bankPaymentCheck.isChecked() && !tallyData.bankReceiptCheck.isChecked() && !tallyData.contraCheck.isChecked() && !tallyData.journalCheck.isChecked() )
        {
            ToastUtil.showToast(tallyData.parentActivity, "Please select transactions  type to export",Toast.LENGTH_SHORT);
        }
        else
        {
            
            Log.v("TallyDataINV"," pu="+tallyData.purchaseEnabled+" sa="+tallyData.salesEnabled+" pa="+tallyData.bankPaymentEnabled+" re="+tallyData.bankReceiptEnabled+" contra="+tallyData.contraEnabled+" jv="+tallyData.journalEnabled);
            tallyData.optionsDialog.dismiss();
            // The branch reads the purchaseEnabled and salesEnabled flags, not the check boxes; a
            // value of 1 in either sends the user to showExportConfirm, and any other pair of
            // values goes straight to startExport.
            if(tallyData.purchaseEnabled==1 || tallyData.salesEnabled==1)
            {
                tallyData.showExportConfirm();
                
            }
            else
            {
                tallyData.startExport();
            }
        }
    } /* TallyDataINVNGSExportClickListener.onClick() */
    
} /* TallyDataINVNGSExportClickListener class */
