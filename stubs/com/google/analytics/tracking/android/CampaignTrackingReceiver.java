// Stand-in for Google Analytics SDK v3 for Android (com.google.analytics.tracking.android.CampaignTrackingReceiver),
// which no registry serves. No-op: the install referrer broadcast is received and nothing is sent.
package com.google.analytics.tracking.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
