/*
 * Closes the AlertDialog captured at construction when a dialog button is pressed. It ignores
 * which dialog and which button raised the click, and it only stores the menu reference.
 */
package com.talmero.mAccountsFT.AccordMenu;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final mAccountsMenu menu;
    private final AlertDialog dialog;

    DismissDialogClickListener(mAccountsMenu menu, AlertDialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    public void onClick(DialogInterface clickedDialog, int which) {
        this.dialog.dismiss();
    }
}
