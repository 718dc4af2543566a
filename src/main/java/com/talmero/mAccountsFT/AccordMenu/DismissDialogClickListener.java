package com.talmero.mAccountsFT.AccordMenu;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final mAccountsMenu menu;
    private final AlertDialog dialog;

    DismissDialogClickListener(mAccountsMenu menu2, AlertDialog dialog2) {
        this.menu = menu2;
        this.dialog = dialog2;
    }

    /**
     * Dismisses the dialog captured at construction, not the one passed in. The button index is
     * ignored.
     */
    public void onClick(DialogInterface dialog2, int which) {
        this.dialog.dismiss();
    }
}
