/*
 * When the menu animation ends, creates the menu's Txn_Details and deletes orphan transactions.
 * Once per install it also runs updateSystemIds and records that it has done so in the private
 * SYSID preferences.
 */
package com.talmero.mAccountsFT.AccordMenu;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.Animation;

import com.talmero.mAccountsFT.Tables.Txn_Details;

class MenuAnimationListener implements Animation.AnimationListener {
    final mAccountsMenu menu;

    MenuAnimationListener(mAccountsMenu menu) {
        this.menu = menu;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.menu.txnDetails = new Txn_Details(this.menu.context3);
        this.menu.txnDetails.deleteOrphanTxns();
        SharedPreferences preferences = this.menu.context3.getSharedPreferences("SYSID", Context.MODE_PRIVATE);
        // Only the key's presence is tested, so the stored "Y" value itself is never read. commit
        // writes synchronously before returning.
        if (!preferences.contains("SYS_UPDATED")) {
            this.menu.txnDetails.updateSystemIds();
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("SYS_UPDATED", "Y");
            editor.commit();
        }
    }
}
