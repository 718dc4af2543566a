/*
 * Restores the database from a file named m_Accounts.db at the top of external storage when the
 * dialog button is pressed. It then shows a toast for success or failure and dismisses the
 * captured dialog.
 */
package com.talmero.mAccountsFT.AccordMenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.talmero.mAccountsFT.Services.MAccountsDbHelper;
import com.talmero.mAccountsFT.Services.ToastUtil;

import java.io.File;

class ImportDatabaseClickListener implements DialogInterface.OnClickListener {
    final mAccountsMenu menu;
    private final AlertDialog dialog;

    ImportDatabaseClickListener(mAccountsMenu menu, AlertDialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    public void onClick(DialogInterface iDialog, int which) {
        MAccountsDbHelper databaseHandler = MAccountsDbHelper.getInstance(this.menu.context3);
        File dbFile = new File(Environment.getExternalStorageDirectory(), "m_Accounts.db");
        dbFile.getName();
        Boolean bImported = false;
        // restoreFrom receives the file's full path string, and its boolean result alone decides
        // which toast is shown.
        bImported = databaseHandler.restoreFrom(dbFile.toString());
        if (bImported) {
            ToastUtil.showToast(this.menu, "Import Successful", Toast.LENGTH_SHORT);
        } else {
            ToastUtil.showToast(this.menu, "Import Failed", Toast.LENGTH_SHORT);
        }
        // The dialog is closed after the import whether it succeeded or failed.
        this.dialog.dismiss();
    }
}
