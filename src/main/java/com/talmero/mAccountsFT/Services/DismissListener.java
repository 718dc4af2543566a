/*
 * When the dialog is dismissed, this closes the held alert dialog and finishes its owning
 * activity, so dismissing it ends the whole screen.
 */
package com.talmero.mAccountsFT.Services;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {

    final FileServicesDialog dialog;

    DismissListener(FileServicesDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.alertDialog.dismiss();
        dialog.activity.finish();
    }
}
