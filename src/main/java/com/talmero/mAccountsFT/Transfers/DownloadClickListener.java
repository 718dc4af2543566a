/*
 * Click listener that, on every click, starts a new ProgressSimulationTask bound to the owning
 * TransferActivity, which fills and closes that activity's loading dialog.
 */
package com.talmero.mAccountsFT.Transfers;

import android.view.View;

/**
 * Starts the progress dialog task when clicked.
 */
class DownloadClickListener implements View.OnClickListener {
    final TransferActivity activity;

    DownloadClickListener(TransferActivity transferActivity) {
        this.activity = transferActivity;

    }

    public void onClick(View view) {
        new ProgressSimulationTask(this.activity).execute(new Void[0]);
    }
}
