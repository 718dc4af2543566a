/*
 * Runs MAccountsDbHelper.backupDatabases off the UI thread for a Trial_Over screen and covers the
 * wait with a progress dialog that cannot be cancelled. onPreExecute stores that dialog in
 * owner.progressDialog, so the owner's fields carry state between the callbacks. The backup
 * outcome is written to owner.active, and onPostExecute reads that field rather than its result
 * argument to choose between the confirm dialog and a toast.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.Txn_Details;

public class ExportDatabaseDialogTask extends AsyncTask<String, String, Boolean> {

    final Trial_Over owner;
    Context context;
    Txn_Details txnDetails;
    String summary;

    public ExportDatabaseDialogTask(Trial_Over owner, Context context) {
        this.owner = owner;
        this.context = context;
        this.txnDetails = new Txn_Details(context);
        this.summary = this.txnDetails.getDataDirectoryPath();
    }

    protected Boolean doInBackground(String... params) {

        MAccountsDbHelper dbHelper = MAccountsDbHelper.getInstance(context);
        Log.v("ExportDatabase", "In Background Export Database ");

        // Stored on the owner so the UI-thread callback and the screen itself see the same
        // outcome.
        owner.active = dbHelper.backupDatabases();

        return owner.active;
    }

    protected void onPostExecute(Boolean result) {

        // onPreExecute runs before this on the UI thread, so progressDialog is already set when it
        // is dismissed.
        owner.progressDialog.dismiss();

        if (owner.active) {

            // The confirm dialog is built even when it will not be shown.
            owner.dialog = new ConfirmDialog(context);
            // Without a fragment manager, a successful backup shows nothing. A failure always
            // shows the toast.
            // If the owner is paused, a toast is shown instead of the confirm dialog.
            if (owner.paused) {
                Toast.makeText(context, "Data Backed up Successfully!", Toast.LENGTH_SHORT).show();
            } else if (owner.getFragmentManager() != null) {
                owner.dialog.show(owner.getFragmentManager(), "ConfirmDialog");

            }
        } else {
            Toast.makeText(context, "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();
        }
    }

    protected void onPreExecute() {

        owner.progressDialog = new Dialog(context, R.style.progress);
        owner.progressDialog.setContentView(R.layout.progress_dialog);
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.setCanceledOnTouchOutside(false);
        owner.progressDialog.show();

    }
}
