/*
 * Runs the same background database backup as for Trial_Over, but for a BackupDB screen. The
 * outcome lands in the static BackupDB.active. owner.dialog holds the non-cancellable progress
 * dialog, and owner.progressDialog holds the ConfirmDialog shown on success.
 */
package com.talmero.mAccountsFT.Services;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talmero.mAccountsFT.R;
import com.talmero.mAccountsFT.Tables.Txn_Details;

public class ExportDatabaseTask extends AsyncTask<String, String, Boolean> {

    final BackupDB owner;
    Context context;
    Txn_Details txnDetails;
    String summary;

    public ExportDatabaseTask(BackupDB owner, Context context) {
        this.owner = owner;
        this.context = context;
        this.txnDetails = new Txn_Details(context);
        this.summary = this.txnDetails.getDataDirectoryPath();
    }

    protected Boolean doInBackground(String... params) {

        MAccountsDbHelper dbHelper = MAccountsDbHelper.getInstance(context);
        Log.v("ExportDatabase", "In Background Export Database ");

        // BackupDB.active is static, so every BackupDB instance sees the latest outcome, and
        // onPostExecute reads it instead of result.
        BackupDB.active = dbHelper.backupDatabases();

        return BackupDB.active;
    }

    protected void onPostExecute(Boolean result) {

        // Set in onPreExecute, which runs first.
        owner.dialog.dismiss();

        if (BackupDB.active) {

            owner.progressDialog = new ConfirmDialog(context);
            // A paused screen and a missing fragment manager both fall back to the success toast,
            // so a good backup is always reported.
            if (owner.paused || owner.getFragmentManager() == null) {
                Toast.makeText(context, "Data Backed up Successfully!", Toast.LENGTH_SHORT).show();
            } else
                owner.progressDialog.show(owner.getFragmentManager(), "ConfirmDialog");
        } else {
            Toast.makeText(context, "Please ensure SD card is not connected to USB!", Toast.LENGTH_SHORT).show();

        }
    }

    protected void onPreExecute() {

        owner.dialog = new Dialog(context, R.style.progress);
        owner.dialog.setContentView(R.layout.progress_dialog);
        owner.dialog.setCancelable(false);
        owner.dialog.setCanceledOnTouchOutside(false);
        owner.dialog.show();

    }
}
