package com.talmero.mAccountsFT.inAppBill;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hands Google Play's billing service to the helper once it is bound, and forgets it when the
 * connection drops.
 */
class BillingServiceConnection implements ServiceConnection {
    final BillingHelper helper;
    final ItemCallback callback;

    BillingServiceConnection(BillingHelper helper, ItemCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        helper.onConnected(binder, callback);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        helper.service = null;
    }
}
