/*
 * Fills a horizontal progress dialog on the owning TransferActivity by one step every 100 ms until
 * it reaches its maximum, then cancels it. onPreExecute creates and shows the dialog with a
 * maximum of 100, the worker loop reads the current value and publishes the next one, and
 * publishUpdate applies it on the UI thread.
 */
package com.talmero.mAccountsFT.Transfers;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Advances a download progress dialog step by step.
 */
class ProgressSimulationTask extends AsyncTask<Void, Integer, Void> {
    int progressValue = 0;
    final TransferActivity activity;

    ProgressSimulationTask(TransferActivity transferActivity) {
        this.activity = transferActivity;
    }

    protected Void runProgress(Void... params) {
        try {
            // Each pass sleeps and then publishes current+1; from 0 to 100 that is about 100
            // passes, roughly ten seconds.
            while ((this.activity.loadingDialog.getProgress() < this.activity.loadingDialog.getMax())) {
                Thread.sleep(100);
                publishProgress(new Integer[]{this.activity.loadingDialog.getProgress() + 1});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is cancelled only when it reached its maximum; an exception such as an
        // interrupted sleep ends the loop early and leaves it open.
        if (this.activity.loadingDialog.getProgress() == this.activity.loadingDialog.getMax()) {
            this.activity.loadingDialog.cancel();
            Log.v(this.activity.logTag, "On opost");
        }

        return null;
    }

    /**
     * Nothing happens when the task ends, because runProgress already closes the dialog.
     */
    protected void onFinished(Void result) {

    }

    protected void publishUpdate(Integer... progress) {
        this.activity.loadingDialog.setProgress(progress[0]);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return runProgress(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onFinished(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        this.activity.loadingDialog = new ProgressDialog(this.activity.appContext);
        this.activity.loadingDialog.setMessage("Downloading file. Please wait...");
        this.activity.loadingDialog.setIndeterminate(false);
        this.activity.loadingDialog.setMax(100);
        this.activity.loadingDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.activity.loadingDialog.setCancelable(true);
        this.activity.loadingDialog.show();
        this.activity.showDialog(0);

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        publishUpdate(values);
    }
}
