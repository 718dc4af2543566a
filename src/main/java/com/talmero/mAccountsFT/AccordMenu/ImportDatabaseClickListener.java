package com.talmero.mAccountsFT.AccordMenu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;

import com.talmero.mAccountsFT.Services.AppUtils;
import com.talmero.mAccountsFT.Services.DatabaseManager;

import java.io.File;
import java.io.IOException;

class ImportDatabaseClickListener implements DialogInterface.OnClickListener {
    final mAccountsMenu menu;
    private final AlertDialog dialog;

    ImportDatabaseClickListener(mAccountsMenu menu2, AlertDialog dialog2) {
        this.menu = menu2;
        this.dialog = dialog2;
    }

    public void onClick(DialogInterface iDialog, int arg1) {
        DatabaseManager databaseHandler = DatabaseManager.getInstance(this.menu.context3);
        // Restores from m_Accounts.db at the root of external storage.
        File dbFile = new File(Environment.getExternalStorageDirectory(), "m_Accounts.db");
        dbFile.getName();
        Boolean bImported = false;
        try {
            bImported = databaseHandler.restoreFrom(dbFile.toString());
            // This toast appears whenever restoreFrom returns without IOException, whatever value
            // it returns.
            AppUtils.showToast(this.menu, "Import Successful", 0);
        } catch (IOException e) {
            AppUtils.showToast(this.menu, "Import Failed", 0);
        }
        // The dialog is dismissed after both success and failure.
        this.dialog.dismiss();
    }
}
