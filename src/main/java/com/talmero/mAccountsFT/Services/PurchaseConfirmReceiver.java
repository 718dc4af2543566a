/*
 * Listens for a broadcast and, on the close action, moves the Trial_Over screen into its final
 * thank-you state through views the activity exposes as fields.
 */
package com.talmero.mAccountsFT.Services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

/**
 * Updates the Trial_Over screen when the "com.talmero.close.progress.dialog" broadcast arrives. It
 * dismisses any progress dialog and swaps the confirm views for the footer.
 */
class PurchaseConfirmReceiver extends  BroadcastReceiver{
    final Trial_Over activity ;
    PurchaseConfirmReceiver(Trial_Over activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.v("Trial_Over","in onRecive()");
        // Only the close action changes the screen; any other action has no effect.
        if(intent == null) return;
        if(intent.getAction().equals("com.talmero.close.progress.dialog"))
        {
            // progressDialog is null until a task creates it, so it is dismissed only when
            // present.
            if(activity.progressDialog!=null) {
                activity.progressDialog.dismiss();
            }
            activity.messageView.setGravity(1);
            activity.messageView.setText("Thanks for confirming your purchase!\nPlease exit and re-open mAccounts.\n");
            // Of the views touched here, only the message and the footer are left visible.
            activity.confirmLayout.setVisibility(View.GONE);
            activity.footerLayout.setVisibility(View.VISIBLE);
            activity.shareView.setVisibility(View.GONE);
            activity.logoImage.setVisibility(View.GONE);
            activity.rateView.setVisibility(View.GONE);
            activity.iconImage.setVisibility(View.GONE);
        }
    }
}
